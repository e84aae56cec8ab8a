/*
 * Declares the single method through which a Hilt component injects dependencies into a
 * DiscoverMainFragment.
 */
package com.torberio.scoop.presentation.discovery.main;

public interface DiscoverMainFragment_GeneratedInjector {
  void injectDiscoverMainFragment(DiscoverMainFragment discoverMainFragment);
}
