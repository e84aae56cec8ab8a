/*
 * Routes Store screen events to UI actions, picked by a fixed integer case index rather than by
 * separate classes. Each StoreSectionActions instance captures a StoreFragment and one index, and
 * invoke casts its single argument to whatever that case expects. The actions open URLs or
 * activities, forward section states to the fragment's render methods, or rebuild the banner and
 * premium-package lists. Instances are created inside other cases, so one event can chain into
 * another: case 11 routes banner clicks to the final branch, and case 12 routes package clicks to
 * case 20.
 */
package unnamed

import android.content.Intent
import android.os.Bundle
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import com.torberio.scoop.data.remote.responses.detailProduct.DetailProductResponse
import com.torberio.scoop.data.remote.responses.home.banners.HomepageBannersResponse
import com.torberio.scoop.data.remote.responses.home.banners.PremiumBannersResponse
import com.torberio.scoop.domain.model.blog.GramediaBlogPost
import com.torberio.scoop.domain.model.collection.uimodel.ItemCollectionUiModel
import com.torberio.scoop.domain.model.collection.uimodel.type.ItemType
import com.torberio.scoop.domain.model.discovery.type.DiscoverSectionType
import com.torberio.scoop.domain.model.streaks.ReadingStreaksUiModel
import com.torberio.scoop.presentation.login.LoginActivity
import com.torberio.scoop.presentation.premiums.PremiumPackageActivity
import com.torberio.scoop.presentation.promo.PromoDetailActivity
import com.torberio.scoop.presentation.store.StoreFragment
import com.torberio.scoop.presentation.store.showAllOffer.ShowAllOfferActivity
import com.torberio.scoop.presentation.streaks.ReadingStreaksBottomSheetDialog
import com.torberio.scoop.presentation.uikit.extension.hideDialog
import com.torberio.scoop.presentation.uikit.extension.startOpenUrlInBrowser
import com.google.firebase.analytics.ParametersBuilder
import kotlinx.coroutines.launch

/**
 * Acts as a plain function object so one class can back many callbacks; the meaning of p1 depends
 * entirely on caseIndex, which never changes after construction.
 */
class StoreSectionActions(val fragment:StoreFragment, val caseIndex:Int) : Function1<Any?, Any?> {
    /**
     * Every branch ends in Unit, so the result is always Unit; a p1 of the wrong type for the
     * chosen case fails the cast with ClassCastException.
     */
    override fun invoke(p1: Any?): Any? {
        return when (caseIndex) {
            0 ->{
                fragment.startOpenUrlInBrowser("https://www.bookshop.example/blog/")
Unit
            }
            1 ->{
                val item = p1 as GramediaBlogPost
        fragment.startOpenUrlInBrowser(item.url)
Unit
            }
            2 ->{

                // Reads the current streaks state at click time, not a value captured earlier, so
                // the dialog shows whatever the view model last published.
                val streaksUiModel = fragment.viewModel.readingStreaksState.value as ReadingStreaksUiModel?
                if (streaksUiModel?.isLogin.orFalse()) {
                    if (streaksUiModel != null) {
                        val chatDialog = ReadingStreaksBottomSheetDialog()
                        val args = Bundle()
                        // The dialog gets the streaks model through its arguments Bundle under the
                        // "streaks" key, so it must be Parcelable.
                        args.putParcelable("streaks", streaksUiModel)
                        chatDialog.arguments = args
                        // The tag passed to hideDialog matches the show tag.
                        chatDialog.show(
                            fragment.hideDialog("streaks-dialog-tag"),
                            "streaks-dialog-tag"
                        )
                    }
                } else {
                    LoginActivity.startLogin(fragment.requireContext())
                }
Unit
            }
            3 ->{
                val item = p1 as ItemCollectionUiModel
        fragment.collectionItemViewModel.downloadItem(item)
Unit
            }
            4 ->{
                fragment.startOpenUrlInBrowser("https://www.bookshop.example")
Unit
            }
            5 ->{
                fragment.startOpenUrlInBrowser("https://partner.bookshop.example/landing/")
Unit
            }
            6 ->{
                fragment.startOpenUrlInBrowser("https://socialhub.bookshop.example")
Unit
            }
            7 ->{

                fragment.startActivity(Intent(fragment.context, PremiumPackageActivity::class.java))
Unit
            }
            8 ->{
                StoreFragment.startShowAllOffer(
                    fragment,
                    DiscoverSectionType.MostPopularBook,
                    fragment.getString(R.string.text_popular_books),
                    null
                )
Unit
            }
            9 ->{
                StoreFragment.startShowAllOffer(
                    fragment,
                    DiscoverSectionType.LatestItems,
                    fragment.getString(R.string.text_today_news),
                    ItemType.NEWSPAPER
                )
Unit
            }
            10 ->{
                // Only an exact true shows the no-internet view; false or null hides it.
                fragment.binding.viewNoInternet.root.isVisible = p1 == true
Unit
            }
            11 ->{

                // Error and loading states leave the current banner pager untouched; only a
                // success rebuilds it.
                when (val state = p1 as ResultState<*>) {
                    is ErrorState, LoadingState -> Unit
                    is SuccessResult -> {
                        // A fresh adapter is built on every success, replacing whatever the pager
                        // held before.
                        val adapter = BannerAdapter()
                        @Suppress("UNCHECKED_CAST")
                        val data = state.data as List<HomepageBannersResponse>

                        adapter.swapData(data)

                        // The offscreen limit equals the banner count, so with 4 banners all 4
                        // pages stay built while swiping or auto-scrolling.
                        fragment.binding.viewPager.offscreenPageLimit = data.size
                        fragment.binding.viewPager.adapter = adapter
                        fragment.binding.viewPager.autoScroll()
                        // Banner taps re-enter this class with index 23, which falls through to
                        // the else branch handling HomepageBannersResponse.
                        adapter.onItemClick = { StoreSectionActions(fragment, 23)(it) }
                        DotsIndicatorBinder().bind(fragment.binding.dotsIndicator, fragment.binding.viewPager)
                        // The "show all promo" click handler receives the same success state that
                        // filled the pager.
                        fragment.binding.tvShowAllPromo.setOnClickListener(ViewClickActions(17, fragment, state))
                    }
                }
Unit
            }
            12 ->{
                when (val state = p1 as ResultState<*>) {
                    is ErrorState -> {
                        fragment.binding.shimmerPremiumPackage.hideShimmer()
                        fragment.binding.shimmerPremiumPackage.isVisible = false
                        if (fragment.binding.rvPremiumPackage.adapter?.itemCount == 0) {
                            fragment.binding.containerPremiumPackage.isVisible = false
                        }
                    }

                    // Loading keeps the section visible but swaps the list for a running shimmer
                    // placeholder.
                    LoadingState -> {
                        fragment.binding.containerPremiumPackage.isVisible = true
                        fragment.binding.rvPremiumPackage.isVisible = false
                        fragment.binding.shimmerPremiumPackage.isVisible = true
                        fragment.binding.shimmerPremiumPackage.showShimmer(true)
                    }

                    is SuccessResult -> {
                        fragment.binding.containerPremiumPackage.isVisible = true
                        fragment.binding.shimmerPremiumPackage.hideShimmer()
                        fragment.binding.shimmerPremiumPackage.isVisible = false
                        fragment.binding.rvPremiumPackage.isVisible = true

                        val packageAdapter = PremiumPackageAdapter()
                        @Suppress("UNCHECKED_CAST")
                        val data = state.data as List<PremiumBannersResponse>

                        fragment.binding.rvPremiumPackage.apply {
                            // The list does not scroll on its own and caches up to 5 item views.
                            setHasFixedSize(true)
                            setItemViewCacheSize(5)
                            isNestedScrollingEnabled = false

                            // capture touches on the package list
                            val firstTouchState = TouchState()
                            // Two separate TouchState objects are handed to the listener together
                            // with the fragment.
                            val lastTouchState = TouchState()
                            setOnTouchListener(PremiumPackageTouchListener(firstTouchState, lastTouchState, fragment))

                            // Data is loaded into the adapter before the adapter is attached to
                            // the list.
                            packageAdapter.swapData(data)
                            adapter = packageAdapter
                        }
                        // Package taps re-enter this class as case 20 with the tapped
                        // PremiumBannersResponse.
                        packageAdapter.onItemClick = { StoreSectionActions(fragment, 20)(it) }
                        // After the packages are shown, a suspend action with index 13 is launched
                        // in the fragment's lifecycle scope, so it is tied to the fragment's
                        // lifecycle.
                        fragment.lifecycleScope.launch(block = FragmentSuspendActions(13, fragment, null))
                    }
                }
Unit
            }
            13 ->{
                // Cases 13 to 16 only pair a section state with its title string and layout; the
                // fragment's render methods do the state handling. Only this one passes
                // isImageType = true.
                fragment.renderGridSection(
                    p1 as ResultState<*>,
                    fragment.getString(R.string.text_popular_books),
                    fragment.binding.layoutPopularBooks,
                    isImageType = true
                )
Unit
            }
            14 ->{
                fragment.renderListSection(
                    p1 as ResultState<*>,
                    fragment.getString(R.string.text_today_news),
                    fragment.binding.layoutNewsToday
                )
Unit
            }
            15 ->{
                fragment.renderListSection(
                    p1 as ResultState<*>,
                    fragment.getString(R.string.text_new_magazine_in_this_month),
                    fragment.binding.layoutMagazineToday
                )
Unit
            }
            16 ->{
                fragment.renderListSection(
                    p1 as ResultState<*>,
                    fragment.getString(R.string.text_new_release_books),
                    fragment.binding.layoutNewReleaseBook
                )
Unit
            }
            17 ->{
                // The cast allows null, which is assigned to the title as is.
                fragment.binding.layoutFreeContent.tvTitleSection.text = p1 as String?
Unit
            }
            18 ->{
                // Cases 18, 21 and 22 all end in openDetailProduct with a slug string, taken from
                // a product response here and passed directly in the other two.
                fragment.openDetailProduct((p1 as DetailProductResponse).slug)
Unit
            }
            19 ->{

                with(p1 as StoreRecommendationSection) {
                    // A dynamic recommendation list is identified by the section id, passed as
                    // recommendationId, with no item type filter.
                    ShowAllOfferActivity.start(
                        fragment.requireContext(),
                        title,
                        DiscoverSectionType.DynamicRecommendation,
                        null,
                        recommendationId = id
                    )
                }
Unit
            }
            20 ->{
                with(p1 as PremiumBannersResponse) {
                    fragment.requireContext().apply {
                        // The package name is sent to PremiumPackageActivity as the "name" extra,
                        // and the click is then logged as a select_content event with name and
                        // slug.
                        startActivity(Intent(this, PremiumPackageActivity::class.java).putExtra("name", name))
                    }
                    val builder = ParametersBuilder()
                    builder.param("premium_name", name)
                    builder.param("premium_slug", slug)
                    fragment.firebaseAnalyticsManager.firebaseAnalytics.logEvent("select_content", builder.bundle)
                }
Unit
            }
            21 ->{
                fragment.openDetailProduct(p1 as String)
Unit
            }
            22 ->{
                val content = p1 as String
                fragment.openDetailProduct(content)
Unit
            }
            else ->{
                // Reached for index 23 and for any index outside 0 to 22; p1 must be a
                // HomepageBannersResponse.
                with(p1 as HomepageBannersResponse) {
                    when (bannerType) {
                        // Only banners whose type matches BANNER_ONLY open the promo detail,
                        // passing the banner itself as the intent extra; other types open nothing.
                        BannerType.BANNER_ONLY.actionType -> {
                            fragment.startActivity(
                                Intent(
                                    fragment.context,
                                    PromoDetailActivity::class.java
                                )
                                    .putExtra(
                                        "key_intent_promo_detail",
                                        this
                                    )
                            )
                        }

                        else -> {
                        }
                    }
                    // The select_promotion event is logged for every banner click, whether or not
                    // a screen was opened.
                    val builder = ParametersBuilder()
                    builder.param("promotion_id", slug)
                    builder.param("promotion_name", name)
                    fragment.firebaseAnalyticsManager.firebaseAnalytics.logEvent("select_promotion", builder.bundle)
                }
Unit
            }
        }
    }
}
