package com.torberio.scoop.presentation.profile;

/**
 * Lets the injector fill the injected members of a ProfileSubMenuActivity instance.
 */
public interface ProfileSubMenuActivity_GeneratedInjector {
  void injectProfileSubMenuActivity(ProfileSubMenuActivity profileSubMenuActivity);
}
