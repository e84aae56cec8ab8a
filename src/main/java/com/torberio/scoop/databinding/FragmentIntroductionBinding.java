/*
 * Binds the introduction layout, a LinearLayout root holding three image layer views plus title
 * and subtitle text views. Inflation hands the root to bind, which finds the five views by ID in
 * order and throws a NullPointerException naming the first one that is absent.
 */
package com.torberio.scoop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torberio.scoop.R;

/**
 * Immutable holder; because the constructor is private, instances exist only after bind has found
 * all five views.
 */
public final class FragmentIntroductionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgLayer1;

  @NonNull
  public final ImageView imgLayer2;

  @NonNull
  public final ImageView imgLayer3;

  @NonNull
  public final TextView txtSubtitle;

  @NonNull
  public final TextView txtTitle;

  private FragmentIntroductionBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgLayer1, @NonNull ImageView imgLayer2, @NonNull ImageView imgLayer3,
      @NonNull TextView txtSubtitle, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.imgLayer1 = imgLayer1;
    this.imgLayer2 = imgLayer2;
    this.imgLayer3 = imgLayer3;
    this.txtSubtitle = txtSubtitle;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIntroductionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIntroductionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and adds the root to parent afterwards, so the return value is the
    // layout root; attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_introduction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIntroductionBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing.
    String missingName;
    // missingName is set before each lookup. If img_layer_2 is missing, the message reads "Missing
    // required view with ID: imgLayer2", and the remaining image layer and both text views are
    // never searched.
    missingId: {
      missingName = "imgLayer1";
      ImageView imgLayer1 = rootView.findViewById(R.id.img_layer_1);
      if (imgLayer1 == null) {
        break missingId;
      }

      missingName = "imgLayer2";
      ImageView imgLayer2 = rootView.findViewById(R.id.img_layer_2);
      if (imgLayer2 == null) {
        break missingId;
      }

      missingName = "imgLayer3";
      ImageView imgLayer3 = rootView.findViewById(R.id.img_layer_3);
      if (imgLayer3 == null) {
        break missingId;
      }

      missingName = "txtSubtitle";
      TextView txtSubtitle = rootView.findViewById(R.id.txt_subtitle);
      if (txtSubtitle == null) {
        break missingId;
      }

      missingName = "txtTitle";
      TextView txtTitle = rootView.findViewById(R.id.txt_title);
      if (txtTitle == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root type fails here with a
      // ClassCastException.
      return new FragmentIntroductionBinding((LinearLayout) rootView, imgLayer1, imgLayer2,
          imgLayer3, txtSubtitle, txtTitle);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
