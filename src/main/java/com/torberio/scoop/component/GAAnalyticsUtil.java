/*
 * Turns app actions into Google Analytics hits and keeps the small pieces of state those hits
 * depend on in the app's private shared preferences. The two map-based methods pick, for each
 * event type, the pair of keys whose values in the caller's map become the event action and label,
 * and send through a tracker the caller passes. The purchase, library, search and
 * push-notification loggers instead build one description string and hand it to the private
 * logEvent, which sends on the app tracker. A push-notification session saved by
 * savePushNotificationSession is read by logPurchases to tag purchases with the push message.
 * logSearches reads and writes the last search keyword and step so that it can drop repeated
 * result events.
 */
package com.torberio.scoop.component;

import android.content.Context;
import android.content.SharedPreferences;

import com.torberio.scoop.application.AppDelegate;
import com.torberio.scoop.config.Logging;
import com.torberio.scoop.constant.TrackerName;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class GAAnalyticsUtil {
	
	//Analytic - General
    public static final String ID = "id";
	public static final String NAME = "name";
	
	//Analytic - PurchasesType
	public enum AnalyticPurchasesType {
		Started, PaymentSucceed, PaymentFailed, DeliverySucceed, DeliveryFailed 
	}
	/**
	 * Keys read from the options JSON in logPurchases.
	 */
	public static final String OFFER_LONG_NAME = "long_name";
	public static final String OFFER_ID = "offer_id";
	public static final String PAYMENT_GATEWAY = "payment_gateway";
	public static final String FINAL_PRICE = "final_price";
	public static final String CURRENCY_CODE = "currency_code";
	public static final String ERROR_MESSAGE = "error_message";
	
	//Analytic - LibrariesType
	public enum AnalyticLibrariesType {
		Started, Succeed, Failed 
	}
	
	//Analytic - Searches
	public enum AnalyticSearchType {
        Started, CompleteWithResults, CompleteWithNoResult, TappedOnResult, SelectedSuggetion
    }
	
	//Analytic - User Activities
	public enum AnalyticUserActivitiesType {
		Borrow, Download, Return
	}
	
	/**
	 * Keys into the event map of the two map-based methods; which pair is read depends on the
	 * event type.
	 */
	public static final String CURRENCY = "currency_name";
	public static final String ACTION_ID = "action_id";
	public static final String LABEL_KEY = "label_key";
	public static final String PRICE = "price";
	public static final String EDITION_ID = "edition_id";
	public static final String EDITION_CODE = "edition_code";
	public static final String EDITION_NAME = "edition_name";
	public static final String COUNTRY_NAME = "country_name";
	public static final String COUNTRY_CODE = "country_code";
	public static final String LANGUAGE_ID = "language_id";
	public static final String LANGUAGE_NAME = "language_name";
	public static final String BUTTON_NAME = "button_name";
	public static final String BUTTON_ID = "button_selected";
	public static final String PACKAGE_ID = "package_id";
	public static final String PACKAGE_NAME = "package_name";
	public static final String PAYMENT_ID = "payment_id";
	public static final String PAYMENT_NAME = "payment_name";
	public static final String CATEGORY_ID = "category_id";
	public static final String CATEGORY_NAME = "category_name";
	public static final String FILTER_ID = "filter_id";
	public static final String FILTER_NAME = "filter_name";
	public static final String FEATURE_ID = "feature_id";
	public static final String FEATURE_NAME = "feature_name";
	public static final String PUBLISHER_NAME = "publisher_name";
	public static final String PUBLISHER_ID = "publisher_id";
	public static final String ITEM_ID = "item_id";
	public static final String ITEM_NAME = "item_name";
	public static final String ITEM_TYPE = "item_type";
	public static final String CONTENT_TYPE = "content_type";
	/**
	 * These two keys contain a space rather than an underscore, so the caller's map must use the
	 * same spelling.
	 */
	public static final String DETAIL_TYPE = "detail type";
	public static final String DETAIL_ID = "detail id";
	public static final String BANNER_ACTION = "banner_action";
	public static final String BANNER_LABEL = "banner_label";
	
	public static final String SEARCH_STRING = "search_string";
	
	/**
	 * Keys for campaign-source events and for the two preload campaign types.
	 */
	public static final String ANALYTIC_UTM_SOURCE = "utm_source";
	public static final String ANALYTIC_PRELOAD_TRACKER_DEVICE_MODEL = "model";
	public static final String ANALYTIC_PRELOAD_TRACKER_DEVICE_BRAND = "brand";
	public static final String ANALYTIC_MAGAZINE_NAME = "magazine_name";

	/**
	 * Sends two hits on the given tracker: an empty screen view, then an event whose category is
	 * the event type and whose action and label are the map values under the key pair chosen for
	 * that type. Types not listed look up the empty-string key for both. Exceptions are only
	 * printed, and the method returns true whether or not sending worked.
	 */
	public static boolean logEventWithGANew(Context context, String strEventType, HashMap<String, String> arrEventCategory, Tracker GAtracker)
	{
		// These defaults stay in place for branches that change only the code key. For example,
		// "Magazine Deleted" takes its action from edition_id and its label from edition_name.
		String strKeyCode = EDITION_CODE;
		String strKeyName = EDITION_NAME;
		// Interning lets the == checks below compare by content, because string literals are
		// interned too. A null type matches no branch and falls to the else.
		if (strEventType != null) strEventType = strEventType.intern();
		
		if(strEventType == "Magazine Deleted"){
			strKeyCode = EDITION_ID;
		}else if(strEventType == "Language Selected"){
			strKeyCode = LANGUAGE_ID;
			strKeyName = LANGUAGE_NAME;
		}else if(strEventType == "Category "){
			strKeyCode = CATEGORY_ID;
			strKeyName = CATEGORY_NAME;
		}else if(strEventType == "Country Selected"){
			strKeyCode = COUNTRY_CODE;
			strKeyName = COUNTRY_NAME;
		}else if(strEventType == "Magazine Opened"){
			strKeyCode = EDITION_ID;
		}else if(strEventType == "Payment Success"){
			strKeyCode = EDITION_CODE;
		}else if(strEventType == "Payment Failed"){
			strKeyCode = EDITION_CODE;
		}else if(strEventType == "Download Success"){
			strKeyCode = EDITION_ID;
		}else if(strEventType == "Download Failed"){
			strKeyCode = EDITION_ID;
		}else if(strEventType == "Selected Product"){
			strKeyCode = ITEM_TYPE;
			strKeyName = ITEM_NAME;
		}else if(strEventType == "Product Selection"){
			strKeyCode = EDITION_ID;
		}else if(strEventType == "Product Navigation Bar Selection"){
			strKeyCode = BUTTON_ID;
			strKeyName = BUTTON_NAME;
		}else if(strEventType == "Package Selection"){
			strKeyCode = PACKAGE_ID;
			strKeyName = PACKAGE_NAME;
		}else if(strEventType == "Payment Selection"){
			strKeyCode = PAYMENT_ID;
			strKeyName = PAYMENT_NAME;
		}else if(strEventType == "Sorting Button"){
			strKeyCode = FILTER_ID;
			strKeyName = FILTER_NAME;
		}else if(strEventType == "Publisher"){
			strKeyCode = PUBLISHER_ID;
			strKeyName = PUBLISHER_NAME;
		}else if(strEventType == "Product Detail Page"){
			strKeyCode = DETAIL_ID;
			strKeyName = DETAIL_TYPE;
		}else if(strEventType == "Banner"){
			strKeyCode = BANNER_ACTION;
			strKeyName = BANNER_LABEL;
		}else if(strEventType == "Search"){
			strKeyCode = ACTION_ID;
			strKeyName = LABEL_KEY;
		}else if(strEventType == "Preload Activations - Lenovo Partnership JUN 2014" || strEventType == "Bolt! May 2014"){
			strKeyCode = ANALYTIC_PRELOAD_TRACKER_DEVICE_BRAND;
			strKeyName = ANALYTIC_PRELOAD_TRACKER_DEVICE_MODEL;
		}else if(strEventType == "utm_campaign"){
			strEventType = arrEventCategory.get("utm_campaign");
			strKeyCode = ANALYTIC_UTM_SOURCE;
			strKeyName = ANALYTIC_MAGAZINE_NAME;
		}else{
			strKeyCode = "";
			strKeyName = "";
		}
		
		// The screen view goes out first, then the event with a fixed value of 0.
		try {
		    GAtracker.send(new HitBuilders.ScreenViewBuilder()
		            .build());
		    GAtracker.send(new HitBuilders.EventBuilder()
            .setCategory(strEventType)  // Event category
            .setAction(arrEventCategory.get(strKeyCode))  // Event action 
            .setLabel(arrEventCategory.get(strKeyName))   // Event label 
            .setValue(0)   // Event value 
            .build());
		}
		catch (Exception e) {
		    e.printStackTrace();
		}
		
		return true;
	}
	
	/**
	 * Uses the same two-hit pattern as logEventWithGANew for a smaller set of types, but the event
	 * carries no value. "Featured Selected" reads its action from feature_name and its label from
	 * feature_id. Returns true in every case.
	 */
	public static boolean logEventManualWithGANew(Context context, String strEventType, HashMap<String, String> arrEventCategory, Tracker GAtracker)
	{
		// The download branches keep these defaults, so they report edition_id as the action and
		// edition_name as the label.
		String strKeyCode = EDITION_ID;
		String strKeyName = EDITION_NAME;
		if (strEventType != null) strEventType = strEventType.intern();

		if(strEventType == "Download Success"){
			strKeyCode = EDITION_ID;
		}else if(strEventType == "Download Failed"){
			strKeyCode = EDITION_ID;
		}else if(strEventType == "Featured Selected"){
			strKeyCode = FEATURE_NAME;
			strKeyName = FEATURE_ID;
		}else{
			strKeyCode = "";
			strKeyName = "";
		}

		try {
			GAtracker.send(new HitBuilders.ScreenViewBuilder()
	            .build());
			GAtracker.send(new HitBuilders.EventBuilder()
			    .setCategory(strEventType)  // Event category
			    .setAction(arrEventCategory.get(strKeyCode))  // Event action 
			    .setLabel(arrEventCategory.get(strKeyName))   // Event label 
			    .build());
		}
		catch (Exception e) {
		    e.printStackTrace();
		}
		return true;
	}
	
	/**
	 * Sends a non-fatal exception hit carrying the message on the given tracker, then writes an
	 * error-level log line once the send returns. Returns true in every case, including when
	 * nothing could be sent.
	 */
	public static boolean logEventErrorNew(Context context, String strMsgError, Tracker GAtracker)
	{
		try {
		    // Serves only as a check that analytics can be obtained for this context; the instance
		    // is not kept. If it throws, no hit is sent.
		    GoogleAnalytics.getInstance(context);
		} catch (Exception e) {
		    e.printStackTrace();
		    return true;
		}
		
		try {
		    GAtracker.send(new HitBuilders.ExceptionBuilder()
            .setDescription(strMsgError)  // The exception description.
            .setFatal(false)    // The exception is not fatal.
            .build());
		    Logging.setLog(Logging.LOGTYPE.error, "", "GA Log Event Error Success", null);
		}
		catch (Exception e) {
		    e.printStackTrace();
		}
		return true;
	}
	
	/**
	 * Builds a description of the form "alert" - type, id, where the label before the id depends
	 * on APNType, and logs it as Push Notifications / Opened Push Notification. APNType,
	 * alert_message and itemId must all be present, or getString throws and nothing is logged; the
	 * result is false either way.
	 */
	public static boolean logOpenedPushNotification(JSONObject options) {
        try {
            String apnType, alertMessage, itemId, description;
            
            apnType = options.getString("APNType");
            alertMessage = options.getString("alert_message");
            itemId = options.getString("itemId");
            if(apnType.equals("OpenStore")){
                // Example: alert "Hi", APNType OpenStore and itemId 7 give "\"Hi\" - OpenStore,
                // 7".
                description = String.format("\"%s\" - %s, %s", alertMessage, apnType, itemId);
            }else if(apnType.equals("OpenStoreByMedia")){
                description = String.format("\"%s\" - %s, brand_id: %s", alertMessage, apnType, itemId);
            }else if(apnType.equals("NewMagazineContent") || apnType.equals("OpenStoreDetails")){
                description = String.format("\"%s\" - %s, item_id: %s", alertMessage, apnType, itemId);
            }else if(apnType.equals("Purchase")){
                description = String.format("\"%s\" - %s, %s", alertMessage, apnType, itemId);
            }else if(apnType.equals("Deliver")){
                description = String.format("\"%s\" - %s, item_id: %s", alertMessage, apnType, itemId);
            }else if(apnType.equals("Buffet")){
                // Buffet also requires offerID and writes the fixed name DeliverBuffet instead of
                // the type.
                description = String.format("\"%s\" - DeliverBuffet, offer_id: %s, item_id: %s", alertMessage, options.getString("offerID"), itemId);
            }else if(apnType.equals("OpenStoreCustom") || apnType.equals("OpenStoreByCategory")){
                description = String.format("\"%s\" - %s, %s", alertMessage, apnType, itemId);
            }else if(apnType.equals("OpenStoreByPublisher")){
                // Example: OpenStoreByPublisher with itemId 7 gives "... - OpenStoreByPublisher,
                // vendor_id: 7".
                description = String.format("\"%s\" - %s, vendor_id: %s", alertMessage, apnType, itemId);
            }else if(apnType.equals("OpenURL") || apnType.equals("OpenURLInApp")){
                description = String.format("\"%s\" - %s, URL: %s", alertMessage, apnType, itemId);
            }else{
                // Types not listed fall back to the plain pattern used for OpenStore.
                description = String.format("\"%s\" - %s, %s", alertMessage, apnType, itemId);
            }
            GAAnalyticsUtil.logEvent("Push Notifications", "Opened Push Notification", description, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }
	
	/**
	 * Stores the whole JSON object as one string in the app's private preferences. commit writes
	 * synchronously, so a following read sees the new value.
	 */
	public static void savePushNotificationSession(Context context, JSONObject jsonObject) {
        SharedPreferences preference = context.getSharedPreferences("com.torberio.scoop", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preference.edit();
        editor.putString("Prefs.Push.Notification.Session", jsonObject.toString());
        editor.commit();
    }
	
	/**
	 * Returns an empty object when nothing is stored, when the stored string is empty or when it
	 * fails to parse, so callers get an object to query.
	 */
	public static JSONObject getPushNotificationSession(Context context) {
        SharedPreferences preference = context.getSharedPreferences("com.torberio.scoop", Context.MODE_PRIVATE);
        String data = preference.getString("Prefs.Push.Notification.Session", null);
        if (data == null || data.isEmpty()) {
            return new JSONObject();
        } else {
            try {
                return new JSONObject(data);
            } catch (JSONException e) {
                e.printStackTrace();
                return new JSONObject();
            }
        }
    }
	
	/**
	 * True only when the stored session parses to an object with at least one key.
	 */
	public static boolean hasPushNotificationSession(Context context) {
	    JSONObject jsonObject = getPushNotificationSession(context);
	    return (jsonObject != null && jsonObject.length() > 0);
	}
	
	/**
	 * On Android, putting null acts as a removal, after which getPushNotificationSession returns
	 * an empty object and hasPushNotificationSession is false.
	 */
	public static void clearPushNotificationSession(Context context) {
        SharedPreferences preference = context.getSharedPreferences("com.torberio.scoop", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preference.edit();
        editor.putString("Prefs.Push.Notification.Session", null);
        editor.commit();
    }
	
	/**
	 * Logs one Purchases event whose action comes from the stage and whose label describes the
	 * offer. Nothing is sent when options is null or empty. Each field falls back to "" (or 0 for
	 * the price) when it is absent or JSON null.
	 */
	public static void logPurchases(AnalyticPurchasesType type, JSONObject options) {
        try {
            if (options != null && options.length() != 0) {
                String longName, offerId, paymentGateway, currencyCode, errorMessage;
                float finalPrice;
                longName = options.has(OFFER_LONG_NAME) && !options.isNull(OFFER_LONG_NAME) ? options.getString(OFFER_LONG_NAME) : "";
                offerId = options.has(OFFER_ID) && !options.isNull(OFFER_ID) ? options.getString(OFFER_ID) : "";
                paymentGateway = options.has(PAYMENT_GATEWAY) && !options.isNull(PAYMENT_GATEWAY) ? options.getString(PAYMENT_GATEWAY) : "";
                // final_price is read as a string and then parsed, so a non-numeric value throws
                // and the catch drops the whole event.
                finalPrice = options.has(FINAL_PRICE) && !options.isNull(FINAL_PRICE) ? Float.parseFloat(options.getString(FINAL_PRICE)) : 0f;
                currencyCode = options.has(CURRENCY_CODE) && !options.isNull(CURRENCY_CODE) ? options.getString(CURRENCY_CODE) : "";
                errorMessage = options.has(ERROR_MESSAGE) && !options.isNull(ERROR_MESSAGE) ? options.getString(ERROR_MESSAGE) : "";
                // A non-empty reason becomes a suffix; an empty one adds nothing to the
                // description.
                if (!errorMessage.isEmpty()) errorMessage = " - fail reason: " + errorMessage;
                
                String actionIntStr = "";
                String description = "";
                boolean shouldSendPrice = false;
                switch (type) {
                case Started:
                    actionIntStr = "Started Payment";
                    break;
                case PaymentSucceed:
                    actionIntStr = "Payment Succeed";
                    shouldSendPrice = true;
                    break;
                case PaymentFailed:
                    actionIntStr = "Payment Failed";
                    break;
                case DeliverySucceed:
                    actionIntStr = "Delivery Succeed";
                    shouldSendPrice = true;
                    break;
                case DeliveryFailed:
                    actionIntStr = "Delivery Failed";
                    break;
                default:
                    return;
                }
                
                // When a push session exists, its alert_message is added as the source. getString
                // throws if the session lacks that key, and the event is then dropped.
                if (hasPushNotificationSession(AppDelegate.getContext())) {
                    description = String.format("%s (ID: %s) - payment: %s - source: Push Notifications (msg: \"%s\")%s",
                            longName, offerId, paymentGateway, getPushNotificationSession(AppDelegate.getContext()).getString("alert_message"), errorMessage);
                } else {
                    description = String.format("%s (ID: %s) - payment: %s%s", longName, offerId, paymentGateway, errorMessage);
                }
                
                // The price is only reported when it is known, and without the fail reason
                if (shouldSendPrice && finalPrice > 0f) {                    
                    // Example: long_name "Gold", offer_id "12", gateway "card", currency "USD" and
                    // price 9.99 on PaymentSucceed give "Gold (ID: 12) - payment: card (USD
                    // 9.99)".
                    description = longName + " (ID: " + offerId + ") - payment: " + paymentGateway + " (" + currencyCode + " " + finalPrice + ")";
                    if (hasPushNotificationSession(AppDelegate.getContext())) {
                        description = description + " - source: Push Notifications (msg: \""
                                + getPushNotificationSession(AppDelegate.getContext()).getString("alert_message") + "\")";
                    }
                }
                
                // Sent on the app tracker with no value, since the price appears only in the
                // label.
                logEvent("Purchases", actionIntStr, description, null);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
	
	/**
	 * Sends a Libraries event for a borrow stage. args must be a JSON object string. Example:
	 * {"name":"A","id":"5"} with error "timeout" on Failed gives action "Failed Borrowing" and
	 * label "A (ID: 5) - reason: timeout".
	 */
	public static void logBorrowItem(String args, AnalyticLibrariesType type, String errorMessage) {
        try {
            String actionIntStr = "";
            
            switch (type) {
                case Started:
                    actionIntStr = "Attempted to Borrow";
                    break;
                case Succeed:
                    actionIntStr = "Succeed Borrowing";
                    break;
                case Failed:
                    actionIntStr = "Failed Borrowing";
                    break;
                default:
                    return;
            }
            
            // args is parsed after the stage switch, so a malformed string throws here and the
            // event is skipped.
            JSONObject options = new JSONObject(args);
            String name, identifier, description;
            name = options.has(NAME) && !options.isNull(NAME) ? options.getString(NAME) : "";
            identifier = options.has(ID) && !options.isNull(ID) ? options.getString(ID) : "";
            description = String.format("%s (ID: %s)", name, identifier);
            
            // A null or empty error leaves the label as "name (ID: id)".
            if (errorMessage != null && !errorMessage.isEmpty()) {
                description = description + " - reason: " + errorMessage;
            }                

            logEvent("Libraries", actionIntStr, description, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
	
	/**
	 * Same flow as logBorrowItem, with download action names and the same name and id keys.
	 */
	public static void logDownloadItem(String args, AnalyticLibrariesType type, String errorMessage) {
        try {
            String actionIntStr = "";
            
            switch (type) {
                case Started:
                    actionIntStr = "Attempted to Download";
                    break;
                case Succeed:
                    actionIntStr = "Succeed Downloading";
                    break;
                case Failed:
                    actionIntStr = "Failed Downloading";
                    break;
                default:
                    return;
            }
            
            // A malformed args string throws here, and no event is sent.
            JSONObject options = new JSONObject(args);
            String name, identifier, description;
            name = options.has(NAME) && !options.isNull(NAME) ? options.getString(NAME) : "";
            identifier = options.has(ID) && !options.isNull(ID) ? options.getString(ID) : "";
            description = String.format("%s (ID: %s)", name, identifier);
            
            if (errorMessage != null && !errorMessage.isEmpty()) {
                description = description + " - reason: " + errorMessage;
            }

            logEvent("Libraries", actionIntStr, description, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
	
	/**
	 * Same flow as the other two library loggers, except that the name and id come from the
	 * item_name and item_id keys.
	 */
	public static void logReturnItem(String args, AnalyticLibrariesType type, String errorMessage) {
        try {
            String actionIntStr = "";
            
            switch (type) {
                case Started:
                    actionIntStr = "Attempted to Return";
                    break;
                case Succeed:
                    actionIntStr = "Succeed Returning";
                    break;
                case Failed:
                    actionIntStr = "Failed Returning";
                    break;
                default:
                    return;
            }
            
            JSONObject options = new JSONObject(args);
            String name, identifier, description;
            // Missing keys give "", so the label can end up as " (ID: )".
            name = options.has("item_name") && !options.isNull("item_name") ? options.getString("item_name") : "";
            identifier = options.has("item_id") && !options.isNull("item_id") ? options.getString("item_id") : "";
            description = String.format("%s (ID: %s)", name, identifier);
            
            if (errorMessage != null && !errorMessage.isEmpty()) {
                description = description + " - reason: " + errorMessage;
            }

            logEvent("Libraries", actionIntStr, description, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
	
	/**
	 * Sends one Searches event per search step. The lowercased value is the keyword, and
	 * information supplies the reason, the selected item or the suggestion source. A null value
	 * throws before anything is sent.
	 */
	public static void logSearches(AnalyticSearchType analyticSearchType, String information, String value) {
        try {            
            String description = "";
            // The lowercased form is what gets stored and compared across calls.
            String keyword = value.toLowerCase();
            
            // Skip repeated "completed with results" events for the same keyword
            if (analyticSearchType == AnalyticSearchType.CompleteWithResults && getLatestTypeSearch() == analyticSearchType.ordinal() && keyword.equalsIgnoreCase(getLatestKeywordSearch())) {
                // Returns only when the last step sent was also CompleteWithResults and the stored
                // keyword matches. Started saves its own type, so a new search resets this check
                // and its first results event is still sent.
                return;
            }
            
            String actionIntStr = "";
            switch (analyticSearchType) {
                case Started:
                    actionIntStr = "Started Search";
                    // Only Started records the keyword; later steps are compared against it.
                    saveLatestKeywordSearch(keyword);
                    description = keyword;
                    break;
                case CompleteWithResults:
                    actionIntStr = "Search Completed with Results";
                    description = keyword;
                    break;
                case CompleteWithNoResult:
                    actionIntStr = "Search Completed with No Result";
                    description = String.format("%s - reason: %s", keyword, information);
                    break;
                case TappedOnResult:
                    actionIntStr = "Tapped on Search Result";
                    description = String.format("%s - selected item: %s", keyword, information);
                    break;
                case SelectedSuggetion:
                    actionIntStr = "Selected Suggestion";
                    // Empty information marks a pick from recent history; null information throws
                    // here.
                    if (information.isEmpty()) {
                        description = String.format("%s - source: recent history", keyword, information);
                    } else {
                        description = String.format("%s - source: suggestion from %s", keyword, information);
                    }
                    break;
                default:
                    return;
            }
            
            // Saved before sending, and only for steps that reached a case, so the repeat check
            // sees it on the next call.
            saveLatestTypeSearch(analyticSearchType.ordinal());
            logEvent("Searches", actionIntStr, description, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
	
	/**
	 * Uses the same private preference file as the push session, with a synchronous commit.
	 */
	public static void saveLatestKeywordSearch(String keyword) {
	    SharedPreferences prefs = AppDelegate.getContext().getSharedPreferences("com.torberio.scoop", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("LatestKeywordSearch", keyword);
        editor.commit();
	}
	
	public static String getLatestKeywordSearch() {
	    SharedPreferences prefs = AppDelegate.getContext().getSharedPreferences("com.torberio.scoop", Context.MODE_PRIVATE);
        // Returns "" when nothing is stored, which never equals a non-empty keyword.
        String value = prefs.getString("LatestKeywordSearch", "");
        return value;
	}
	
	public static void saveLatestTypeSearch(int typeSearch) {
	    SharedPreferences prefs = AppDelegate.getContext().getSharedPreferences("com.torberio.scoop", Context.MODE_PRIVATE);
	    SharedPreferences.Editor editor = prefs.edit();
	    editor.putInt("LatestTypeSearch", typeSearch);
	    editor.commit();
	}
	
	/**
	 * Defaults to 0, the ordinal of Started, so with nothing stored the repeat check does not
	 * match.
	 */
	public static int getLatestTypeSearch() {
	    SharedPreferences prefs = AppDelegate.getContext().getSharedPreferences("com.torberio.scoop", Context.MODE_PRIVATE);
	    int typeSearch = prefs.getInt("LatestTypeSearch", 0);
	    return typeSearch;
	}
	
	/**
	 * Shared sender for the description-based loggers. It fetches the app tracker and sets only
	 * the non-null, non-empty fields, so an empty label leaves the event without one. Every caller
	 * shown passes a null value. Any failure, including from the tracker lookup, is printed and
	 * swallowed.
	 */
	private static void logEvent(String category, String action, String label, Integer value) {
	    try {
            Tracker tracker = AppDelegate.getTracker(TrackerName.APP_TRACKER);
            // Build and send an Event.
            HitBuilders.EventBuilder builder = new HitBuilders.EventBuilder();
            if (category != null && !category.isEmpty()) builder.setCategory(category);
            if (action != null && !action.isEmpty()) builder.setAction(action);
            if (label != null && !label.isEmpty()) builder.setLabel(label);
            if (value != null) builder.setValue(value.longValue());
            tracker.send(builder.build());
        } catch (Exception e) {
            e.printStackTrace();
        }
	}

}
