package com.torberio.scoop.presentation.profile.requestcontent;

/**
 * Lets the injector fill the injected members of a RequestContentDialogFragment instance.
 */
public interface RequestContentDialogFragment_GeneratedInjector {
  void injectRequestContentDialogFragment(RequestContentDialogFragment requestContentDialogFragment);
}
