/*
 * Declares a single method that injects dependencies into a given OnBoardingActivity.
 */
package com.torberio.scoop.presentation.onboarding;

public interface OnBoardingActivity_GeneratedInjector {
  void injectOnBoardingActivity(OnBoardingActivity onBoardingActivity);
}
