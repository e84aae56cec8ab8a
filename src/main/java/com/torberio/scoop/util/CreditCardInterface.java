/*
 * Passes a string from a WebView's JavaScript to Java: script calls getToken, and the value goes
 * to the listener given at construction, if there is one.
 */
package com.torberio.scoop.util;

import android.webkit.JavascriptInterface;

public class CreditCardInterface {

	private OnTokenReceivedListener listener;
	
	public CreditCardInterface(OnTokenReceivedListener listener) {
		this.listener = listener;
	}

	@JavascriptInterface
	public void getToken(String theValue) {
		if(listener != null)
			listener.onReceived(theValue);
	}

	public interface OnTokenReceivedListener {
		void onReceived(String token);
	}
}
