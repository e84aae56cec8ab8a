/*
 * Gives typed access to the views of the activity_confirm layout. Either inflate overload builds
 * the view tree and hands its root to bind. bind looks up the twenty-five child views by id in a
 * fixed order and passes them, with the root, to the private constructor. If a lookup returns
 * null, bind stops at that view and throws a NullPointerException naming it, so a partly filled
 * binding is never returned. The root must be a ConstraintLayout, because bind casts it to that
 * type.
 */
package com.torberio.scoop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.torberio.scoop.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Every public field is final and set once by the constructor, so a binding keeps pointing at the
 * views found when bind ran; views from a fresh inflation need a new binding.
 */
public final class ActivityConfirmBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, which returns it as the ConstraintLayout that
   * bind cast it to.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier barrierDiscount;

  @NonNull
  public final Barrier barrierItemName;

  @NonNull
  public final Barrier barrierItemPrice;

  @NonNull
  public final Barrier barrierItemTotalPrice;

  @NonNull
  public final Barrier barrierPaymentMethod;

  @NonNull
  public final Barrier barrierScoopPoints;

  @NonNull
  public final Button btnContinue;

  @NonNull
  public final TextInputLayout inputLayoutPromoCode;

  @NonNull
  public final TextInputEditText inputPromoCode;

  @NonNull
  public final RecyclerView rvPromoUsed;

  @NonNull
  public final TextView txtDiscount;

  @NonNull
  public final TextView txtDiscountLabel;

  @NonNull
  public final TextView txtItemName;

  @NonNull
  public final TextView txtItemNameLabel;

  @NonNull
  public final TextView txtItemPrice;

  @NonNull
  public final TextView txtItemPriceLabel;

  @NonNull
  public final TextView txtPaymentMethod;

  @NonNull
  public final TextView txtPaymentMethodLabel;

  @NonNull
  public final TextView txtPromoUsedLabel;

  @NonNull
  public final TextView txtScoopId;

  @NonNull
  public final TextView txtScoopPoints;

  @NonNull
  public final TextView txtScoopPointsLabel;

  @NonNull
  public final TextView txtTotalPrice;

  @NonNull
  public final TextView txtTotalPriceLabel;

  @NonNull
  public final View viewSeparator;

  /**
   * Private, so bind is the only way to build an instance; the arguments are stored unchecked
   * because bind has already rejected any null lookup.
   */
  private ActivityConfirmBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrierDiscount, @NonNull Barrier barrierItemName,
      @NonNull Barrier barrierItemPrice, @NonNull Barrier barrierItemTotalPrice,
      @NonNull Barrier barrierPaymentMethod, @NonNull Barrier barrierScoopPoints,
      @NonNull Button btnContinue, @NonNull TextInputLayout inputLayoutPromoCode,
      @NonNull TextInputEditText inputPromoCode, @NonNull RecyclerView rvPromoUsed,
      @NonNull TextView txtDiscount, @NonNull TextView txtDiscountLabel,
      @NonNull TextView txtItemName, @NonNull TextView txtItemNameLabel,
      @NonNull TextView txtItemPrice, @NonNull TextView txtItemPriceLabel,
      @NonNull TextView txtPaymentMethod, @NonNull TextView txtPaymentMethodLabel,
      @NonNull TextView txtPromoUsedLabel, @NonNull TextView txtScoopId,
      @NonNull TextView txtScoopPoints, @NonNull TextView txtScoopPointsLabel,
      @NonNull TextView txtTotalPrice, @NonNull TextView txtTotalPriceLabel,
      @NonNull View viewSeparator) {
    this.rootView = rootView;
    this.barrierDiscount = barrierDiscount;
    this.barrierItemName = barrierItemName;
    this.barrierItemPrice = barrierItemPrice;
    this.barrierItemTotalPrice = barrierItemTotalPrice;
    this.barrierPaymentMethod = barrierPaymentMethod;
    this.barrierScoopPoints = barrierScoopPoints;
    this.btnContinue = btnContinue;
    this.inputLayoutPromoCode = inputLayoutPromoCode;
    this.inputPromoCode = inputPromoCode;
    this.rvPromoUsed = rvPromoUsed;
    this.txtDiscount = txtDiscount;
    this.txtDiscountLabel = txtDiscountLabel;
    this.txtItemName = txtItemName;
    this.txtItemNameLabel = txtItemNameLabel;
    this.txtItemPrice = txtItemPrice;
    this.txtItemPriceLabel = txtItemPriceLabel;
    this.txtPaymentMethod = txtPaymentMethod;
    this.txtPaymentMethodLabel = txtPaymentMethodLabel;
    this.txtPromoUsedLabel = txtPromoUsedLabel;
    this.txtScoopId = txtScoopId;
    this.txtScoopPoints = txtScoopPoints;
    this.txtScoopPointsLabel = txtScoopPointsLabel;
    this.txtTotalPrice = txtTotalPrice;
    this.txtTotalPriceLabel = txtTotalPriceLabel;
    this.viewSeparator = viewSeparator;
  }

  /**
   * Fulfils ViewBinding by returning the view given to bind; the ConstraintLayout return type lets
   * callers use it without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, LayoutInflater builds no layout params for the root, so the root's layout_
   * attributes are not applied; use the three-argument form when the target container is known.
   */
  @NonNull
  public static ActivityConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must be non-null, because the root is then added with
   * parent.addView.
   */
  @NonNull
  public static ActivityConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching the root itself, while parent still supplies
    // its layout params; attaching is done afterwards by addView when asked.
    View root = inflater.inflate(R.layout.activity_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a missing view throws while the root is already inside
    // parent.
    return bind(root);
  }

  /**
   * Accepts any view whose subtree holds all twenty-five ids, such as a root inflated elsewhere,
   * but that view must itself be a ConstraintLayout or the cast at the end throws
   * ClassCastException.
   */
  @NonNull
  public static ActivityConfirmBinding bind(@NonNull View rootView) {
    // The name of each view is recorded before its lookup so a missing one can be reported.
    String id;
    // The labeled block lets any failed lookup jump straight to the throw after it; reaching the
    // return inside means every lookup found its view.
    missingId: {
      id = "barrierDiscount";
      // findViewById checks rootView and its descendants, and the typed assignment casts the
      // result, so a view with this id but of another class throws ClassCastException instead of
      // reaching the null check.
      Barrier barrierDiscount = rootView.findViewById(R.id.barrier_discount);
      if (barrierDiscount == null) {
        break missingId;
      }

      id = "barrierItemName";
      Barrier barrierItemName = rootView.findViewById(R.id.barrier_item_name);
      if (barrierItemName == null) {
        break missingId;
      }

      id = "barrierItemPrice";
      Barrier barrierItemPrice = rootView.findViewById(R.id.barrier_item_price);
      if (barrierItemPrice == null) {
        break missingId;
      }

      id = "barrierItemTotalPrice";
      Barrier barrierItemTotalPrice = rootView.findViewById(R.id.barrier_item_total_price);
      if (barrierItemTotalPrice == null) {
        break missingId;
      }

      id = "barrierPaymentMethod";
      Barrier barrierPaymentMethod = rootView.findViewById(R.id.barrier_payment_method);
      if (barrierPaymentMethod == null) {
        break missingId;
      }

      id = "barrierScoopPoints";
      Barrier barrierScoopPoints = rootView.findViewById(R.id.barrier_scoop_points);
      if (barrierScoopPoints == null) {
        break missingId;
      }

      id = "btnContinue";
      Button btnContinue = rootView.findViewById(R.id.btn_continue);
      if (btnContinue == null) {
        break missingId;
      }

      id = "inputLayoutPromoCode";
      TextInputLayout inputLayoutPromoCode = rootView.findViewById(R.id.input_layout_promo_code);
      if (inputLayoutPromoCode == null) {
        break missingId;
      }

      id = "inputPromoCode";
      TextInputEditText inputPromoCode = rootView.findViewById(R.id.input_promo_code);
      if (inputPromoCode == null) {
        break missingId;
      }

      id = "rvPromoUsed";
      RecyclerView rvPromoUsed = rootView.findViewById(R.id.rv_promo_used);
      if (rvPromoUsed == null) {
        break missingId;
      }

      id = "txtDiscount";
      TextView txtDiscount = rootView.findViewById(R.id.txt_discount);
      if (txtDiscount == null) {
        break missingId;
      }

      id = "txtDiscountLabel";
      TextView txtDiscountLabel = rootView.findViewById(R.id.txt_discount_label);
      if (txtDiscountLabel == null) {
        break missingId;
      }

      id = "txtItemName";
      TextView txtItemName = rootView.findViewById(R.id.txt_item_name);
      if (txtItemName == null) {
        break missingId;
      }

      id = "txtItemNameLabel";
      TextView txtItemNameLabel = rootView.findViewById(R.id.txt_item_name_label);
      if (txtItemNameLabel == null) {
        break missingId;
      }

      id = "txtItemPrice";
      TextView txtItemPrice = rootView.findViewById(R.id.txt_item_price);
      if (txtItemPrice == null) {
        break missingId;
      }

      id = "txtItemPriceLabel";
      TextView txtItemPriceLabel = rootView.findViewById(R.id.txt_item_price_label);
      if (txtItemPriceLabel == null) {
        break missingId;
      }

      id = "txtPaymentMethod";
      TextView txtPaymentMethod = rootView.findViewById(R.id.txt_payment_method);
      if (txtPaymentMethod == null) {
        break missingId;
      }

      id = "txtPaymentMethodLabel";
      TextView txtPaymentMethodLabel = rootView.findViewById(R.id.txt_payment_method_label);
      if (txtPaymentMethodLabel == null) {
        break missingId;
      }

      id = "txtPromoUsedLabel";
      TextView txtPromoUsedLabel = rootView.findViewById(R.id.txt_promo_used_label);
      if (txtPromoUsedLabel == null) {
        break missingId;
      }

      // Example: if txt_scoop_id is absent but every earlier view exists, the break runs while id
      // holds "txtScoopId", the message ends with that name, and the five later views are never
      // looked up.
      id = "txtScoopId";
      TextView txtScoopId = rootView.findViewById(R.id.txt_scoop_id);
      if (txtScoopId == null) {
        break missingId;
      }

      id = "txtScoopPoints";
      TextView txtScoopPoints = rootView.findViewById(R.id.txt_scoop_points);
      if (txtScoopPoints == null) {
        break missingId;
      }

      id = "txtScoopPointsLabel";
      TextView txtScoopPointsLabel = rootView.findViewById(R.id.txt_scoop_points_label);
      if (txtScoopPointsLabel == null) {
        break missingId;
      }

      id = "txtTotalPrice";
      TextView txtTotalPrice = rootView.findViewById(R.id.txt_total_price);
      if (txtTotalPrice == null) {
        break missingId;
      }

      id = "txtTotalPriceLabel";
      TextView txtTotalPriceLabel = rootView.findViewById(R.id.txt_total_price_label);
      if (txtTotalPriceLabel == null) {
        break missingId;
      }

      // Typed as plain View, so a view of any class carrying this id passes the lookup.
      id = "viewSeparator";
      View viewSeparator = rootView.findViewById(R.id.view_separator);
      if (viewSeparator == null) {
        break missingId;
      }

      // Every lookup has passed by now; the ConstraintLayout cast of rootView is the one check
      // still left.
      return new ActivityConfirmBinding((ConstraintLayout) rootView, barrierDiscount,
          barrierItemName, barrierItemPrice, barrierItemTotalPrice, barrierPaymentMethod,
          barrierScoopPoints, btnContinue, inputLayoutPromoCode, inputPromoCode, rvPromoUsed,
          txtDiscount, txtDiscountLabel, txtItemName, txtItemNameLabel, txtItemPrice,
          txtItemPriceLabel, txtPaymentMethod, txtPaymentMethodLabel, txtPromoUsedLabel, txtScoopId,
          txtScoopPoints, txtScoopPointsLabel, txtTotalPrice, txtTotalPriceLabel, viewSeparator);
    }
    // Reached only through a break, so id names the first view, in lookup order, that was not
    // found; NullPointerException is unchecked, so callers need not declare it.
    throw new NullPointerException("Missing required view with ID: ".concat(id));
  }
}
