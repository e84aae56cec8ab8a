/*
 * Supplies the subscription list for a page to SubscriptionView; every page is built locally with
 * no network call.
 */
package com.torberio.scoop.presenter;

import com.torberio.scoop.data.remote.model.content.Subscription;
import com.torberio.scoop.view.SubscriptionView;

import java.util.ArrayList;
import java.util.List;

public class SubscriptionPresenter {

    private SubscriptionView view;

    public SubscriptionPresenter(SubscriptionView view) {
        this.view = view;
    }

    public void requestSubscriptions(int page) {
        List<Subscription> subscriptions = new ArrayList<>();
        // Pages 0 to 49 return ten entries. Page 50 or higher returns an empty list, for example
        // page 3 gives ten entries and page 50 gives none.
        if (page < 50) {
            Subscription subscription = new Subscription();
            subscription.name = "Metro";
            subscription.transactionCode = "019567899483";
            subscription.price = "Rp 50.000";
            subscription.availability = "01 Okt 2016 - 01 Apr 2017";
            subscription.paymentMethod = "Mandiri Clickpay";

            // All ten list entries refer to the same Subscription object, so changing one changes
            // every row.
            for (int i = 0; i < 10; i++) {
                subscriptions.add(subscription);
            }
        }
        view.showSubscriptions(subscriptions);
    }

}
