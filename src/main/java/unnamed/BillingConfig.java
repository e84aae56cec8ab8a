/*
 * Builds a BuilderFactory2 only when pendingPurchasesSupported is set, and that flag defaults to
 * false.
 */
package unnamed;

public final class BillingConfig {
    public boolean pendingPurchasesSupported;

    public final BuilderFactory2 buildParams() {
        if (pendingPurchasesSupported) {
            return new BuilderFactory2();
        }

        // Without that support, the illegal-argument helper gets the requirement message.
        XChaCha20Poly1305KeyManager.throwIllegalArgument("Pending purchases for one-time products must be supported.");
        return null;
    }
}
