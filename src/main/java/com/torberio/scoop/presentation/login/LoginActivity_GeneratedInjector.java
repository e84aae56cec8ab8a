/*
 * Declares one method taking a LoginActivity, the hook through which it is injected.
 */
package com.torberio.scoop.presentation.login;

public interface LoginActivity_GeneratedInjector {
  void injectLoginActivity(LoginActivity loginActivity);
}
