// Stand-in for the engagement SDK's delete-response callback: hands the outcome back to
// InsiderAppCards with the ids and body of the request.
package com.pelteno.insider;

import org.json.JSONObject;

final class DeleteResponseHandler implements ResponseCallback {
    private final InsiderAppCards cards;
    private final String[] ids;
    private final AppCardsDeleteCallback callback;
    private final JSONObject body;

    DeleteResponseHandler(InsiderAppCards cards, String[] ids, AppCardsDeleteCallback callback, JSONObject body) {
        this.cards = cards;
        this.ids = ids;
        this.callback = callback;
        this.body = body;
    }

    @Override
    public void onResponse(ApiRequest request, Object response, Exception error) {
        InsiderAppCards.runHandleDeleteResponse(cards, ids, callback, body, request, response, error);
    }
}
