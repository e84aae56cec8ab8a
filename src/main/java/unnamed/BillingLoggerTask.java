/*
 * Runnable that defers one of two InAppPurchaseAutoLogger calls for a given billing client version
 * and context. The call is chosen by an int task type fixed at construction.
 */
package unnamed;

import android.content.Context;

import com.facebook.appevents.iap.InAppPurchaseAutoLogger;
import com.facebook.appevents.iap.InAppPurchaseUtils;

public final class BillingLoggerTask implements Runnable {
    public final InAppPurchaseUtils.BillingClientVersion billingClientVersion;
    public final Context context;
    public final int taskType;

    public BillingLoggerTask(InAppPurchaseUtils.BillingClientVersion billingClientVersion, Context context, int taskType) {
        this.taskType = taskType;
        this.billingClientVersion = billingClientVersion;
        this.context = context;
    }

    @Override
    public final void run() {
        // Type 0 calls c. Every other value, including negatives, falls to the default branch and
        // calls b.
        switch(taskType) {
            case 0:
                InAppPurchaseAutoLogger.c(billingClientVersion, context);
                break;
            default:
                InAppPurchaseAutoLogger.b(billingClientVersion, context);
        }
    }
}
