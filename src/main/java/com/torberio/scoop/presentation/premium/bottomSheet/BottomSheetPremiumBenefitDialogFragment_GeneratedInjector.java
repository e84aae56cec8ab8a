/*
 * Declares a single method that injects dependencies into a given
 * BottomSheetPremiumBenefitDialogFragment instance.
 */
package com.torberio.scoop.presentation.premium.bottomSheet;

public interface BottomSheetPremiumBenefitDialogFragment_GeneratedInjector {
  void injectBottomSheetPremiumBenefitDialogFragment(
      BottomSheetPremiumBenefitDialogFragment bottomSheetPremiumBenefitDialogFragment);
}
