/*
 * Declares a single method that hands a ready PaymentTypeAdapter to the screen.
 */
package com.torberio.scoop.view;

import com.torberio.scoop.presentation.adapter.PaymentTypeAdapter;

public interface PaymentView {

    void showOffersType(PaymentTypeAdapter adapter);
}
