// Stand-in for the Midtrans payment SDK's TokenDetailsResponse (com.midtrans.sdk.corekit.models),
// written for this project's callers: the answer to a card token request.
package com.midtrans.sdk.corekit.models;

public class TokenDetailsResponse {
    private String tokenId;
    private String redirectUrl;

    public TokenDetailsResponse() {
    }

    public String getTokenId() {
        return tokenId;
    }

    public String getRedirectUrl() {
        return redirectUrl;
    }
}
