package com.torberio.scoop.presentation.profile.requestcontent;

/**
 * Lets the injector fill the injected members of a SubmitContentActivity instance.
 */
public interface SubmitContentActivity_GeneratedInjector {
  void injectSubmitContentActivity(SubmitContentActivity submitContentActivity);
}
