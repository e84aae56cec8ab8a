/*
 * Holds string constants in three kinds: keys for stored values, keys for extras passed between
 * screens, and plain screen-name labels. Every member is a public static final String, so callers
 * match on the string value, not the field name. Renaming a field keeps the key it stands for, but
 * changing a value splits any writer and reader that use it. The values follow several naming
 * styles: a "Prefs." prefix, a "pref." prefix, or a bare word.
 */
package com.torberio.scoop.model.key;

public class Preferences {

	/**
	 * App version, reminder, billing and filter keys; these share the "Prefs." prefix.
	 */
	public static final String keyAppVersionCode = "Prefs.appVersionCode";
	public static final String keyAppVersion = "Prefs.appVersion";
	public static final String keyPhoneNumberReminder = "Prefs.PhoneNumber.Reminder";
	public static final String keyInAppBillingSKU = "Prefs.InAppBillingGoogle.SkuPurchase";
	public static final String keyFilterServer = "Prefs.Filter.Server";

	/**
	 * Bare key with no prefix, kept distinct from the dotted keys.
	 */
	public static final String keyUserInformationData = "UserInformation";

	/**
	 * Paired keys for a referral code; the expired form uses a separate string so both can be held
	 * at once.
	 */
	public static final String keyTemporaryReferralCode = "TemporaryReferralCode";
	public static final String keyExpiredTemporaryReferralCode = "ExpiredTemporaryReferralCode";


	/**
	 * Extra keys describing a store section group: its title, item type and premium flag.
	 */
	public static final String keyIntentSectionTitle = "pref.store.sectiongroup.title";
	public static final String keyIntentSectionItemType = "pref.store.sectiongroup.itemtype";
	public static final String keyIntentSectionIsPremium = "pref.store.sectiongroup.isPremium";
	public static final String keyDetailItemId = "pref.detail.itemId";
	public static final String keyDetailIsNeedPreviewIntro = "pref.detail.preview.isNeeded";
	public static final String keyIsNeedsIntroductionView = "pref.introduction.isNeeded";
	/**
	 * Update-check keys with bare names: whether the must-update alert was shown, plus client name
	 * and version bounds.
	 */
	public static final String keyHasMustUpdateAlertBeingShowed = "HasMustUpdateAlertBeingShowed";
	public static final String keyClientName = "ClientName";
	public static final String keyClientLowestVersion = "ClientLowestVersion";
	public static final String keyClientLowestOSVersion = "ClientLowestOSVersion";
	public static final String keyClientLatestVersion = "ClientLatestVersion";
	/**
	 * Extra keys for a web view screen's title and the URL it loads.
	 */
	public static final String keyWebviewActivityTitle   = "pref.webview.activitytitle";
	public static final String keyWebviewPayloadUrl      = "pref.webview.payloadurl";
	public static final String keyPermissionGranted      = "pref.permission.granted";
	/**
	 * Two distinct timestamp keys, one for the server's time and one for the latest cached data.
	 */
	public static final String keyServerTimestamp 		 = "pref.server.timestamp";
	public static final String keyLatestCachedTimestamp  = "pref.latestcached.timestamp";
	public static final String keyOpenTCsAndPrivacyPolicy = "pref.TCsAndPrivacyPolicy";
	/**
	 * Keys tracking screen names, the analytics session and the most recent search keyword and
	 * type.
	 */
	public static final String keyLastScreenName		 = "LastScreenName";
	public static final String keyCurrentScreenName		 = "CurrentScreenName";
	public static final String keyAnalyticsSessionName	 = "AnalyticsSessionName";
	public static final String keyLatestKeywordSearch	 = "LatestKeywordSearch";
	public static final String keyLatestTypeSearch		 = "LatestTypeSearch";

	/**
	 * The value is the plain word "href", unlike the dotted "pref." values around it.
	 */
	public static final String keyIntentDetailHref  	 = "href";
	public static final String keyIntentFilterItemTypeId = "pref.filter.itemtypeid";
	public static final String keyIntentFilterIsPopular  = "pref.filter.ispopular";
	public static final String keyIntentFilterResult     = "pref.filter.result";
	public static final String keyIntentSortItemTypeId   = "pref.sort.itemtypeid";
	public static final String keyIntentSortResult    	 = "pref.sort.result";
	public static final String keyIntentLoginResult      = "pref.login.backresult";

	/**
	 * Detail-screen extras; ItemMoreActivity puts a Store under keyIntentDetailStoreOffer and PNG
	 * cover bytes under keyIntentDetailCover.
	 */
	public static final String keyIntentDetail           = "pref.detail";
	public static final String keyIntentDetailStoreDetail   = "pref.detail.store.detail";
	public static final String keyIntentDetailStoreOffer = "pref.detail.store.offer";

	public static final String keyIntentDetailBuy        = "pref.detail.buy";
	public static final String keyIntentDetailCover      = "pref.detail.cover";
	/**
	 * Owned-item paging state: the total count, a response ETag and the last offset requested.
	 */
	public static final String keyTotalOwnedItem 		 = "pref.owneditem.total";
	public static final String keyRequestOwnedItemsETag   = "pref.request.owneditem.etag";
	public static final String keyRequestOwnedItemsLastOffset= "pref.request.owneditem.lastoffset";

	/**
	 * Read by ItemMoreActivity as its toolbar title and analytics screen check.
	 */
	public static final String keyIntentStoreMoreTitle   = "pref.store.more.title";

	/**
	 * Human-readable screen labels rather than keys; the values contain spaces and capitals.
	 */
	public static final String ConstantScreenNameMagazinesList = "Magazines List";
	public static final String ConstantScreenNameBooksList = "Books List";
	public static final String ConstantScreenNameProductDetails = "Product Details";
	public static final String ConstantScreenNameSearchResults = "Search Results";
	public static final String ConstantScreenNamePremium = "Premium";
	public static final String ConstantScreenNameStorefrontProductsList = "Storefront Products List";
	public static final String ConstantScreenNameStorefrontBannerList = "Storefront Banner List";
	public static final String ConstantScreenNameStorefrontSmallBannerList = "Storefront Small Banner List";
	public static final String ConstantScreenNamePushNotificationResults = "Push Notification Results";
	public static final String ConstantScreenNameNewspaperList = "Newspaper List";

	/**
	 * Read by ItemMoreActivity as a Serializable LoadMoreHref that says which list to page
	 * through.
	 */
	public static final String keyIntentStoreMoreHref = "pref.store.more.href";

	/**
	 * Extras for an inspiration entry: the entry itself, its cover and its link.
	 */
	public static final String keyIntentStoreInspiration   = "pref.store.inspiration";
	public static final String keyIntentStoreInspirationCover   = "pref.store.inspiration.cover";
	public static final String keyIntentStoreInspirationHref   = "pref.store.inspiration.href";

	/**
	 * Extras describing one promo banner: the banner, its id, name, terms, URL and payload.
	 */
	public static final String keyIntentStorePromoBanner   = "pref.store.requestPromoList.banner";
	public static final String keyIntentStorePromoBannerId   = "pref.store.requestPromoList.bannerId";
	public static final String keyIntentStorePromoBannerName   = "pref.store.requestPromoList.bannerName";
	public static final String keyIntentStorePromoBannerTerms   = "pref.store.requestPromoList.bannerTerms";
	public static final String keyIntentStorePromoBannerUrl   = "pref.store.requestPromoList.bannerUrl";
	public static final String keyIntentStorePromoBannerPayload   = "pref.store.requestPromoList.bannerPayload";
}
