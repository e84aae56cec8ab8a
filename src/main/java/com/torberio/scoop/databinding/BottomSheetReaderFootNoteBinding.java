/*
 * Gives typed access to the views of R.layout.bottom_sheet_reader_foot_note: a
 * TelnetroReadingSystemView, a TextView and a plain View under a ConstraintLayout root. Both
 * inflate overloads end in bind. bind resolves the three views and either returns a binding with
 * all of them set or throws, naming the first one it could not find.
 */
package com.torberio.scoop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torberio.scoop.R;
import com.telnetro.readingsystem.base.TelnetroReadingSystemView;

public final class BottomSheetReaderFootNoteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TelnetroReadingSystemView footnoteReaderView;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final View view1;

  private BottomSheetReaderFootNoteBinding(@NonNull ConstraintLayout rootView,
      @NonNull TelnetroReadingSystemView footnoteReaderView, @NonNull TextView textView1,
      @NonNull View view1) {
    this.rootView = rootView;
    this.footnoteReaderView = footnoteReaderView;
    this.textView1 = textView1;
    this.view1 = view1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetReaderFootNoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetReaderFootNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the inflated root, not the parent.
    // Attaching is done below and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.bottom_sheet_reader_foot_note, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetReaderFootNoteBinding bind(@NonNull View rootView) {
    // Remembers the field name of the view being looked up, for the error message.
    String missingId;
    // The first failed lookup, in the order below, decides the name in the exception.
    // footnoteReaderView must be a TelnetroReadingSystemView, or the lookup's cast throws.
    missingId: {
      missingId = "footnoteReaderView";
      TelnetroReadingSystemView footnoteReaderView = rootView.findViewById(R.id.footnoteReaderView);
      if (footnoteReaderView == null) {
        break missingId;
      }

      missingId = "textView1";
      TextView textView1 = rootView.findViewById(R.id.textView1);
      if (textView1 == null) {
        break missingId;
      }

      missingId = "view1";
      // Because view1 is bound as a plain View, any view class carrying this ID is accepted.
      View view1 = rootView.findViewById(R.id.view1);
      if (view1 == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout, even
      // after all three lookups succeed.
      return new BottomSheetReaderFootNoteBinding((ConstraintLayout) rootView, footnoteReaderView,
          textView1, view1);
    }
    // Reached only through a break. For example, a missing textView1 gives "Missing required view
    // with ID: textView1", and the already-found footnoteReaderView is discarded.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
