/*
 * Fully qualified activity class names kept as plain strings, plus a shared date pattern for
 * formatting timestamps with time.
 */
package com.torberio.scoop.core

object Constant {

    /**
     * The compiler does not check these strings, so renaming or moving one of these activities
     * leaves its entry stale until it is edited to match.
     */
    const val SEARCH_RESULT_ACTIVITY =
        "com.torberio.scoop.presentation.search.searchResult.SearchResultActivity"

    const val DETAIL_PRODUCT_ACTIVITY =
        "com.torberio.scoop.presentation.detailProduct.DetailProductActivity"

    const val SHOW_ALL_OFFER_ACTIVITY =
        "com.torberio.scoop.presentation.store.showAllOffer.ShowAllOfferActivity"

    const val LOGIN_ACTIVITY = "com.torberio.scoop.presentation.login.LoginActivity"

    const val READER_ACTIVITY =
        "com.torberio.scoop.presentation.reader.ReaderActivity"

    const val ALL_PREMIUM_ACTIVITY =
        "com.torberio.scoop.presentation.premium.AllPremiumActivity"

    const val SINGLE_PREMIUM_ACTIVITY =
        "com.torberio.scoop.presentation.premium.SinglePremiumActivity"

    const val REGISTER_ACTIVITY =
        "com.torberio.scoop.presentation.register.RegisterActivity"

}

/**
 * The pattern gives a two-digit day, a short month name, a four-digit year, then the hour on a
 * 24-hour clock and minutes.
 */
const val DATE_FORMAT_WITH_TIME = "dd MMM yyyy HH:mm"
