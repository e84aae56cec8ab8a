/*
 * Wraps the item_pending_transaction layout, whose root is a CardView, and keeps thirteen of its
 * child views in public final fields for code that fills in an order row. Both inflate overloads
 * funnel into bind, which looks each child up by ID in declaration order, from btn_check to
 * view_section_1, and builds an instance only after every lookup has succeeded. A failed lookup
 * ends bind with a NullPointerException that names the field, so an instance never carries an
 * unset view. Instances come only from bind, because the constructor is private.
 */
package com.torberio.scoop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.torberio.scoop.R;

public final class ItemPendingTransactionBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button btnCheck;

  @NonNull
  public final CardView cardStatus;

  @NonNull
  public final ImageView ivBags;

  @NonNull
  public final ImageView ivBook;

  @NonNull
  public final ImageView ivCopy;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView tvBookTitle;

  @NonNull
  public final TextView tvOrderNumber;

  @NonNull
  public final TextView tvPaymentType;

  @NonNull
  public final TextView tvPurchaseDate;

  @NonNull
  public final TextView tvStatusOrder;

  @NonNull
  public final TextView tvTotalPayment;

  /**
   * Typed as a plain View, so bind accepts any widget class under the view_section_1 ID without a
   * narrowing cast.
   */
  @NonNull
  public final View viewSection1;

  private ItemPendingTransactionBinding(@NonNull CardView rootView, @NonNull Button btnCheck,
      @NonNull CardView cardStatus, @NonNull ImageView ivBags, @NonNull ImageView ivBook,
      @NonNull ImageView ivCopy, @NonNull TextView textView1, @NonNull TextView tvBookTitle,
      @NonNull TextView tvOrderNumber, @NonNull TextView tvPaymentType,
      @NonNull TextView tvPurchaseDate, @NonNull TextView tvStatusOrder,
      @NonNull TextView tvTotalPayment, @NonNull View viewSection1) {
    this.rootView = rootView;
    this.btnCheck = btnCheck;
    this.cardStatus = cardStatus;
    this.ivBags = ivBags;
    this.ivBook = ivBook;
    this.ivCopy = ivCopy;
    this.textView1 = textView1;
    this.tvBookTitle = tvBookTitle;
    this.tvOrderNumber = tvOrderNumber;
    this.tvPaymentType = tvPaymentType;
    this.tvPurchaseDate = tvPurchaseDate;
    this.tvStatusOrder = tvStatusOrder;
    this.tvTotalPayment = tvTotalPayment;
    this.viewSection1 = viewSection1;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPendingTransactionBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and no attaching yield a detached root whose layout parameters come from no
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPendingTransactionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here. The view is added by hand below when asked, which would
    // fail on addView if attachToParent were true and parent null.
    View root = inflater.inflate(R.layout.item_pending_transaction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPendingTransactionBinding bind(@NonNull View rootView) {
    // Leaves the block with the name of the first view that is not found.
    String missingId;
    missingId: {
      missingId = "btnCheck";
      // Each findViewById result is cast to the declared local type, so a view of another class
      // under this ID raises ClassCastException rather than returning null.
      Button btnCheck = rootView.findViewById(R.id.btn_check);
      if (btnCheck == null) {
        break missingId;
      }

      missingId = "cardStatus";
      CardView cardStatus = rootView.findViewById(R.id.card_status);
      if (cardStatus == null) {
        break missingId;
      }

      missingId = "ivBags";
      ImageView ivBags = rootView.findViewById(R.id.iv_bags);
      if (ivBags == null) {
        break missingId;
      }

      missingId = "ivBook";
      ImageView ivBook = rootView.findViewById(R.id.iv_book);
      if (ivBook == null) {
        break missingId;
      }

      missingId = "ivCopy";
      ImageView ivCopy = rootView.findViewById(R.id.iv_copy);
      if (ivCopy == null) {
        break missingId;
      }

      missingId = "textView1";
      TextView textView1 = rootView.findViewById(R.id.textView1);
      if (textView1 == null) {
        break missingId;
      }

      missingId = "tvBookTitle";
      TextView tvBookTitle = rootView.findViewById(R.id.tv_book_title);
      if (tvBookTitle == null) {
        break missingId;
      }

      missingId = "tvOrderNumber";
      TextView tvOrderNumber = rootView.findViewById(R.id.tv_order_number);
      if (tvOrderNumber == null) {
        break missingId;
      }

      missingId = "tvPaymentType";
      TextView tvPaymentType = rootView.findViewById(R.id.tv_payment_type);
      if (tvPaymentType == null) {
        break missingId;
      }

      missingId = "tvPurchaseDate";
      TextView tvPurchaseDate = rootView.findViewById(R.id.tv_purchase_date);
      if (tvPurchaseDate == null) {
        break missingId;
      }

      missingId = "tvStatusOrder";
      TextView tvStatusOrder = rootView.findViewById(R.id.tv_status_order);
      if (tvStatusOrder == null) {
        break missingId;
      }

      missingId = "tvTotalPayment";
      TextView tvTotalPayment = rootView.findViewById(R.id.tv_total_payment);
      if (tvTotalPayment == null) {
        break missingId;
      }

      missingId = "viewSection1";
      View viewSection1 = rootView.findViewById(R.id.view_section_1);
      if (viewSection1 == null) {
        break missingId;
      }

      // The root is cast to CardView, so binding a View whose root is another class fails here,
      // after all thirteen lookups have passed.
      return new ItemPendingTransactionBinding((CardView) rootView, btnCheck, cardStatus, ivBags,
          ivBook, ivCopy, textView1, tvBookTitle, tvOrderNumber, tvPaymentType, tvPurchaseDate,
          tvStatusOrder, tvTotalPayment, viewSection1);
    }
    // Trace: if tv_book_title is absent, the six earlier lookups succeed, missingId was last set
    // to tvBookTitle, and the message ends with that field name rather than the resource ID.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
