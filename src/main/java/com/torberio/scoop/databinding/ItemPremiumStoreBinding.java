/*
 * Gives typed access to the single text view of the item_premium_store layout under a
 * RelativeLayout root. inflate produces the view tree and passes its root to bind, which finds
 * txt_premium_store, casts the root and calls the private constructor. If the text view is absent,
 * bind throws a NullPointerException naming txtPremiumStore.
 */
package com.torberio.scoop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torberio.scoop.R;

public final class ItemPremiumStoreBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView txtPremiumStore;

  private ItemPremiumStoreBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView txtPremiumStore) {
    this.rootView = rootView;
    this.txtPremiumStore = txtPremiumStore;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPremiumStoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPremiumStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is handled after inflation, so bind runs on the same root whether or not it was
    // added to parent.
    View root = inflater.inflate(R.layout.item_premium_store, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPremiumStoreBinding bind(@NonNull View rootView) {
    // Leaves the block with the name of the first view that is not found.
    String missingId;
    missingId: {
      missingId = "txtPremiumStore";
      TextView txtPremiumStore = rootView.findViewById(R.id.txt_premium_store);
      if (txtPremiumStore == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout fails this cast with ClassCastException.
      return new ItemPremiumStoreBinding((RelativeLayout) rootView, txtPremiumStore);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
