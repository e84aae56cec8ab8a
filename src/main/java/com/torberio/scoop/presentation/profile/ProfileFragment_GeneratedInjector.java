/*
 * Declares one entry point that takes a ProfileFragment for member injection.
 */
package com.torberio.scoop.presentation.profile;

public interface ProfileFragment_GeneratedInjector {
  void injectProfileFragment(ProfileFragment profileFragment);
}
