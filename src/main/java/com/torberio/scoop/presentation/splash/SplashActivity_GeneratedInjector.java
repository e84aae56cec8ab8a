/*
 * Declares one entry point that fills in a SplashActivity's injected fields.
 */
package com.torberio.scoop.presentation.splash;

public interface SplashActivity_GeneratedInjector {
  void injectSplashActivity(SplashActivity splashActivity);
}
