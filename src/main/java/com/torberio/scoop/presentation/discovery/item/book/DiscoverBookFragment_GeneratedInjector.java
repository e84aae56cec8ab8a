/*
 * Declares the single method through which a Hilt component injects dependencies into a
 * DiscoverBookFragment.
 */
package com.torberio.scoop.presentation.discovery.item.book;

public interface DiscoverBookFragment_GeneratedInjector {
  void injectDiscoverBookFragment(DiscoverBookFragment discoverBookFragment);
}
