/*
 * Declares the store screen presenter: lifecycle hooks, storefront setup, and handlers for taps on
 * banners and promo pages.
 */
package com.torberio.scoop.presenter

import cn.lightsky.infiniteindicator.Page
import com.torberio.scoop.data.remote.model.content.Banner

interface StorePresenter {
    fun setupStoreFront()
    fun onCreate()
    fun onDestroy()
    fun onResume()
    fun onBannerClick(banner: Banner)
    fun onPromoClick(page: Page, promoType: Int, payload: String)
}
