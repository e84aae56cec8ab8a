// Stand-in for the Google Play billing service behind the served BillingClient (there is no Play
// store on this host). It is a plain store that answers unpaid: connecting succeeds, every queried
// product (or SKU) exists at no listed price, and a launched purchase comes back PENDING (never paid), so
// the app's pending path runs. A test may call setPaid(true) so that launched purchases come back
// PURCHASED; nothing in the app calls setPaid. It lives in the billing package only because
// ProductDetails has no public constructor. Made by the project's BillingClientFactory.
package com.android.billingclient.api;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Purchases live only in a static in-memory list shared by every client in the process, so they
 * vanish when the process ends and belong to no Play account, whereas the library reads purchases
 * from the Play store.
 */
public class StandInBillingClient extends BillingClient {

    private static volatile boolean paid = false;
    /** Purchases made through any stand-in client, kept while the process lives. */
    private static final List<Purchase> owned = Collections.synchronizedList(new ArrayList<>());

    private final PurchasesUpdatedListener listener;
    private volatile boolean ready = false;

    public StandInBillingClient(PurchasesUpdatedListener listener) {
        this.listener = listener;
    }

    /** For tests only: whether a launched purchase is paid. */
    public static void setPaid(boolean isPaid) {
        paid = isPaid;
    }

    /** For tests only: forgets every purchase. */
    public static void reset() {
        paid = false;
        owned.clear();
    }

    private static BillingResult result(int code, String message) {
        return BillingResult.newBuilder().setResponseCode(code).setDebugMessage(message).build();
    }

    private static BillingResult ok() {
        return result(BillingResponseCode.OK, "");
    }

    private static BillingResult unsupported() {
        return result(BillingResponseCode.FEATURE_NOT_SUPPORTED, "not offered by the stand-in store");
    }

    @Override
    public int getConnectionState() {
        return ready ? ConnectionState.CONNECTED : ConnectionState.DISCONNECTED;
    }

    @Override
    public boolean isReady() {
        return ready;
    }

    /**
     * Connects at once and calls the listener on the calling thread before returning, and it never
     * fails or later reports a disconnect, whereas the library binds to the Play service and
     * reports setup afterwards.
     */
    @Override
    public void startConnection(BillingClientStateListener stateListener) {
        ready = true;
        stateListener.onBillingSetupFinished(ok());
    }

    @Override
    public void endConnection() {
        ready = false;
    }

    /**
     * Answers OK for any feature name, even ones the library reports as FEATURE_NOT_SUPPORTED on a
     * device whose Play store lacks them.
     */
    @Override
    public BillingResult isFeatureSupported(String feature) {
        return ok();
    }

    @Override
    public void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener l) {
        List<ProductDetails> details = new ArrayList<>();
        try {
            for (Object o : params.zza()) {
                QueryProductDetailsParams.Product product = (QueryProductDetailsParams.Product) o;
                JSONObject json = new JSONObject()
                        .put("productId", product.zza())
                        .put("type", product.zzb())
                        .put("title", product.zza())
                        .put("name", product.zza())
                        .put("description", "");
                if (ProductType.INAPP.equals(product.zzb())) {
                    json.put("oneTimePurchaseOfferDetails", new JSONObject()
                            .put("priceAmountMicros", 0)
                            .put("priceCurrencyCode", "IDR")
                            .put("formattedPrice", "Rp0"));
                }
                details.add(new ProductDetails(json.toString()));
            }
        } catch (JSONException e) {
            l.onProductDetailsResponse(result(BillingResponseCode.ERROR, String.valueOf(e.getMessage())), details);
            return;
        }
        l.onProductDetailsResponse(ok(), details);
    }

    /**
     * Shows no purchase screen. It records one purchase per requested product and posts them all
     * to the listener on the main thread, whereas the library opens the Play purchase flow and
     * reports only what the user completes.
     */
    @Override
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        if (!ready) {
            return result(BillingResponseCode.SERVICE_DISCONNECTED, "not connected");
        }
        // the products asked for, as product details or (older callers) as SKU details
        List<String> products = new ArrayList<>();
        for (Object o : params.zzh()) products.add(((BillingFlowParams.ProductDetailsParams) o).zza().getProductId());
        for (Object o : params.zzg()) products.add(((SkuDetails) o).getSku());
        List<Purchase> made = new ArrayList<>();
        try {
            for (String product : products) {
                String token = "standin-" + System.nanoTime();
                JSONObject json = new JSONObject()
                        .put("orderId", paid ? "GPA.STANDIN-" + owned.size() : "")
                        .put("packageName", activity.getPackageName())
                        .put("productId", product)
                        .put("purchaseTime", System.currentTimeMillis())
                        // 0 is a completed purchase, 4 one that waits for payment.
                        .put("purchaseState", paid ? 0 : 4)
                        .put("purchaseToken", token)
                        .put("acknowledged", false);
                if (params.zzc() != null) json.put("obfuscatedAccountId", params.zzc());
                if (params.zzd() != null) json.put("obfuscatedProfileId", params.zzd());
                made.add(new Purchase(json.toString(), ""));
            }
        } catch (JSONException e) {
            return result(BillingResponseCode.DEVELOPER_ERROR, String.valueOf(e.getMessage()));
        }
        owned.addAll(made);
        new Handler(Looper.getMainLooper()).post(() -> listener.onPurchasesUpdated(ok(), made));
        return ok();
    }

    private static Purchase find(String token) {
        synchronized (owned) {
            for (Purchase p : owned) {
                if (p.getPurchaseToken().equals(token)) return p;
            }
        }
        return null;
    }

    @Override
    public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener l) {
        Purchase p = find(params.getPurchaseToken());
        if (p == null || p.getPurchaseState() != Purchase.PurchaseState.PURCHASED) {
            l.onAcknowledgePurchaseResponse(result(BillingResponseCode.ITEM_NOT_OWNED, "not paid"));
            return;
        }
        l.onAcknowledgePurchaseResponse(ok());
    }

    @Override
    public void consumeAsync(ConsumeParams params, ConsumeResponseListener l) {
        Purchase p = find(params.getPurchaseToken());
        if (p == null || p.getPurchaseState() != Purchase.PurchaseState.PURCHASED) {
            l.onConsumeResponse(result(BillingResponseCode.ITEM_NOT_OWNED, "not paid"), params.getPurchaseToken());
            return;
        }
        owned.remove(p);
        l.onConsumeResponse(ok(), params.getPurchaseToken());
    }

    /**
     * Ignores the params and returns every kept purchase, of any product type and whether pending
     * or paid, whereas the library returns only purchases of the requested type.
     */
    @Override
    public void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener l) {
        List<Purchase> copy;
        synchronized (owned) {
            copy = new ArrayList<>(owned);
        }
        l.onQueryPurchasesResponse(ok(), copy);
    }

    @Override
    public void queryPurchasesAsync(String skuType, PurchasesResponseListener l) {
        queryPurchasesAsync((QueryPurchasesParams) null, l);
    }

    /**
     * Always reports an empty history, whereas the library returns the latest purchase of each
     * product.
     */
    @Override
    public void queryPurchaseHistoryAsync(QueryPurchaseHistoryParams params, PurchaseHistoryResponseListener l) {
        l.onPurchaseHistoryResponse(ok(), new ArrayList<>());
    }

    @Override
    public void queryPurchaseHistoryAsync(String skuType, PurchaseHistoryResponseListener l) {
        l.onPurchaseHistoryResponse(ok(), new ArrayList<>());
    }

    @Override
    public void querySkuDetailsAsync(SkuDetailsParams params, SkuDetailsResponseListener l) {
        List<SkuDetails> details = new ArrayList<>();
        try {
            for (String sku : params.getSkusList()) {
                details.add(new SkuDetails(new JSONObject().put("productId", sku).put("type", params.getSkuType())
                        .put("title", sku).put("description", "").put("price", "Rp0")
                        .put("price_amount_micros", 0).put("price_currency_code", "IDR").toString()));
            }
        } catch (JSONException e) {
            l.onSkuDetailsResponse(result(BillingResponseCode.ERROR, String.valueOf(e.getMessage())), details);
            return;
        }
        l.onSkuDetailsResponse(ok(), details);
    }

    @Override
    public BillingResult showAlternativeBillingOnlyInformationDialog(Activity activity, AlternativeBillingOnlyInformationDialogListener l) {
        return unsupported();
    }

    @Override
    public BillingResult showExternalOfferInformationDialog(Activity activity, ExternalOfferInformationDialogListener l) {
        return unsupported();
    }

    @Override
    public BillingResult showInAppMessages(Activity activity, InAppMessageParams params, InAppMessageResponseListener l) {
        return unsupported();
    }

    @Override
    public void createAlternativeBillingOnlyReportingDetailsAsync(AlternativeBillingOnlyReportingDetailsListener l) {
        l.onAlternativeBillingOnlyTokenResponse(unsupported(), null);
    }

    @Override
    public void createExternalOfferReportingDetailsAsync(ExternalOfferReportingDetailsListener l) {
        l.onExternalOfferReportingDetailsResponse(unsupported(), null);
    }

    @Override
    public void getBillingConfigAsync(GetBillingConfigParams params, BillingConfigResponseListener l) {
        l.onBillingConfigResponse(unsupported(), null);
    }

    @Override
    public void isAlternativeBillingOnlyAvailableAsync(AlternativeBillingOnlyAvailabilityListener l) {
        l.onAlternativeBillingOnlyAvailabilityResponse(unsupported());
    }

    @Override
    public void isExternalOfferAvailableAsync(ExternalOfferAvailabilityListener l) {
        l.onExternalOfferAvailabilityResponse(unsupported());
    }
}
