package com.torberio.scoop.presentation.auth.register;

/**
 * Lets the injector fill the injected members of a RegisterActivity instance.
 */
public interface RegisterActivity_GeneratedInjector {
  void injectRegisterActivity(RegisterActivity registerActivity);
}
