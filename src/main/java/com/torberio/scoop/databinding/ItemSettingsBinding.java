/*
 * Holds an inner row layout plus caption and name texts from the item_settings layout, under a
 * LinearLayout root. inflate builds the tree and passes the root to bind, which finds
 * layout_settings_item, txt_settings_caption and txt_settings_name in that order. It builds the
 * binding only when all three exist, and the first lookup that returns null ends bind with a
 * NullPointerException naming that field.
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

public final class ItemSettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * An inner LinearLayout found by ID. It is the root itself only if the root carries
   * layout_settings_item, since findViewById checks the root before its children.
   */
  @NonNull
  public final LinearLayout layoutSettingsItem;

  @NonNull
  public final TextView txtSettingsCaption;

  @NonNull
  public final TextView txtSettingsName;

  private ItemSettingsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutSettingsItem, @NonNull TextView txtSettingsCaption,
      @NonNull TextView txtSettingsName) {
    this.rootView = rootView;
    this.layoutSettingsItem = layoutSettingsItem;
    this.txtSettingsCaption = txtSettingsCaption;
    this.txtSettingsName = txtSettingsName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root takes no layout parameters from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSettingsBinding bind(@NonNull View rootView) {
    // Leaves the block with the name of the first view that is not found.
    String missingId;
    missingId: {
      missingId = "layoutSettingsItem";
      LinearLayout layoutSettingsItem = rootView.findViewById(R.id.layout_settings_item);
      if (layoutSettingsItem == null) {
        break missingId;
      }

      missingId = "txtSettingsCaption";
      TextView txtSettingsCaption = rootView.findViewById(R.id.txt_settings_caption);
      if (txtSettingsCaption == null) {
        break missingId;
      }

      missingId = "txtSettingsName";
      TextView txtSettingsName = rootView.findViewById(R.id.txt_settings_name);
      if (txtSettingsName == null) {
        break missingId;
      }

      // The root cast to LinearLayout runs last and throws ClassCastException for any other root
      // class.
      return new ItemSettingsBinding((LinearLayout) rootView, layoutSettingsItem, txtSettingsCaption,
          txtSettingsName);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
