// Stand-in for the engagement SDK's "feedback" app-card action: the review request is recorded as an
// event; no review dialog is shown.
package com.pelteno.insider;

import org.json.JSONException;
import org.json.JSONObject;

public final class InsiderAppCardAppReviewAction extends InsiderAppCardAction {

    private final String type;

    public InsiderAppCardAppReviewAction(JSONObject json) throws JSONException {
        this.type = json.getString("type");
    }

    @Override
    public String getType() {
        return type;
    }

    @Override
    public void runAction() {
        Insider.Instance.tagEvent("app_review_requested").build();
    }
}
