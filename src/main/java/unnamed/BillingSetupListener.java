/*
 * Receives billing connection outcomes: setup finished with a result, or disconnection.
 */
package unnamed;

import com.android.billingclient.api.BillingResult;

public interface BillingSetupListener {
    void onBillingServiceDisconnected();

    void onBillingSetupFinished(BillingResult billingResult);
}
