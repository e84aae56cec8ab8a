package com.torberio.scoop.presentation.uikit.bottomsheet;

/**
 * Lets the injector fill the injected members of a InformationVerticalBottomSheetDialog instance.
 */
public interface InformationVerticalBottomSheetDialog_GeneratedInjector {
  void injectInformationVerticalBottomSheetDialog(InformationVerticalBottomSheetDialog informationVerticalBottomSheetDialog);
}
