/*
 * Adapts the billing callback binder to a wrapped callback by passing each integer result straight
 * to its a method.
 */
package unnamed;

public final class BillingCallbackStub extends BillingCallbackBinder {
    public final com.google.android.gms.internal.play_billing.e_2 callback;
    public BillingCallbackStub(com.google.android.gms.internal.play_billing.e_2 callback) {
        this.callback = callback;
    }

    @Override
    public final void onResult(int i) {
        this.callback.a(i);
    }
}
