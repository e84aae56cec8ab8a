/*
 * Exposes the title row, the content area, its RecyclerView and the two text views of the
 * item_store layout as typed fields. Both inflate overloads end in bind, which runs five
 * findViewById lookups in declaration order. bind builds the binding only when every lookup
 * returns a view; otherwise it throws a NullPointerException carrying the name of the first
 * missing field.
 */
package com.torberio.scoop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.torberio.scoop.R;

public final class ItemStoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final RelativeLayout layoutTitle;

  /**
   * Stored as found; no adapter or layout manager is set on it here.
   */
  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final TextView txtMore;

  @NonNull
  public final TextView txtTitle;

  private ItemStoreBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layoutContent,
      @NonNull RelativeLayout layoutTitle, @NonNull RecyclerView rvContent,
      @NonNull TextView txtMore, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.layoutContent = layoutContent;
    this.layoutTitle = layoutTitle;
    this.rvContent = rvContent;
    this.txtMore = txtMore;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from one and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so the view is added to the parent at most once, through
    // addView; the root's layout params still come from parent when one is given.
    View root = inflater.inflate(R.layout.item_store, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStoreBinding bind(@NonNull View rootView) {
    // Holds the field name of the first required view that is missing.
    String missingId;
    // Each failed lookup breaks out of this block to the throw. The message ends with the name
    // stored just before the failing lookup, for example txtMore when only txt_more is absent.
    missingId: {
      missingId = "layoutContent";
      LinearLayout layoutContent = rootView.findViewById(R.id.layout_content);
      if (layoutContent == null) {
        break missingId;
      }

      missingId = "layoutTitle";
      RelativeLayout layoutTitle = rootView.findViewById(R.id.layout_title);
      if (layoutTitle == null) {
        break missingId;
      }

      missingId = "rvContent";
      RecyclerView rvContent = rootView.findViewById(R.id.rv_content);
      if (rvContent == null) {
        break missingId;
      }

      missingId = "txtMore";
      TextView txtMore = rootView.findViewById(R.id.txt_more);
      if (txtMore == null) {
        break missingId;
      }

      missingId = "txtTitle";
      TextView txtTitle = rootView.findViewById(R.id.txt_title);
      if (txtTitle == null) {
        break missingId;
      }

      return new ItemStoreBinding((LinearLayout) rootView, layoutContent, layoutTitle, rvContent,
          txtMore, txtTitle);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
