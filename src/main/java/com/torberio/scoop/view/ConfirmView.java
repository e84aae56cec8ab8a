/*
 * Declares the two redeem outcomes: success carrying a PurchaseResponse, or failure carrying a
 * message.
 */
package com.torberio.scoop.view;

import com.torberio.scoop.data.remote.model.payment.PurchaseResponse;

public interface ConfirmView {

  void onRedeemSuccess(PurchaseResponse purchase);

  void onRedeemFailed(String errorMessage);
}
