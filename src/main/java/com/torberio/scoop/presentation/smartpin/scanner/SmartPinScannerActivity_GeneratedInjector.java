package com.torberio.scoop.presentation.smartpin.scanner;

/**
 * Lets the injector fill the injected members of a SmartPinScannerActivity instance.
 */
public interface SmartPinScannerActivity_GeneratedInjector {
  void injectSmartPinScannerActivity(SmartPinScannerActivity smartPinScannerActivity);
}
