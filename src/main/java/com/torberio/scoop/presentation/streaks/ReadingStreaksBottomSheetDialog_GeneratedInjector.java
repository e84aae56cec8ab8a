package com.torberio.scoop.presentation.streaks;

/**
 * Lets the injector fill the injected members of a ReadingStreaksBottomSheetDialog instance.
 */
public interface ReadingStreaksBottomSheetDialog_GeneratedInjector {
  void injectReadingStreaksBottomSheetDialog(ReadingStreaksBottomSheetDialog readingStreaksBottomSheetDialog);
}
