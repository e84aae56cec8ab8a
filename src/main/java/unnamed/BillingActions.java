/*
 * Holds two interface constants that are computed by static methods, so both run when the
 * interface is initialized. Registration pairs billing broadcast action strings with their action
 * types.
 */
package unnamed;

public interface BillingActions {

  /**
   * A method call rather than a literal, so this is not a compile-time constant and reading it
   * initializes the interface.
   */
  int initialCode = initialCodeValue();

  static int initialCodeValue() {
    return 0;
  }

  /**
   * Reading this flag triggers the registration, which always yields true.
   */
  boolean purchaseActionsRegistered = registerPurchaseActions();

  // Pairs each billing broadcast action with its action type.
  static boolean registerPurchaseActions() {
    ActionMap.of("com.android.vending.billing.PURCHASES_UPDATED", PurchaseAction.PURCHASES_UPDATED_ACTION,
        "com.android.vending.billing.LOCAL_BROADCAST_PURCHASES_UPDATED", PurchaseAction.LOCAL_PURCHASES_UPDATED_ACTION,
        "com.android.vending.billing.ALTERNATIVE_BILLING", PurchaseAction.ALTERNATIVE_BILLING_ACTION);
    return true;
  }

}
