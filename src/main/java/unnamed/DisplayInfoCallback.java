/*
 * Listens for telephony display-info changes and reports a value to its bu7 owner: 10 when the
 * override network type is 3, 4 or 5, and 5 otherwise.
 */
package unnamed;

import android.telephony.TelephonyCallback;
import android.telephony.TelephonyDisplayInfo;

public final class DisplayInfoCallback extends TelephonyCallback implements TelephonyCallback.DisplayInfoListener {
    public final bu7 owner;

    public DisplayInfoCallback(bu7 stateNotifier) {
        this.owner = stateNotifier;
    }

    @Override // android.telephony.TelephonyCallback.DisplayInfoListener
    public final void onDisplayInfoChanged(TelephonyDisplayInfo telephonyDisplayInfo) {
        boolean z;
        switch (telephonyDisplayInfo.getOverrideNetworkType()) {
            case 3:
            case 4:
            case 5:
                z = true;
                break;
            default:
                z = false;
                break;
        }
        // Runs on every callback with no comparison to the previous value, so the owner can
        // receive the same value repeatedly.
        this.owner.b(z ? 10 : 5);
    }
}
