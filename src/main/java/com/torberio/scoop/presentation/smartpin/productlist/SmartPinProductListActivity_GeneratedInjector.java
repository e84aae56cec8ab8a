package com.torberio.scoop.presentation.smartpin.productlist;

/**
 * Lets the injector fill the injected members of a SmartPinProductListActivity instance.
 */
public interface SmartPinProductListActivity_GeneratedInjector {
  void injectSmartPinProductListActivity(SmartPinProductListActivity smartPinProductListActivity);
}
