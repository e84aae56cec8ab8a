// Stand-in for the Midtrans payment SDK's MidtransSDK (com.midtrans.sdk.corekit, not served by any
// registry), written for this project's callers. Card tokenization needs Midtrans' payment service,
// which this build does not have: every token request is answered, on the main thread, with a
// failure saying that card payment is unavailable. No token is ever made.
package com.midtrans.sdk.corekit.core;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.midtrans.sdk.corekit.callback.CardTokenCallback;
import com.midtrans.sdk.corekit.models.CardTokenRequest;
import com.midtrans.sdk.corekit.models.TokenDetailsResponse;

public class MidtransSDK {
    private static final String TAG = "MidtransSDK";
    static final String UNAVAILABLE_MESSAGE = "Card payment is not available";

    private static MidtransSDK instance;

    private final String merchantBaseUrl;
    private final boolean logEnabled;

    private MidtransSDK(String merchantBaseUrl, boolean logEnabled) {
        this.merchantBaseUrl = merchantBaseUrl;
        this.logEnabled = logEnabled;
    }

    static synchronized void configure(SdkCoreFlowBuilder builder) {
        instance = new MidtransSDK(builder.merchantBaseUrl, builder.logEnabled);
    }

    public static synchronized MidtransSDK getInstance() {
        if (instance == null) {
            instance = new MidtransSDK(null, false);
        }
        return instance;
    }

    public void getCardToken(CardTokenRequest request, final CardTokenCallback callback) {
        if (logEnabled) {
            Log.d(TAG, "card token requested for merchant " + merchantBaseUrl + "; card payment is unavailable");
        }
        final TokenDetailsResponse response = new TokenDetailsResponse();
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onFailure(response, UNAVAILABLE_MESSAGE);
            }
        });
    }
}
