/*
 * Reports whether the device has a connected active network, asking ConnectivityManager through
 * the context AppDelegate supplies.
 */
package com.torberio.scoop.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.torberio.scoop.application.AppDelegate;

public class NetworkUtil {

	public static boolean checkIfHasNetwork() {
		ConnectivityManager cm = (ConnectivityManager) AppDelegate.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);

		// Null when there is no default network, so that case returns false.
		NetworkInfo netInfo = cm.getActiveNetworkInfo();
		if (netInfo != null && netInfo.isConnected()) {
			return true;
		}
		return false;
	}
}
