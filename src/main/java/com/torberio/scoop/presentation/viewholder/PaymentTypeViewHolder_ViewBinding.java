/*
 * Attaches the radio button, logo and name views to a PaymentTypeViewHolder, all of them required,
 * and clears them again on unbind.
 */
package com.torberio.scoop.presentation.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torberio.scoop.R;

public class PaymentTypeViewHolder_ViewBinding implements Unbinder {
  private PaymentTypeViewHolder target;

  @UiThread
  public PaymentTypeViewHolder_ViewBinding(PaymentTypeViewHolder target, View source) {
    this.target = target;

    // The quoted field name appears only in the exception thrown when the id is missing or the
    // view has another widget type.
    target.radioBtnPayment = Utils.findRequiredViewAsType(source, R.id.radio_btn_payment, "field 'radioBtnPayment'", RadioButton.class);
    target.imgPayment = Utils.findRequiredViewAsType(source, R.id.img_payment_logo, "field 'imgPayment'", ImageView.class);
    target.txtPayment = Utils.findRequiredViewAsType(source, R.id.txt_payment_name, "field 'txtPayment'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PaymentTypeViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // unbind may run once; afterwards target is null and any further call throws at the check
    // above.
    this.target = null;

    target.radioBtnPayment = null;
    target.imgPayment = null;
    target.txtPayment = null;
  }
}
