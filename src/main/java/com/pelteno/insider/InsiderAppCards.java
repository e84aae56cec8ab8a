/*
 * Sends app card tracking events to Insider.Instance and runs the campaigns, mark as read/unread
 * and delete requests through three ApiClient instances. Each request method checks its callback
 * and the enabled flag, builds a JSON body and an ApiRequest, then posts the outcome as tasks on
 * the main thread handler and queues side tasks with the same body on the shared executor. The
 * read and delete paths also filter card IDs and hold them in a per-operation pending set. IDs are
 * added before sending and removed when the response arrives or the request cannot be built.
 */
package com.pelteno.insider;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;
import java.util.TimeZone;
import java.util.concurrent.ScheduledExecutorService;

import org.json.JSONArray;
import org.json.JSONObject;

import unnamed.AppCardsErrorTask;
import unnamed.CampaignsTask;
import unnamed.DeleteErrorTask;
import unnamed.DeleteTask;
import unnamed.HashCodeUtils;
import unnamed.InsiderCardTask;
import unnamed.InsiderCardTask2;
import unnamed.MarkAsReadErrorTask;
import unnamed.MarkAsReadTask;

public final class InsiderAppCards {

    /**
     * Shared executor from ExecutorProvider. The cast throws ClassCastException if it is not a
     * ScheduledExecutorService. Only execute is used, and the field is null in a disabled
     * instance.
     */
    private final ScheduledExecutorService executor;
    /**
     * Every request outcome is posted here, so callback tasks run on the main looper rather than
     * on the thread that delivers the response.
     */
    private final Handler mainHandler;
    /**
     * One client per operation. campaignsClient also has its interceptor replaced on every
     * getCampaigns call.
     */
    private final ApiClient campaignsClient;
    private final ApiClient markAsReadClient;
    private final ApiClient deleteClient;
    private final String baseUrl;
    /**
     * Each pending set is only read or changed inside a synchronized block on that same set.
     */
    private final Set pendingReadIds;
    private final Set pendingUnreadIds;
    private final Set pendingDeleteIds;
    /**
     * Only the two-argument constructor sets this to true. Each public tracking and request method
     * checks it before touching the clients, executor or sets, which the no-arg constructor leaves
     * null.
     */
    private final boolean sdkEnabled;

    public InsiderAppCards(ApiConfig apiConfig, String baseUrl) {
        sdkEnabled = true;
        this.campaignsClient = new ApiClient(apiConfig);
        this.markAsReadClient = new ApiClient(apiConfig);
        this.deleteClient = new ApiClient(apiConfig);
        this.baseUrl = baseUrl;
        this.executor = (ScheduledExecutorService) ExecutorProvider.INSTANCE.getExecutor();
        this.mainHandler = new Handler(Looper.getMainLooper());
        this.pendingReadIds = new HashSet();
        this.pendingUnreadIds = new HashSet();
        this.pendingDeleteIds = new HashSet();
    }

    /**
     * Disabled instance: tracking calls do nothing and request callbacks receive an error.
     * Only the main thread handler is set.
     */
    public InsiderAppCards() {
        this.sdkEnabled = false;
        this.campaignsClient = null;
        this.markAsReadClient = null;
        this.deleteClient = null;
        this.baseUrl = null;
        this.executor = null;
        this.mainHandler = new Handler(Looper.getMainLooper());
        this.pendingReadIds = null;
        this.pendingUnreadIds = null;
        this.pendingDeleteIds = null;
    }

    // --- Tracking API ---

    /**
     * Logs a view event for an app card.
     *
     * @param appCard The card to log a view for.
     */
    public void view(InsiderAppCard appCard) {
        // A null card or a disabled instance is ignored, and the caller gets no signal.
        if (!sdkEnabled || appCard == null) {
            return;
        }
        // The event time comes from FloatMath.now() at the moment this call runs.
        Insider.Instance.logAppCard(appCard.getId(), new CardEventBuilder()
                .build(new CardEventBuilder.CardEvent(CardEventBuilder.CardEvent.CardEventType.VIEW, FloatMath.now())));
    }

    /**
     * Logs a click event for an app card.
     *
     * @param appCard The card to log a click for.
     */
    public void click(InsiderAppCard appCard) {
        if (!sdkEnabled || appCard == null) {
            return;
        }
        // The card's action runs on the calling thread before the click is logged, so an action
        // that throws stops the event from being logged.
        if (appCard.getAction() != null) {
            appCard.getAction().runAction();
        }
        Insider.Instance.logAppCard(appCard.getId(), new CardEventBuilder()
                .build(new CardEventBuilder.CardEvent(CardEventBuilder.CardEvent.CardEventType.CLICK, FloatMath.now())));
    }

    /**
     * Logs a click event for an app card button.
     *
     * @param button The button that was clicked.
     */
    public void clickButton(InsiderAppCardButton button) {
        if (!sdkEnabled || button == null) {
            return;
        }
        // As with cards, the button's action runs before the event is logged.
        if (button.getAction() != null) {
            button.getAction().runAction();
        }
        // The event is filed under the card the button belongs to, and the button's own ID travels
        // inside the ButtonEvent.
        Insider.Instance.logAppCard(button.getAppCardId(), new CardEventBuilder()
                .build(new CardEventBuilder.ButtonEvent(button.getId(), FloatMath.now())));
    }

    // --- Campaigns API ---

    /**
     * Fetches available app card campaigns from the API.
     *
     * @param callback Receives the campaigns response or an error.
     */
    public void getCampaigns(AppCardsCampaignsCallback callback) {
        // Without a callback there is no one to answer, so nothing is sent and nothing is posted.
        if (callback == null) {
            return;
        }

        if (!sdkEnabled) {
            // Even this early answer goes through mainHandler, so the callback never runs inside
            // this call.
            mainHandler.post(new CampaignsTask(callback, 1));
            return;
        }

        try {
            // The body names the current user by Insider ID and UDID. A failing put, or
            // getCurrentUser returning null, lands in the catch below.
            JSONObject body = new JSONObject()
                    .put("insider_id", Insider.Instance.getCurrentUser().getInsiderID())
                    .put("udid", Insider.Instance.getCurrentUser().getUDID());

            // Unlike the read and delete requests, no HTTP method is set here. The device time
            // zone ID goes in the X-Timezone header.
            ApiRequest request = new RequestBuilder(baseUrl)
                    .path("/api/v1/psinoza/messages")
                    .header("X-Timezone", TimeZone.getDefault().getID())
                    .build();

            // A new interceptor with a JsonParser replaces any earlier one on the shared
            // campaignsClient.
            RequestInterceptor interceptor = new RequestInterceptor(new JsonParser());
            campaignsClient.setInterceptor(interceptor);

            // Queued before the send starts, with the same body the request carries.
            executor.execute(new InsiderCardTask2(5, body));

            // The response lambda never calls the callback directly; it only posts tasks to
            // mainHandler and queues tasks on the executor.
            campaignsClient.send(request, body, (req, response, error) -> {
                if (error != null) {
                    // On error, an executor task with the body is queued and an error task
                    // carrying the exception is posted to the main thread.
                    executor.execute(new InsiderCardTask2(0, body));
                    mainHandler.post(new AppCardsErrorTask(callback, error, 1));
                    return;
                }

                // Only this response type counts as success. A null or any other object takes the
                // else branch.
                if (response instanceof InsiderAppCardCampaignsResponse) {
                    InsiderAppCardCampaignsResponse campaignsResponse = (InsiderAppCardCampaignsResponse) response;
                    // The callback task is posted before the success log is queued. They go
                    // through different queues, so the order in which they run is not fixed.
                    mainHandler.post(() -> runNotifyCampaignsSuccess(callback, campaignsResponse));
                    executor.execute(() -> runLogCampaignsSuccess(campaignsResponse));
                } else {
                    executor.execute(new InsiderCardTask2(1, body));
                    mainHandler.post(new CampaignsTask(callback, 0));
                }
            });
        } catch (Exception e) {
            // Failures while building the body or request, or thrown synchronously by send, are
            // posted as an error task with the caught exception.
            mainHandler.post(new AppCardsErrorTask(callback, e, 0));
        }
    }

    // --- Mark as Read / Unread API ---

    /**
     * Marks one or more app cards as read on the server with a PATCH request.
     *
     * @param ids Card IDs to mark as read.
     * @param callback Receives the result or an error.
     */
    public void markAsRead(String[] ids, AppCardsMarkAsReadCallback callback) {
        updateReadState(ids, pendingReadIds, true, callback);
    }

    /**
     * Marks one or more app cards as unread on the server with a PATCH request.
     *
     * @param ids Card IDs to mark as unread.
     * @param callback Receives the result or an error.
     */
    public void markAsUnread(String[] ids, AppCardsMarkAsReadCallback callback) {
        updateReadState(ids, pendingUnreadIds, false, callback);
    }

    // --- Delete API ---

    /**
     * Deletes one or more app cards from the server with a PATCH request.
     *
     * @param ids Card IDs to delete.
     * @param callback Receives the result or an error.
     */
    public void delete(String[] ids, AppCardsDeleteCallback callback) {
        if (callback == null) {
            return;
        }

        if (!sdkEnabled) {
            mainHandler.post(new DeleteTask(callback, 0));
            return;
        }

        // A null or empty array is rejected before any ID is reserved.
        if (ids == null || ids.length == 0) {
            mainHandler.post(new DeleteTask(callback, 3));
            return;
        }

        ArrayList validIds = new ArrayList();
        // Filtering and reserving happen under one lock, so two calls racing with the same ID
        // cannot both send it. Example: with "b" already pending, ids ["a", " ", "b", null] leave
        // validIds ["a"] and the pending set {"a", "b"}.
        synchronized (pendingDeleteIds) {
            for (String id : ids) {
                if (id != null && !id.trim().isEmpty() && !pendingDeleteIds.contains(id)) {
                    validIds.add(id);
                }
            }
            pendingDeleteIds.addAll(validIds);
        }

        // When every ID was blank or already pending, nothing is sent and a DeleteTask with its
        // own code is posted.
        if (validIds.isEmpty()) {
            mainHandler.post(new DeleteTask(callback, 1));
            return;
        }

        String[] uniqueIds = (String[]) validIds.toArray(new String[0]);

        try {
            // The body has the shape {"items": [ids]}.
            JSONObject body = new JSONObject().put("items", new JSONArray(uniqueIds));

            ApiRequest request = new RequestBuilder(baseUrl)
                    .path("/api/v1/psinoza/delete")
                    .header("X-Timezone", TimeZone.getDefault().getID())
                    .method("PATCH")
                    .build();

            // Queued before the send, with the request body.
            executor.execute(new InsiderCardTask2(3, body));

            // The response goes to a DeleteResponseHandler that holds this instance, the reserved
            // IDs, the callback and the body.
            deleteClient.send(request, body, new DeleteResponseHandler(this, uniqueIds, callback, body));
        } catch (Exception e) {
            // Nothing was sent, so the reserved IDs are released here; otherwise they would stay
            // pending and every later delete of them would be skipped.
            synchronized (pendingDeleteIds) {
                for (String id : uniqueIds) {
                    pendingDeleteIds.remove(id);
                }
            }
            mainHandler.post(new DeleteErrorTask(callback, e, 1));
        }
    }

    /**
     * Handles the delete outcome. It releases the reserved IDs first, whatever happened, then
     * posts the error or success task to the main thread and queues an executor task with the
     * body.
     */
    private void handleDeleteResponse(String[] uniqueIds, AppCardsDeleteCallback callback, JSONObject body,
            ApiRequest request, Object response, Exception error) {
        synchronized (pendingDeleteIds) {
            for (String id : uniqueIds) {
                pendingDeleteIds.remove(id);
            }
        }
        Handler handler = this.mainHandler;
        if (error != null) {
            handler.post(new DeleteErrorTask(callback, error, 0));
            executor.execute(new InsiderCardTask2(2, body));
            return;
        }
        handler.post(new DeleteTask(callback, 2));
        executor.execute(new InsiderCardTask2(4, body));
    }

    // --- Internal: Mark as Read / Unread ---

    private void updateReadState(String[] ids, Set pendingSet, boolean isRead, AppCardsMarkAsReadCallback callback) {
        // Shared by markAsRead and markAsUnread. pendingSet and isRead pick the read or unread
        // variant of each later step, and a null callback stops everything before the enabled
        // check.
        if (callback == null) {
            return;
        }

        if (!sdkEnabled) {
            mainHandler.post(new MarkAsReadTask(callback, 1));
            return;
        }

        // Null or empty input is turned away before any ID is reserved, with its own
        // MarkAsReadTask code.
        if (ids == null || ids.length == 0) {
            mainHandler.post(new MarkAsReadTask(callback, 3));
            return;
        }

        ArrayList validIds = new ArrayList();
        // An ID is valid when it is non-null, not whitespace-only and not already pending in this
        // set. Because the read and unread sets are separate, the same ID can be in flight for
        // both at once.
        synchronized (pendingSet) {
            for (String id : ids) {
                if (id != null && !id.trim().isEmpty() && !pendingSet.contains(id)) {
                    validIds.add(id);
                }
            }
            pendingSet.addAll(validIds);
        }

        // When every ID was filtered out, no request is made, but a MarkAsReadTask is still posted
        // so the callback hears back.
        if (validIds.isEmpty()) {
            mainHandler.post(new MarkAsReadTask(callback, 2));
            return;
        }

        String[] uniqueIds = (String[]) validIds.toArray(new String[0]);
        // For isRead false these give the path "/api/v1/psinoza/unread", the appCardsMarkAsUnRead
        // events, the operation "unread" and the tag "InsiderAppCards-markAsUnRead".
        String path = isRead ? "/api/v1/psinoza/read" : "/api/v1/psinoza/unread";
        LogEvent requestLog = isRead ? LogEvent.appCardsMarkAsRead : LogEvent.appCardsMarkAsUnRead;
        LogEvent responseLog = isRead ? LogEvent.appCardsMarkAsReadResponse : LogEvent.appCardsMarkAsUnReadResponse;
        String operation = isRead ? "read" : "unread";
        String logTag = "InsiderAppCards-markAs" + (isRead ? "Read" : "UnRead");

        try {
            JSONObject body = new JSONObject().put("items", new JSONArray(uniqueIds));

            ApiRequest request = new RequestBuilder(baseUrl)
                    .path(path)
                    .header("X-Timezone", TimeZone.getDefault().getID())
                    .method("PATCH")
                    .build();

            // Queued before sending, carrying the request log event chosen above.
            executor.execute(new InsiderCardTask(operation, body, logTag, requestLog, 1));

            // The lambda passes along all of its context, so the response handler releases exactly
            // these IDs.
            markAsReadClient.send(request, body, (req, response, error) ->
                    handleMarkAsResponse(pendingSet, uniqueIds, operation, body, logTag, callback, responseLog, req, response, error));
        } catch (Exception e) {
            // Building failed, so nothing was sent. Releasing the reserved IDs keeps later calls
            // from skipping them for good.
            synchronized (pendingSet) {
                for (String id : uniqueIds) {
                    pendingSet.remove(id);
                }
            }
            mainHandler.post(new MarkAsReadErrorTask(callback, e, 1));
        }
    }

    /**
     * Releases the reserved IDs first, whatever happened. The error path then queues the failure
     * log and posts an error task; the success path posts the success task and queues the response
     * log.
     */
    private void handleMarkAsResponse(
            Set pendingSet,
            String[] uniqueIds,
            String operation,
            JSONObject body,
            String logTag,
            AppCardsMarkAsReadCallback callback,
            LogEvent responseLog,
            ApiRequest request,
            Object response,
            Exception error) {

        synchronized (pendingSet) {
            for (String id : uniqueIds) {
                pendingSet.remove(id);
            }
        }

        if (error != null) {
            executor.execute(() -> runLogMarkAsFailed(operation, body, logTag));
            mainHandler.post(new MarkAsReadErrorTask(callback, error, 0));
        } else {
            mainHandler.post(new MarkAsReadTask(callback, 0));
            executor.execute(new InsiderCardTask(operation, body, logTag, responseLog, 0));
        }
    }

    // --- Callback helpers ---

    private static void notifyMarkAsSuccess(AppCardsMarkAsReadCallback callback) {
        // notifyMarkAsSuccess and notifyMarkAsSkipped both complete with null, so the callback
        // alone cannot tell them apart.
        callback.onComplete(null);
    }

    private static void notifyMarkAsSkipped(AppCardsMarkAsReadCallback callback) {
        callback.onComplete(null);
    }

    /**
     * A disabled instance reports AppCardsException.sdkNotInitialized() instead of staying silent.
     */
    private static void notifyMarkAsUnavailable(AppCardsMarkAsReadCallback callback) {
        callback.onComplete(AppCardsException.sdkNotInitialized());
    }

    private static void notifyMarkAsInvalidIds(AppCardsMarkAsReadCallback callback) {
        // The same INVALID_PARAMETER message is used for both marking and deleting.
        callback.onComplete(new AppCardsException(AppCardsException.AppCardsExceptionCode.INVALID_PARAMETER,
                "App card IDs must not be null or empty."));
    }

    /**
     * Request and response errors are both wrapped by AppCardsException.fromException and reach
     * the callback the same way.
     */
    private static void notifyMarkAsRequestError(AppCardsMarkAsReadCallback callback, Exception error) {
        callback.onComplete(AppCardsException.fromException(error));
    }

    private static void notifyMarkAsResponseError(AppCardsMarkAsReadCallback callback, Exception error) {
        callback.onComplete(AppCardsException.fromException(error));
    }

    /**
     * As with marking, delete success and skipped both pass null.
     */
    private static void notifyDeleteSuccess(AppCardsDeleteCallback callback) {
        callback.onComplete(null);
    }

    private static void notifyDeleteSkipped(AppCardsDeleteCallback callback) {
        callback.onComplete(null);
    }

    private static void notifyDeleteUnavailable(AppCardsDeleteCallback callback) {
        callback.onComplete(AppCardsException.sdkNotInitialized());
    }

    private static void notifyDeleteInvalidIds(AppCardsDeleteCallback callback) {
        callback.onComplete(new AppCardsException(AppCardsException.AppCardsExceptionCode.INVALID_PARAMETER,
                "App card IDs must not be null or empty."));
    }

    private static void notifyDeleteRequestError(AppCardsDeleteCallback callback, Exception error) {
        callback.onComplete(AppCardsException.fromException(error));
    }

    private static void notifyDeleteResponseError(AppCardsDeleteCallback callback, Exception error) {
        callback.onComplete(AppCardsException.fromException(error));
    }

    private static void notifyCampaignsSuccess(AppCardsCampaignsCallback callback, InsiderAppCardCampaignsResponse response) {
        // Each campaigns helper passes null for one of the callback's two arguments.
        callback.onComplete(response, null);
    }

    private static void notifyCampaignsUnavailable(AppCardsCampaignsCallback callback) {
        callback.onComplete(null, AppCardsException.sdkNotInitialized());
    }

    /**
     * The parse error carries a fixed message and no wrapped cause.
     */
    private static void notifyCampaignsParseError(AppCardsCampaignsCallback callback) {
        callback.onComplete(null,
                new AppCardsException(AppCardsException.AppCardsExceptionCode.PARSE_ERROR,
                "Server returned an unexpected response format."));
    }

    private static void notifyCampaignsRequestError(AppCardsCampaignsCallback callback, Exception error) {
        callback.onComplete(null, AppCardsException.fromException(error));
    }

    private static void notifyCampaignsResponseError(AppCardsCampaignsCallback callback, Exception error) {
        callback.onComplete(null, AppCardsException.fromException(error));
    }

    // --- Log helpers ---

    private static void logMarkAsRequest(String operation, JSONObject body, String logTag, LogEvent event) {
        // Request and response logs go both to DebugLogger, with the body as payload, and to
        // InsiderLog, with the body serialized as a string.
        DebugLogger.logPayload("app_cards", HashCodeUtils.concat("Mark as ", operation, " request is sending."), body, logTag);
        InsiderLog.logWithPayload(event, 4, body.toString());
    }

    private static void logMarkAsResponse(String operation, JSONObject body, String logTag, LogEvent event) {
        DebugLogger.logPayload("app_cards", HashCodeUtils.concat("Successfully received Mark as ", operation, " response."), body, logTag);
        InsiderLog.logWithPayload(event, 4, body.toString());
    }

    private static void logMarkAsFailed(String operation, JSONObject body, String logTag) {
        // Failure logs write only to DebugLogger; no InsiderLog event is recorded for them.
        DebugLogger.logPayload("app_cards", HashCodeUtils.concat("Mark as ", operation, " request failed."), body, logTag);
    }

    private static void logDeleteRequest(JSONObject body) {
        DebugLogger.logPayload("app_cards", "Delete cards request is sending.", body, "InsiderAppCards-delete");
        InsiderLog.logWithPayload(LogEvent.appCardsDelete, 4, body.toString());
    }

    private static void logDeleteFailed(JSONObject body) {
        DebugLogger.logPayload("app_cards", "Delete cards request failed.", body, "InsiderAppCards-delete");
    }

    private static void logDeleteSuccess(JSONObject body) {
        DebugLogger.logPayload("app_cards", "Successfully received Delete cards response.", body, "InsiderAppCards-delete");
        InsiderLog.logWithPayload(LogEvent.appCardsDeleteResponse, 4, body.toString());
    }

    private static void logCampaignsRequest(JSONObject body) {
        DebugLogger.logPayload("app_cards", "Get campaigns request is sending.", body, "InsiderAppCards-getCampaigns");
        InsiderLog.logWithPayload(LogEvent.appCardsGetCampaigns, 4, body.toString());
    }

    private static void logCampaignsFailed(JSONObject body) {
        DebugLogger.logPayload("app_cards", "Get campaigns request failed.", body, "InsiderAppCards-getCampaigns");
    }

    private static void logCampaignsUnexpected(JSONObject body) {
        DebugLogger.logPayload("app_cards", "An unexpected response was returned for the Get campaigns response.", body, "InsiderAppCards-getCampaigns");
    }

    private static void logCampaignsSuccess(InsiderAppCardCampaignsResponse response) {
        // The response is converted to JSON once, and the same object feeds both logs.
        JSONObject jsonObject = response.toJSONObject();
        DebugLogger.logPayload("app_cards", "Successfully received campaigns response.", jsonObject, "InsiderAppCards-getCampaigns");
        InsiderLog.logWithPayload(LogEvent.appCardsGetCampaignsResponse, 4, jsonObject.toString());
    }

    // --- Entry points for the posted and executed tasks ---

    public static void runLogMarkAsFailed(String operation, JSONObject body, String logTag) {
        logMarkAsFailed(operation, body, logTag);
    }

    public static void runNotifyMarkAsSkipped(AppCardsMarkAsReadCallback callback) {
        notifyMarkAsSkipped(callback);
    }

    public static void runNotifyMarkAsSuccess(AppCardsMarkAsReadCallback callback) {
        notifyMarkAsSuccess(callback);
    }

    public static void runNotifyCampaignsRequestError(AppCardsCampaignsCallback callback, Exception error) {
        notifyCampaignsRequestError(callback, error);
    }

    public static void runNotifyDeleteInvalidIds(AppCardsDeleteCallback callback) {
        notifyDeleteInvalidIds(callback);
    }

    public static void runNotifyDeleteUnavailable(AppCardsDeleteCallback callback) {
        notifyDeleteUnavailable(callback);
    }

    public static void runNotifyCampaignsSuccess(AppCardsCampaignsCallback callback, InsiderAppCardCampaignsResponse response) {
        notifyCampaignsSuccess(callback, response);
    }

    public static void runLogDeleteRequest(JSONObject body) {
        logDeleteRequest(body);
    }

    public static void runLogCampaignsRequest(JSONObject body) {
        logCampaignsRequest(body);
    }

    public static void runLogCampaignsFailed(JSONObject body) {
        logCampaignsFailed(body);
    }

    public static void runHandleDeleteResponse(InsiderAppCards cards, String[] uniqueIds, AppCardsDeleteCallback callback,
            JSONObject body, ApiRequest request, Object response, Exception error) {
        // The only forwarder that takes an instance, because handleDeleteResponse uses that
        // object's pending set, handler and executor.
        cards.handleDeleteResponse(uniqueIds, callback, body, request, response, error);
    }

    public static void runNotifyMarkAsUnavailable(AppCardsMarkAsReadCallback callback) {
        notifyMarkAsUnavailable(callback);
    }

    public static void runNotifyDeleteSuccess(AppCardsDeleteCallback callback) {
        notifyDeleteSuccess(callback);
    }

    public static void runNotifyCampaignsUnavailable(AppCardsCampaignsCallback callback) {
        notifyCampaignsUnavailable(callback);
    }

    public static void runLogMarkAsRequest(String operation, JSONObject body, String logTag, LogEvent event) {
        logMarkAsRequest(operation, body, logTag, event);
    }

    public static void runNotifyMarkAsRequestError(AppCardsMarkAsReadCallback callback, Exception error) {
        notifyMarkAsRequestError(callback, error);
    }

    public static void runNotifyDeleteSkipped(AppCardsDeleteCallback callback) {
        notifyDeleteSkipped(callback);
    }

    public static void runLogMarkAsResponse(String operation, JSONObject body, String logTag, LogEvent event) {
        logMarkAsResponse(operation, body, logTag, event);
    }

    public static void runLogCampaignsUnexpected(JSONObject body) {
        logCampaignsUnexpected(body);
    }

    public static void runNotifyCampaignsParseError(AppCardsCampaignsCallback callback) {
        notifyCampaignsParseError(callback);
    }

    public static void runLogDeleteSuccess(JSONObject body) {
        logDeleteSuccess(body);
    }

    public static void runLogCampaignsSuccess(InsiderAppCardCampaignsResponse response) {
        logCampaignsSuccess(response);
    }

    public static void runNotifyDeleteResponseError(AppCardsDeleteCallback callback, Exception error) {
        notifyDeleteResponseError(callback, error);
    }

    public static void runNotifyMarkAsInvalidIds(AppCardsMarkAsReadCallback callback) {
        notifyMarkAsInvalidIds(callback);
    }

    public static void runNotifyCampaignsResponseError(AppCardsCampaignsCallback callback, Exception error) {
        notifyCampaignsResponseError(callback, error);
    }

    public static void runNotifyDeleteRequestError(AppCardsDeleteCallback callback, Exception error) {
        notifyDeleteRequestError(callback, error);
    }

    public static void runNotifyMarkAsResponseError(AppCardsMarkAsReadCallback callback, Exception error) {
        notifyMarkAsResponseError(callback, error);
    }

    public static void runLogDeleteFailed(JSONObject body) {
        logDeleteFailed(body);
    }
}
