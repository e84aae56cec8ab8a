// Stand-in for the engagement SDK's app-card campaigns callback: InsiderAppCards.getCampaigns hands
// it the parsed response, or an error.
package com.pelteno.insider;

public interface AppCardsCampaignsCallback {
    void onComplete(InsiderAppCardCampaignsResponse response, AppCardsException error);
}
