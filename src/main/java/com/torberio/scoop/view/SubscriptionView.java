/*
 * Declares a single method that shows a list of Subscription entries.
 */
package com.torberio.scoop.view;

import com.torberio.scoop.data.remote.model.content.Subscription;

import java.util.List;

public interface SubscriptionView {
    void showSubscriptions(List<Subscription> subscriptions);
}
