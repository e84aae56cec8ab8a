package com.torberio.scoop.presentation.profile.delete;

/**
 * Lets the injector fill the injected members of a DeleteAccountActivity instance.
 */
public interface DeleteAccountActivity_GeneratedInjector {
  void injectDeleteAccountActivity(DeleteAccountActivity deleteAccountActivity);
}
