/*
 * Binds the navigate layout: a SeekBar and a TextView for the book position, plus two Buttons,
 * under a LinearLayout root. Both inflate overloads lead to bind. bind looks up the four children
 * in order and builds the binding only when all are present. Otherwise it throws a
 * NullPointerException naming the first one it could not find.
 */
package com.torberio.scoop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torberio.scoop.R;

public final class NavigateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SeekBar bookPositionSlider;

  @NonNull
  public final TextView bookPositionText;

  @NonNull
  public final Button button1;

  @NonNull
  public final Button button3;

  private NavigateBinding(@NonNull LinearLayout rootView, @NonNull SeekBar bookPositionSlider,
      @NonNull TextView bookPositionText, @NonNull Button button1, @NonNull Button button3) {
    this.rootView = rootView;
    this.bookPositionSlider = bookPositionSlider;
    this.bookPositionText = bookPositionText;
    this.button1 = button1;
    this.button3 = button3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NavigateBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated on its own and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavigateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // false is passed so attaching is done only by the addView call; passing attachToParent as
    // true requires a non-null parent.
    View root = inflater.inflate(R.layout.navigate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavigateBinding bind(@NonNull View rootView) {
    int id;
    String name;
    // Before each lookup, id and name are updated together so that a break leaves name pointing at
    // the view that was missing.
    missingId: {
      id = R.id.book_position_slider;
      name = "bookPositionSlider";
      SeekBar bookPositionSlider = (SeekBar) rootView.findViewById(id);
      if (bookPositionSlider == null) {
        break missingId;
      }

      id = R.id.book_position_text;
      name = "bookPositionText";
      TextView bookPositionText = (TextView) rootView.findViewById(id);
      if (bookPositionText == null) {
        break missingId;
      }

      // The two buttons use the platform IDs android.R.id.button1 and android.R.id.button3, not
      // IDs from this app's R class. button2 is not looked up.
      id = android.R.id.button1;
      name = "button1";
      Button button1 = (Button) rootView.findViewById(id);
      if (button1 == null) {
        break missingId;
      }

      id = android.R.id.button3;
      name = "button3";
      // If both button lookups would fail, the error names button1, since the lookups stop at the
      // first miss.
      Button button3 = (Button) rootView.findViewById(id);
      if (button3 == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other type makes this cast throw ClassCastException.
      return new NavigateBinding((LinearLayout) rootView, bookPositionSlider, bookPositionText,
          button1, button3);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(name));
  }
}
