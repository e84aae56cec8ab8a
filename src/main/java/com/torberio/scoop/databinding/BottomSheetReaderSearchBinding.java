/*
 * Gives typed access to the views of R.layout.bottom_sheet_reader_search under a ConstraintLayout
 * root: a TextInputLayout and a TextInputEditText, a RecyclerView, an ImageView, a TextView and a
 * plain View. Both inflate overloads end in bind. bind checks all six lookups before building the
 * binding, so callers can use every field without null checks. The class sets no adapter, text or
 * listeners; it only holds references.
 */
package com.torberio.scoop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.torberio.scoop.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class BottomSheetReaderSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivMessageEmpty;

  @NonNull
  public final RecyclerView rvSearch;

  @NonNull
  public final TextInputEditText tieSearch;

  @NonNull
  public final TextInputLayout tilSearch;

  @NonNull
  public final TextView tvMessageEmpty;

  @NonNull
  public final View view1;

  private BottomSheetReaderSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivMessageEmpty, @NonNull RecyclerView rvSearch,
      @NonNull TextInputEditText tieSearch, @NonNull TextInputLayout tilSearch,
      @NonNull TextView tvMessageEmpty, @NonNull View view1) {
    this.rootView = rootView;
    this.ivMessageEmpty = ivMessageEmpty;
    this.rvSearch = rvSearch;
    this.tieSearch = tieSearch;
    this.tilSearch = tilSearch;
    this.tvMessageEmpty = tvMessageEmpty;
    this.view1 = view1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetReaderSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetReaderSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and then added by hand, so bind always receives the inflated
    // root. A null parent with attachToParent true throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.bottom_sheet_reader_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetReaderSearchBinding bind(@NonNull View rootView) {
    // Remembers the field name of the view being looked up, for the error message.
    String missingId;
    // Lookups run in alphabetical order of field name; if both tieSearch and tilSearch were
    // absent, the exception would name tieSearch, the third lookup.
    missingId: {
      missingId = "ivMessageEmpty";
      ImageView ivMessageEmpty = rootView.findViewById(R.id.ivMessageEmpty);
      if (ivMessageEmpty == null) {
        break missingId;
      }

      missingId = "rvSearch";
      RecyclerView rvSearch = rootView.findViewById(R.id.rvSearch);
      if (rvSearch == null) {
        break missingId;
      }

      missingId = "tieSearch";
      // The edit text and its TextInputLayout are bound as separate fields; neither lookup checks
      // how the two are nested.
      TextInputEditText tieSearch = rootView.findViewById(R.id.tieSearch);
      if (tieSearch == null) {
        break missingId;
      }

      missingId = "tilSearch";
      TextInputLayout tilSearch = rootView.findViewById(R.id.tilSearch);
      if (tilSearch == null) {
        break missingId;
      }

      missingId = "tvMessageEmpty";
      TextView tvMessageEmpty = rootView.findViewById(R.id.tvMessageEmpty);
      if (tvMessageEmpty == null) {
        break missingId;
      }

      missingId = "view1";
      View view1 = rootView.findViewById(R.id.view1);
      if (view1 == null) {
        break missingId;
      }

      // The cast to ConstraintLayout can still throw ClassCastException after all six views have
      // been found.
      return new BottomSheetReaderSearchBinding((ConstraintLayout) rootView, ivMessageEmpty,
          rvSearch, tieSearch, tilSearch, tvMessageEmpty, view1);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
