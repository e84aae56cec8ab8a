/*
 * Gives typed access to the icon, the container and the title of the item_sort layout. inflate
 * builds the layout unattached, adds it to the parent when asked and passes the root to bind. bind
 * finds each child by ID in a fixed order and either returns a binding holding all of them or
 * throws, naming the first one absent.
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

public final class ItemSortBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgSortIcon;

  @NonNull
  public final RelativeLayout rootContainer;

  @NonNull
  public final TextView txtSortTitle;

  private ItemSortBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgSortIcon,
      @NonNull RelativeLayout rootContainer, @NonNull TextView txtSortTitle) {
    this.rootView = rootView;
    this.imgSortIcon = imgSortIcon;
    this.rootContainer = rootContainer;
    this.txtSortTitle = txtSortTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSortBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root is inflated without layout params from a parent and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater; attaching happens here through addView,
    // and passing true with a null parent throws.
    View root = inflater.inflate(R.layout.item_sort, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSortBinding bind(@NonNull View rootView) {
    // Holds the field name of the first required view that is missing.
    String missingId;
    missingId: {
      missingId = "imgSortIcon";
      ImageView imgSortIcon = rootView.findViewById(R.id.img_sort_icon);
      if (imgSortIcon == null) {
        break missingId;
      }

      missingId = "rootContainer";
      RelativeLayout rootContainer = rootView.findViewById(R.id.root_container);
      if (rootContainer == null) {
        break missingId;
      }

      missingId = "txtSortTitle";
      TextView txtSortTitle = rootView.findViewById(R.id.txt_sort_title);
      if (txtSortTitle == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed; the cast throws ClassCastException if the
      // given root is not a RelativeLayout.
      return new ItemSortBinding((RelativeLayout) rootView, imgSortIcon, rootContainer,
          txtSortTitle);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
