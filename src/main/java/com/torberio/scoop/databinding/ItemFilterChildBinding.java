/*
 * Binds the item_filter_child layout by looking up its icon, title and container views once and
 * keeping them in final fields. Both inflate overloads end in bind, which either returns a binding
 * holding all three views or throws. Callers therefore never receive a binding with a null view.
 */
package com.torberio.scoop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torberio.scoop.R;

public final class ItemFilterChildBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgChildIcon;

  @NonNull
  public final RelativeLayout rootContainer;

  @NonNull
  public final TextView txtChildTitle;

  private ItemFilterChildBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgChildIcon,
      @NonNull RelativeLayout rootContainer, @NonNull TextView txtChildTitle) {
    this.rootView = rootView;
    this.imgChildIcon = imgChildIcon;
    this.rootContainer = rootContainer;
    this.txtChildTitle = txtChildTitle;
  }

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFilterChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFilterChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflating so that bind receives the layout's own root; with
    // attach set here, inflate would return parent instead. A null parent with attachToParent true
    // throws at addView.
    View root = inflater.inflate(R.layout.item_filter_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFilterChildBinding bind(@NonNull View rootView) {
    // Name of the first required view that is missing
    String missingId;
    // The labeled block lets each failed lookup jump straight to the single throw at the end,
    // carrying the name of the first missing view. Lookups after that view are not attempted.
    missingId: {
      ImageView imgChildIcon = rootView.findViewById(R.id.img_child_icon);
      if (imgChildIcon == null) {
        missingId = "imgChildIcon";
        break missingId;
      }

      // findViewById also checks the view it is called on, so if the root itself carries this id,
      // rootContainer is the root.
      RelativeLayout rootContainer = rootView.findViewById(R.id.root_container);
      if (rootContainer == null) {
        missingId = "rootContainer";
        break missingId;
      }

      TextView txtChildTitle = rootView.findViewById(R.id.txt_child_title);
      if (txtChildTitle == null) {
        missingId = "txtChildTitle";
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout; otherwise this throws
      // ClassCastException rather than the missing-view error.
      return new ItemFilterChildBinding((RelativeLayout) rootView, imgChildIcon, rootContainer,
          txtChildTitle);
    }
    // For example, with the icon present but no container, missingId is rootContainer and the
    // message names only that view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
