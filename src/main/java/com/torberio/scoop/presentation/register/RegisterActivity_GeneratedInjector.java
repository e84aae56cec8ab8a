/*
 * Interface with one method that accepts a RegisterActivity for injection.
 */
package com.torberio.scoop.presentation.register;

public interface RegisterActivity_GeneratedInjector {
  void injectRegisterActivity(RegisterActivity unused);
}
