/*
 * Binds the item_history_transaction_product layout, holding its LinearLayout root and the one
 * title text view it requires.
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

public final class ItemHistoryTransactionProductBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView txtTitle;

  private ItemHistoryTransactionProductBinding(@NonNull LinearLayout rootView,
      @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.txtTitle = txtTitle;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHistoryTransactionProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHistoryTransactionProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching after inflation keeps bind working on the layout root instead of parent. A null
    // parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.item_history_transaction_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHistoryTransactionProductBinding bind(@NonNull View rootView) {
    // The first view in the root's subtree with this id is used; if there is none, the error names
    // txtTitle.
    TextView txtTitle = rootView.findViewById(R.id.txt_title);
    if (txtTitle == null) {
      throw new NullPointerException("Missing required view with ID: ".concat("txtTitle"));
    }

    // The root must be a LinearLayout, or this throws ClassCastException even though the title was
    // found.
    return new ItemHistoryTransactionProductBinding((LinearLayout) rootView, txtTitle);
  }
}
