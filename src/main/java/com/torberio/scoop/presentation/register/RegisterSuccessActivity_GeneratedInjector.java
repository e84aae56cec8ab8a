/*
 * Interface with one method that accepts a RegisterSuccessActivity for injection.
 */
package com.torberio.scoop.presentation.register;

public interface RegisterSuccessActivity_GeneratedInjector {
  void injectRegisterSuccessActivity(RegisterSuccessActivity unused);
}
