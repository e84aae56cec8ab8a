/*
 * Wraps the remote store, account and payment endpoints behind one lazily created singleton,
 * turning each method call into an asynchronous Retrofit request whose outcome is passed back
 * through a caller-supplied handler. Most methods build a query map or a JSON body, call the
 * handler's onPreExecute, enqueue the call, and then send a successful status to
 * onResponseSuccess, any other status to onResponseFailure with a parsed error body, and a
 * transport error to onFailure. Any callback that arrives for a cancelled call is dropped without
 * reaching the handler. The shared static parentPath is the path prefix for most endpoints, and
 * setParentPath changes it for every later request. The purchase flow goes checkout, which maps
 * order lines through generateCheckoutRequest, then confirm, which rebuilds JSON from the returned
 * purchase, while requestOwnedItems can reuse and store ETags through RequestOwnedItemManager.
 */
package com.torberio.scoop.services;

import android.util.Log;

import com.torberio.scoop.cor.ApiCallbackHandler;
import com.torberio.scoop.cor.NewApiCallbackHandler;
import com.torberio.scoop.data.local.model.RequestOwnedItem;
import com.torberio.scoop.data.remote.model.banner.BannerItem;
import com.torberio.scoop.data.remote.model.buffet.BuffetItemResponse;
import com.torberio.scoop.data.remote.model.buffet.ServerTime;
import com.torberio.scoop.data.remote.model.detail.Detail;
import com.torberio.scoop.data.remote.model.detail.DetailItem;
import com.torberio.scoop.data.remote.model.item.OrderItem;
import com.torberio.scoop.data.remote.model.item.PendingTransactionItem;
import com.torberio.scoop.data.remote.model.item.StoreItem;
import com.torberio.scoop.data.remote.model.language.LanguageResponse;
import com.torberio.scoop.data.remote.model.mycollection.MyCollectionResponse;
import com.torberio.scoop.data.remote.model.payment.IABResponse;
import com.torberio.scoop.data.remote.model.payment.ListPaymentGateway;
import com.torberio.scoop.data.remote.model.payment.OrderLine;
import com.torberio.scoop.data.remote.model.payment.PurchaseResponse;
import com.torberio.scoop.data.remote.model.payment.SCOOPPointResponse;
import com.torberio.scoop.data.remote.model.payment.SnapCaptureResponse;
import com.torberio.scoop.data.remote.model.payment.VaCompleteResponse;
import com.torberio.scoop.data.remote.model.payment.newGooglePayment.NewPurchaseGoogle;
import com.torberio.scoop.data.remote.model.realm.manager.RequestOwnedItemManager;
import com.torberio.scoop.data.remote.model.request.CheckoutRequest;
import com.torberio.scoop.data.remote.model.request.Register;
import com.torberio.scoop.data.remote.network.ApiService;
import com.torberio.scoop.data.remote.network.NewApiService;
import com.torberio.scoop.manager.BaseManager;
import com.torberio.scoop.manager.FirebaseAnalyticsManager;
import com.torberio.scoop.manager.TokenManager;
import com.torberio.scoop.manager.UniqueDeviceManager;
import com.torberio.scoop.model.ChangePassword;
import com.torberio.scoop.model.Client;
import com.torberio.scoop.model.CurrentUserResponse;
import com.torberio.scoop.model.Device;
import com.torberio.scoop.model.LoginResponse;
import com.torberio.scoop.model.category.CategoryList;
import com.torberio.scoop.model.util.ApiFailureMessage;
import com.torberio.scoop.model.util.EmptyContentSuccessResponse;
import com.torberio.scoop.model.util.NewApiFailureMessage;
import com.torberio.scoop.services.response.ResponseHandlerWrapper;
import com.torberio.scoop.util.CryptoString;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Service class for accessing SCOOPCor API.
 *
 */
public class CORService extends BaseService {
    /**
     * Path prefix read at request time by most methods, so a change through setParentPath applies
     * to every request made after it, in any caller. capture, snapCapture and vaComplete do not
     * read this field and compute their prefix from parentPath(ServerType...) on each call.
     */
    private static String parentPath = parentPath(ServerType.scoopcor);
    /**
     * Created on the first getInstance call and then reused, so every caller shares the same
     * Retrofit services and the same buffetCall.
     */
    private static CORService ourInstance = null;

    /**
     * Built from the inherited retrofit instance when the singleton is constructed, so that
     * instance must already be configured by the time getInstance is first called. Every method
     * except the two Google payment methods goes through this service.
     */
    private final ApiService service = retrofit.create(ApiService.class);
    /**
     * Built from the inherited newRetrofit instance; only validateGooglePayment and
     * revalidateGooglePayment use it, and their errors are parsed as NewApiFailureMessage instead
     * of ApiFailureMessage.
     */
    private final NewApiService newService = newRetrofit.create(NewApiService.class);

    /**
     * Construct method for CORService class
     */
    private CORService() {

    }

    /**
     * @return instance of CORService class
     */
    public static synchronized CORService getInstance() {
        // Because the method is synchronized, two threads calling it at the same moment cannot
        // both see null here and build two instances with separate Retrofit services.
        if (ourInstance == null) {
            ourInstance = new CORService();
        }
        return ourInstance;
    }


    /**
     * Static, so it affects the single shared instance and any instance created later. It takes
     * effect on the next request; calls that are already enqueued keep the path they were built
     * with.
     */
    public static void setParentPath(String parentPath) {
        // Assigning the parameter to the class field needs the class name, because the parameter
        // hides the static field of the same name.
        CORService.parentPath = parentPath;
    }

    /**
     * Keeps the most recent requestUserBuffet call so cancelRequestUserBuffet can cancel it. Each
     * new buffet request overwrites it, so only the latest call can be cancelled through this
     * field.
     */
    public Call<BuffetItemResponse> buffetCall;

    /**
     * void requestRetrieveIndividualClient
     */
    public void requestRetrieveIndividualClient(final ApiCallbackHandler<Client> callback) {
        // Called before the request is enqueued, so the handler is notified first even when the
        // response arrives quickly on another thread.
        callback.onPreExecute();

        // The call is typed as a raw ResponseBody and parsed by hand below. The second argument is
        // the fixed value 2, the same number that updateProfile sends as origin_client_id and
        // generateCheckoutRequest sets as the client id.
        service.clientDetail(parentPath, 2).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // Retrofit can still deliver a response after cancel() races with completion;
                // returning here keeps the handler from hearing about a request it chose to
                // abandon.
                if (call.isCanceled()) { return; }

                int responseCode = response.code();
                if (response.isSuccessful()) {
                    try {
                        // Only 200 is parsed. Any other 2xx status, such as 204, returns here
                        // without calling the handler at all, so neither success nor failure is
                        // reported.
                        if (responseCode != AFHTTPStatusCode.OK.getValue()) {
                            return;
                        }
                        // string() reads and consumes the whole body, so it can be read only once.
                        // A read error or a Gson syntax error lands in the catch below and is
                        // reported through onFailure with the call.
                        String data = response.body().string();
                        Gson gson = new Gson();
                        Client responseData = gson.fromJson(data, Client.class);
                        callback.onResponseSuccess(responseCode, responseData);

                    } catch (Exception e) {
                        e.printStackTrace();
                        callback.onFailure(call, e);
                    }
                } else {
                    // Non-2xx statuses carry their JSON error in errorBody;
                    // generateApiFailureMessage never returns null, so the handler always receives
                    // a message object, possibly with empty fields.
                    callback.onResponseFailure(responseCode, generateApiFailureMessage(response.errorBody()));
                }

            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                if (call.isCanceled()) { return; }

                callback.onFailure(call, t);
            }
        });


    }

    /**
     * Generic GET against a full endpoint URL that is not prefixed with parentPath. The body is
     * parsed into whatever model class is given, and because the handler is raw, nothing checks
     * that the handler's type parameter matches that class.
     */
    public void requestApiGet(String eTag,
                              String apiGetEndPoint,
                              final Class model,
                              final ApiCallbackHandler callbackHandler) {

        // Unlike most methods here, the Call is built before onPreExecute runs. The ETag is handed
        // to the service, which decides how it goes on the request.
        Call<ResponseBody> call = service.requestApiGet(apiGetEndPoint, eTag);

        callbackHandler.onPreExecute();

        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (call.isCanceled()) { return; }

                int responseCode = response.code();
                // isSuccessful covers only statuses 200 to 299, so a 304 Not Modified reply to an
                // ETag request is passed to onResponseFailure with code 304, not to
                // onResponseSuccess.
                if (response.isSuccessful()) {
                    try {
                        String data = response.body().string();
                        Gson gson = new Gson();
                        // Gson returns null for an empty body, so a 2xx reply with no content
                        // reaches onResponseSuccess with null data, not an exception.
                        Object responseData = gson.fromJson(data, model);
                        callbackHandler.onResponseSuccess(responseCode, responseData);
                    } catch (Exception e) {
                        e.printStackTrace();
                        callbackHandler.onFailure(call, e);
                    }
                } else {
                    callbackHandler.onResponseFailure(responseCode, generateApiFailureMessage(response.errorBody()));
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                if (call.isCanceled()) { return; }
                callbackHandler.onFailure(call, t);
            }
        });
    }

    /**
     * void requestCategories
     */
    public void requestCategories(String lang, int offset, final ApiCallbackHandler<CategoryList> callbackHandler) {

        // Fires before the request is built, so the handler is notified even if building the
        // request throws.
        callbackHandler.onPreExecute();

        // Requests a page of up to 100 categories sorted by name, starting at the given offset;
        // with offset 0 the caller gets the first 100, with offset 100 the next 100.
        service.categories(lang, parentPath, 100, offset, "name", true)
                .enqueue(new Callback<CategoryList>() {
                    @Override
                    public void onResponse(Call<CategoryList> call, Response<CategoryList> response) {
                        if (call.isCanceled()) { return; }

                        int responseCode = response.code();
                        if (response.isSuccessful()) {
                            callbackHandler.onResponseSuccess(responseCode, response.body());

                        } else {
                            callbackHandler.onResponseFailure(responseCode, generateApiFailureMessage(response.errorBody()));

                        }
                    }

                    @Override
                    public void onFailure(Call<CategoryList> call, Throwable t) {
                        if (call.isCanceled()) { return; }
                        callbackHandler.onFailure(call, t);
                    }
                });
    }

    public void requestCategoriesFreeItems(final ApiCallbackHandler<CategoryList> callbackHandler) {
        callbackHandler.onPreExecute();

        // Same fixed limit of 100 and name ordering as requestCategories, but with no offset, so
        // only the first page of free-item categories can be fetched.
        service.categoriesFreeItems(parentPath, 100, "name", true)
                .enqueue(new Callback<CategoryList>() {
                    @Override
                    public void onResponse(Call<CategoryList> call, Response<CategoryList> response) {
                        if (call.isCanceled()) { return; }

                        int responseCode = response.code();
                        if (response.isSuccessful()) {
                            callbackHandler.onResponseSuccess(responseCode, response.body());
                        } else {
                            callbackHandler.onResponseFailure(responseCode, generateApiFailureMessage(response.errorBody()));
                        }
                    }

                    @Override
                    public void onFailure(Call<CategoryList> call, Throwable t) {
                        if (call.isCanceled()) { return; }
                        callbackHandler.onFailure(call, t);
                    }
                });
    }

    /**
     * void requestAllLanguages
     *
     * @param callbackHandler ApiCallbackHandler callback handler
     */
    public void requestAllLanguages(final ApiCallbackHandler<LanguageResponse> callbackHandler) {

        callbackHandler.onPreExecute();

        // The only argument is the path prefix; the LanguageResponse body is passed to the handler
        // without further checks.
        service.languages(parentPath)
                .enqueue(new Callback<LanguageResponse>() {
                    @Override
                    public void onResponse(Call<LanguageResponse> call, Response<LanguageResponse> response) {
                        if (call.isCanceled()) { return; }

                        int responseCode = response.code();
                        if (response.isSuccessful()) {
                            callbackHandler.onResponseSuccess(responseCode, response.body());
                        } else {
                            callbackHandler.onResponseFailure(responseCode, generateApiFailureMessage(response.errorBody()));
                        }

                    }

                    @Override
                    public void onFailure(Call<LanguageResponse> call, Throwable t) {
                        if (call.isCanceled()) { return; }
                        callbackHandler.onFailure(call, t);
                    }
                });
    }

    /**
     * void requestBanners
     *
     * @param layoutId        the id of layout
     * @param callbackHandler the api callback handler
     */
    public void requestLayoutBanners(String layoutId, final ApiCallbackHandler<BannerItem> callbackHandler) {

        // Boxed Integer so the service receives null, not 0, when parental control is off; when it
        // is on, the value 1 is sent.
        Integer parentalControlId = (TokenManager.getInstance().isParentalControlEnabled()) ?
                1 : null;

        callbackHandler.onPreExecute();

        // This endpoint is addressed by layoutId alone and does not use parentPath, so
        // setParentPath has no effect on it.
        service.requestLayoutBanners(layoutId, parentalControlId)
                .enqueue(new Callback<BannerItem>() {
                    @Override
                    public void onResponse(Call<BannerItem> call, Response<BannerItem> response) {
                        if (call.isCanceled()) { return; }

                        int responseCode = response.code();
                        if (response.isSuccessful()) {
                            callbackHandler.onResponseSuccess(responseCode, response.body());
                        } else {
                            callbackHandler.onResponseFailure(responseCode, generateApiFailureMessage(response.errorBody()));
                        }

                    }

                    @Override
                    public void onFailure(Call<BannerItem> call, Throwable t) {
                        if (call.isCanceled()) { return; }
                        callbackHandler.onFailure(call, t);
                    }
                });
    }

    /**
     * void requestLayoutItems
     *
     * @param layoutId        the id of layout
     * @param callbackHandler the api callback handler
     */
    public void requestLayoutItems(String layoutId, final ApiCallbackHandler<StoreItem> callbackHandler) {

        // Same parental-control switch as requestLayoutBanners, read from TokenManager on every
        // call so a change in that setting applies to the next request.
        Integer parentalControlId = (TokenManager.getInstance().isParentalControlEnabled()) ?
                1 : null;

        callbackHandler.onPreExecute();
        // The Call is held only in this local variable, so the caller has no handle to cancel it;
        // the isCanceled checks below matter only if something else cancels it.
        Call<StoreItem> call = service.requestLayoutItems(layoutId, parentalControlId);
        call.enqueue(new Callback<StoreItem>() {
            @Override
            public void onResponse(Call<StoreItem> call, Response<StoreItem> response) {
                if (call.isCanceled()) { return; }
                int responseCode = response.code();
                if (response.isSuccessful()) {
                    callbackHandler.onResponseSuccess(responseCode, response.body());
                } else {
                    callbackHandler.onResponseFailure(responseCode, generateApiFailureMessage(response.errorBody()));
                }
            }

            @Override
            public void onFailure(Call<StoreItem> call, Throwable t) {
                if (call.isCanceled()) { return; }
                callbackHandler.onFailure(call, t);
            }
        });
    }

    /**
     * void requestPromoItems
     *
     * @param callbackHandler the api callback handler
     */
    public void requestPromoItems(int offset, int limit, int offerPlId, final ApiCallbackHandler<DetailItem> callbackHandler) {

        // Notifies the handler before any network work, as the other list requests do.
        callbackHandler.onPreExecute();

        // offset and limit page through the promotion's items; the third argument is a fixed 2
        // passed straight through to the service, and offerPlId comes from the caller.
        service.requestPromoItems(parentPath, offset, 2, limit, offerPlId)
                .enqueue(new Callback<DetailItem>() {
                    @Override
                    public void onResponse(Call<DetailItem> call, Response<DetailItem> response) {
                        if (call.isCanceled()) { return; }

                        int responseCode = response.code();
                        if (response.isSuccessful()) {
                            callbackHandler.onResponseSuccess(responseCode, response.body());
                        } else {
                            callbackHandler.onResponseFailure(responseCode, generateApiFailureMessage(response.errorBody()));
                        }

                    }

                    @Override
                    public void onFailure(Call<DetailItem> call, Throwable t) {
                        if (call.isCanceled()) { return; }
                        callbackHandler.onFailure(call, t);
                    }
                });
    }

    /**
     * Request {@link DetailItem} data for a particular <tt>section</tt> based on the filter options
     * passed to <tt>options</tt>, returning the data to <tt>callbackHandler</tt>.
     * This method is used by:
     * <br /><br />
     * <ul>
     *     <li>{@link #requestLatestItems(Map, ApiCallbackHandler)}</li>
     *     <li>{@link #requestPopularItems(Map, ApiCallbackHandler)}</li>
     * </ul>
     * @param options Filter options
     * @param section The section of the server API that we are accessing
     * @param callbackHandler Used to return the data
     */
    private void requestSectionItems(Map<String, String> options,
                                     String section,
                                     final ApiCallbackHandler<DetailItem> callbackHandler) {

        // Shared by requestPopularItems and requestLatestItems, which differ only in the section
        // string, so changes here affect both lists.
        callbackHandler.onPreExecute();

        // options are forwarded unchanged; no paging, activity or parental-control keys are added,
        // so the caller must supply every filter the section needs.
        service.requestSectionItems(parentPath, section, options)
                .enqueue(new Callback<DetailItem>() {
                    @Override
                    public void onResponse(Call<DetailItem> call, Response<DetailItem> response) {
                        if (call.isCanceled()) { return; }

                        int responseCode = response.code();
                        if (response.isSuccessful()) {
                            callbackHandler.onResponseSuccess(responseCode, response.body());
                        } else {
                           callbackHandler.onResponseFailure(responseCode, generateApiFailureMessage(response.errorBody()));
                        }

                    }

                    @Override
                    public void onFailure(Call<DetailItem> call, Throwable t) {
                        if (call.isCanceled()) { return; }
                        callbackHandler.onFailure(call, t);
                    }
                });
    }

    /**
     * void requestItemDetails
     *
     * @param itemDetailId    the id of item
     * @param callbackHandler ApiCallbackHandler callback handler
     */
    public void requestItemDetails(long itemDetailId, final ApiCallbackHandler<Detail> callbackHandler) {

        // No onPreExecute is called here, so the handler receives only the outcome. The fixed
        // "3.0" is the same version value requestOwnedItems sends, and "ext,premium_ext" is passed
        // to the service alongside the item id.
        service.requestItemDetails("3.0", parentPath, itemDetailId, "ext,premium_ext")
                .enqueue(new Callback<Detail>() {
                    @Override
                    public void onResponse(Call<Detail> call, Response<Detail> response) {
                        if (call.isCanceled()) { return; }

                        int responseCode = response.code();
                        if (response.isSuccessful()) {
                            callbackHandler.onResponseSuccess(responseCode, response.body());
                        } else {
                            callbackHandler.onResponseFailure(responseCode, generateApiFailureMessage(response.errorBody()));
                        }

                    }

                    @Override
                    public void onFailure(Call<Detail> call, Throwable t) {
                        if (call.isCanceled()) { return; }
                        callbackHandler.onFailure(call, t);
                    }
                });
    }

    /**
     * void requestMoreItems
     *
     * @param apiEndPoint     the end point/url
     * @param offset          the offset
     * @param limit           the limit
     * @param callbackHandler ApiCallbackHandler callback handler
     */
    public void requestMoreItems(String apiEndPoint,
                                 int offset,
                                 int limit,
                                 final ApiCallbackHandler<DetailItem> callbackHandler) {
        callbackHandler.onPreExecute();
        // All option values are strings because the map is sent as query parameters; for example
        // offset 20 and limit 10 become "20" and "10", true becomes "true" and status 9 becomes
        // "9".
        Map<String,
                String> options = new HashMap<>();
        options.put("offset", String.valueOf(offset));
        options.put("limit", String.valueOf(limit));
        options.put("is_active", String.valueOf(true));
        options.put("item_status", String.valueOf(9));

        // The key is added only when parental control is on; when it is off the key is absent, not
        // set to an empty or zero value.
        if (TokenManager.getInstance().isParentalControlEnabled()) {
            options.put("parental_control_id", "1");
        }

        // apiEndPoint is used as given and not combined with parentPath, so the caller must pass
        // the complete endpoint, such as a next-page link from an earlier response.
        service.requestMoreItems(apiEndPoint, options).enqueue(new Callback<DetailItem>() {
            @Override
            public void onResponse(Call<DetailItem> call, Response<DetailItem> response) {
                if (call.isCanceled()) { return; }

                int responseCode = response.code();
                if (response.isSuccessful()) {
                    callbackHandler.onResponseSuccess(responseCode, response.body());
                } else {
                    callbackHandler.onResponseFailure(responseCode, generateApiFailureMessage(response.errorBody()));
                }
            }

            @Override
            public void onFailure(Call<DetailItem> call, Throwable t) {
                if (call.isCanceled()) { return; }
                callbackHandler.onFailure(call, t);
            }
        });
    }
    /**
     * void requestRecommendations
     *
     * @param itemId          item id recommendation
     * @param offset          offset items
     * @param limit           limit items
     * @param callbackHandler ApiCallbackHandler callback handler
     */
    public void requestRecommendationsItems(long itemId, int offset, int limit, final ApiCallbackHandler<DetailItem> callbackHandler) {

        callbackHandler.onPreExecute();

        // Same paging and status filters as requestMoreItems, but the endpoint is built from
        // parentPath and the item id, so recommendations follow setParentPath.
        Map<String, String> options = new HashMap<>();
        options.put("offset", String.valueOf(offset));
        options.put("limit", String.valueOf(limit));
        options.put("is_active", String.valueOf(true));
        // Written directly as the string "9"; requestMoreItems gets the same text through
        // String.valueOf(9).
        options.put("item_status", "9");

        if (TokenManager.getInstance().isParentalControlEnabled()) {
            options.put("parental_control_id", "1");
        }

        service.requestRecommendationsItems(parentPath, itemId, options)
                .enqueue(new Callback<DetailItem>() {
                    @Override
                    public void onResponse(Call<DetailItem> call, Response<DetailItem> response) {
                        if (call.isCanceled()) { return; }

                        int responseCode = response.code();
                        if (response.isSuccessful()) {
                            callbackHandler.onResponseSuccess(responseCode, response.body());
                        } else {
                            callbackHandler.onResponseFailure(responseCode, generateApiFailureMessage(response.errorBody()));
                        }

                    }

                    @Override
                    public void onFailure(Call<DetailItem> call, Throwable t) {
                        if (call.isCanceled()) { return; }
                        callbackHandler.onFailure(call, t);
                    }
                });
    }

    /**
     * void requestPreviousIssue
     *
     * @param callbackHandler the api callback handler
     */
    public void requestPreviousIssue(long brandId, String buyDate,
                                     int offset, int limit, final ApiCallbackHandler<DetailItem> callbackHandler) {

        callbackHandler.onPreExecute();

        Map<String, String> options = new HashMap<>();
        // buyDate is passed through verbatim as a query value, so its format must already match
        // what the server parses; a null buyDate is placed in the map as null.
        options.put("release_date__lt", buyDate);
        // brandId is turned into text, so brand 42 is sent as "42"; together with release_date__lt
        // this limits results to the given brand.
        options.put("brand_id", String.valueOf(brandId));
        options.put("offset", String.valueOf(offset));
        options.put("limit", String.valueOf(limit));
        options.put("is_active", String.valueOf(true));
        options.put("item_status", String.valueOf(9));

        if (TokenManager.getInstance().isParentalControlEnabled()) {
            options.put("parental_control_id", "1");
        }

        service.requestPreviousIssue(parentPath, options)
                .enqueue(new Callback<DetailItem>() {
                    @Override
                    public void onResponse(Call<DetailItem> call, Response<DetailItem> response) {
                        if (call.isCanceled()) { return; }

                        int responseCode = response.code();
                        if (response.isSuccessful()) {
                            callbackHandler.onResponseSuccess(responseCode, response.body());
                        } else {
                            callbackHandler.onResponseFailure(responseCode, generateApiFailureMessage(response.errorBody()));
                        }

                    }

                    @Override
                    public void onFailure(Call<DetailItem> call, Throwable t) {
                        if (call.isCanceled()) { return; }
                        callbackHandler.onFailure(call, t);
                    }
                });

    }

    /**
     * void requestPendingTransactions
     *
     * @param callbackHandler the api callback handler
     */
    public void requestPendingTransactions(final ApiCallbackHandler<PendingTransactionItem> callbackHandler, int limit, int offset, int orderStatusId, String query) {
        // No onPreExecute is called here. The parameter order in this method's signature differs
        // from the service call, where limit comes before offset, so callers must pass them in
        // this method's order.
        Call<PendingTransactionItem> call = service.pendingTransactions(parentPath, limit, offset, orderStatusId,query);
        call.enqueue(new Callback<PendingTransactionItem>() {
            @Override
            public void onResponse(Call<PendingTransactionItem> call, Response<PendingTransactionItem> response) {
                if (call.isCanceled()) { return; }

                int responseCode = response.code();
                if (response.isSuccessful()) {
                    // The try wraps only the handler call, so an exception thrown inside the
                    // handler is printed and swallowed instead of escaping into Retrofit's
                    // callback thread.
                    try {
                        callbackHandler.onResponseSuccess(responseCode, response.body());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    callbackHandler.onResponseFailure(responseCode, generateApiFailureMessage(response.errorBody()));
                }
            }

            @Override
            public void onFailure(Call<PendingTransactionItem> call, Throwable t) {
                if (call.isCanceled()) { return; }
                callbackHandler.onFailure(call, t);
            }
        });
    }

    /**
     * void requestPendingTransactions Details
     *
     * @param id the id transaction
     */
    public void requestPendingTransactionDetails(long id, final ApiCallbackHandler<OrderItem> callbackHandler) {
        // Looks up one order by id with the fixed expand value "ext"; no onPreExecute is called,
        // so any loading state must be set by the caller.
        Call<OrderItem> call = service.pendingTransactionsDetail(parentPath, "ext", id);
        call.enqueue(new Callback<OrderItem>() {
            @Override
            public void onResponse(Call<OrderItem> call, Response<OrderItem> response) {
                if (call.isCanceled()) { return; }

                int responseCode = response.code();
                if (response.isSuccessful()) {
                    callbackHandler.onResponseSuccess(responseCode, response.body());
                } else {
                    callbackHandler.onResponseFailure(responseCode, generateApiFailureMessage(response.errorBody()));
                }
            }

            @Override
            public void onFailure(Call<OrderItem> call, Throwable t) {
                if (call.isCanceled()) { return; }
                callbackHandler.onFailure(call, t);
            }
        });
    }

    /**
     * Searches for items
     *
     * @param query   Search query
     * @param offset  Offset start result
     * @param limit   Limit result
     * @param callbackHandler the api handler
     */
    public void searchItems(String query, int offset, int limit,
                            final ApiCallbackHandler<DetailItem> callbackHandler) {
        callbackHandler.onPreExecute();

        // HashMap iteration order decides the order of the query parameters, so the URL text may
        // list them in any order; each key appears only once.
        Map<String, String> options = new HashMap<>();
        options.put("offset", String.valueOf(offset));
        options.put("limit", String.valueOf(limit));
        // display_offer_plid, expand and fields shape the response: expand asks for nested offers,
        // authors, brand, vendor and parental control, and fields limits each item to the listed
        // attributes, so any attribute the UI reads must also be added to the fields list.
        options.put("display_offer_plid", String.valueOf(2));
        options.put("expand", "display_offers,authors,brand,vendor,parental_control");
        options.put("fields", "media_base_url,id,authors,issue_number," +
                "display_offers,thumb_image_normal,thumb_image_highres,item_type_id," +
                "name,is_latest,vendor,brand,edition_code,release_date,content_type," +
                "restricted_countries,allowed_countries,parental_control");
        // Unlike requestMoreItems, which sends "true", this request sends "1" for is_active.
        options.put("is_active", "1");
        options.put("item_status", "9");
        options.put("order", "-release_date");
        // The query text is put into the map unencoded; URL encoding is left to Retrofit when it
        // builds the request.
        options.put("q", query);

        // Adds the parental-control filter only when it is on, after all the fixed keys, so it
        // cannot be overwritten by them.
        if (TokenManager.getInstance().isParentalControlEnabled()) {
            options.put("parental_control_id", "1");
        }

        service.searchItems(parentPath, options).enqueue(new Callback<DetailItem>() {
            @Override
            public void onResponse(Call<DetailItem> call, Response<DetailItem> response) {
                if (call.isCanceled()) { return; }

                int responseCode = response.code();
                if (response.isSuccessful()) {
                    try {
                        // A 204 reply is reported as success with null data, so the handler must
                        // treat null as an empty result instead of an error.
                        if (responseCode == AFHTTPStatusCode.NoContent.getValue()) {
                            callbackHandler.onResponseSuccess(responseCode, null);
                        } else {
                            callbackHandler.onResponseSuccess(responseCode, response.body());
                        }
                    } catch (Exception e) {
                        // Only an exception thrown by the handler itself can reach this catch; it
                        // is printed and not reported anywhere else.
                        e.printStackTrace();
                    }
                } else {
                    callbackHandler.onResponseFailure(responseCode,
                            generateApiFailureMessage(response.errorBody()));
                }
            }

            @Override
            public void onFailure(Call<DetailItem> call, Throwable t) {
                if (call.isCanceled()) { return; }
                callbackHandler.onFailure(call, t);
            }
        });
    }



    /**
     * void requestPremium
     *
     * @param callbackHandler the api callback handler
     */
    public void requestPremiumItems(int offset, int limit, final ApiCallbackHandler<DetailItem> callbackHandler) {

        // Read on every call, so the premium list follows the parental-control setting at the
        // moment of the request.
        Integer parentalControlId = (TokenManager.getInstance().isParentalControlEnabled()) ?
                1 : null;

        callbackHandler.onPreExecute();

        // The fixed "ext" and true are passed with the paging values; parentalControlId is 1 or
        // null as computed above.
        service.requestPremiumItems(parentPath, "ext", true, offset, limit, parentalControlId)
                .enqueue(new Callback<DetailItem>() {
                    @Override
                    public void onResponse(Call<DetailItem> call, Response<DetailItem> response) {
                        if (call.isCanceled()) { return; }

                        int responseCode = response.code();
                        if (response.isSuccessful()) {
                            callbackHandler.onResponseSuccess(responseCode, response.body());
                        } else {
                            callbackHandler.onResponseFailure(responseCode, generateApiFailureMessage(response.errorBody()));
                        }

                    }

                    @Override
                    public void onFailure(Call<DetailItem> call, Throwable t) {
                        if (call.isCanceled()) { return; }
                        callbackHandler.onFailure(call, t);
                    }
                });
    }

    /**
     * Request the payment gateways from the current server
     *
     * @param callbackHandler the api handler
     */
    public void requestPaymentGateways(final ApiCallbackHandler<ListPaymentGateway> callbackHandler) {
        // The handler is notified before the request is enqueued; the gateway list is returned
        // without filtering.
        callbackHandler.onPreExecute();

        service.requestPaymentGateways(parentPath).enqueue(new Callback<ListPaymentGateway>() {
            @Override
            public void onResponse(Call<ListPaymentGateway> call, Response<ListPaymentGateway> response) {
                if (call.isCanceled()) { return; }

                int responseCode = response.code();
                if (response.isSuccessful()) {
                    callbackHandler.onResponseSuccess(responseCode, response.body());
                } else {
                    callbackHandler.onResponseFailure(responseCode, generateApiFailureMessage(response.errorBody()));
                }
            }

            @Override
            public void onFailure(Call<ListPaymentGateway> call, Throwable t) {
                if (call.isCanceled()) { return; }
                callbackHandler.onFailure(call, t);
            }
        });
    }

    public void requestScoopPoints(final ApiCallbackHandler<SCOOPPointResponse> callbackHandler) {
        callbackHandler.onPreExecute();

        // The user id is read from TokenManager when the request is built, so the points belong to
        // whichever user is signed in at that moment.
        service.requestScoopPoints(parentPath, TokenManager.getInstance().getUserId()).enqueue(new Callback<SCOOPPointResponse>() {
            @Override
            public void onResponse(Call<SCOOPPointResponse> call, Response<SCOOPPointResponse> response) {
                if (call.isCanceled()) { return; }

                int responseCode = response.code();
                if (response.isSuccessful()) {
                    callbackHandler.onResponseSuccess(responseCode, response.body());
                } else {
                    callbackHandler.onResponseFailure(responseCode, generateApiFailureMessage(response.errorBody()));
                }
            }

            @Override
            public void onFailure(Call<SCOOPPointResponse> call, Throwable t) {
                if (call.isCanceled()) { return; }
                callbackHandler.onFailure(call, t);
            }
        });
    }

    /**
     * Purchases an item
     *
     * @param creditCardTokenId The credit card token id of the credit card to pay with
     * @param paymentGatewayId  The payment gateway id
     * @param orderLines        The order lines
     * @param callbackHandler   The callback handler
     */
    public void checkout(final int creditCardTokenId,
                         final int voucherId,
                         final int paymentGatewayId,
                         final List<OrderLine> orderLines,
                         final ApiCallbackHandler<PurchaseResponse> callbackHandler) {

        // onPreExecute runs before the checkout body is built, so the handler is notified even if
        // generateCheckoutRequest throws.
        callbackHandler.onPreExecute();

        // voucherId is used only by the mapping to choose how each line's name is built;
        // creditCardTokenId 0 leaves the card token unset in the request.
        CheckoutRequest checkoutRequest = generateCheckoutRequest(creditCardTokenId,
                voucherId, paymentGatewayId, orderLines);

        service.checkout(parentPath, checkoutRequest).enqueue(new Callback<PurchaseResponse>() {
            @Override
            public void onResponse(Call<PurchaseResponse> call, Response<PurchaseResponse> response) {
                if (call.isCanceled()) { return; }

                int responseCode = response.code();
                if (response.isSuccessful()) {
                    // On success the body and the first order line are read for analytics before
                    // the handler is called, so this path needs a non-null body and at least one
                    // order line; otherwise an exception is thrown here and onResponseSuccess is
                    // not reached.
                    PurchaseResponse data = response.body();
                    // The analytics event records the order id as text, the discount code of the
                    // first line only, the currency and the final amount, so the discount codes of
                    // any later lines are not reported.
                    new FirebaseAnalyticsManager().sendCheckoutSuccess(
                            String.valueOf(data.getOrderId()),
                            orderLines.get(0).getDiscountCode(),
                            data.getCurrencyCode(),
                            data.getFinalAmount()
                    );
                    callbackHandler.onResponseSuccess(responseCode, response.body());
                } else {
                    callbackHandler.onResponseFailure(responseCode, generateApiFailureMessage(response.errorBody()));
                }
            }

            @Override
            public void onFailure(Call<PurchaseResponse> call, Throwable t) {
                if (call.isCanceled()) { return; }
                callbackHandler.onFailure(call, t);
            }
        });
    }

    /**
     * Confirms an item purchase (calling the confirm method in COR server)
     *
     * @param purchaseResponse The purchase response to confirm
     * @param callbackHandler  The callback handler
     */
    public void confirm(final PurchaseResponse purchaseResponse,
                        final ApiCallbackHandler<PurchaseResponse> callbackHandler) {

        // No onPreExecute is called here. The confirm body is rebuilt from the purchase response,
        // not from the original checkout request, so it carries the server's order number and
        // temporary order id.
        JSONObject confirmRequest = generateConfirmRequest(purchaseResponse);

        // The body is the JSON text of the object with the content type from
        // kHeaderValueContentTypeJSON; toString produces compact JSON with no extra spaces.
        RequestBody requestBody = RequestBody.create(
                MediaType.parse(kHeaderValueContentTypeJSON),
                confirmRequest.toString());

        service.confirm(parentPath, requestBody).enqueue(new Callback<PurchaseResponse>() {
            @Override
            public void onResponse(Call<PurchaseResponse> call, Response<PurchaseResponse> response) {
                if (call.isCanceled()) { return; }

                int responseCode = response.code();
                if (response.isSuccessful()) {
                    callbackHandler.onResponseSuccess(responseCode, response.body());
                } else {
                    callbackHandler.onResponseFailure(responseCode, generateApiFailureMessage(response.errorBody()));
                }
            }

            @Override
            public void onFailure(Call<PurchaseResponse> call, Throwable t) {
                if (call.isCanceled()) { return; }
                callbackHandler.onFailure(call, t);
            }
        });
    }

    public void charge(final JSONObject paymentData,
                         final ApiCallbackHandler<PurchaseResponse> callbackHandler) {

        callbackHandler.onPreExecute();

        // paymentData is sent exactly as given, so its keys must match what the server expects;
        // this method adds nothing to it.
        RequestBody requestBody = RequestBody.create(
                MediaType.parse(kHeaderValueContentTypeJSON),
                paymentData.toString());

        service.charge(parentPath, requestBody).enqueue(new Callback<PurchaseResponse>() {
            @Override
            public void onResponse(Call<PurchaseResponse> call, Response<PurchaseResponse> response) {
                if (call.isCanceled()) { return; }

                int responseCode = response.code();
                if (response.isSuccessful()) {

                    callbackHandler.onResponseSuccess(responseCode, response.body());


                } else {
                    callbackHandler.onResponseFailure(responseCode, generateApiFailureMessage(response.errorBody()));
                }
            }

            @Override
            public void onFailure(Call<PurchaseResponse> call, Throwable t) {
                if (call.isCanceled()) { return; }
                callbackHandler.onFailure(call, t);
            }
        });
    }


    public void capture(final JSONObject paymentData,
                         final ApiCallbackHandler<PurchaseResponse> callbackHandler) {

        // Uses the scoopcorVersion2 prefix computed on every call instead of the static
        // parentPath, so setParentPath does not change where capture goes. No onPreExecute is
        // called.
        String path = parentPath(ServerType.scoopcorVersion2);
        RequestBody requestBody = RequestBody.create(
                MediaType.parse(kHeaderValueContentTypeJSON),
                paymentData.toString());

        service.capture(path, requestBody).enqueue(new Callback<PurchaseResponse>() {
            @Override
            public void onResponse(Call<PurchaseResponse> call, Response<PurchaseResponse> response) {
                if (call.isCanceled()) { return; }

                int responseCode = response.code();
                if (response.isSuccessful()) {

                    callbackHandler.onResponseSuccess(responseCode, response.body());

                } else {
                    callbackHandler.onResponseFailure(responseCode, generateApiFailureMessage(response.errorBody()));
                }
            }

            @Override
            public void onFailure(Call<PurchaseResponse> call, Throwable t) {
                if (call.isCanceled()) { return; }
                callbackHandler.onFailure(call, t);
            }
        });
    }

    /**
     * void authorize
     *
     * @param modelJSONObject the data to be posted to the server
     * @param responseModel   the response model class
     * @param callbackHandler the api callback handler
     */
    public void authorize(JSONObject modelJSONObject,
                          Class responseModel,
                          final ApiCallbackHandler callbackHandler) {

        // The wrapper is given the handler and the model class and takes over both parsing and
        // dispatch for this request.
        final ResponseHandlerWrapper wrapper = new ResponseHandlerWrapper(callbackHandler, responseModel);

        RequestBody requestBody = RequestBody.create(
                MediaType.parse(kHeaderValueContentTypeJSON), modelJSONObject.toString());

        // Every response that was not cancelled goes to wrapper.onResponseSuccess whatever its
        // status, so any split between success and failure statuses happens inside the wrapper,
        // not here.
        service.authorize(parentPath, requestBody).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (call.isCanceled()) { return; }

                wrapper.onResponseSuccess(call, response);
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                if (call.isCanceled()) { return; }
                wrapper.onResponseFail(call, t);
            }
        });
    }

    /**
     * Sends the Google IAB purchase receipt to the server for authorization.
     *
     * @param modelJSONObject The IAB response JSON object
     * @param callbackHandler The api callback handler
     */
    public void authorizeIAB(JSONObject modelJSONObject,
                          final ApiCallbackHandler<IABResponse> callbackHandler) {

        // Posts to the same authorize endpoint as authorize, but parses the raw body into
        // IABResponse here instead of using the wrapper; no onPreExecute is called.
        RequestBody requestBody = RequestBody.create(
                MediaType.parse(kHeaderValueContentTypeJSON), modelJSONObject.toString());

        service.authorize(parentPath, requestBody).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (call.isCanceled()) { return; }

                int responseCode = response.code();
                if (response.isSuccessful()) {
                    try {
                        // A read or parse error is only printed, so the handler gets no callback
                        // of any kind when the body is not valid IABResponse JSON.
                        String data = response.body().string();
                        Gson gson = new Gson();
                        IABResponse responseData = gson.fromJson(data, IABResponse.class);
                        callbackHandler.onResponseSuccess(responseCode, responseData);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    callbackHandler.onResponseFailure(responseCode,
                            generateApiFailureMessage(response.errorBody()));
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                if (call.isCanceled()) { return; }
                callbackHandler.onFailure(call, t);
            }
        });
    }

    /**
     * Sends the Google IAB purchase receipt to the server for validation.
     *
     * @param modelJSONObject The IAB response JSON object
     * @param callbackHandler The api callback handler
     */
    public void validate(JSONObject modelJSONObject,
                         final ApiCallbackHandler<PurchaseResponse> callbackHandler) {

        RequestBody requestBody = RequestBody.create(
                MediaType.parse(kHeaderValueContentTypeJSON), modelJSONObject.toString());

        // No onPreExecute is called; the PurchaseResponse body is passed on as parsed by
        // Retrofit's converter.
        service.validate(parentPath, requestBody).enqueue(new Callback<PurchaseResponse>() {
                    @Override
                    public void onResponse(Call<PurchaseResponse> call, Response<PurchaseResponse> response) {
                        if (call.isCanceled()) { return; }

                        int responseCode = response.code();
                        if (response.isSuccessful()) {
                            callbackHandler.onResponseSuccess(responseCode, response.body());
                        } else {
                            callbackHandler.onResponseFailure(responseCode,
                                    generateApiFailureMessage(response.errorBody()));
                        }
                    }

                    @Override
                    public void onFailure(Call<PurchaseResponse> call, Throwable t) {
                        if (call.isCanceled()) { return; }
                        callbackHandler.onFailure(call, t);
                    }
        });
    }


    /**
     * void reportIABError
     *
     * Report IAB error.
     *
     * @param modelJSONObject  the result of IAB purchase
     * @param callbackHandler the api callback handler
     */
    public void reportIABError(JSONObject modelJSONObject,
                               final ApiCallbackHandler<EmptyContentSuccessResponse> callbackHandler){

        // The IAB result object is sent as given; this method adds no fields to it.
        RequestBody requestBody = RequestBody.create(
                MediaType.parse(kHeaderValueContentTypeJSON),
                modelJSONObject.toString());

        service.reportIABError(parentPath, requestBody)
                .enqueue(new Callback<EmptyContentSuccessResponse>() {
                    @Override
                    public void onResponse(Call<EmptyContentSuccessResponse> call,
                                           Response<EmptyContentSuccessResponse> response) {
                        if (call.isCanceled()) { return; }

                        int responseCode = response.code();
                        if (response.isSuccessful()) {
                            // Any 2xx status is reported with a fresh empty response object, so
                            // the handler never sees the body the server returned for this report.
                            callbackHandler.onResponseSuccess(responseCode, new EmptyContentSuccessResponse());
                        } else {
                            callbackHandler.onResponseFailure(responseCode, generateApiFailureMessage(response.errorBody()));
                        }
                    }

                    @Override
                    public void onFailure(Call<EmptyContentSuccessResponse> call, Throwable t) {
                        if (call.isCanceled()) { return; }
                        callbackHandler.onFailure(call, t);
                    }
                });

    }
    /**
     * void requestPopularItems
     *
     * @param options  request option
     * @param callbackHandler the api callback handler
     */
    public void requestPopularItems(Map<String, String> options, final ApiCallbackHandler<DetailItem> callbackHandler){

        // Delegates with the section name "popular"; requestSectionItems calls onPreExecute.
        requestSectionItems(options, "popular", callbackHandler);

    }

    /**
     * void requestLatestItems
     *
     * @param options  request option
     * @param callbackHandler the api callback handler
     */
    public void requestLatestItems(Map<String, String> options, final ApiCallbackHandler<DetailItem> callbackHandler){

        // Delegates with the section name "latest"; paging and filters must already be in options.
        requestSectionItems(options, "latest", callbackHandler);
    }
    /**
     * request download meta
     */
    public void requestDownloadMeta(String downloadURL, Class modelClass,
                                      final ApiCallbackHandler<?> callbackHandler) {
        // Passes a null ETag to the four-argument overload, so the request carries no stored ETag.
        requestDownloadMeta(downloadURL, null, modelClass, callbackHandler);
    }

    public void requestDownloadMeta(String downloadURL, String etag, Class modelClass,
                                      final ApiCallbackHandler<?> callbackHandler) {
       // Note the argument order: requestApiGet takes the ETag first and the URL second.
       requestApiGet(etag, downloadURL, modelClass, callbackHandler);
    }
    /**
     * request MyLibrary (Purchased items)
     * @param useEtag  whether to send the stored ETag of this request
     * @param options  request options
     * @param callback the callback handler
     */
    public void requestOwnedItems(final boolean useEtag,
                                  Map<String, String> options,
                                  final ApiCallbackHandler<MyCollectionResponse> callback) {

        // A new manager is made per call and captured by the callback, so the ETag lookup and the
        // later store go through the same object.
        final RequestOwnedItemManager requestOwnedItemManager = new RequestOwnedItemManager();

        // These puts change the caller's own map, so it must be mutable (an immutable map throws
        // UnsupportedOperationException) and it keeps the added keys after this method returns;
        // any earlier user_id, is_active or item_status values are replaced.
        options.put("user_id", String.valueOf(TokenManager.getInstance().getUserId()));
        options.put("is_active", String.valueOf(true));
        // Two status values joined by a comma, so the library lists items in either status 9 or
        // status 10.
        options.put("item_status", "9,10");

        callback.onPreExecute();
        // This first call is built without an ETag only so its URL can be read; call.request()
        // builds the request without sending it.
        Call<MyCollectionResponse> call = service.requestOwnedItems(null,
                "3.0",
                parentPath,
                options);

        if (useEtag) {
            // The full URL, query string included, is the cache key together with the user id, so
            // each offset or filter combination keeps its own ETag.
            String apiGetEndpoint = call.request().url().toString();
            String eTag = requestOwnedItemManager.getETagByUserIdAndHref(TokenManager.getInstance().getUserId(), apiGetEndpoint);

            // A second call with the stored ETag replaces the first one, which is never enqueued.
            // With no stored ETag, or an empty one, the first call is used as is.
            if (eTag != null && !eTag.isEmpty()) {
                call = service.requestOwnedItems(eTag,
                        "3.0",
                        parentPath,
                        options);            }
        }

        call.enqueue(new Callback<MyCollectionResponse>() {
            @Override
            public void onResponse(Call<MyCollectionResponse> call, Response<MyCollectionResponse> response) {
                if (call.isCanceled()) { return; }

                int code = response.code();
                if (response.isSuccessful()) {
                    try {
                        // Only 200 reaches the branch that stores the ETag; any other 2xx status,
                        // such as 204, is reported as success with null data, and a 304 is not
                        // isSuccessful and goes to onResponseFailure.
                        if (code == AFHTTPStatusCode.OK.getValue()) {
                            MyCollectionResponse responseData = response.body();
                            // The offset comes back out of options, so when useEtag is true the
                            // caller must have put an "offset" key; without it parseInt throws and
                            // the catch below reports success with null data.
                            if (useEtag) {
                                // Stores the offset, the ETag response header (null if the server
                                // sent none), the request URL, the user id and the result-set
                                // count, so a later call with the same URL can send this ETag.
                                RequestOwnedItem requestOwnedItem = new RequestOwnedItem(
                                        Integer.parseInt(options.get("offset")),
                                        response.headers().get("ETag"),
                                        call.request().url().toString(),
                                        TokenManager.getInstance().getUserId(),
                                        responseData.metadata.getResultset().getCount().intValue());

                                requestOwnedItemManager.insertOrUpdateRequest(requestOwnedItem);
                            }

                            callback.onResponseSuccess(code, responseData);
                        } else {
                            callback.onResponseSuccess(code, null);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        callback.onResponseSuccess(code, null);
                    }
                } else {
                    callback.onResponseFailure(code, generateApiFailureMessage(response.errorBody()));
                }
            }

            @Override
            public void onFailure(Call<MyCollectionResponse> call, Throwable t) {
                if (call.isCanceled()) { return; }
                callback.onFailure(call, t);
            }
        });

    }

    /**
     * void requestInspirationItems
     */
    public void requestInspirationItems(String query, int offset, int limit,
                                        final ApiCallbackHandler<DetailItem> callbackHandler) {

        // Notifies the handler before the request is built, as in the other search-style methods.
        callbackHandler.onPreExecute();

        // Unlike searchItems this call passes no parentPath and no parental-control filter; the
        // query text, a fixed 2 and the paging values are its only arguments.
        Call<DetailItem> call = service.requestInspirationItems(query, 2, offset, limit);

        call.enqueue(new Callback<DetailItem>() {
            @Override
            public void onResponse(Call<DetailItem> call, Response<DetailItem> response) {
                if (call.isCanceled()) { return; }

                int code = response.code();
                if (response.isSuccessful()) {
                    // Only 200 is forwarded; any other 2xx status ends here with no callback to
                    // the handler.
                    if (code == AFHTTPStatusCode.OK.getValue()) {
                        callbackHandler.onResponseSuccess(code, response.body());
                    }
                } else {
                    callbackHandler.onResponseFailure(code, generateApiFailureMessage(response.errorBody()));
                }
            }

            @Override
            public void onFailure(Call<DetailItem> call, Throwable t) {
                if (call.isCanceled()) { return; }
                callbackHandler.onFailure(call, t);
            }
        });
    }

    /**
     * void register
     */
    public void register(Register register, final ApiCallbackHandler<CurrentUserResponse> callbackHandler) {
        callbackHandler.onPreExecute();

        // The Register object is handed to the service as is, and the converter decides how it is
        // serialised into the request body.
        service.registerUser(parentPath, register).enqueue(new Callback<CurrentUserResponse>() {
            @Override
            public void onResponse(Call<CurrentUserResponse> call, Response<CurrentUserResponse> response) {
                if (call.isCanceled()) { return; }

                int code = response.code();
                if (response.isSuccessful()) {

                    // Only 201 Created counts as a successful registration here; a 200 or any
                    // other 2xx status leaves the handler without a callback.
                    if (code == AFHTTPStatusCode.Created.getValue()) {
                        callbackHandler.onResponseSuccess(code, response.body());
                    }

                } else {
                    callbackHandler.onResponseFailure(code, generateApiFailureMessage(response.errorBody()));
                }
            }

            @Override
            public void onFailure(Call<CurrentUserResponse> call, Throwable t) {
                if (call.isCanceled()) { return; }
                callbackHandler.onFailure(call, t);
            }
        });
    }

    /**
     * Update current user's profile.
     *
     * @param callbackHandler the api callback handler
     */
    public void updateProfile(String firstName, String lastName, String genderCode, String birthdate, String phoneNumber, final ApiCallbackHandler<CurrentUserResponse> callbackHandler) {
        // Builds a nested body: names, phone number and origin client sit at the top level, while
        // birthdate, gender and device model go inside a "profile" object. No onPreExecute is
        // called.
        JSONObject properties = new JSONObject();
        JSONObject profile = new JSONObject();

        try {
            // org.json put with a null value removes the key, so a null first name, or any other
            // null argument, is left out of the body instead of being sent as null.
            properties.put("first_name", firstName);
            properties.put("last_name", lastName);
            properties.put("origin_client_id", 2);
            properties.put("phone_number", phoneNumber);
            profile.put("birthdate", birthdate);
            profile.put("gender", genderCode);
            profile.put("origin_device_model", UniqueDeviceManager.getDeviceModel());
            properties.put("profile", profile);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RequestBody requestBody = RequestBody.create(
                MediaType.parse(kHeaderValueContentTypeJSON), properties.toString());

        service.updateCurrentUser(parentPath, requestBody).enqueue(new Callback<CurrentUserResponse>() {
            @Override
            public void onResponse(Call<CurrentUserResponse> call, Response<CurrentUserResponse> response) {
                if (call.isCanceled()) { return; }

                int responseCode = response.code();
                if (response.isSuccessful()) {
                    // Both 200 and 201 count as success here; any other 2xx status returns without
                    // calling the handler.
                    if (responseCode != AFHTTPStatusCode.OK.getValue() && responseCode != AFHTTPStatusCode.Created.getValue()) {
                        return;
                    }
                    CurrentUserResponse responseData = response.body();
                    callbackHandler.onResponseSuccess(responseCode, responseData);
                } else {
                    callbackHandler.onResponseFailure(responseCode, generateApiFailureMessage(response.errorBody()));
                }

            }

            @Override
            public void onFailure(Call<CurrentUserResponse> call, Throwable t) {
                if (call.isCanceled()) { return; }
                callbackHandler.onFailure(call, t);

            }
        });
    }

    /**
     * Request current user
     *
     * @param callbackHandler the api callback handler
     */
    public void requestCurrentUser(final ApiCallbackHandler<CurrentUserResponse> callbackHandler) {

        callbackHandler.onPreExecute();

        // The body is read raw and parsed with Gson, as in requestRetrieveIndividualClient, so
        // read and parse errors go to onFailure.
        service.getCurrentUser(parentPath).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (call.isCanceled()) { return; }

                int responseCode = response.code();
                if (response.isSuccessful()) {
                    try {
                        // Only 200 is parsed; any other 2xx status leaves the handler without a
                        // callback.
                        if (responseCode != AFHTTPStatusCode.OK.getValue()) {
                            return;
                        }
                        String data = response.body().string();
                        Gson gson = new Gson();
                        CurrentUserResponse responseData = gson.fromJson(data, CurrentUserResponse.class);
                        callbackHandler.onResponseSuccess(responseCode, responseData);
                    } catch (Exception e) {
                        e.printStackTrace();
                        callbackHandler.onFailure(call, e);
                    }
                } else {
                    callbackHandler.onResponseFailure(responseCode, generateApiFailureMessage(response.errorBody()));
                }

            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                if (call.isCanceled()) { return; }

                callbackHandler.onFailure(call, t);
            }
        });


    }

    /**
     * void updateUserParentalStatus
     *
     * @param isRestricted    whether age restricted content is to be disallowed
     * @param callbackHandler the api callback handler
     */
    public void updateUserParentalStatus(boolean isRestricted, final ApiCallbackHandler<CurrentUserResponse> callbackHandler) {
        JSONObject properties = new JSONObject();
        try {
            // The flag is inverted, so isRestricted true sends allow_age_restricted_content false
            // and isRestricted false sends true.
            properties.put("allow_age_restricted_content", !isRestricted);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RequestBody requestBody = RequestBody.create(
                MediaType.parse(kHeaderValueContentTypeJSON), properties.toString());

        callbackHandler.onPreExecute();

        service.updateCurrentUser(parentPath, requestBody).enqueue(new Callback<CurrentUserResponse>() {
            @Override
            public void onResponse(Call<CurrentUserResponse> call, Response<CurrentUserResponse> response) {
                if (call.isCanceled()) { return; }

                int responseCode = response.code();
                if (response.isSuccessful()) {
                    // Only 200 is forwarded; unlike updateProfile, a 201 here returns without a
                    // callback.
                    if (responseCode != AFHTTPStatusCode.OK.getValue()) {
                        return;
                    }
                    CurrentUserResponse responseData = response.body();
                    callbackHandler.onResponseSuccess(responseCode, responseData);
                } else {
                    callbackHandler.onResponseFailure(responseCode, generateApiFailureMessage(response.errorBody()));
                }

            }

            @Override
            public void onFailure(Call<CurrentUserResponse> call, Throwable t) {
                if (call.isCanceled()) { return; }
                callbackHandler.onFailure(call, t);

            }
        });
    }

    /**
     * Request email verification by providing the associated email. Its result will be a success
     * with 204 response code.
     *
     * @param email           The email that is to be requesting verification
     * @param callbackHandler The API callback handler
     */
    public void requestVerificationEmail(String email, final ApiCallbackHandler<EmptyContentSuccessResponse> callbackHandler) {
        JSONObject jsonObject = new JSONObject();
        try {
            // The only key in the body is the email address; no device or user id is added.
            jsonObject.put("email", email);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        callbackHandler.onPreExecute();

        RequestBody requestBody = RequestBody.create(
                MediaType.parse(kHeaderValueContentTypeJSON), jsonObject.toString());

        service.requestVerificationEmail(parentPath, requestBody).enqueue(new Callback<EmptyContentSuccessResponse>() {
            @Override
            public void onResponse(Call<EmptyContentSuccessResponse> call, Response<EmptyContentSuccessResponse> response) {
                if (call.isCanceled()) { return; }

                int responseCode = response.code();
                if (response.isSuccessful()) {
                    // Only 204 is reported, with a fresh empty response object; other 2xx statuses
                    // such as 200 give the handler no callback.
                    if (responseCode == AFHTTPStatusCode.NoContent.getValue()) {
                        callbackHandler.onResponseSuccess(responseCode, new EmptyContentSuccessResponse());
                    }
                } else {
                    callbackHandler.onResponseFailure(responseCode, generateApiFailureMessage(response.errorBody()));
                }
            }

            @Override
            public void onFailure(Call<EmptyContentSuccessResponse> call, Throwable t) {
                if (call.isCanceled()) { return; }
                callbackHandler.onFailure(call, t);
            }
        });
    }

    /**
     * Request user buffet
     *
     * @param callbackHandler the api callback handler
     */
    public void requestUserBuffet(long currentUserId, final ApiCallbackHandler<BuffetItemResponse> callbackHandler) {
        callbackHandler.onPreExecute();

        // Filters by the given user id rather than the id held in TokenManager, so the caller
        // decides whose buffet list is read.
        Map<String, String> options = new HashMap<>();
        options.put("user_id", String.valueOf(currentUserId));
        // Sort key passed to the server with the user filter; the results are forwarded in the
        // order the server returns them.
        options.put("order", "-valid_to");

        // Assigned before enqueue so cancelRequestUserBuffet can reach the call as soon as this
        // method returns.
        buffetCall = service.requestUserBuffet(parentPath, options);

        buffetCall.enqueue(new Callback<BuffetItemResponse>() {
            @Override
            public void onResponse(Call<BuffetItemResponse> call, Response<BuffetItemResponse> response) {
                if (call.isCanceled()) { return; }

                int responseCode = response.code();
                if (response.isSuccessful()) {
                    // Only 200 is forwarded; any other 2xx status returns without a callback.
                    if (responseCode != AFHTTPStatusCode.OK.getValue()) {
                        return;
                    }

                    callbackHandler.onResponseSuccess(responseCode, response.body());

                } else {
                    callbackHandler.onResponseFailure(responseCode, generateApiFailureMessage(response.errorBody()));
                }

            }

            @Override
            public void onFailure(Call<BuffetItemResponse> call, Throwable t) {
                if (call.isCanceled()) { return; }
                callbackHandler.onFailure(call, t);

            }
        });
    }

    public void cancelRequestUserBuffet(){
        // Does nothing when no buffet request was made or it is already cancelled. After cancel,
        // the isCanceled checks drop every callback, so the handler is not told about the
        // cancellation.
        if (buffetCall != null && !buffetCall.isCanceled()) {
            buffetCall.cancel();
        }
    }

    /**
     * Request server times
     *
     * @param callback the api callback handler
     */
    public void requestServerTimes(final ApiCallbackHandler<ServerTime> callback) {
        callback.onPreExecute();

        // The handler is notified before this call is built; the ServerTime body is forwarded only
        // on 200.
        Call<ServerTime> call = service.getServerTime(parentPath);

        call.enqueue(new Callback<ServerTime>() {
            @Override
            public void onResponse(Call<ServerTime> call, Response<ServerTime> response) {
                if (call.isCanceled()) { return; }

                int responseCode = response.code();
                if (response.isSuccessful()) {
                    // Other 2xx statuses return without calling the handler.
                    if (responseCode != AFHTTPStatusCode.OK.getValue()) {
                        return;
                    }
                    callback.onResponseSuccess(responseCode, response.body());
                } else {
                    callback.onResponseFailure(responseCode, generateApiFailureMessage(response.errorBody()));
                }
            }
            @Override
            public void onFailure(Call<ServerTime> call, Throwable t) {
                if (call.isCanceled()) { return; }
                callback.onFailure(call, t);
            }
        });
    }

    /**
     * Request bearer to jwt
     * Based on unique device id
     *
     * @param callback the api callback handler
     */
    public void requestBearerToJwt(final ApiCallbackHandler<LoginResponse> callback) {
        //No device id no error.
        if (UniqueDeviceManager.uniqueDeviceID().isEmpty()) {
            // Returns before onPreExecute, so with no device id the handler receives no callback
            // at all.
            return;
        }

        JSONObject properties = new JSONObject();
        try {
            // The device id is read again here; the JSON body holds only this one key.
            properties.put("device_id", UniqueDeviceManager.uniqueDeviceID());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        callback.onPreExecute();

        RequestBody requestBody = RequestBody.create(
                MediaType.parse(kHeaderValueContentTypeJSON), properties.toString());

        service.requestBearerToJwt(parentPath, requestBody).enqueue(new Callback<LoginResponse>() {
            @Override
            public void onResponse(Call<LoginResponse> call, Response<LoginResponse> response) {
                if (call.isCanceled()) { return; }

                int responseCode = response.code();
                if (response.isSuccessful()) {
                    // Both 200 and 201 are accepted as success for the token exchange; other 2xx
                    // statuses are dropped without a callback.
                    if (responseCode != AFHTTPStatusCode.OK.getValue() && responseCode != AFHTTPStatusCode.Created.getValue()) {
                        return;
                    }
                    LoginResponse responseData = response.body();
                    callback.onResponseSuccess(responseCode, responseData);
                } else {
                    callback.onResponseFailure(responseCode, generateApiFailureMessage(response.errorBody()));
                }

            }

            @Override
            public void onFailure(Call<LoginResponse> call, Throwable t) {
                if (call.isCanceled()) { return; }
                callback.onFailure(call, t);

            }
        });
    }
    /**
     * void request generate unique id
     *
     * @param device   the device to register
     * @param callback the callback handler
     */
    public void requestGenerateUniqueID(Device device, final ApiCallbackHandler<Device> callback) {
        Gson gson = new Gson();
        // The Device object is turned into JSON with its declared type, then wrapped as a JSON
        // request body below.
        String device_data = gson.toJson(device, Device.class);

        callback.onPreExecute();

        RequestBody requestBody = RequestBody.create(
                MediaType.parse(kHeaderValueContentTypeJSON),
                device_data);

        Call<Device> call = service.registerDevice(parentPath, requestBody);

        call.enqueue(new Callback<Device>() {
            @Override
            public void onResponse(Call<Device> call, Response<Device> response) {
                if (call.isCanceled()) { return; }

                int responseCode = response.code();
                if (response.isSuccessful()) {
                    // 200 and 201 both pass the device record returned by the server to the
                    // handler; any other 2xx status gives no callback.
                    if (responseCode != AFHTTPStatusCode.OK.getValue() && responseCode != AFHTTPStatusCode.Created.getValue()) {
                        return;
                    }

                    callback.onResponseSuccess(responseCode, response.body());
                } else {
                    callback.onResponseFailure(responseCode, generateApiFailureMessage(response.errorBody()));
                }
            }

            @Override
            public void onFailure(Call<Device> call, Throwable t) {
                if (call.isCanceled()) { return; }
                callback.onFailure(call, t);
            }
        });
    }

    /**
     * Request facebook token
     *
     * @param fbAccessToken    FB access token
     * @param callback         the callback handler
     */
    public void requestFacebookToken(String fbAccessToken, final ApiCallbackHandler<LoginResponse> callback) {
        JSONObject properties = new JSONObject();
        try {
            // The body pairs the Facebook access token with this device's id and model, so the
            // token obtained is bound to this device.
            properties.put("fb_access_token", fbAccessToken);
            properties.put("device_id", UniqueDeviceManager.uniqueDeviceID());
            properties.put("origin_device_model", UniqueDeviceManager.getDeviceModel());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RequestBody requestBody = RequestBody.create(
                MediaType.parse(kHeaderValueContentTypeJSON), properties.toString());

        callback.onPreExecute();

        service.requestFacebookToken(parentPath, requestBody).enqueue(new Callback<LoginResponse>() {
            @Override
            public void onResponse(Call<LoginResponse> call, Response<LoginResponse> response) {
                if (call.isCanceled()) { return; }

                int responseCode = response.code();
                if (response.isSuccessful()) {
                    // Accepts 200 or 201 for the login result; other 2xx statuses give no
                    // callback.
                    if (responseCode != AFHTTPStatusCode.OK.getValue() && responseCode != AFHTTPStatusCode.Created.getValue()) {
                        return;
                    }
                    LoginResponse responseData = response.body();
                    callback.onResponseSuccess(responseCode, responseData);
                } else {
                    callback.onResponseFailure(responseCode, generateApiFailureMessage(response.errorBody()));
                }

            }

            @Override
            public void onFailure(Call<LoginResponse> call, Throwable t) {
                if (call.isCanceled()) { return; }
                callback.onFailure(call, t);

            }
        });
    }

    /**
     * void request deauthorize facebook
     *
     * @param fb_access_token    FB access token
     * @param callback           the callback handler
     */
    public void requestDeauthorizeFacebook(String fb_access_token, final ApiCallbackHandler<EmptyContentSuccessResponse> callback) {
        JSONObject properties = new JSONObject();
        try {
            // Only the Facebook access token is sent; no device id is included, unlike
            // requestFacebookToken.
            properties.put("fb_access_token", fb_access_token);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        callback.onPreExecute();

        RequestBody requestBody = RequestBody.create(
                MediaType.parse(kHeaderValueContentTypeJSON), properties.toString());

        Call<EmptyContentSuccessResponse> call = service.deauthorizeFacebook(parentPath, requestBody);

        call.enqueue(new Callback<EmptyContentSuccessResponse>() {
            @Override
            public void onResponse(Call<EmptyContentSuccessResponse> call, Response<EmptyContentSuccessResponse> response) {
                if (call.isCanceled()) { return; }
                int responseCode = response.code();
                if (response.isSuccessful()) {
                    try {
                        // Only 200 counts as success here; a 204 reply returns without a callback.
                        if (responseCode != AFHTTPStatusCode.OK.getValue()) {
                            return;
                        }
                        callback.onResponseSuccess(responseCode, new EmptyContentSuccessResponse());

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    callback.onResponseFailure(responseCode, generateApiFailureMessage(response.errorBody()));
                }
            }

            @Override
            public void onFailure(Call<EmptyContentSuccessResponse> call, Throwable t) {
                if (call.isCanceled()) { return; }

                callback.onFailure(call, t);
            }
        });
    }

    /**
     * Requests token
     *
     * @param email         User's email
     * @param password      User's password
     * @param callbackHandler The callback handler
     */
    public void requestToken(String email, String password, final ApiCallbackHandler<LoginResponse> callbackHandler) {
        JSONObject properties = new JSONObject();
        String encryptedPassword;
        try {
            // The password is replaced by CryptoString.sha1 of the password and the salt from
            // BaseManager before it is put in the body, and the same hashing is used in
            // requestDeauthorize, requestVerifyPassword and changePassword.
            encryptedPassword = CryptoString.sha1(password, BaseManager.getPasswordSalt());
            properties.put("username", email);
            properties.put("password", encryptedPassword);
            // The device id goes in the same body as the credentials, so the issued token is tied
            // to this device.
            properties.put("device_id", UniqueDeviceManager.uniqueDeviceID());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        callbackHandler.onPreExecute();

        RequestBody requestBody = RequestBody.create(
                MediaType.parse(kHeaderValueContentTypeJSON), properties.toString());

        service.requestToken(parentPath, requestBody)
                .enqueue(new Callback<LoginResponse>() {
                    @Override
                    public void onResponse(Call<LoginResponse> call, Response<LoginResponse> response) {
                        if (call.isCanceled()) { return; }

                        int responseCode = response.code();
                        if (response.isSuccessful()) {
                            // Only 200 delivers the login response; other 2xx statuses end here
                            // without a callback.
                            if (responseCode != AFHTTPStatusCode.OK.getValue()) {
                                return;
                            }

                            try {
                                // The try catches exceptions thrown by the handler itself, which
                                // are printed and swallowed.
                                callbackHandler.onResponseSuccess(responseCode, response.body());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else {
                            callbackHandler.onResponseFailure(responseCode, generateApiFailureMessage(response.errorBody()));
                        }
                    }

                    @Override
                    public void onFailure(Call<LoginResponse> call, Throwable t) {
                        if (call.isCanceled()) { return; }
                        callbackHandler.onFailure(call, t);
                    }
                });
    }

    /**
     * Request to de-authorize access token of a Scoop account.
     *
     * @param email         User's email
     * @param password      User's password
     * @param callbackHandler The callback handler
     */
    public void requestDeauthorize(String email, String password, final ApiCallbackHandler<EmptyContentSuccessResponse> callbackHandler) {
        JSONObject properties = new JSONObject();
        String encryptedPassword;
        try {
            // Same salted hash and device id as requestToken, so the body matches the one used at
            // login. No onPreExecute is called here.
            encryptedPassword = CryptoString.sha1(password, BaseManager.getPasswordSalt());
            properties.put("username", email);
            properties.put("password", encryptedPassword);
            properties.put("device_id", UniqueDeviceManager.uniqueDeviceID());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RequestBody requestBody = RequestBody.create(
                MediaType.parse(kHeaderValueContentTypeJSON),
                properties.toString());

        service.deauthorize(parentPath, requestBody)
                .enqueue(new Callback<EmptyContentSuccessResponse>() {
                    @Override
                    public void onResponse(
                            Call<EmptyContentSuccessResponse> call,
                            Response<EmptyContentSuccessResponse> response) {

                        if (call.isCanceled()) { return; }

                        int responseCode = response.code();
                        if (response.isSuccessful()) {
                            // Only 200 counts as success; the handler then receives a fresh empty
                            // response object, not the server body.
                            if (responseCode != AFHTTPStatusCode.OK.getValue()) {
                                return;
                            }

                            try {
                                callbackHandler.onResponseSuccess(responseCode,
                                        new EmptyContentSuccessResponse());

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else {
                            callbackHandler.onResponseFailure(responseCode,
                                    generateApiFailureMessage(response.errorBody()));
                        }
                    }

                    @Override
                    public void onFailure(Call<EmptyContentSuccessResponse> call, Throwable t) {
                        if (call.isCanceled()) { return; }
                        callbackHandler.onFailure(call, t);
                    }
        });
    }

    /**
     * Requests to verify password.
     *
     * @param email         User's email
     * @param password      User's password
     * @param callback The callback handler
     */
    public void requestVerifyPassword(String email, String password, final ApiCallbackHandler<EmptyContentSuccessResponse> callback) {
        JSONObject properties = new JSONObject();
        String encryptedPassword;
        try {
            // The body holds only the username and hashed password, without a device id, unlike
            // requestToken.
            encryptedPassword = CryptoString.sha1(password, BaseManager.getPasswordSalt());
            properties.put("username", email);
            properties.put("password", encryptedPassword);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        callback.onPreExecute();

        RequestBody requestBody = RequestBody.create(
                MediaType.parse(kHeaderValueContentTypeJSON),
                properties.toString());

        service.verifyPassword(parentPath, requestBody).enqueue(new Callback<EmptyContentSuccessResponse>() {
            @Override
            public void onResponse(Call<EmptyContentSuccessResponse> call, Response<EmptyContentSuccessResponse> response) {
                if (call.isCanceled()) { return; }

                int responseCode = response.code();
                if (response.isSuccessful()) {
                    // Success is expected as 204; a 200 reply returns here without calling the
                    // handler.
                    if (responseCode != AFHTTPStatusCode.NoContent.getValue()) {
                        return;
                    }

                    callback.onResponseSuccess(responseCode, new EmptyContentSuccessResponse());
                } else {
                    callback.onResponseFailure(responseCode, generateApiFailureMessage(response.errorBody()));
                }
            }

            @Override
            public void onFailure(Call<EmptyContentSuccessResponse> call, Throwable t) {
                if (call.isCanceled()) { return; }
                callback.onFailure(call, t);
            }
        });

    }

    /**
     * Resets an account password
     *
     * @param email         User's email
     * @param callback The callback handler
     */
    public void resetPassword(String email, final ApiCallbackHandler<EmptyContentSuccessResponse> callback) {
        JSONObject properties = new JSONObject();
        try {
            // The email is sent under the key "username", the same key the login methods use for
            // it.
            properties.put("username", email);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        callback.onPreExecute();

        RequestBody requestBody = RequestBody.create(
                MediaType.parse(kHeaderValueContentTypeJSON),
                properties.toString());

        service.resetPassword(parentPath, requestBody).enqueue(new Callback<EmptyContentSuccessResponse>() {
            @Override
            public void onResponse(Call<EmptyContentSuccessResponse> call, Response<EmptyContentSuccessResponse> response) {
                if (call.isCanceled()) { return; }

                int responseCode = response.code();
                if (response.isSuccessful()) {
                    // Only 200 counts as success here, while requestVerifyPassword and
                    // changePassword expect 204.
                    if (responseCode != AFHTTPStatusCode.OK.getValue()) {
                        return;
                    }

                    callback.onResponseSuccess(responseCode, new EmptyContentSuccessResponse());
                } else {
                    callback.onResponseFailure(responseCode, generateApiFailureMessage(response.errorBody()));
                }
            }

            @Override
            public void onFailure(Call<EmptyContentSuccessResponse> call, Throwable t) {
                if (call.isCanceled()) { return; }
                callback.onFailure(call, t);
            }
        });

    }

    /**
     * Requests to change password
     *
     * @param oldPassword         User's old password
     * @param newPassword         User's new Password
     * @param callbackHandler The callback handler
     */
    public void changePassword(String oldPassword, String newPassword, final ApiCallbackHandler<EmptyContentSuccessResponse> callbackHandler) {
        ChangePassword changePassword = new ChangePassword();
        // Both passwords are hashed with the same salt before Gson serialises the ChangePassword
        // object, so the JSON keys come from that class's field names.
        String encryptedOldPassword = CryptoString.sha1(oldPassword, BaseManager.getPasswordSalt());
        String encryptedNewPassword = CryptoString.sha1(newPassword, BaseManager.getPasswordSalt());
        changePassword.oldPassword = encryptedOldPassword;
        changePassword.newPassword = encryptedNewPassword;
        Gson gson = new Gson();
        String data = gson.toJson(changePassword);

        callbackHandler.onPreExecute();

        RequestBody requestBody = RequestBody.create(
                MediaType.parse(kHeaderValueContentTypeJSON), data);

        service.changePassword(parentPath, requestBody).enqueue(new Callback<EmptyContentSuccessResponse>() {
            @Override
            public void onResponse(Call<EmptyContentSuccessResponse> call, Response<EmptyContentSuccessResponse> response) {
                if (call.isCanceled()) { return; }

                int responseCode = response.code();
                if (response.isSuccessful()) {
                    // Only 204 is treated as success; a 200 reply returns without a callback.
                    if (responseCode != AFHTTPStatusCode.NoContent.getValue()) {
                        return;
                    }

                    callbackHandler.onResponseSuccess(responseCode, new EmptyContentSuccessResponse());
                } else {
                    callbackHandler.onResponseFailure(responseCode, generateApiFailureMessage(response.errorBody()));
                }
            }

            @Override
            public void onFailure(Call<EmptyContentSuccessResponse> call, Throwable t) {
                if (call.isCanceled()) { return; }
                callbackHandler.onFailure(call, t);
            }
        });
    }

    /**
     * Registers Firebase device push notification token to server.
     */
    public void registerFirebaseToken(String deviceRegisterKey) {

        // No handler is involved: the result is only logged and a failure only printed, so callers
        // get no signal either way.
        JSONObject jsonModel = new JSONObject();
        try {
            jsonModel.put("device_register_key", deviceRegisterKey);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RequestBody requestBody = RequestBody.create(MediaType.parse(kHeaderValueContentTypeJSON),
                jsonModel.toString());

        Call<EmptyContentSuccessResponse> call = service.registerFirebaseTokenAsync(parentPath, requestBody);

        call.enqueue(new Callback<EmptyContentSuccessResponse>() {
            @Override
            public void onResponse(Call<EmptyContentSuccessResponse> call,
                                   Response<EmptyContentSuccessResponse> response) {
                if (call.isCanceled()) { return; }

                // Logs the status for every response, including error statuses; nothing else reads
                // the result.
                Log.d("Response Code", String.valueOf(response.code()));
            }

            @Override
            public void onFailure(Call<EmptyContentSuccessResponse> call, Throwable t) {
                if (call.isCanceled()) { return; }
                t.printStackTrace();
            }
        });
    }

    /**
     * Unregisters Firebase token to server
     */
    public void unregisterFirebaseToken(String deviceRegisterKey) {
        // The key is passed to the service as an argument instead of in a JSON body, unlike
        // registerFirebaseToken.
        Call<EmptyContentSuccessResponse> call = service.unregisterFirebaseTokenAsync(parentPath,
                deviceRegisterKey);

        call.enqueue(new Callback<EmptyContentSuccessResponse>() {
            @Override
            public void onResponse(Call<EmptyContentSuccessResponse> call,
                                   Response<EmptyContentSuccessResponse> response) {
                // The response is ignored after the cancellation check, whatever its status.
                if (call.isCanceled()) { return; }

            }

            @Override
            public void onFailure(Call<EmptyContentSuccessResponse> call, Throwable t) {
                if (call.isCanceled()) { return; }
                t.printStackTrace();
            }
        });
    }

    /**
     * Generates the scoop error response message from the <tt>errorBody</tt> of a scoop api request.
     *
     * @param errorBody The error body
     *
     * @return The scoop API error response message
     */
    private ApiFailureMessage generateApiFailureMessage(ResponseBody errorBody) {
        // Starts with an empty message and swaps in the parsed one only when parsing gives a
        // non-null result, so a null, empty, unreadable or malformed error body still returns an
        // empty message object, never null.
        ApiFailureMessage response = new ApiFailureMessage();
        try {
            // string() consumes the error body, so this method can be called only once per
            // response.
            String data = errorBody.string();
            Gson gson = new Gson();
            ApiFailureMessage responseData = gson.fromJson(data, ApiFailureMessage.class);
            if (responseData != null) {
               response = responseData;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return response;
    }

    /**
     * Generates the scoop error response message from the <tt>errorBody</tt> of a scoop api request.
     *
     * @param errorBody The error body
     *
     * @return The scoop API error response message
     */
    private NewApiFailureMessage generateNewApiFailureMessage(ResponseBody errorBody) {
        // Same fallback as generateApiFailureMessage but for the error format of the newer
        // service, used only by the Google payment methods.
        NewApiFailureMessage response = new NewApiFailureMessage();
        try {
            String data = errorBody.string();
            Gson gson = new Gson();
            NewApiFailureMessage responseData = gson.fromJson(data, NewApiFailureMessage.class);
            if (responseData != null) {
                response = responseData;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return response;
    }

    /**
     * Generates the SCOOP Cor API checkout request from the given params
     *
     * @param creditCardTokenId The credit card token
     * @param paymentGatewayId  The payment gateway id
     * @param orderLines        The order lines
     * @return SCOOP Cor API checkout request object
     */
    private CheckoutRequest generateCheckoutRequest(int creditCardTokenId, int voucherId,
                                                    int paymentGatewayId,
                                                    List<OrderLine> orderLines) {

        // Maps each client order line to a request order line one by one, keeping the list order;
        // an empty list gives a request with no order lines.
        CheckoutRequest checkoutRequest = new CheckoutRequest();
        List<CheckoutRequest.OrderLine> mappedOrderLines = new ArrayList<>();

        for (OrderLine orderLine : orderLines) {
            CheckoutRequest.OrderLine mappedOrderLine = new CheckoutRequest.OrderLine();
            mappedOrderLine.setOfferId(orderLine.getOfferId());
            // With voucherId 1 the line is named after the offer alone; otherwise the item name
            // and offer name are joined, so item "Weekly" with offer "Single" becomes "Weekly
            // (Single)".
            if (voucherId == 1) {
                mappedOrderLine.setName(orderLine.getOfferName());
            } else {
                mappedOrderLine.setName(orderLine.getName() + " (" + orderLine.getOfferName() + ")");
            }
            // The localized currency, localized price and discount code are copied only when set,
            // so the request field stays unset instead of being overwritten with null.
            if (orderLine.getLocalizedCurrencyCode() != null) {
                mappedOrderLine.setLocalizedCurrencyCode(orderLine.getLocalizedCurrencyCode());
            }
            if (orderLine.getLocalizedFinalPrice() != null) {
                mappedOrderLine.setLocalizedFinalPrice(orderLine.getLocalizedFinalPrice());
            }
            if (orderLine.getDiscountCode() != null) {
                mappedOrderLine.setDiscountCode(orderLine.getDiscountCode());
            }
            mappedOrderLines.add(mappedOrderLine);
        }

        // A literal, so every checkout sends this same client version whatever build runs.
        checkoutRequest.setClientVersion("6.5.2");
        checkoutRequest.setDeviceModel(UniqueDeviceManager.getDeviceModel());
        // The user id comes from TokenManager when the request is built, not from the order lines.
        checkoutRequest.setUserId(TokenManager.getInstance().getUserId());
        // Platform and client are both the fixed value 2, matching the origin_client_id used in
        // updateProfile.
        checkoutRequest.setPlatformId(2);
        checkoutRequest.setClientId(2);
        checkoutRequest.setPaymentGatewayId(paymentGatewayId);
        checkoutRequest.setOrderLines(mappedOrderLines);

        // A token id of 0 means no card, so the field is left unset for payments without a stored
        // card.
        if (creditCardTokenId != 0) {
            checkoutRequest.setCcTokenId(creditCardTokenId);
        }

        return checkoutRequest;
    }

    /**
     * Converts {@link PurchaseResponse} object to {@link JSONObject}
     *
     * @param purchaseResponse The purchase response
     * @return JSON object of purchase response
     */
    private JSONObject generateConfirmRequest(PurchaseResponse purchaseResponse) {
        // A JSONException partway through is only printed, so the method can return a partly
        // filled object instead of failing.
        JSONObject confirmRequest = new JSONObject();

        try {

            JSONArray orderLines = new JSONArray();
            // Each order line from the purchase response becomes one JSON object, keeping the
            // server's order and names; a null name is left out because org.json put removes keys
            // for null values.
            for (OrderLine orderLine : purchaseResponse.getOrderLines()) {
                JSONObject current = new JSONObject();
                current.put("offer_id", orderLine.getOfferId());
                current.put("name", orderLine.getName());
                if (orderLine.getLocalizedCurrencyCode() != null) {
                    current.put("localized_currency_code", orderLine.getLocalizedCurrencyCode());
                }
                if (orderLine.getLocalizedFinalPrice() != null) {
                    current.put("localized_final_price", orderLine.getLocalizedFinalPrice());
                }
                if (orderLine.getDiscountCode() != null) {
                    current.put("discount_code", orderLine.getDiscountCode());
                }

                orderLines.put(current);
            }

            confirmRequest.put("order_lines", orderLines);
            confirmRequest.put("user_id", purchaseResponse.getUserId());
            // platform_id is the fixed 2, while client_id, amount, currency, gateway, order number
            // and temporary order id are all copied from the purchase response.
            confirmRequest.put("platform_id", 2);
            confirmRequest.put("client_id", purchaseResponse.getClientId());
            confirmRequest.put("final_amount", purchaseResponse.getFinalAmount());
            confirmRequest.put("currency_code", purchaseResponse.getCurrencyCode());
            confirmRequest.put("payment_gateway_id", purchaseResponse.getPaymentGatewayId());
            confirmRequest.put("order_number", purchaseResponse.getOrderNumber());
            confirmRequest.put("temp_order_id", purchaseResponse.getTempOrderId());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return confirmRequest;
    }

    public void snapCapture(final JSONObject paymentData,
                            final ApiCallbackHandler<SnapCaptureResponse> callbackHandler) {
        // Computes the prefix on every call from the base path, so an override made with
        // setParentPath does not reach this endpoint. No onPreExecute is called.
        String pathVersion = parentPath(ServerType.scoopcor);
        RequestBody requestBody = RequestBody.create(
                MediaType.parse(kHeaderValueContentTypeJSON), paymentData.toString());

        Call<SnapCaptureResponse> call = service.snapCapture(pathVersion, requestBody);
        call.enqueue(new Callback<SnapCaptureResponse>() {
            @Override
            public void onResponse(Call<SnapCaptureResponse> call, Response<SnapCaptureResponse> response) {
                if (call.isCanceled()) { return; }

                int responseCode = response.code();
                if (response.isSuccessful()) {
                    // Any 2xx status, including 204, passes the body straight to the handler,
                    // which may then be null.
                    callbackHandler.onResponseSuccess(responseCode, response.body());
                } else {
                    callbackHandler.onResponseFailure(responseCode, generateApiFailureMessage(response.errorBody()));
                }
            }

            @Override
            public void onFailure(Call<SnapCaptureResponse> call, Throwable t) {
                if (call.isCanceled()) { return; }
                callbackHandler.onFailure(call, t);
            }
        });

    }

    public void vaComplete(final JSONObject paymentData,
                            final ApiCallbackHandler<VaCompleteResponse> callbackHandler) {
        // Same per-call prefix as snapCapture; the payment data is sent unchanged and no
        // onPreExecute is called.
        String pathVersion = parentPath(ServerType.scoopcor);
        RequestBody requestBody = RequestBody.create(
                MediaType.parse(kHeaderValueContentTypeJSON), paymentData.toString());

        Call<VaCompleteResponse> call = service.vaComplete(pathVersion, requestBody);
        call.enqueue(new Callback<VaCompleteResponse>() {
            @Override
            public void onResponse(Call<VaCompleteResponse> call, Response<VaCompleteResponse> response) {
                if (call.isCanceled()) { return; }

                int responseCode = response.code();
                if (response.isSuccessful()) {
                    callbackHandler.onResponseSuccess(responseCode, response.body());
                } else {
                    callbackHandler.onResponseFailure(responseCode, generateApiFailureMessage(response.errorBody()));
                }
            }

            @Override
            public void onFailure(Call<VaCompleteResponse> call, Throwable t) {
                if (call.isCanceled()) { return; }
                callbackHandler.onFailure(call, t);
            }
        });

    }

    /**
     * Updates the current user's name and phone number.
     *
     * @param callbackHandler the api callback handler
     */
    public void updatePhoneNumber(String firstName, String lastName, String genderCode, String birthdate, String phoneNumber, final ApiCallbackHandler<CurrentUserResponse> callbackHandler) {
        // The request body carries only first_name, last_name, origin_client_id and phone_number.
        // No onPreExecute is called.
        JSONObject properties = new JSONObject();
        JSONObject profile = new JSONObject();

        try {
            properties.put("first_name", firstName);
            properties.put("last_name", lastName);
            properties.put("origin_client_id", 2);
            properties.put("phone_number", phoneNumber);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RequestBody requestBody = RequestBody.create(
                MediaType.parse(kHeaderValueContentTypeJSON), properties.toString());

        service.updateCurrentUser(parentPath, requestBody).enqueue(new Callback<CurrentUserResponse>() {
            @Override
            public void onResponse(Call<CurrentUserResponse> call, Response<CurrentUserResponse> response) {
                if (call.isCanceled()) { return; }

                int responseCode = response.code();
                if (response.isSuccessful()) {
                    // 200 and 201 are both accepted; any other 2xx status returns without a
                    // callback.
                    if (responseCode != AFHTTPStatusCode.OK.getValue() && responseCode != AFHTTPStatusCode.Created.getValue()) {
                        return;
                    }
                    CurrentUserResponse responseData = response.body();
                    callbackHandler.onResponseSuccess(responseCode, responseData);
                } else {
                    callbackHandler.onResponseFailure(responseCode, generateApiFailureMessage(response.errorBody()));
                }

            }

            @Override
            public void onFailure(Call<CurrentUserResponse> call, Throwable t) {
                if (call.isCanceled()) { return; }
                callbackHandler.onFailure(call, t);

            }
        });
    }

    public void revalidateGooglePayment(final JSONObject validateBodyRequest,
                             final NewApiCallbackHandler<NewPurchaseGoogle> callbackHandler) {
        // The body is the caller's JSON as given, sent through the newer service with a fixed
        // string constant as the second argument.
        RequestBody requestBody = RequestBody.create(
                MediaType.parse(kHeaderValueContentTypeJSON), validateBodyRequest.toString());
        newService.checkStatusValidate(requestBody, "eyJpZCI6IjIiLCJuYW1lIjoic2Nvb3BfYW5kcm9pZF9hcHBzIn0").enqueue(new Callback<NewPurchaseGoogle>() {
            @Override
            public void onResponse(Call<NewPurchaseGoogle> call, Response<NewPurchaseGoogle> response) {
                if (call.isCanceled()) { return; }

                int responseCode = response.code();
                if (response.isSuccessful()) {
                    callbackHandler.onResponseSuccess(responseCode, response.body());
                } else {
                    // Errors from the newer service are parsed into NewApiFailureMessage and
                    // delivered through the NewApiCallbackHandler type.
                    callbackHandler.onResponseFailure(responseCode, generateNewApiFailureMessage(response.errorBody()));
                }
            }

            @Override
            public void onFailure(Call<NewPurchaseGoogle> call, Throwable t) {
                if (call.isCanceled()) { return; }
                callbackHandler.onFailure(call, t);
            }
        });
    }

    public void validateGooglePayment(final JSONObject validateBodyRequest,
                             final NewApiCallbackHandler<NewPurchaseGoogle> callbackHandler) {

        // Same body handling and fixed second argument as revalidateGooglePayment, but sent to the
        // payment validation endpoint instead of the status check.
        RequestBody requestBody = RequestBody.create(
                MediaType.parse(kHeaderValueContentTypeJSON), validateBodyRequest.toString());
        newService.validatePayment(requestBody, "eyJpZCI6IjIiLCJuYW1lIjoic2Nvb3BfYW5kcm9pZF9hcHBzIn0").enqueue(new Callback<NewPurchaseGoogle>() {
            @Override
            public void onResponse(Call<NewPurchaseGoogle> call, Response<NewPurchaseGoogle> response) {
                if (call.isCanceled()) { return; }

                int responseCode = response.code();
                if (response.isSuccessful()) {
                    // Any 2xx status passes the body on, so the handler may receive null data for
                    // a reply with no content.
                    callbackHandler.onResponseSuccess(responseCode, response.body());
                } else {
                    callbackHandler.onResponseFailure(responseCode, generateNewApiFailureMessage(response.errorBody()));
                }
            }

            @Override
            public void onFailure(Call<NewPurchaseGoogle> call, Throwable t) {
                if (call.isCanceled()) { return; }
                callbackHandler.onFailure(call, t);
            }
        });
    }
}
