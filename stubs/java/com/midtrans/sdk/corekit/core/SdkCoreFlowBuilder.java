// Stand-in for the Midtrans payment SDK's SdkCoreFlowBuilder (com.midtrans.sdk.corekit, not served
// by any registry), written for this project's callers: keeps the settings and creates the MidtransSDK.
package com.midtrans.sdk.corekit.core;

import android.content.Context;

public class SdkCoreFlowBuilder {
    String clientKey;
    Context context;
    String merchantBaseUrl;
    boolean logEnabled;

    private SdkCoreFlowBuilder() {
    }

    public static SdkCoreFlowBuilder init() {
        return new SdkCoreFlowBuilder();
    }

    public SdkCoreFlowBuilder setClientKey(String clientKey) {
        this.clientKey = clientKey;
        return this;
    }

    public SdkCoreFlowBuilder setContext(Context context) {
        this.context = context;
        return this;
    }

    public SdkCoreFlowBuilder setMerchantBaseUrl(String merchantBaseUrl) {
        this.merchantBaseUrl = merchantBaseUrl;
        return this;
    }

    public SdkCoreFlowBuilder enableLog(boolean enabled) {
        this.logEnabled = enabled;
        return this;
    }

    public void buildSDK() {
        MidtransSDK.configure(this);
    }
}
