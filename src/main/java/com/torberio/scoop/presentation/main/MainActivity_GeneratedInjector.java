/*
 * Declares a single method that injects dependencies into a given MainActivity.
 */
package com.torberio.scoop.presentation.main;

public interface MainActivity_GeneratedInjector {
  void injectMainActivity(MainActivity mainActivity);
}
