// Stand-in for the engagement SDK's HTTP callback: the response, or the error.
package com.pelteno.insider;

interface ResponseCallback {
    void onResponse(ApiRequest request, Object response, Exception error);
}
