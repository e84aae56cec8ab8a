package com.torberio.scoop.presentation.discovery;

/**
 * Lets the injector fill the injected members of a DiscoverMainFragment instance.
 */
public interface DiscoverMainFragment_GeneratedInjector {
  void injectDiscoverMainFragment(DiscoverMainFragment discoverMainFragment);
}
