// Stand-in for the Midtrans payment SDK's CardTokenCallback (com.midtrans.sdk.corekit.callback),
// written for this project's callers: the outcome of a card token request.
package com.midtrans.sdk.corekit.callback;

import com.midtrans.sdk.corekit.models.TokenDetailsResponse;

public interface CardTokenCallback {
    void onSuccess(TokenDetailsResponse response);

    void onFailure(TokenDetailsResponse response, String reason);

    void onError(Throwable error);
}
