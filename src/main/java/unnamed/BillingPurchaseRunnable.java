/*
 * Runnable that defers one of two static calls on an in-app purchase billing client wrapper,
 * chosen by an integer type set at construction. Both branches get the same wrapper, product type
 * and callback.
 */
package unnamed;

import com.facebook.appevents.iap.InAppPurchaseBillingClientWrapperV5V7;
import com.facebook.appevents.iap.InAppPurchaseUtils;

public final class BillingPurchaseRunnable implements Runnable {
    public final Runnable callback;
    public final InAppPurchaseUtils.IAPProductType productType;
    public final int type;
    public final InAppPurchaseBillingClientWrapperV5V7 wrapper;

    public BillingPurchaseRunnable(InAppPurchaseBillingClientWrapperV5V7 billingClientWrapperV5V7, InAppPurchaseUtils.IAPProductType iAPProductType, Runnable runnable, int i) {
        this.type = i;
        this.wrapper = billingClientWrapperV5V7;
        this.productType = iAPProductType;
        this.callback = runnable;
    }

    @Override
    public final void run() {
        // Type 0 calls a. Every other value, not only 1, falls through to c.
        switch (this.type) {
            case 0:
                InAppPurchaseBillingClientWrapperV5V7.a(this.wrapper, this.productType, this.callback);
                return;
            default:
                InAppPurchaseBillingClientWrapperV5V7.c(this.wrapper, this.productType, this.callback);
                return;
        }
    }
}
