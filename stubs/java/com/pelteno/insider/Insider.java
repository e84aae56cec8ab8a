// Stand-in for the engagement SDK's entry point, which no registry serves. It keeps the user, the
// events and the product actions that the app hands it in memory and logs them; it sends nothing.
package com.pelteno.insider;

import android.content.Context;
import android.util.Log;

import com.google.firebase.messaging.RemoteMessage;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class Insider {

    public static final Insider Instance = new Insider();

    private static final String TAG = "Insider";

    private final List<InsiderEvent> events = Collections.synchronizedList(new ArrayList<>());
    private InsiderUser currentUser = new InsiderUser(this);
    private Context context;
    private String partnerName;
    private Class<?> splashActivity;

    private Insider() {
    }

    public void init(Context context, String partnerName) {
        this.context = context == null ? null : context.getApplicationContext();
        this.partnerName = partnerName;
        // each start of the app is a new session with nobody signed in yet
        events.clear();
        currentUser = new InsiderUser(this);
        Log.i(TAG, "started for partner " + partnerName);
    }

    /** The application context given to init, or null before it. */
    public Context getContext() {
        return context;
    }

    public void setSplashActivity(Class<?> splashActivity) {
        this.splashActivity = splashActivity;
    }

    /** The partner name given to init, or null before it. */
    public String getPartnerName() {
        return partnerName;
    }

    /** Frozen until init has been called. */
    public boolean isSdkFrozen() {
        return context == null;
    }

    public InsiderUser getCurrentUser() {
        return currentUser;
    }

    public void putException(Exception e) {
        Log.w(TAG, "exception reported", e);
    }

    public InsiderEvent tagEvent(String name) {
        return new InsiderEvent(this, name);
    }

    /** Called by InsiderEvent.build(). */
    void record(InsiderEvent event) {
        events.add(event);
        Log.d(TAG, event.getName() + " " + event.getParameters());
    }

    private void record(String name, Map<String, Object> parameters) {
        InsiderEvent event = tagEvent(name);
        if (parameters != null) {
            event.addParameters(parameters);
        }
        record(event);
    }

    /** Events recorded so far, oldest first. */
    public List<InsiderEvent> getEvents() {
        synchronized (events) {
            return new ArrayList<>(events);
        }
    }

    public InsiderProduct createNewProduct(String productID, String name, String[] taxonomy, String imageURL,
            double price, String currency) {
        return new InsiderProduct(productID, name, taxonomy, imageURL, price, currency);
    }

    public void visitHomePage() {
        record("home_page_view", null);
    }

    public void visitListingPage(String[] taxonomy) {
        Map<String, Object> parameters = new HashMap<>();
        parameters.put("taxonomy", Arrays.asList(taxonomy));
        record("listing_page_view", parameters);
    }

    public void visitProductDetailPage(InsiderProduct product) {
        record("product_detail_page_view", product.toMap());
    }

    public void itemAddedToCart(InsiderProduct product) {
        record("item_added_to_cart", product.toMap());
    }

    public void itemPurchased(String saleID, InsiderProduct product) {
        Map<String, Object> parameters = product.toMap();
        parameters.put("sale_id", saleID);
        record("item_purchased", parameters);
    }

    public void cartCleared() {
        record("cart_cleared", null);
    }

    public void signUpConfirmation() {
        record("sign_up_confirmation", null);
    }

    /** Pushes that the app does not render itself are recorded with their data. */
    public void handleFCMNotification(Context context, RemoteMessage message) {
        record("push_received", new HashMap<>(message.getData()));
    }

    /** App card events, logged under the card's id. */
    public void logAppCard(String appCardId, JSONObject event) {
        Map<String, Object> parameters = new HashMap<>();
        parameters.put("app_card_id", appCardId);
        parameters.put("event", String.valueOf(event));
        record("app_card_event", parameters);
    }

    // Entry points that the project's deferred tasks (InsiderTask, InsiderRunnable and the two
    // dispatchers) call under their short names.

    public static void e(Insider insider, String name, Map attributes) {
        insider.record(name, attributes);
    }

    public static void b(Insider insider, String name, Map attributes) {
        insider.record(name, attributes);
    }

    public static void h(Insider insider, InsiderProduct[] products, Map attributes) {
        for (InsiderProduct product : products) {
            insider.itemAddedToCart(product);
        }
    }

    public static void j(Insider insider, InsiderProduct[] products, Map attributes) {
        Object saleId = attributes == null ? null : attributes.get("sale_id");
        for (InsiderProduct product : products) {
            insider.itemPurchased(String.valueOf(saleId), product);
        }
    }
}
