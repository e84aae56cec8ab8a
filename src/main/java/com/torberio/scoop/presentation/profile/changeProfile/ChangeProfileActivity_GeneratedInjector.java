/*
 * Declares one entry point that takes a ChangeProfileActivity for member injection.
 */
package com.torberio.scoop.presentation.profile.changeProfile;

public interface ChangeProfileActivity_GeneratedInjector {
  void injectChangeProfileActivity(ChangeProfileActivity changeProfileActivity);
}
