/*
 * Wraps the dialog_layout layout: a LinearLayout root with three TextViews for a title, a message
 * and an OK label. The inflate overloads create the tree, and bind looks up the three children in
 * alphabetical field order, returning a binding only when each exists. The fields are final, so a
 * binding always refers to the views found at bind time.
 */
package com.torberio.scoop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torberio.scoop.R;

public final class DialogLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView txtMessage;

  @NonNull
  public final TextView txtOk;

  @NonNull
  public final TextView txtTitle;

  /**
   * Private; bind is the only caller and passes views it has already checked for null.
   */
  private DialogLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView txtMessage,
      @NonNull TextView txtOk, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.txtMessage = txtMessage;
    this.txtOk = txtOk;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps the returned view as the LinearLayout root, which bind needs for
    // its cast.
    View root = inflater.inflate(R.layout.dialog_layout, parent, false);
    // A true flag with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its field name first, so a break reports the missing view.
    String missingId;
    missingId: {
      missingId = "txtMessage";
      TextView txtMessage = rootView.findViewById(R.id.txt_message);
      if (txtMessage == null) {
        break missingId;
      }

      missingId = "txtOk";
      TextView txtOk = rootView.findViewById(R.id.txt_ok);
      if (txtOk == null) {
        break missingId;
      }

      missingId = "txtTitle";
      TextView txtTitle = rootView.findViewById(R.id.txt_title);
      if (txtTitle == null) {
        break missingId;
      }

      return new DialogLayoutBinding((LinearLayout) rootView, txtMessage, txtOk, txtTitle);
    }
    // If txt_message exists but txt_ok does not, missingId still holds "txtOk" at the break. The
    // message then names that field, and txt_title is never looked up.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
