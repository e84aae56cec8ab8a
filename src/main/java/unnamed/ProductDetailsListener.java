/*
 * Callback that receives a billing outcome together with the product details payload.
 */
package unnamed;

public interface ProductDetailsListener {
    void onProductDetailsResponse(BillingOutcome billingOutcome, ProductDetailsPayload details);
}
