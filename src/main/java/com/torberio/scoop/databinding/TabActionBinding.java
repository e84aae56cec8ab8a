/*
 * Binds a tab indicator layout: an icon, a title text, a divider view and a container, all inside
 * a RelativeLayout root. inflate builds the tree from tab_action and hands it to bind. bind
 * resolves the four ids in order and fails fast with the name of the first one missing. Views are
 * looked up once, so callers read the public fields instead of calling findViewById again.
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

public final class TabActionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgTabIcon;

  @NonNull
  public final RelativeLayout tabContainer;

  @NonNull
  public final View tabDivider;

  @NonNull
  public final TextView txtTabTitle;

  private TabActionBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgTabIcon,
      @NonNull RelativeLayout tabContainer, @NonNull View tabDivider,
      @NonNull TextView txtTabTitle) {
    this.rootView = rootView;
    this.imgTabIcon = imgTabIcon;
    this.tabContainer = tabContainer;
    this.tabDivider = tabDivider;
    this.txtTabTitle = txtTabTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabActionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false here. Attaching happens through addView below, which requires
    // parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.tab_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabActionBinding bind(@NonNull View rootView) {
    String missingId;
    // The order of the checks decides which name is reported when several views are missing:
    // imgTabIcon is checked first and txtTabTitle last.
    missingId: {
      missingId = "imgTabIcon";
      ImageView imgTabIcon = rootView.findViewById(R.id.img_tab_icon);
      if (imgTabIcon == null) {
        break missingId;
      }

      missingId = "tabContainer";
      RelativeLayout tabContainer = rootView.findViewById(R.id.tab_container);
      if (tabContainer == null) {
        break missingId;
      }

      missingId = "tabDivider";
      // Typed as plain View, so any view class carrying the tab_divider id is accepted.
      View tabDivider = rootView.findViewById(R.id.tab_divider);
      if (tabDivider == null) {
        break missingId;
      }

      missingId = "txtTabTitle";
      TextView txtTabTitle = rootView.findViewById(R.id.txt_tab_title);
      if (txtTabTitle == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout. tabContainer is looked up separately and may be the
      // root itself, since findViewById also matches the view it is called on.
      return new TabActionBinding((RelativeLayout) rootView, imgTabIcon, tabContainer, tabDivider,
          txtTabTitle);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
