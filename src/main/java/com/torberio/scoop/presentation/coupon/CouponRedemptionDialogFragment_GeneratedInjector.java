package com.torberio.scoop.presentation.coupon;

/**
 * Lets the injector fill the injected members of a CouponRedemptionDialogFragment instance.
 */
public interface CouponRedemptionDialogFragment_GeneratedInjector {
  void injectCouponRedemptionDialogFragment(CouponRedemptionDialogFragment couponRedemptionDialogFragment);
}
