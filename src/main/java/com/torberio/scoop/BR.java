package com.torberio.scoop;

/**
 * Binding variable ids of this module's layouts, in the generated form: "_all" is 0 and the names
 * follow in sorted order. They match the ids in DataBinderMapperImpl's InnerBrLookup and in the
 * setVariable/notifyPropertyChanged calls of the checked-in *BindingImpl classes.
 */
public class BR {
  public static final int _all = 0;

  public static final int alpha = 1;

  public static final int audioBookItem = 2;

  public static final int chapterCount = 3;

  public static final int errorDrawable = 4;

  public static final int errorMessage = 5;

  public static final int icon = 6;

  public static final int isDownloading = 7;

  public static final int isPlaying = 8;

  public static final int item = 9;

  public static final int itemName = 10;

  public static final int message = 11;

  public static final int partner = 12;

  public static final int subscription = 13;

  public static final int titleTextColor = 14;

  public static final int token = 15;

  public static final int viewModel = 16;
}
