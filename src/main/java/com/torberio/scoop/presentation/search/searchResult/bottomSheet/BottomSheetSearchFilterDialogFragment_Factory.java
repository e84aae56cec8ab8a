/*
 * Creates BottomSheetSearchFilterDialogFragment instances through its no-argument constructor.
 * create() hands back one shared factory held in a lazily loaded holder, while get() returns a new
 * fragment on every call.
 */
package com.torberio.scoop.presentation.search.searchResult.bottomSheet;

import dagger.internal.Factory;

public final class BottomSheetSearchFilterDialogFragment_Factory implements Factory<BottomSheetSearchFilterDialogFragment> {
  @Override
  public BottomSheetSearchFilterDialogFragment get() {
    return newInstance();
  }

  public static BottomSheetSearchFilterDialogFragment_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static BottomSheetSearchFilterDialogFragment newInstance() {
    return new BottomSheetSearchFilterDialogFragment();
  }

  /**
   * The instance is made when create() first touches this class, through class loading.
   */
  private static final class InstanceHolder {
    private static final BottomSheetSearchFilterDialogFragment_Factory INSTANCE = new BottomSheetSearchFilterDialogFragment_Factory();
  }
}
