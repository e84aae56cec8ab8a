package com.torberio.scoop.presentation.referral;

/**
 * Lets the injector fill the injected members of a ReferralCodeDialogFragment instance.
 */
public interface ReferralCodeDialogFragment_GeneratedInjector {
  void injectReferralCodeDialogFragment(ReferralCodeDialogFragment referralCodeDialogFragment);
}
