package com.torberio.scoop.presentation.uikit.bottomsheet;

/**
 * Lets the injector fill the injected members of a TimePickerBottomSheetDialog instance.
 */
public interface TimePickerBottomSheetDialog_GeneratedInjector {
  void injectTimePickerBottomSheetDialog(TimePickerBottomSheetDialog timePickerBottomSheetDialog);
}
