package com.torberio.scoop.presentation;

/**
 * Covers only BaseApp. Other types are not injected through this.
 */
public interface BaseApp_GeneratedInjector {
  /**
   * Inject the dependencies into the instance.
   *
   * @param baseApp The {@link BaseApp} instance to inject into.
   */
  void injectBaseApp(BaseApp baseApp);
}
