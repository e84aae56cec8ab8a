/*
 * Captures a receiver, five arguments and a changed-flags value, and when invoked with a gz1
 * composer and an Integer replays one of two calls chosen by kind. Kind 0 calls f on an aw1
 * receiver with the five arguments. Any other kind treats the receiver as SmartPinScannerState and
 * the five arguments as the scanner screen's callbacks. Both paths return cfc.INSTANCE.
 */
package unnamed;

public final class ComposeInvokeLambda implements rg4 {
    public final Object receiver;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;
    /**
     * Flags value that goes through el9.updateChangedFlags on each replay.
     */
    public final int changed;
    public final int kind;

    public ComposeInvokeLambda(Object obj, Object obj2, Object obj3, Object obj4, Object obj5, Object obj6, int i, int i2) {
        this.kind = i2;
        this.receiver = obj;
        this.first = obj2;
        this.second = obj3;
        this.third = obj4;
        this.fourth = obj5;
        this.fifth = obj6;
        this.changed = i;
    }

    @Override // unnamed.rg4
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        int i2 = this.changed;
        Object obj3 = this.receiver;
        switch (i) {
            case 0:
                aw1 lambda = (aw1) obj3;
                gz1 composer = (gz1) obj;
                ((Integer) obj2).intValue();
                // This branch ORs in the low bit after the update, while the default branch ORs it
                // in before.
                int updatedFlags = el9.updateChangedFlags(i2);
                lambda.f(this.first, this.second, this.third, this.fourth, this.fifth, composer, updatedFlags | 1);
                return cfc.INSTANCE;
            default:
                SmartPinScannerState pinState = (SmartPinScannerState) obj3;
                bg4 onCameraReady = (bg4) this.first;
                bg4 onCameraError = (bg4) this.second;
                dg4 onQrDetected = (dg4) this.third;
                bg4 onClose = (bg4) this.fourth;
                bg4 onRetry = (bg4) this.fifth;
                gz1 composer2 = (gz1) obj;
                ((Integer) obj2).intValue();
                SmartPinScannerScreenKt.SmartPinScannerScreen(pinState, onCameraReady, onCameraError, onQrDetected, onClose, onRetry, composer2, el9.updateChangedFlags(i2 | 1));
                return cfc.INSTANCE;
        }
    }
}
