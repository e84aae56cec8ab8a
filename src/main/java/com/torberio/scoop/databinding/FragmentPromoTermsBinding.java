/*
 * Binds the promo-terms layout, a ScrollView root holding a nested empty-promo binding and the
 * terms TextView. inflate always passes the created tree to bind. bind looks up layoutEmptyPromo
 * first and then tvTerms, and throws a NullPointerException naming the first view it cannot find.
 */
package com.torberio.scoop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torberio.scoop.R;

public final class FragmentPromoTermsBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LayoutEmptyPromoBinding layoutEmptyPromo;

  @NonNull
  public final TextView tvTerms;

  private FragmentPromoTermsBinding(@NonNull ScrollView rootView,
      @NonNull LayoutEmptyPromoBinding layoutEmptyPromo, @NonNull TextView tvTerms) {
    this.rootView = rootView;
    this.layoutEmptyPromo = layoutEmptyPromo;
    this.tvTerms = tvTerms;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPromoTermsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPromoTermsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached. When attachToParent is true, parent must be non-null for the manual
    // addView call.
    View root = inflater.inflate(R.layout.fragment_promo_terms, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPromoTermsBinding bind(@NonNull View rootView) {
    String missingId;
    // missingId is set before each lookup, so a break reports exactly the view that is missing.
    missingId: {
      missingId = "layoutEmptyPromo";
      View layoutEmptyPromo = rootView.findViewById(R.id.layoutEmptyPromo);
      if (layoutEmptyPromo == null) {
        break missingId;
      }
      LayoutEmptyPromoBinding binding_layoutEmptyPromo = LayoutEmptyPromoBinding.bind(layoutEmptyPromo);

      missingId = "tvTerms";
      TextView tvTerms = rootView.findViewById(R.id.tvTerms);
      if (tvTerms == null) {
        break missingId;
      }

      // Casting the root to ScrollView throws ClassCastException if bind is given a different root
      // type.
      return new FragmentPromoTermsBinding((ScrollView) rootView, binding_layoutEmptyPromo,
          tvTerms);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
