/*
 * Holds direct references to the views of the order-complete layout so callers can reach them
 * without repeated lookups. A binding comes either from inflate, which builds the layout and then
 * calls bind, or from bind on a root that is already inflated. bind looks up each child by
 * resource ID in a fixed order and stops at the first view it cannot find, reporting that view's
 * field name. Every field is final and set once in the private constructor, so a binding always
 * describes one view tree, and getRoot returns the CoordinatorLayout the whole tree hangs from.
 */
package com.torberio.scoop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.torberio.scoop.R;

public final class ActivityOrderCompleteBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the ViewBinding return type to
   * CoordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final CoordinatorLayout activityBankTransfer;

  @NonNull
  public final Button buttonOpenGojek;

  @NonNull
  public final ExpandableListView expandableListViewPurchasing;

  @NonNull
  public final ImageView imageViewQrCode;

  @NonNull
  public final ImageView imgCopy;

  @NonNull
  public final ConstraintLayout layoutGopay;

  @NonNull
  public final LinearLayout layoutVaNumber;

  @NonNull
  public final TextView textViewGopayInstruction;

  @NonNull
  public final TextView txtOrderComplete;

  @NonNull
  public final TextView txtOrderHowToPayDescription;

  @NonNull
  public final TextView txtVaNumber;

  /**
   * Private, so instances are made only by bind, and only after every lookup has succeeded and no
   * argument is null.
   */
  private ActivityOrderCompleteBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout activityBankTransfer, @NonNull Button buttonOpenGojek,
      @NonNull ExpandableListView expandableListViewPurchasing, @NonNull ImageView imageViewQrCode,
      @NonNull ImageView imgCopy, @NonNull ConstraintLayout layoutGopay,
      @NonNull LinearLayout layoutVaNumber, @NonNull TextView textViewGopayInstruction,
      @NonNull TextView txtOrderComplete, @NonNull TextView txtOrderHowToPayDescription,
      @NonNull TextView txtVaNumber) {
    this.rootView = rootView;
    this.activityBankTransfer = activityBankTransfer;
    this.buttonOpenGojek = buttonOpenGojek;
    this.expandableListViewPurchasing = expandableListViewPurchasing;
    this.imageViewQrCode = imageViewQrCode;
    this.imgCopy = imgCopy;
    this.layoutGopay = layoutGopay;
    this.layoutVaNumber = layoutVaNumber;
    this.textViewGopayInstruction = textViewGopayInstruction;
    this.txtOrderComplete = txtOrderComplete;
    this.txtOrderHowToPayDescription = txtOrderHowToPayDescription;
    this.txtVaNumber = txtVaNumber;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static ActivityOrderCompleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderCompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here, even when attaching, makes inflate return the inflated root rather than
    // the parent, which is the view bind needs; the parent still supplies layout params for the
    // root.
    View root = inflater.inflate(R.layout.activity_order_complete, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrderCompleteBinding bind(@NonNull View rootView) {
    // Each lookup records its field name so a missing view is reported by that name.
    String missingName;
    // The labeled block lets any failed lookup jump straight to the throw below, with missingName
    // still holding that view's field name; the return is reached only when all eleven lookups
    // succeed.
    missingId: {
      missingName = "activityBankTransfer";
      // Lookups run in field order, so if several views are missing the error names only the
      // first: with both imgCopy and txtVaNumber absent, the message ends in imgCopy.
      CoordinatorLayout activityBankTransfer = rootView.findViewById(R.id.activity_bank_transfer);
      if (activityBankTransfer == null) {
        break missingId;
      }

      missingName = "buttonOpenGojek";
      Button buttonOpenGojek = rootView.findViewById(R.id.button_open_gojek);
      if (buttonOpenGojek == null) {
        break missingId;
      }

      missingName = "expandableListViewPurchasing";
      ExpandableListView expandableListViewPurchasing = rootView.findViewById(R.id.expandable_list_view_purchasing);
      if (expandableListViewPurchasing == null) {
        break missingId;
      }

      missingName = "imageViewQrCode";
      ImageView imageViewQrCode = rootView.findViewById(R.id.image_view_qr_code);
      if (imageViewQrCode == null) {
        break missingId;
      }

      missingName = "imgCopy";
      ImageView imgCopy = rootView.findViewById(R.id.img_copy);
      if (imgCopy == null) {
        break missingId;
      }

      missingName = "layoutGopay";
      ConstraintLayout layoutGopay = rootView.findViewById(R.id.layout_gopay);
      if (layoutGopay == null) {
        break missingId;
      }

      missingName = "layoutVaNumber";
      LinearLayout layoutVaNumber = rootView.findViewById(R.id.layout_va_number);
      if (layoutVaNumber == null) {
        break missingId;
      }

      missingName = "textViewGopayInstruction";
      TextView textViewGopayInstruction = rootView.findViewById(R.id.text_view_gopay_instruction);
      if (textViewGopayInstruction == null) {
        break missingId;
      }

      missingName = "txtOrderComplete";
      TextView txtOrderComplete = rootView.findViewById(R.id.txt_order_complete);
      if (txtOrderComplete == null) {
        break missingId;
      }

      missingName = "txtOrderHowToPayDescription";
      TextView txtOrderHowToPayDescription = rootView.findViewById(R.id.txt_order_how_to_pay_description);
      if (txtOrderHowToPayDescription == null) {
        break missingId;
      }

      missingName = "txtVaNumber";
      TextView txtVaNumber = rootView.findViewById(R.id.txt_va_number);
      if (txtVaNumber == null) {
        break missingId;
      }

      // The cast assumes the layout root is a CoordinatorLayout; a root of another type passed to
      // bind fails here with ClassCastException rather than with the NullPointerException below.
      return new ActivityOrderCompleteBinding((CoordinatorLayout) rootView,
          activityBankTransfer, buttonOpenGojek, expandableListViewPurchasing, imageViewQrCode,
          imgCopy, layoutGopay, layoutVaNumber, textViewGopayInstruction, txtOrderComplete,
          txtOrderHowToPayDescription, txtVaNumber);
    }
    // The message carries the field name, not the resource ID name, for example "Missing required
    // view with ID: imgCopy".
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
