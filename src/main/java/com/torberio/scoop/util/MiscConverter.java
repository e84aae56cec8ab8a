package com.torberio.scoop.util;

import android.content.Context;
import android.util.DisplayMetrics;

public class MiscConverter {

	
	public static DisplayMetrics getDisplayMetrics(Context context)
	{
		return context.getResources().getDisplayMetrics();
	}
	
	// Method converts DP units to Pixels
	public static float convertDpToPixels(Context context, float dp)
	{
	    // 160 dpi is the baseline density. At 320 dpi, 10 dp gives 20 px.
	    return dp * (getDisplayMetrics(context).densityDpi / 160f);
	}

	// Method converts Pixels to DP Units
	public static float convertPixelsToDp(float px, Context context)
	{
	    // This is the inverse of convertDpToPixels. At 320 dpi, 20 px gives 10 dp.
	    return px / (getDisplayMetrics(context).densityDpi / 160f);
	}
}
