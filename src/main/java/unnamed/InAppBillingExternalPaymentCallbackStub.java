/*
 * Binder stub for a billing callback interface. It receives transaction code 1, reads a Bundle
 * from the incoming Parcel and passes it to the abstract onExternalPaymentDialogIntent that
 * subclasses implement.
 */
package unnamed;

import android.os.Bundle;
import android.os.IInterface;
import android.os.Parcel;

public abstract class InAppBillingExternalPaymentCallbackStub extends BinderStub implements IInterface {

    public InAppBillingExternalPaymentCallbackStub() {
        super("com.android.vending.billing.IInAppBillingGetExternalPaymentDialogIntentCallback", 1);
    }

    @Override
    public final boolean onTransactPrimary(int code, Parcel data, Parcel reply) {
        // Transaction 1 delivers the external payment dialog intent bundle.
        if (code == 1) {
            // The Bundle is read with Bundle.CREATOR before the data-availability check, so the
            // read comes first.
            Bundle bundle = (Bundle) ParcelReader.readParcelable(data, Bundle.CREATOR);
            BinderStub.enforceNoDataAvail(data);
            onExternalPaymentDialogIntent(bundle);
            return true;
        }
        // Returning false for any other code signals that this stub did not handle the
        // transaction.
        return false;
    }

    public abstract void onExternalPaymentDialogIntent(Bundle bundle);
}
