/*
 * Generic transaction callback: a preparation step, success carrying a T response, or failure with
 * code and message.
 */
package com.torberio.scoop.view;

public interface PaymentCallbackHandler<T> {
  void onPrepare();
  void onTransactionSuccess(T response);
  void onTransactionFailed(String errorCode, String errorMsg);
}
