/*
 * Holds a BridgeInput that must be assigned before getBridgeInput is called. Reading it while it
 * is still null throws an uninitialized-property exception.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public abstract class BridgeInputHolder {

    public BridgeInput bridgeInput;

    public void setup() {}

    public final BridgeInput getBridgeInput() {
        BridgeInput input = bridgeInput;
        if (input != null) {
            return input;
        }
        Intrinsics.throwUninitializedPropertyAccessException("bridgeInput");
        return null;
    }
}
