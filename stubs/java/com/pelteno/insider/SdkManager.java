// Stand-in for the engagement SDK's manager: it owns the one InsiderAppCards client. The client is
// the disabled one until Insider.init has run; then it talks to the app-cards API at the address
// in the system property "insider.appcards.url" (loopback by default).
package com.pelteno.insider;

final class SdkManager {

    private static final SdkManager INSTANCE = new SdkManager();

    private InsiderAppCards appCards;

    static SdkManager getInstance() {
        return INSTANCE;
    }

    synchronized InsiderAppCards getAppCardsManager() {
        if (Insider.Instance.isSdkFrozen()) {
            return new InsiderAppCards();
        }
        if (appCards == null) {
            appCards = new InsiderAppCards(new ApiConfig(),
                    System.getProperty("insider.appcards.url", "http://127.0.0.1:8091"));
        }
        return appCards;
    }
}
