package com.torberio.scoop.presentation.profile.requestcontent;

/**
 * Lets the injector fill the injected members of a RequestContentActivity instance.
 */
public interface RequestContentActivity_GeneratedInjector {
  void injectRequestContentActivity(RequestContentActivity requestContentActivity);
}
