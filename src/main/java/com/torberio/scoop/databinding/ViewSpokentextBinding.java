/*
 * Binding for the view_spokentext layout: four buttons for back, contents, forward and pause under
 * a LinearLayout root. bind looks the buttons up in that order and stops at the first missing one.
 * The NullPointerException it throws names only that view, so a layout lacking both back and pause
 * reports speakMenuBack. inflate inflates without attaching, optionally adds the root to the
 * parent, then hands it to bind.
 */
package com.torberio.scoop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torberio.scoop.R;

public final class ViewSpokentextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button speakMenuBack;

  @NonNull
  public final Button speakMenuContents;

  @NonNull
  public final Button speakMenuForward;

  @NonNull
  public final Button speakMenuPause;

  /**
   * Only bind calls this private constructor, and only after every button has been found.
   */
  private ViewSpokentextBinding(@NonNull LinearLayout rootView, @NonNull Button speakMenuBack,
      @NonNull Button speakMenuContents, @NonNull Button speakMenuForward,
      @NonNull Button speakMenuPause) {
    this.rootView = rootView;
    this.speakMenuBack = speakMenuBack;
    this.speakMenuContents = speakMenuContents;
    this.speakMenuForward = speakMenuForward;
    this.speakMenuPause = speakMenuPause;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSpokentextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSpokentextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only, so attaching is left to the addView below.
    View root = inflater.inflate(R.layout.view_spokentext, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSpokentextBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    String missingId;
    missingId: {
      // missingId is reassigned before each lookup so that the throw below names the view that
      // failed.
      missingId = "speakMenuBack";
      Button speakMenuBack = (Button) rootView.findViewById(R.id.speak_menu_back);
      if (speakMenuBack == null) {
        break missingId;
      }

      missingId = "speakMenuContents";
      Button speakMenuContents = (Button) rootView.findViewById(R.id.speak_menu_contents);
      if (speakMenuContents == null) {
        break missingId;
      }

      missingId = "speakMenuForward";
      Button speakMenuForward = (Button) rootView.findViewById(R.id.speak_menu_forward);
      if (speakMenuForward == null) {
        break missingId;
      }

      missingId = "speakMenuPause";
      Button speakMenuPause = (Button) rootView.findViewById(R.id.speak_menu_pause);
      if (speakMenuPause == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new ViewSpokentextBinding((LinearLayout) rootView, speakMenuBack, speakMenuContents,
          speakMenuForward, speakMenuPause);
    }
    // Reached only through a break, because the path where every lookup succeeds returns above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
