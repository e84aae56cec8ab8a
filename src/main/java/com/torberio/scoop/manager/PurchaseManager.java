package com.torberio.scoop.manager;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.Nullable;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.google.gson.Gson;
import com.torberio.scoop.R;
import com.torberio.scoop.application.AppDelegate;
import com.torberio.scoop.cor.ApiCallbackHandler;
import com.torberio.scoop.data.remote.model.detail.Detail;
import com.torberio.scoop.data.remote.model.payment.IABResponse;
import com.torberio.scoop.data.remote.model.payment.OrderLine;
import com.torberio.scoop.data.remote.model.payment.PurchaseResponse;
import com.torberio.scoop.data.remote.model.payment.SnapCaptureResponse;
import com.torberio.scoop.data.remote.model.payment.ValidateResponse;
import com.torberio.scoop.listener.DownloaderListener;
import com.torberio.scoop.manager.payment.TransactionListener;
import com.torberio.scoop.model.util.ApiFailureMessage;
import com.torberio.scoop.services.CORService;
import com.torberio.scoop.util.PaymentGateways;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import retrofit2.Call;

/**
 * Runs the purchase of the current item through the server (checkout, then the gateway's confirm
 * page or a direct confirm, then capture) and downloads what was bought. A Google in-app billing
 * order is authorized by the server, paid in the store through InAppBillingManager and validated.
 * The screen that shows the purchase listens through its TransactionListener.
 */
public class PurchaseManager implements InAppBillingManager.PurchaseListener {
    private static PurchaseManager instance;

    private final CORService service;
    private final Set<String> processingPurchases = new HashSet<>();
    private final Map<String, DownloadManager> downloads = new HashMap<>();

    @Nullable
    private TransactionListener transactionListener;
    @Nullable
    private DownloaderListener downloaderListener;
    @Nullable
    private Detail detail;
    /** The order that was checked out and waits for its confirm or capture. */
    @Nullable
    private PurchaseResponse pendingPurchase;
    /** The server's authorization of the pending in-app billing order. */
    @Nullable
    private IABResponse iabAuthorization;
    @Nullable
    private InAppBillingManager inAppBillingManager;

    public static synchronized PurchaseManager getInstance() {
        if (instance == null) {
            instance = new PurchaseManager();
        }
        return instance;
    }

    private PurchaseManager() {
        service = CORService.getInstance();
    }

    @Nullable
    public TransactionListener getTransactionListener() {
        return transactionListener;
    }

    public void setTransactionListener(@Nullable TransactionListener transactionListener) {
        this.transactionListener = transactionListener;
    }

    public void setDownloaderListener(@Nullable DownloaderListener downloaderListener) {
        this.downloaderListener = downloaderListener;
    }

    public void setDetail(@Nullable Detail detail) {
        this.detail = detail;
    }

    public boolean isProcessingPurchase(String itemId) {
        return processingPurchases.contains(itemId);
    }

    /**
     * Downloads the current item; an item whose download already runs is left to it.
     */
    public void downloadItem() {
        if (detail == null) {
            return;
        }
        String key = String.valueOf(detail.getId());
        DownloadManager running = downloads.get(key);
        if (running != null && running.isRunning()) {
            return;
        }
        DownloadManager downloadManager = new DownloadManager(detail, downloaderListener);
        downloads.put(key, downloadManager);
        downloadManager.startDownload();
    }

    public void checkout(int creditCardTokenId, int checkoutPage, int paymentGatewayId, List<OrderLine> orderLines) {
        final String itemKey = currentItemKey();
        service.checkout(creditCardTokenId, checkoutPage, paymentGatewayId, orderLines, new PurchaseStep<PurchaseResponse>() {
            @Override
            public void onPreExecute() {
                if (itemKey != null) {
                    processingPurchases.add(itemKey);
                }
                if (transactionListener != null) {
                    transactionListener.onPreExecuteTransaction();
                }
            }

            @Override
            public void onResponseSuccess(int responseCode, PurchaseResponse response) {
                pendingPurchase = response;
                String confirmPage = response == null ? null : response.getConfirmPage();
                if (confirmPage != null && !confirmPage.isEmpty()) {
                    if (transactionListener != null) {
                        String successPage = response.getConfirmSuccessPage();
                        transactionListener.onConfirmExternalPage(confirmPage, successPage == null ? "" : successPage);
                    }
                } else if (response != null && response.getPaymentGatewayId() == PaymentGateways.GOOGLE_IAB.getId()) {
                    authorizeInAppBilling(response);
                } else if (response != null) {
                    confirm(response);
                } else {
                    failTransaction(noConnection());
                }
            }
        });
    }

    /**
     * Captures the pending order's payment (after its gateway page reported success).
     */
    public void capture() {
        final PurchaseResponse purchase = pendingPurchase;
        if (purchase == null) {
            return;
        }
        service.capture(paymentData(purchase), completesPurchase());
    }

    /**
     * Asks the server for the payment page of the pending order and hands it to the screen.
     */
    public void snapCapture(final Context context) {
        final PurchaseResponse purchase = pendingPurchase;
        if (purchase == null) {
            return;
        }
        service.snapCapture(paymentData(purchase), new PurchaseStep<SnapCaptureResponse>() {
            @Override
            public void onResponseSuccess(int responseCode, SnapCaptureResponse response) {
                if (transactionListener != null) {
                    String successPage = purchase.getConfirmSuccessPage();
                    transactionListener.onConfirmExternalPage(response.getRedirectUrl(), successPage == null ? "" : successPage);
                }
            }

            @Override
            public void onFailure(Call<?> call, Throwable error) {
                failTransaction(context.getString(R.string.scoop_dialog_no_connection));
            }
        });
    }

    /**
     * The purchase went through: the screen is told and the item is downloaded.
     */
    public void onTransactionSuccess() {
        endPurchase();
        if (transactionListener != null) {
            transactionListener.onTransactionSuccess();
        }
        downloadItem();
    }

    /**
     * Ends the current purchase as failed; with a null message the screen only resets its state.
     */
    public void onTransactionFailureFromActivityResult(@Nullable String message) {
        failTransaction(message);
    }

    /**
     * The gateway page's result: confirmed, the pending order is confirmed; cancelled, it fails.
     */
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        if (pendingPurchase == null) {
            return;
        }
        if (resultCode == Activity.RESULT_OK) {
            confirm(pendingPurchase);
        } else if (resultCode == Activity.RESULT_CANCELED) {
            failTransaction(null);
        }
    }

    /**
     * The server names the store product of the order; the store is asked for it, and its purchase
     * flow starts in onQuerySkuDetailsFinished.
     */
    private void authorizeInAppBilling(final PurchaseResponse purchase) {
        service.authorizeIAB(paymentData(purchase), new PurchaseStep<IABResponse>() {
            @Override
            public void onResponseSuccess(int responseCode, IABResponse response) {
                iabAuthorization = response;
                if (inAppBillingManager == null) {
                    inAppBillingManager = new InAppBillingManager(PurchaseManager.this);
                }
                inAppBillingManager.setPurchaseResponse(purchase);
                inAppBillingManager.setDeveloperPayload(response.developerPayload);
                inAppBillingManager.getSkuLDetails(Collections.singletonList(response.productCode));
            }
        });
    }

    @Override
    public void onQuerySkuDetailsFinished(int responseCode, List<SkuDetails> skuDetailsList, PurchaseResponse purchaseResponse) {
        if (responseCode == BillingClient.BillingResponseCode.OK && !skuDetailsList.isEmpty() && inAppBillingManager != null) {
            inAppBillingManager.purchase(skuDetailsList.get(0));
        } else {
            failTransaction(null);
        }
    }

    /**
     * The store took the payment: the server validates it against the authorized order.
     */
    @Override
    public void onIABPurchaseSuccess(Purchase purchase, String developerPayload) {
        PurchaseResponse order = pendingPurchase;
        IABResponse authorization = iabAuthorization;
        if (order == null || authorization == null) {
            return;
        }
        ValidateResponse receipt = new ValidateResponse();
        receipt.paymentId = authorization.paymentId;
        receipt.productCode = authorization.productCode;
        receipt.developerPayload = developerPayload;
        receipt.signature = purchase.getSignature();
        receipt.paymentGatewayId = order.getPaymentGatewayId();
        receipt.orderId = (int) order.getOrderId();
        receipt.productSku = purchase.getSkus().get(0);
        receipt.userId = String.valueOf(order.getUserId());
        receipt.purchaseResponse = purchase.getPurchaseToken();
        JSONObject body;
        try {
            body = new JSONObject(new Gson().toJson(receipt));
        } catch (JSONException e) {
            failTransaction(null);
            return;
        }
        service.validate(body, completesPurchase());
    }

    /**
     * The store waits for the payment: nothing is bought yet and the screen may offer the purchase again.
     */
    @Override
    public void onIABPurchasePending(Purchase purchase, String developerPayload) {
        endPurchase();
        if (transactionListener != null) {
            transactionListener.onTransactionPending();
        }
    }

    @Override
    public void onIABPurchaseFailed(@Nullable String paymentCode) {
        failTransaction(null);
    }

    @Override
    public void onIABPurchaseCanceled() {
        failTransaction(null);
    }

    private void confirm(PurchaseResponse purchase) {
        service.confirm(purchase, completesPurchase());
    }

    /**
     * An answer to one of the purchase's server steps: a refusal or no connection ends the purchase as failed.
     */
    private abstract class PurchaseStep<T> implements ApiCallbackHandler<T> {
        @Override
        public void onPreExecute() {
        }

        @Override
        public void onResponseFailure(int responseCode, ApiFailureMessage errorMessage) {
            failTransaction(errorMessage == null ? null : errorMessage.userMessage);
        }

        @Override
        public void onFailure(Call<?> call, Throwable error) {
            failTransaction(noConnection());
        }
    }

    /**
     * A server step whose success completes the purchase.
     */
    private PurchaseStep<PurchaseResponse> completesPurchase() {
        return new PurchaseStep<PurchaseResponse>() {
            @Override
            public void onResponseSuccess(int responseCode, PurchaseResponse response) {
                onTransactionSuccess();
            }
        };
    }

    /**
     * The current purchase is over, whatever its end: its item is no longer in process.
     */
    private void endPurchase() {
        String itemKey = currentItemKey();
        if (itemKey != null) {
            processingPurchases.remove(itemKey);
        }
        pendingPurchase = null;
    }

    private void failTransaction(@Nullable String message) {
        endPurchase();
        if (transactionListener != null) {
            transactionListener.onTransactionFailed(message);
        }
    }

    private static String noConnection() {
        return AppDelegate.getContext().getString(R.string.scoop_dialog_no_connection);
    }

    @Nullable
    private String currentItemKey() {
        return detail == null ? null : String.valueOf(detail.getId());
    }

    private static JSONObject paymentData(PurchaseResponse purchase) {
        JSONObject data = new JSONObject();
        try {
            data.put("order_id", purchase.getOrderId());
            data.put("user_id", purchase.getUserId());
            data.put("payment_gateway_id", purchase.getPaymentGatewayId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return data;
    }
}
