/*
 * Binds the item_header_inspiration layout, resolving its title and subtitle text views once and
 * storing them with the LinearLayout root. Both inflate overloads route through bind, which throws
 * on the first missing view, so a returned binding always holds both texts.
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

public final class ItemHeaderInspirationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView txtSubtitle;

  @NonNull
  public final TextView txtTitle;

  private ItemHeaderInspirationBinding(@NonNull LinearLayout rootView,
      @NonNull TextView txtSubtitle, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.txtSubtitle = txtSubtitle;
    this.txtTitle = txtTitle;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHeaderInspirationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHeaderInspirationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that bind receives the layout root, then added to parent by
    // hand when asked; parent must be non-null in that case.
    View root = inflater.inflate(R.layout.item_header_inspiration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHeaderInspirationBinding bind(@NonNull View rootView) {
    // Name of the first required view that is missing
    String missingId;
    // The subtitle is looked up before the title, so when both are missing the message names
    // txtSubtitle.
    missingId: {
      TextView txtSubtitle = rootView.findViewById(R.id.txt_subtitle);
      if (txtSubtitle == null) {
        missingId = "txtSubtitle";
        break missingId;
      }

      TextView txtTitle = rootView.findViewById(R.id.txt_title);
      if (txtTitle == null) {
        missingId = "txtTitle";
        break missingId;
      }

      // The root must be a LinearLayout; any other root type fails here with ClassCastException
      // after both texts were found.
      return new ItemHeaderInspirationBinding((LinearLayout) rootView, txtSubtitle, txtTitle);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
