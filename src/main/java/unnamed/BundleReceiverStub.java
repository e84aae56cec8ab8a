/*
 * Binder stub that handles only transaction code 1 and returns false for every other code. For
 * code 1 it reads a Bundle, runs enforceNoDataAvail on the parcel, hands the Bundle to
 * onBundleReceived through a cast to BundleReceiverImpl, and writes a no-exception reply.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;

public abstract class BundleReceiverStub extends BaseBinder implements ResultCallback4 {
  public BundleReceiverStub() {
    super("com.google.android.gms.measurement.api.internal.IBundleReceiver");
  }

  @Override
  public final boolean handleTransaction(int code, Parcel data, Parcel reply) {
    if (code != 1)
      return false; 
    Bundle bundle = (Bundle)ParcelUtils.readTypedObject(data, Bundle.CREATOR);
    ParcelUtils.enforceNoDataAvail(data);
    ((BundleReceiverImpl)this).onBundleReceived(bundle);
    reply.writeNoException();
    return true;
  }
}
