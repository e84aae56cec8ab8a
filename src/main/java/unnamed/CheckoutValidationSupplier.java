/*
 * Supplies one of four values for the checkout validation screen, chosen by the kind given at
 * construction: the inflated view binding, the payment status string, the purchase body parcelled
 * in the activity's intent, or the order number string. Each invoke reads the activity's intent at
 * call time. The string cases turn a missing intent or extra into an empty string.
 */
package unnamed;

import android.content.Intent;
import android.os.Build;
import android.os.Parcelable;

import com.torberio.scoop.data.remote.requestBody.payment.validate.ValidatePaymentBody;
import com.torberio.scoop.databinding.ActivityCheckoutValidationBinding;
import com.torberio.scoop.presentation.checkout.validation.CheckoutValidationActivity;
import kotlin.jvm.functions.Function0;

public final class CheckoutValidationSupplier implements Function0 {
    /**
     * Selects what invoke returns: 0 gives the binding, 1 the payment status, 2 the purchase body,
     * and any other value the order number.
     */
    public final int kind;
    public final CheckoutValidationActivity activity;

    public CheckoutValidationSupplier(CheckoutValidationActivity checkoutValidationActivity, int i) {
        this.kind = i;
        this.activity = checkoutValidationActivity;
    }

    @Override // unnamed.Function0
    public final Object invoke() {
        Parcelable parcelable;
        switch (this.kind) {
            case 0:
                CheckoutValidationActivity.Companion checkoutValidationCompanion = CheckoutValidationActivity.Companion;
                return ActivityCheckoutValidationBinding.inflate(this.activity.getLayoutInflater());
            case 1:
                CheckoutValidationActivity.Companion checkoutValidationCompanion2 = CheckoutValidationActivity.Companion;
                Intent intent = this.activity.getIntent();
                String stringExtra = intent != null ? intent.getStringExtra("key_validation_payment_status") : null;
                // A missing intent or status extra yields "" rather than null.
                return stringExtra == null ? "" : stringExtra;
            case 2:
                CheckoutValidationActivity.Companion checkoutValidationCompanion3 = CheckoutValidationActivity.Companion;
                Intent intent2 = this.activity.getIntent();
                if (intent2 != null) {
                    // From API level 34 the class-checked getParcelableExtra overload is used.
                    // Older levels use the untyped call and filter the type by hand.
                    if (Build.VERSION.SDK_INT >= 34) {
                        parcelable = intent2.getParcelableExtra("key_validation_purchase", ValidatePaymentBody.class);
                    } else {
                        parcelable = intent2.getParcelableExtra("key_validation_purchase");
                        // An extra of any other type becomes null, so the cast below cannot throw.
                        if (!(parcelable instanceof ValidatePaymentBody)) {
                            parcelable = null;
                        }
                        parcelable = (ValidatePaymentBody) parcelable;
                    }
                    return (ValidatePaymentBody) parcelable;
                }
                // Unlike the string cases, a missing intent here gives null rather than an empty
                // default.
                return null;
            // Covers every kind other than 0, 1 and 2.
            default:
                CheckoutValidationActivity.Companion checkoutValidationCompanion4 = CheckoutValidationActivity.Companion;
                Intent intent3 = this.activity.getIntent();
                String stringExtra2 = intent3 != null ? intent3.getStringExtra("key_order_number") : null;
                return stringExtra2 == null ? "" : stringExtra2;
        }
    }
}
