/*
 * Declares the Retrofit endpoints the app calls on its backend. Retrofit turns each method into an
 * HTTP request against the base URL, plus a parent path that the caller supplies or a full URL
 * passed in. The caller executes or enqueues the methods that return Call. The methods that return
 * Deferred are awaited from Kotlin coroutines and need a matching call adapter on the Retrofit
 * builder. Several endpoints are declared twice, once for each return style, so callers pick
 * whichever fits their threading.
 */
package com.torberio.scoop.data.remote.network;

import com.torberio.scoop.data.remote.model.account.LinkedAccounts;
import com.torberio.scoop.data.remote.model.banner.BannerItem;
import com.torberio.scoop.data.remote.model.buffet.BuffetItemResponse;
import com.torberio.scoop.data.remote.model.buffet.ServerTime;
import com.torberio.scoop.data.remote.model.content.Promo;
import com.torberio.scoop.data.remote.model.detail.Detail;
import com.torberio.scoop.data.remote.model.detail.DetailItem;
import com.torberio.scoop.data.remote.model.history.HistoryItem;
import com.torberio.scoop.data.remote.model.item.LayoutItem;
import com.torberio.scoop.data.remote.model.item.OrderItem;
import com.torberio.scoop.data.remote.model.item.PendingTransactionItem;
import com.torberio.scoop.data.remote.model.item.StoreItem;
import com.torberio.scoop.data.remote.model.language.LanguageResponse;
import com.torberio.scoop.data.remote.model.mycollection.MyCollectionResponse;
import com.torberio.scoop.data.remote.model.partner.PartnerLogin;
import com.torberio.scoop.data.remote.model.payment.ListPaymentGateway;
import com.torberio.scoop.data.remote.model.payment.PaymentToken;
import com.torberio.scoop.data.remote.model.payment.PurchaseResponse;
import com.torberio.scoop.data.remote.model.payment.SCOOPPointResponse;
import com.torberio.scoop.data.remote.model.payment.SnapCaptureResponse;
import com.torberio.scoop.data.remote.model.payment.VaCompleteResponse;
import com.torberio.scoop.data.remote.model.premium.PremiumOffer;
import com.torberio.scoop.data.remote.model.promo.PromoItem;
import com.torberio.scoop.data.remote.model.request.CheckoutRequest;
import com.torberio.scoop.data.remote.model.request.Register;
import com.torberio.scoop.data.remote.model.request.StopAutoRenewalRequest;
import com.torberio.scoop.data.remote.model.subscription.ActiveSubscription;
import com.torberio.scoop.data.remote.model.wrapper.Message;
import com.torberio.scoop.model.CurrentUserResponse;
import com.torberio.scoop.model.Device;
import com.torberio.scoop.model.LoginResponse;
import com.torberio.scoop.model.category.CategoryList;
import com.torberio.scoop.model.util.EmptyContentSuccessResponse;

import java.util.Map;

import kotlinx.coroutines.Deferred;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

/**
 * Every parent_path is declared with encoded = true, so Retrofit inserts it unescaped and a value
 * holding slashes spans several path segments; callers must pass it already URL-safe.
 */
public interface ApiService {

    /**
     * Unlike categories, this sends no if-none-match header and no item_type_id. The int and
     * boolean query values are always sent, while Retrofit leaves out a null order.
     */
    @GET("{parent_path}/categories")
    Call<CategoryList> categoriesFreeItems(@Path(value = "parent_path", encoded = true) String parentPath, @Query("limit") int limit, @Query("order") String isOrder
            , @Query("is_active") boolean isActive
    );

    /**
     * The Deferred form completes with the whole Response, so a coroutine can check the HTTP
     * status before it reads the HistoryItem body.
     */
    @GET("{parent_path}/orders/transactions/{user_id}")
    Deferred<Response<HistoryItem>> requestHistoryItemsAsync(@Path(value = "parent_path", encoded = true) String parentPath, @Path("user_id") int userId, @Query("offset") int offset,
                                                             @Query("limit") int limit, @Query("order_status") int orderStatus,
                                                             @Query("is_active") boolean isActive
    );

    /**
     * A non-null noCache value is sent as the if-none-match header for a conditional GET; passing
     * null leaves the header off.
     */
    @GET("{parent_path}/categories")
    Call<CategoryList> categories(@Header("if-none-match") String noCache, @Path(value = "parent_path", encoded = true) String parentPath, @Query("limit") int limit, @Query("item_type_id") int typeId, @Query("order") String isOrder,
                                  @Query("is_active") boolean isActive
    );

    /**
     * Fetches any URL and returns the body unparsed; the caller must read and close the
     * ResponseBody to release the connection.
     */
    @GET
    Call<ResponseBody> requestApiGet(@Url String url);

    /**
     * Uses the same free-form URL as requestApiGet, but the registered converter turns the body
     * straight into a Detail.
     */
    @GET
    Call<Detail> getItemDetailHref(@Url String url);

    /**
     * parentalControlId is boxed, so null leaves the parameter out entirely, while isBuffet,
     * offset and limit are always sent.
     */
    @GET("{parent_path}/items/popular")
    Call<DetailItem> requestPremiumItems(@Path(value = "parent_path", encoded = true) String parentPath, @Query("expand") String expand, @Query("is_buffet") boolean isBuffet, @Query("offset") int offset,
                                         @Query("limit") int limit, @Query("parental_control_id") Integer parentalControlId
    );

    /**
     * Call twin of requestPaymentGatewaysAsync; both hit the same payment_gateways endpoint.
     */
    @GET("{parent_path}/payment_gateways")
    Call<ListPaymentGateway> requestPaymentGateways(@Path(value = "parent_path", encoded = true) String parentPath);

    /**
     * No user id is passed here, because the path targets current-user; offset and limit are
     * always included.
     */
    @GET("{parent_path}/users/current-user/subscription-renewals")
    Deferred<Response<ActiveSubscription>> activeSubscription(@Path(value = "parent_path", encoded = true) String parentPath, @Query("offset") int offset,
                                                              @Query("limit") int limit

    );

    /**
     * A raw RequestBody is sent byte for byte with its own content type, so callers build the
     * payload themselves.
     */
    @POST("{parent_path}/auth/device")
    Call<Device> registerDevice(@Path(value = "parent_path", encoded = true) String parentPath, @Body RequestBody requestBody
    );

    /**
     * The login, facebook and bearer-to-jwt endpoints all take a body built by the caller and
     * decode the reply into LoginResponse.
     */
    @POST("{parent_path}/auth/login")
    Call<LoginResponse> requestToken(@Path(value = "parent_path", encoded = true) String parentPath, @Body RequestBody requestBody);

    @POST("{parent_path}/auth/facebook")
    Call<LoginResponse> requestFacebookToken(@Path(value = "parent_path", encoded = true) String parentPath, @Body RequestBody requestBody);

    @POST("{parent_path}/auth/token/bearer-to-jwt")
    Call<LoginResponse> requestBearerToJwt(@Path(value = "parent_path", encoded = true) String parentPath, @Body RequestBody requestBody);

    /**
     * Requests the parent path itself, with no further segment, and decodes that reply as
     * ServerTime.
     */
    @GET("{parent_path}")
    Call<ServerTime> getServerTime(@Path(value = "parent_path", encoded = true) String parentPath
    );


    /**
     * With encoded = true, map keys and values go into the URL without escaping, so callers must
     * pre-encode terms that hold spaces or ampersands. Retrofit rejects null keys or values in a
     * query map.
     */
    @GET("{parent_path}/items/searches")
    Call<DetailItem> searchItems(@Path(value = "parent_path", encoded = true) String parentPath,
                                 @QueryMap(encoded = true) Map<String, String> queryMaps
    );


    @GET("{parent_path}/layouts")
    Call<LayoutItem> storeLayouts(@Path(value = "parent_path", encoded = true) String parentPath
    );

    @GET
    Call<BannerItem> requestLayoutBanners(@Url String url, @Query("parental_control_id") Integer parentalControlId
    );

    @GET
    Call<StoreItem> requestLayoutItems(@Url String url, @Query("parental_control_id") Integer parentalControlId

    );

    /**
     * sort_type is also an encoded path value, so it is inserted verbatim; the map supplies every
     * query pair.
     */
    @GET("{parent_path}/items/{sort_type}")
    Call<DetailItem> requestSectionItems(@Path(value = "parent_path", encoded = true) String parentPath, @Path(value = "sort_type", encoded = true) String sortType,
                                         @QueryMap(encoded = true) Map<String, String> parental_control_id
    );

    @POST("{parent_path}/users/verify-email")
    Call<EmptyContentSuccessResponse> requestVerificationEmail(@Path(value = "parent_path", encoded = true) String parentPath, @Body RequestBody body
    );

    /**
     * Here the body is a Register object, so the Retrofit converter serialises it instead of the
     * caller.
     */
    @POST("{parent_path}/users")
    Call<CurrentUserResponse> registerUser(@Path(value = "parent_path", encoded = true) String parentPath, @Body Register requestBody
    );

    @POST("{parent_path}/users/current-user/notification/ebook")
    Call<EmptyContentSuccessResponse> registerFirebaseTokenAsync(@Path(value = "parent_path", encoded = true) String parentPath, @Body RequestBody requestBody
    );


    /**
     * The token is an unencoded path value, so Retrofit escapes any slash in it rather than
     * letting it split the path.
     */
    @DELETE("{parent_path}/users/current-user/notification/ebook/{token}")
    Call<EmptyContentSuccessResponse> unregisterFirebaseTokenAsync(@Path(value = "parent_path", encoded = true) String parentPath, @Path("token") String token
    );

    /**
     * Returns the raw body, so the caller parses the user itself and must close the body.
     */
    @GET("{parent_path}/users/current-user")
    Call<ResponseBody> getCurrentUser(@Path(value = "parent_path", encoded = true) String parentPath
    );

    @PUT("{parent_path}/users/current-user")
    Call<CurrentUserResponse> updateCurrentUser(@Path(value = "parent_path", encoded = true) String parentPath, @Body RequestBody requestBody
    );

    @PUT("{parent_path}/auth/change-password")
    Call<EmptyContentSuccessResponse> changePassword(@Path(value = "parent_path", encoded = true) String parentPath, @Body RequestBody requestBody
    );

    /**
     * Call twin of requestRecommendationsItemsAsync; the long itemId keeps ids beyond the int
     * range intact.
     */
    @GET("{parent_path}/items/{id}/recommendations")
    Call<DetailItem> requestRecommendationsItems(@Path(value = "parent_path", encoded = true) String parentPath, @Path("id") long itemId,
                                                 @QueryMap(encoded = true) Map<String, String> queryMap
    );

    /**
     * This method and requestUserBuffetsAsync hit the same owned_buffets endpoint with a
     * pre-encoded map and differ only in return style.
     */
    @GET("{parent_path}/owned_buffets")
    Call<BuffetItemResponse> requestUserBuffet(@Path(value = "parent_path", encoded = true) String parentPath, @QueryMap(encoded = true) Map<String, String> queryMap
    );

    @GET("{parent_path}/owned_buffets")
    Deferred<Response<BuffetItemResponse>> requestUserBuffetsAsync(@Path(value = "parent_path", encoded = true) String parentPath, @QueryMap(encoded = true) Map<String, String> queryMap
    );

    @POST("{parent_path}/auth/reset-password")
    Call<EmptyContentSuccessResponse> resetPassword(@Path(value = "parent_path", encoded = true) String parentPath, @Body RequestBody body
    );

    /**
     * platformId, offset and limit are added after any query string the URL already carries.
     */
    @GET
    Call<DetailItem> requestInspirationItems(@Url String url, @Query("platform_id") int platformId, @Query("offset") int offset,
                                             @Query("limit") int limit
    );

    /**
     * Same path as requestPreviousIssuesAsync; all filtering comes from the pre-encoded map.
     */
    @GET("{parent_path}/items")
    Call<DetailItem> requestPreviousIssue(@Path(value = "parent_path", encoded = true) String parentPath, @QueryMap(encoded = true) Map<String, String> queryMap);

    /**
     * Map pairs are added to the query the URL already holds, so a key present in both appears
     * twice in the request.
     */
    @GET
    Call<DetailItem> requestMoreItems(@Url String url, @QueryMap(encoded = true) Map<String, String> queryMap);

    /**
     * Two overloads share the name requestItemDetailAsync: this one follows a full URL, while the
     * next one builds items/{id} with an expand query.
     */
    @GET
    Deferred<Response<Detail>> requestItemDetailAsync(@Url String url);

    @GET("{parent_path}/items/{id}")
    Deferred<Response<Detail>> requestItemDetailAsync(@Path(value = "parent_path", encoded = true) String parentPath, @Path("id") long id,
                                                      @Query("expand") String expand);

    /**
     * The language value travels in the version header, and a null language drops the header.
     */
    @GET("{parent_path}/items/{id}")
    Call<Detail> requestItemDetails(@Header("version") String language, @Path(value = "parent_path", encoded = true) String parentPath, @Path("id") long id,
                                    @Query("expand") String expand);

    /**
     * Overload of requestApiGet that adds the version header; like the plain form, it returns an
     * unparsed body the caller must close.
     */
    @GET
    Call<ResponseBody> requestApiGet(@Url String url, @Header("version") String language
    );

    /**
     * authorize returns the raw body, while charge, checkout, capture, validate and confirm decode
     * their replies into PurchaseResponse.
     */
    @POST("{parent_path}/payments/authorize")
    Call<ResponseBody> authorize(@Path(value = "parent_path", encoded = true) String parentPath, @Body RequestBody body
    );

    @POST("{parent_path}/payments/charge")
    Call<PurchaseResponse> charge(@Path(value = "parent_path", encoded = true) String parentPath, @Body RequestBody requestBody);

    @POST("{parent_path}/payments/snap-capture")
    Call<SnapCaptureResponse> snapCapture(@Path(value = "parent_path", encoded = true) String parentPath, @Body RequestBody requestBody);

    /**
     * CheckoutRequest is a typed body, so the converter serialises it, unlike the RequestBody
     * posts around it.
     */
    @POST("{parent_path}/orders/checkout")
    Call<PurchaseResponse> checkout(@Path(value = "parent_path", encoded = true) String parentPath, @Body CheckoutRequest requestBody);

    @POST("{parent_path}/payments/capture")
    Call<PurchaseResponse> capture(@Path(value = "parent_path", encoded = true) String parentPath, @Body RequestBody requestBody);

    /**
     * The download reply is returned raw, so the caller chooses how to read it and must close it.
     */
    @POST("{parent_path}/downloads")
    Call<ResponseBody> download(@Path(value = "parent_path", encoded = true) String parentPath, @Body RequestBody requestBody
    );

    @POST("{parent_path}/payments/validate")
    Call<PurchaseResponse> validate(@Path(value = "parent_path", encoded = true) String parentPath, @Body RequestBody requestBody);


    @POST("{parent_path}/orders/confirm")
    Call<PurchaseResponse> confirm(@Path(value = "parent_path", encoded = true) String parentPath, @Body RequestBody requestBody
    );

    @POST("{parent_path}/payments/va-complete")
    Call<VaCompleteResponse> vaComplete(@Path(value = "parent_path", encoded = true) String parentPath, @Body RequestBody requestBody
    );

    @POST("{parent_path}/logs/iab_errors")
    Call<EmptyContentSuccessResponse> reportIABError(@Path(value = "parent_path", encoded = true) String parentPath, @Body RequestBody requestBody
    );

    @POST("{parent_path}/auth/facebook-deauthorize-all")
    Call<EmptyContentSuccessResponse> deauthorizeFacebook(@Path(value = "parent_path", encoded = true) String parentPath, @Body RequestBody requestBody
    );

    @POST("{parent_path}/auth/deauthorize-all")
    Call<EmptyContentSuccessResponse> deauthorize(@Path(value = "parent_path", encoded = true) String parentPath, @Body RequestBody requestBody
    );

    @GET("{parent_path}/languages")
    Call<LanguageResponse> languages(@Path(value = "parent_path", encoded = true) String parentPath
    );

    /**
     * Deferred twin of requestRecommendationsItems on the same path and query map.
     */
    @GET("{parent_path}/items/{id}/recommendations")
    Deferred<Response<DetailItem>> requestRecommendationsItemsAsync(@Path(value = "parent_path", encoded = true) String parentPath, @Path("id") long id,
                                                                    @QueryMap(encoded = true) Map<String, String> queryMap);

    /**
     * Sends both the if-none-match and version headers, each left out when null.
     * requestOwnedItemsAsync sends only if-none-match.
     */
    @GET("{parent_path}/owned_items")
    Call<MyCollectionResponse> requestOwnedItems(@Header("if-none-match") String noCache, @Header("version") String language,
                                                 @Path(value = "parent_path", encoded = true) String parentPath,
                                                 @QueryMap(encoded = true) Map<String, String> queryMap
    );

    /**
     * userId is an int path value, so it is always present and needs no escaping.
     */
    @GET("{parent_path}/points/summary/{user_id}")
    Call<SCOOPPointResponse> requestScoopPoints(@Path(value = "parent_path", encoded = true) String parentPath, @Path("user_id") int userId
    );

    @GET("{parent_path}/partners/shared-link")
    Deferred<Response<LinkedAccounts>> requestLinkedAccountListAsync(@Path(value = "parent_path", encoded = true) String parentPath);

    /**
     * PartnerLogin is serialised by the converter, and the Response wrapper lets the caller check
     * the status before reading the Message.
     */
    @POST("{parent_path}/partners/access-login")
    Deferred<Response<Message>> requestLinkAccountAsync(@Path(value = "parent_path", encoded = true) String parentPath, @Body PartnerLogin requestBody);

    /**
     * Returns the raw client body, which the caller parses and closes.
     */
    @GET("{parent_path}/clients/{id}")
    Call<ResponseBody> clientDetail(@Path(value = "parent_path", encoded = true) String parentPath, @Path("id") int clientId
    );

    @POST("{parent_path}/auth/verify-password")
    Call<EmptyContentSuccessResponse> verifyPassword(@Path(value = "parent_path", encoded = true) String parentPath, @Body RequestBody requestBody
    );

    /**
     * payload fills the campaign segment of the path. Both this method and requestPromoItemsAsync
     * always send platform_id, offset and limit.
     */
    @GET("{parent_path}/campaigns/{payload}/items")
    Call<DetailItem> requestPromoItems(@Path(value = "parent_path", encoded = true) String parentPath, @Path(value = "payload") int payload,
                                       @Query("platform_id") int platformId, @Query("offset") int offset, @Query("limit") int limit
    );

    @GET("{parent_path}/campaigns/{payload}/items")
    Deferred<Response<DetailItem>> requestPromoItemsAsync(@Path(value = "parent_path", encoded = true) String parentPath, @Path(value = "payload") int payload,
                                                          @Query("platform_id") int platformId, @Query("offset") int offset,
                                                          @Query("limit") int limit);

    /**
     * Here order_id is a query value rather than a path segment; a null expand is left out.
     */
    @GET("{parent_path}/orders")
    Call<OrderItem> pendingTransactionsDetail(@Path(value = "parent_path", encoded = true) String parentPath,
                                              @Query("expand") String expand, @Query("order_id") long order_id
    );

    @GET("{parent_path}/owned_items")
    Deferred<Response<MyCollectionResponse>> requestOwnedItemsAsync(@Header("if-none-match") String cache,
                                                                    @Path(value = "parent_path", encoded = true) String parentPath,
                                                                    @QueryMap(encoded = true) Map<String, String> queryMap
    );

    /**
     * user_id, offset and limit are always sent, while a null payment_gateway is dropped.
     */
    @GET("{parent_path}/payments/pending")
    Call<PendingTransactionItem> pendingTransactions(@Path(value = "parent_path", encoded = true) String parentPath, @Query("offset") int offset,
                                                     @Query("limit") int limit, @Query("user_id") int user_id, @Query("payment_gateway") String payment_gateway
    );

    @GET("{parent_path}/items")
    Deferred<Response<DetailItem>> requestPreviousIssuesAsync(@Path(value = "parent_path", encoded = true) String parentPath,
                                                              @QueryMap(encoded = true) Map<String, String> queryMap
    );

    /**
     * Deferred twin of requestPaymentGateways.
     */
    @GET("{parent_path}/payment_gateways")
    Deferred<Response<ListPaymentGateway>> requestPaymentGatewaysAsync(@Path(value = "parent_path", encoded = true) String parentPath);

    /**
     * is_active is a primitive, so every request states it explicitly, true or false.
     */
    @GET("{parent_path}/payments/tokens")
    Deferred<Response<PaymentToken>> requestPaymentToken(@Path(value = "parent_path", encoded = true) String parentPath,
                                                         @Query("user_id") int user_id, @Query("gateway") String gateway,
                                                         @Query("is_active") boolean is_active);


    /**
     * masked_card_number is encoded = true, so its value goes into the path unescaped; any slash
     * or space must already be percent-encoded, or it changes the URL.
     */
    @DELETE("{parent_path}/payments/creditcard/profile/{masked_card_number}")
    Deferred<Response<EmptyContentSuccessResponse>> deletePaymentToken(
            @Path(value = "parent_path", encoded = true) String parentPath, @Path(value = "masked_card_number", encoded = true) String maskedCardNumber);

    /**
     * parentalControlId stays boxed so null leaves it off, as in requestPremiumItems; offer_id,
     * offset and limit are always sent.
     */
    @GET("{parent_path}/offers/items")
    Deferred<Response<DetailItem>> requestPremiumItemListAsync(
            @Path(value = "parent_path", encoded = true) String parentPath,
            @Query("offer_id") int offerId,
            @Query("offset") int offset,
            @Query("limit") int limit,
            @Query("parental_control_id") Integer parentalControlId
    );

    /**
     * Both offer_type_id and offer_status are primitives, so both are sent on every request.
     */
    @GET("{parent_path}/offers")
    Deferred<Response<PremiumOffer>> requestPremiumOfferTypeAsync(@Path(value = "parent_path", encoded = true) String parentPath,
                                                                  @Query("offer_type_id") int offerTypeId,
                                                                  @Query("offer_status") int offerStatus);

    /**
     * StopAutoRenewalRequest is converted into the body, and a non-2xx status can be read from the
     * returned Response.
     */
    @POST("{parent_path}/payments/creditcard/renewal-cancel")
    Deferred<Response<Message>> stopAutoRenewal(
            @Path(value = "parent_path", encoded = true) String parentPath,
            @Body StopAutoRenewalRequest requestBody);

    /**
     * A null zone or parentalControlId is dropped from the query, while is_active and client_id
     * are always sent.
     */
    @GET("{parent_path}/banners")
    Call<PromoItem> requestPromoList(
            @Path(value = "parent_path", encoded = true) String parentPath,
            @Query("is_active") boolean isActive,
            @Query("client_id") int clientId,
            @Query("zone") String zone,
            @Query("parental_control_id") Integer parentalControlId
    );

    /**
     * bannerId is an unencoded int path value, and the Promo comes wrapped in a Response for
     * coroutine callers.
     */
    @GET("{parent_path}/banners/{banner_id}")
    Deferred<Response<Promo>> requestPromoDetail(
            @Path(value = "parent_path", encoded = true) String parentPath,
            @Path("banner_id") int bannerId
    );
}
