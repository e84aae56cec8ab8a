package com.torberio.scoop.presentation.uikit.bottomsheet;

/**
 * Lets the injector fill the injected members of a InformationBottomSheetDialog instance.
 */
public interface InformationBottomSheetDialog_GeneratedInjector {
  void injectInformationBottomSheetDialog(InformationBottomSheetDialog informationBottomSheetDialog);
}
