/*
 * Shows one catalog item's detail screen for the slug carried in the launching intent, and lets
 * the user buy, download, preview, read, delete, wishlist and share it. The activity observes many
 * LiveData values and flows on DetailProductViewModel and turns each emission into view changes or
 * navigation, while taps call back into the view model or open checkout, login, author pages or
 * the reader. When logged in, the detail fetch is driven by ConfigViewModel's config load; when
 * logged out, onResume fetches directly. An initial location extra switches the screen into smart
 * pin mode, which hides purchase controls and reads through a location-permission and login gate.
 * Files download through FileDownloader with ProductDownloadListener, and ReaderActivity is opened
 * for a result.
 */
package com.torberio.scoop.presentation.detailProduct

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Paint
import android.os.Bundle
import android.os.Process
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import android.widget.Toast

import androidx.activity.OnBackPressedCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DiffUtil
import androidx.viewpager2.widget.ViewPager2

import com.torberio.scoop.R.drawable
import com.torberio.scoop.R.string
import com.torberio.scoop.databinding.ActivityDetailProductBinding
import com.torberio.scoop.domain.config.EnvConfig
import com.torberio.scoop.domain.model.collection.uimodel.type.ItemType
import com.torberio.scoop.domain.model.detail.DetailProductUiModel
import com.torberio.scoop.domain.model.detail.PreviewBook
import com.torberio.scoop.domain.model.metaitem.EbookMetadata
import com.torberio.scoop.domain.model.metaitem.MetaFileType
import com.torberio.scoop.domain.model.params.CheckoutParams
import com.torberio.scoop.domain.model.recommendation.PersonalizedRecommendationSession
import com.torberio.scoop.domain.model.smartpin.InitialLocationModel
import com.torberio.scoop.domain.model.smartpin.SmartPinSession
import com.torberio.scoop.domain.utils.SecureEncryptor
import com.torberio.scoop.presentation.checkout.CheckoutActivity
import com.torberio.scoop.presentation.detailProduct.viewModel.DetailProductViewModel
import com.torberio.scoop.presentation.library.allcontent.ConfigViewModel
import com.torberio.scoop.presentation.login.LoginActivity
import com.torberio.scoop.presentation.reader.ReaderActivity
import com.torberio.scoop.presentation.share.ItemShareBottomSheet
import com.torberio.scoop.presentation.uikit.dot.CustomDotView
import com.torberio.scoop.presentation.uikit.extension.launchRepeatOnResumed
import com.torberio.scoop.presentation.uikit.extension.newGenerateEpubKey
import com.torberio.scoop.presentation.uikit.extension.setAnimatedOnClickListener
import com.torberio.scoop.presentation.uikit.extension.setAnimatedSafeOnClickListener
import com.torberio.scoop.presentation.uikit.extension.setGone
import com.torberio.scoop.presentation.uikit.extension.setVisible
import com.torberio.scoop.presentation.uikit.extension.setVisibleOrGone
import com.torberio.scoop.presentation.uikit.extension.showInformationDialog
import com.torberio.scoop.presentation.uikit.extension.showToastErrorMessage
import com.torberio.scoop.data.retrofit.exception.NoInternetException
import com.torberio.scoop.presentation.uikit.extension.showInformationVerticalDialog
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.liulishuo.filedownloader.FileDownloader
import com.tiktok.TikTokBusinessSdk
import com.tiktok.appevents.contents.TTContentParams
import com.tiktok.appevents.contents.TTContentsEventConstants
import com.tiktok.appevents.contents.TTViewContentEvent

import dagger.hilt.android.AndroidEntryPoint

import java.util.Locale

import javax.inject.Inject

import kotlin.system.exitProcess

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

import unnamed.AppLogger
import unnamed.observeAsState
import unnamed.ProductLabelType
import unnamed.ProductLabels
import unnamed.NumberedCatalogAdapter
import unnamed.ListDiffCallback
import com.torberio.scoop.presentation.detailProduct.adapter.ImagePreviewAdapter
import unnamed.KeystoreVersionStore
import unnamed.ClickableLinkMovementMethod
import com.torberio.scoop.presentation.detailProduct.adapter.DetailOfferAdapter
import unnamed.PreferencesDataStore
import unnamed.LocationPermissions.SMARTPIN_LOCATION_PERMISSIONS
import com.torberio.scoop.data.utils.preferences.UserPreferences
import com.torberio.scoop.core.analytics.TrackingServiceOld
import com.torberio.scoop.data.model.LogType
import com.torberio.scoop.presentation.author.AuthorDetailActivity
import com.torberio.scoop.core.extensions.orFalse

@AndroidEntryPoint
class DetailProductActivity : Hilt_DetailProductActivity() {

    /**
     * Intent extra keys. The location and smart pin session keys are public; this screen also puts
     * the session key on the login intent and the location key on the reader intent.
     */
    companion object {
        private const val EXTRA_DETAIL_SLUG = "key_intent_detail_slug"
        const val EXTRA_LOCATION_INFO = "locationInfo"
        const val EXTRA_SMART_PIN_SESSION = "smartPinSession"
        private const val EXTRA_PERSONALIZED_SESSION = "personalizedRecommendationSession"

        /**
         * Every start and newInstance overload funnels into buildIntent, passing null for each
         * extra that overload does not take.
         */
        private object Navigator {
            fun buildIntent(
                context: Context,
                slug: String,
                initialLocation: InitialLocationModel?,
                smartPinSession: SmartPinSession?,
                personalizedSession: PersonalizedRecommendationSession?
            ): Intent {
                // A null extra is left off the intent rather than stored, so the lazy
                // getParcelableExtra reads below return null and the screen stays out of smart pin
                // mode.
                return Intent(context, DetailProductActivity::class.java).apply {
                    putExtra(EXTRA_DETAIL_SLUG, slug)
                    initialLocation?.let { putExtra(EXTRA_LOCATION_INFO, it) }
                    smartPinSession?.let { putExtra(EXTRA_SMART_PIN_SESSION, it) }
                    personalizedSession?.let { putExtra(EXTRA_PERSONALIZED_SESSION, it) }
                }
            }
        }

        /**
         * The start overloads launch the intent at once; each matching newInstance overload
         * returns the same intent without starting it.
         */
        @JvmStatic
        fun start(context: Context, slug: String) {
            context.startActivity(Navigator.buildIntent(context, slug, null, null, null))
        }

        @JvmStatic
        fun newInstance(context: Context, slug: String): Intent =
            Navigator.buildIntent(context, slug, null, null, null)

        /**
         * Passing an initial location is what turns the opened screen into smart pin mode.
         */
        @JvmStatic
        fun start(context: Context, slug: String, initialLocation: InitialLocationModel?) {
            context.startActivity(Navigator.buildIntent(context, slug, initialLocation, null, null))
        }

        @JvmStatic
        fun newInstance(context: Context, slug: String, initialLocation: InitialLocationModel?): Intent =
            Navigator.buildIntent(context, slug, initialLocation, null, null)

        // smart pin
        @JvmStatic
        fun start(
            context: Context,
            slug: String,
            initialLocation: InitialLocationModel?,
            smartPinSession: SmartPinSession?
        ) {
            context.startActivity(
                Navigator.buildIntent(
                    context,
                    slug,
                    initialLocation,
                    smartPinSession,
                    null
                )
            )
        }

        /**
         * The smart pin session is only carried through: it goes on to CheckoutParams in
         * openCheckout.
         */
        @JvmStatic
        fun newInstance(
            context: Context,
            slug: String,
            initialLocation: InitialLocationModel?,
            smartPinSession: SmartPinSession?
        ): Intent =
            Navigator.buildIntent(context, slug, initialLocation, smartPinSession, null)

        // personalized
        @JvmStatic
        fun start(
            context: Context,
            slug: String,
            initialLocation: InitialLocationModel?,
            smartPinSession: SmartPinSession?,
            personalizedSession: PersonalizedRecommendationSession?
        ) {
            context.startActivity(
                Navigator.buildIntent(
                    context,
                    slug,
                    initialLocation,
                    smartPinSession,
                    personalizedSession
                )
            )
        }

        /**
         * The personalized session is handed to the view model in onCreate and also added to
         * CheckoutParams.
         */
        @JvmStatic
        fun newInstance(
            context: Context,
            slug: String,
            initialLocation: InitialLocationModel?,
            smartPinSession: SmartPinSession?,
            personalizedSession: PersonalizedRecommendationSession?
        ): Intent =
            Navigator.buildIntent(context, slug, initialLocation, smartPinSession, personalizedSession)
    }

    /**
     * Inflated on first access, which is setContentView in onCreate; every later observer and
     * launcher callback uses the same instance.
     */
    val binding: ActivityDetailProductBinding by lazy {
        ActivityDetailProductBinding.inflate(layoutInflater)
    }
    /**
     * Both view models are scoped to this activity, so they keep their state across configuration
     * changes.
     */
    val viewModel: DetailProductViewModel by viewModels()
    private val configViewModel: ConfigViewModel by viewModels()

    @Inject
    lateinit var userPreferences: UserPreferences

    @Inject
    lateinit var trackingService: TrackingServiceOld

    /**
     * Built lazily because userPreferences is an injected lateinit field; a plain initializer
     * would run at construction, before injection, and throw. openBook reads the two salt values
     * from it.
     */
    val configPrefs: KeystoreVersionStore by lazy {
        KeystoreVersionStore(PreferencesDataStore(userPreferences.dataStore))
    }

    /**
     * A non-null value is the single test for smart pin mode in isSmartPinSession, and it is also
     * forwarded to the reader.
     */
    val initialLocation: InitialLocationModel? by lazy {
        intent.getParcelableExtra(EXTRA_LOCATION_INFO)
    }
    /**
     * Carried through to CheckoutParams.
     */
    private val smartPinSession: SmartPinSession? by lazy {
        intent.getParcelableExtra(EXTRA_SMART_PIN_SESSION)
    }
    /**
     * Given to the view model in onCreate and to CheckoutParams.
     */
    private val personalizedSession: PersonalizedRecommendationSession? by lazy {
        intent.getParcelableExtra(EXTRA_PERSONALIZED_SESSION)
    }

    private val offersAdapter by lazy { DetailOfferAdapter() }
    /**
     * Recommendations are shown without numbering.
     */
    private val recommendationAdapter by lazy { NumberedCatalogAdapter(numbered = false, numberVisible = false) }
    private val previewAdapter by lazy { ImagePreviewAdapter() }
    /**
     * Kept so a later setupDetailProduct call can unregister the old page callback before
     * registering one bound to the new dot views.
     */
    private var previewPageCallback: ViewPager2.OnPageChangeCallback? = null

    /**
     * Whatever result the reader returns, coming back hides the loading overlay that openBook
     * showed.
     */
    private val readerLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            binding.loadingView.setGone()
        }

    /**
     * Used only by the smart pin branch of requireLoginThen; a successful login retries the smart
     * pin read, which now passes the login check. Any other result code does nothing.
     */
    private val loginLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == RESULT_OK) {
                startSmartPinRead()
            }
        }

    /**
     * The read starts only when every requested permission was granted; any denial does nothing
     * and shows no message. An empty result map also passes, since all over no entries is true.
     */
    private val permissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { permissions ->
            if (permissions.values.all { granted -> granted }) {
                startSmartPinRead()
            }
        }

    /**
     * Enabled from the start, so it takes over system back and the back button: it records the
     * abandoned-product analytics, then finishes.
     */
    private val backCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            sendAnalyticsAbandoned()
            finish()
        }
    }

    /**
     * Kept so downloadDialogHidden can dismiss it; it is replaced by a new dialog each time
     * startTime emits.
     */
    var downloadDialog: DownloadItemBottomSheetDialog? = null

    /**
     * Wires every view model observer first, then the views and click handlers, then the
     * release-only security watch. The detail itself is loaded from the config observer and
     * onResume.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // Set before any fetch so the view model has the session when it loads and tracks the
        // product.
        viewModel.personalizedSession = personalizedSession
        // Each config emission shows the loading overlay and refetches the detail; onResume and
        // the retry button start these loads with loadConfiguration.
        configViewModel.configLiveData.observe(this) {
            binding.loadingView.setVisible()
            viewModel.fetchProductDetail(intent.getStringExtra(EXTRA_DETAIL_SLUG).orEmpty())
        }
        // The coach mark scrolls to the top and locks scrolling; smart pin mode never shows it.
        viewModel.highlightUpdate.observe(this) { isHighlighted ->
            if (isHighlighted && !isSmartPinSession()) {
                startCoachMark()
            }
        }
        // Sync status unlocks or locks touch scrolling through setScrollEnabled.
        viewModel.syncStatus.observe(this) { isEnabled -> setScrollEnabled(isEnabled) }
        viewModel.productDetail.observe(this) { product -> setupDetailProduct(product) }
        viewModel.productDetailError.observe(this) { message ->
            binding.loadingView.setGone()
            // With no detail loaded (outside a smart pin session, which has its own error), the
            // error shows in the empty state.
            if (viewModel.productDetail.value == null && !isSmartPinSession()) {
                binding.tvEmpty.text = message
                binding.llEmptyState.setVisible()
            }
        }
        viewModel.networkError.observe(this) { showToastErrorMessage(NoInternetException()) }
        // Each emitted metadata starts a full product download.
        viewModel.downloadProgress.observe(this) { metadata -> startDownloadProduct(metadata) }
        viewModel.downloadDialogHidden.observe(this) { downloadDialog?.dismiss() }
        // Loading overlay follows this flag directly.
        viewModel.onsiteStatusPublic.observe(this) { isLoading ->
            if (isLoading) binding.loadingView.setVisible() else binding.loadingView.setGone()
        }
        // The LiveData holds the selected offer object itself; each change redraws the price area.
        viewModel.selectedIndex.observe(this) { offer -> displayPriceOffer(offer) }
        // The delete icon shows only while this value is true.
        viewModel.notesLiveData.observe(this) { isOwned ->
            if (isOwned) binding.ivDeleteBook.setVisible() else binding.ivDeleteBook.setGone()
        }
        // Collected only while resumed. A null value counts as not allowed, so the preview button
        // stays disabled until the detail sets it.
        launchRepeatOnResumed {
            viewModel.allowPreviewBook.collect { isAllowed -> binding.btnPreview.isEnabled = isAllowed == true }
        }
        launchRepeatOnResumed {
            // The button text is a string resource id; btnBuy's click handler later compares the
            // same id to decide what a tap does.
            viewModel.buttonUiState.collect { state ->
                binding.btnBuy.setText(state.bottomButtonText)
                showOffers(state.isVisibleOffers)
            }
        }
        // The preview button shows only while the item is for sale and has a preview.
        launchRepeatOnResumed {
            viewModel.previewButtonState.collect { isShown ->
                binding.btnPreview.setVisibleOrGone(isShown && !isSmartPinSession())
            }
        }
        // Each emitted preview book starts a preview download.
        viewModel.previewUrl.observe(this) { book -> startDownloadPreview(book) }
        viewModel.deleteErrorMessage.observe(this) { message ->
            Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
        }
        // Each list replaces the shown recommendations and hides the shimmer placeholder.
        viewModel.recommendationProducts.observe(this) { products ->
            binding.shimmerRecommendation.setGone()
            // The diff must run while the adapter still holds the old list; assigning first would
            // diff the new list against itself. For example old [A, B] and new [B, C] dispatch a
            // removal of A and an insertion of C.
            val recommendationDiff = DiffUtil.calculateDiff(ListDiffCallback(recommendationAdapter.items, products))
            recommendationAdapter.items = products
            recommendationDiff.dispatchUpdatesTo(recommendationAdapter)
        }
        // Each emitted book starts the smart pin download.
        viewModel.pageSelection.observe(this) { book -> startDownloadSmartPin(book) }
        viewModel.bookmarkUpdate.observe(this) { isWishlisted -> setupWishlist(isWishlisted) }
        // A true value scrolls down to the buy button and unlocks scrolling.
        viewModel.smartPinDownloadState.observe(this) { isShown ->
            if (isShown) {
                animateCoachMark()
            }
        }

        // Collected for the activity's whole life, not only while resumed. A non-null error hides
        // the overlay; the null that each smart pin download start resets the flow to is ignored.
        lifecycleScope.launch {
            viewModel.smartPinDownloadError.collect { error ->
                if (error != null) {
                    binding.loadingView.setGone()
                }
            }
        }

        // Observers inside run still use this activity as the lifecycle owner, hence the qualified
        // this.
        viewModel.run {
            wishlistResultPublic.observe(this@DetailProductActivity) { isWishlisted ->
                updateWishlistIcon(isWishlisted)
            }
            // A refresh signal refetches with the same slug from the intent.
            refreshSignalPublic.observe(this@DetailProductActivity) {
                fetchProductDetail(intent.getStringExtra(EXTRA_DETAIL_SLUG).orEmpty())
            }
            // The emitted flag says whether the preview file is the one to open.
            openBookEvent.observe(this@DetailProductActivity) { isPreviewFile -> openBook(isPreviewFile) }
            checkoutEvent.observe(this@DetailProductActivity) { openCheckout() }
            // The share sheet reads these keys from its arguments.
            shareEvent.observe(this@DetailProductActivity) { detailData ->
                val bottomSheet = ItemShareBottomSheet().apply {
                    arguments = bundleOf(
                        "name" to detailData.name,
                        "author" to detailData.author.name,
                        "image" to detailData.imageHighRes,
                        "productUrl" to detailData.productUrl,
                        "isAudioSummary" to detailData.audioSummary.available
                    )
                }
                bottomSheet.show(supportFragmentManager, bottomSheet.tag)
            }
            wishlistStatus.observe(this@DetailProductActivity) { message ->
                Toast.makeText(this@DetailProductActivity, message, Toast.LENGTH_SHORT).show()
            }
        }
        // The dialog mode comes from isPreviewDownload as it is at the moment startTime emits.
        viewModel.startTime.observe(this) {
            // A smart pin session shows its own download state, never this dialog.
            if (isSmartPinSession()) return@observe
            downloadDialog = DownloadItemBottomSheetDialog().also { dialog ->
                dialog.arguments = bundleOf("isPreviewFile" to viewModel.isPreviewDownload)
                // Cancelling is delegated to CancelDownloadAction, given this activity.
                dialog.setOnCancelDownloadClicked { CancelDownloadAction(this).perform() }
                dialog.show(supportFragmentManager, null)
            }
        }
        // A ready preview file hides the overlay.
        viewModel.previewFileState.observe(this) { isReady ->
            if (isReady) {
                binding.loadingView.setGone()
            }
        }

        binding.run {
            rvRecommendation.adapter = recommendationAdapter
            // Each recommendation tap opens another instance of this screen for that slug, with no
            // location or sessions, so it is never in smart pin mode.
            recommendationAdapter.clickListener = { slug ->
                start(this@DetailProductActivity, slug)
            }

            // Retry reloads through the config load, whose observer fetches the detail again.
            btnRetry.setOnClickListener {
                llEmptyState.setGone()
                configViewModel.loadConfiguration()
            }

            viewPagerPreview.adapter = previewAdapter
            // Tapping a preview image takes the same login and adult-content gate as the preview
            // button.
            previewAdapter.setOnContentClickListener {
                requireLoginThen { viewModel.fetchPreview() }
            }

            // Registered without a lifecycle owner, so it stays active until the activity ends.
            onBackPressedDispatcher.addCallback(backCallback)
            // Routing through the dispatcher makes the back button reach backCallback as well.
            fabBack.setOnClickListener {
                onBackPressedDispatcher.onBackPressed()
            }
            ivShare.setAnimatedOnClickListener {
                viewModel.shareProduct()
            }
            btnPreview.setAnimatedOnClickListener {
                requireLoginThen { viewModel.fetchPreview() }
            }

            // Offers lay out in left-aligned rows that wrap onto new lines.
            val layoutManager = FlexboxLayoutManager(this@DetailProductActivity).apply {
                flexDirection = FlexDirection.ROW
                flexWrap = FlexWrap.WRAP
                justifyContent = JustifyContent.FLEX_START
            }
            rvOffers.layoutManager = layoutManager
            rvOffers.setHasFixedSize(true)
            rvOffers.adapter = offersAdapter
            // The tapped offer becomes the selection, which redraws the price through its observer
            // and is what openCheckout reads.
            offersAdapter.setOnContentClickListener { offer ->
                viewModel.selectedIndex.value = offer
            }

            // Deletion runs only after the user confirms with the dialog's right-hand button.
            ivDeleteBook.setAnimatedOnClickListener {
                showInformationDialog(
                    getString(string.delete_item_title),
                    getString(string.delete_item_desc),
                    getString(string.cancel),
                    getString(string.delete),
                    rightButtonClicked = { viewModel.deleteResource() }
                )
            }

            // The button's state picks its job: buy the item, download an owned one, or read it.
            btnBuy.setAnimatedSafeOnClickListener {
                // The read case opens the downloaded file without the login gate; the download
                // case and every other text, the buy case, pass through requireLoginThen first.
                when (viewModel.buttonUiState.value.bottomButtonText) {
                    string.text_btn_read -> openBook(false)
                    string.text_btn_download -> requireLoginThen { viewModel.getDownloadMetaForCurrentProduct() }
                    else -> requireLoginThen {
                        openCheckout()
                    }
                }
            }

            // Both arrow icons are loaded once and shared by the author and description toggles.
            val iconDown = ContextCompat.getDrawable(this@DetailProductActivity, drawable.ic_arrow_down_12)
            val iconUp = ContextCompat.getDrawable(this@DetailProductActivity, drawable.ic_arrow_up_12)
            // Tapping the author text works the same as tapping the more toggle.
            tvAuthorValue.setOnClickListener {
                tvMoreAuthor.performClick()
            }
            tvMoreAuthor.setOnClickListener {
                // the collapsed line count is kept in the tag while the list is expanded
                val isExpanding = tvAuthorValue.maxLines != Int.MAX_VALUE
                if (isExpanding) {
                    tvAuthorValue.tag = tvAuthorValue.maxLines
                    tvAuthorValue.maxLines = Int.MAX_VALUE
                } else {
                    // If the tag does not hold an Int, the list stays expanded.
                    tvAuthorValue.maxLines = tvAuthorValue.tag as? Int ?: Int.MAX_VALUE
                }
                tvMoreAuthor.setCompoundDrawablesWithIntrinsicBounds(
                    null,
                    null,
                    if (isExpanding) iconUp else iconDown,
                    null
                )
            }
            // Same toggle as the author list: the collapsed line count is stored in the tag while
            // expanded and restored on collapse, with the arrow flipped to match.
            tvDescriptionExpandMore.setAnimatedOnClickListener {
                val isExpanding = tvBookDescription.maxLines != Int.MAX_VALUE
                if (isExpanding) {
                    tvBookDescription.tag = tvBookDescription.maxLines
                    tvBookDescription.maxLines = Int.MAX_VALUE
                } else {
                    tvBookDescription.maxLines = tvBookDescription.tag as? Int ?: Int.MAX_VALUE
                }
                tvDescriptionExpandMore.setCompoundDrawablesWithIntrinsicBounds(
                    null,
                    null,
                    if (isExpanding) iconUp else iconDown,
                    null
                )
            }

            // Logged-out users get an inactive icon whose tap opens login. Logged-in state arrives
            // through bookmarkUpdate.
            if (!userPreferences.isLoggedInSync()) {
                // Sets the inactive icon and a tap handler that sends the user to login.
                setupWishlist(false)
            }

            ivDifference.setAnimatedOnClickListener {
                showInformationVerticalDialog(
                    title = getString(string.format_difference_title),
                    description = getString(string.format_difference_desc)
                )
            }

            ivBackDateInfo.setOnClickListener {
                showInformationVerticalDialog(
                    title = getString(string.compose_title_info_details),
                    description = getString(string.compose_label_information_details)
                )
            }
            // The composition is disposed when the view tree's lifecycle is destroyed rather than
            // when the view detaches.
            composeProductLabels.setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )
            composeProductLabels.setContent {
                // The loaded item's format label, with its audio summary and 17+ labels when it has them.
                val product by viewModel.productDetail.observeAsState()
                product?.let {
                    // Any format other than EPUB gets the PDF label.
                    ProductLabels(
                        if (it.format == MetaFileType.EPUB) ProductLabelType.EPUB else ProductLabelType.PDF,
                        it.audioSummary.available,
                        it.isAdultContent
                    )
                }
            }
            composeAudioSummaryInfo.setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )
            // The audio summary label appears only when the loaded detail reports one available.
            composeAudioSummaryInfo.setContent {
                val product by viewModel.productDetail.observeAsState()
                if (product?.audioSummary?.available == true) AudioSummaryLabel()
            }

            // Smart pin mode hides wishlist, share, offers, prices, preview, buy, delete and
            // recommendations, and shows only the smart pin read button.
            initialLocation?.let {
                ivWishlist.setGone()
                ivShare.setGone()
                groupOffer.setGone()
                tvPriceDiscount.setGone()
                tvPercentageDiscount.setGone()
                btnPreview.setGone()
                btnBuy.setGone()
                ivDeleteBook.setGone()
                divider2.setGone()
                tvLabelAnotherRecommendation.setGone()
                shimmerRecommendation.setGone()
                rvRecommendation.setGone()
                btnSmartPinRead.setVisible()
                // The read button asks for the location permissions; a full grant leads to
                // startSmartPinRead, then the login gate, then downloadSmartPinContent.
                btnSmartPinRead.setAnimatedSafeOnClickListener {
                    requestLocationPermission()
                }

                composeSmartPinDownload.setViewCompositionStrategy(
                    ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
                )
                // The smart pin download state is drawn from the view model's own state.
                composeSmartPinDownload.setContent {
                    SmartPinDownloadState(viewModel = viewModel)
                }

                composeSmartPinError.setViewCompositionStrategy(
                    ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
                )
                composeSmartPinError.setContent {
                    // Retry asks for the permissions again, repeating the whole read path rather
                    // than only refetching.
                    SmartPinProductError(
                        message = viewModel.productErrorMessage,
                        onRetry = { requestLocationPermission() }
                    )
                }
            }
        }

        // Only release builds watch for a security violation; a true value ends the process at
        // once.
        if (EnvConfig.isRelease()) {
            lifecycleScope.launch {
                configViewModel.securityViolation.collect { isViolated ->
                    if (isViolated) {
                        killProcessNow()
                    }
                }
            }
        }
    }

    /**
     * FileDownloader is set up on every resume before any download can start. Logged in, the
     * detail arrives through the config observer; logged out, it is fetched directly, so each
     * resume refetches the detail.
     */
    override fun onResume() {
        super.onResume()
        FileDownloader.setup(this)
        if (userPreferences.isLoggedInSync()) {
            configViewModel.loadConfiguration()
        } else {
            val paramSlug = intent.getStringExtra(EXTRA_DETAIL_SLUG).orEmpty()
            viewModel.fetchProductDetail(paramSlug)
        }
    }

    /**
     * Posted so it runs after layout, when btnBuy.top holds its real position; it returns whether
     * the post was queued.
     */
    private fun animateCoachMark(): Boolean {
        return binding.nestedScrollLayout.post {
            binding.nestedScrollLayout.smoothScrollTo(0, binding.btnBuy.top)
            setScrollEnabled(true)
        }
    }

    /**
     * Scrolls back to the top and locks scrolling until syncStatus or the smart pin download state
     * unlocks it.
     */
    private fun startCoachMark(): Boolean {
        return binding.nestedScrollLayout.post {
            binding.nestedScrollLayout.scrollTo(0, 0)
            setScrollEnabled(false)
        }
    }

    private fun setScrollEnabled(isEnabled: Boolean) {
        // Each call replaces the touch listener. The listener returns true to consume touches, so
        // with isEnabled false every touch is swallowed and the view cannot scroll.
        binding.nestedScrollLayout.setOnTouchListener { _, _ -> !isEnabled }
    }

    /**
     * Only the initial location decides smart pin mode; the smart pin session extra alone does
     * not.
     */
    fun isSmartPinSession(): Boolean = initialLocation != null

    /**
     * Each step has its own try so that if killing by pid throws, exitProcess is still tried; any
     * exception is dropped.
     */
    private fun killProcessNow() {
        try {
            Process.killProcess(Process.myPid())
        } catch (e: Throwable) {
        }
        try {
            exitProcess(0)
        } catch (e: Throwable) {
        }
    }

    private fun requestLocationPermission() {
        permissionLauncher.launch(SMARTPIN_LOCATION_PERMISSIONS)
    }

    /**
     * Tracking runs on the IO dispatcher in lifecycleScope; the returned job is not used by the
     * back callback.
     */
    fun sendAnalyticsAbandoned(): Job {
        return lifecycleScope.launch(Dispatchers.IO) {
            viewModel.trackAbandonedProduct()
        }
    }

    /**
     * Reached after a permission grant or a successful login; the login gate runs again before the
     * download starts.
     */
    private fun startSmartPinRead() {
        requireLoginThen {
            viewModel.downloadSmartPinContent()
        }
    }

    /**
     * The base price is always shown; the discount views show only for a discounted offer.
     */
    private fun displayPriceOffer(offer: DetailProductUiModel.OfferPackageUiModel) {
        binding.apply {
            tvBookBasePrice.text = offer.priceIdr
            if (offer.hasDiscount) {
                tvPriceDiscount.text = offer.discountPriceIdr
                tvPercentageDiscount.text = offer.discountPercentage
                tvPriceDiscount.setVisible()
                tvPercentageDiscount.setVisible()
                // The strike-through flag is OR-ed in, so it stays set across calls; the
                // no-discount branch only hides the view.
                tvPriceDiscount.paintFlags = tvPriceDiscount.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            } else {
                tvPriceDiscount.setGone()
                tvPercentageDiscount.setGone()
            }
        }
    }

    /** An owned item shows no offers; the back date info belongs to a newspaper's offers. */
    private fun showOffers(isVisible: Boolean) {
        // Smart pin mode hid the offers in onCreate; returning early keeps them hidden.
        if (isSmartPinSession()) return
        binding.groupOffer.setVisibleOrGone(isVisible)
        // The back date info icon needs both visible offers and a newspaper item.
        binding.ivBackDateInfo.setVisibleOrGone(isVisible && viewModel.productDetail.value?.itemType == ItemType.NEWSPAPER)
    }

    private fun setupDetailProduct(model: DetailProductUiModel) {
        // Called again here because the item type that decides the back date icon is known only
        // now.
        showOffers(viewModel.buttonUiState.value.isVisibleOffers)
        binding.apply {
            tvBookTitle.text = model.name
            tvBookDescription.text = model.description
            tvReleaseDateValue.text = model.publishDate
            // Feeds the allowPreviewBook collector in onCreate, which enables or disables the
            // preview button.
            viewModel.allowPreviewBook.update { model.allowPreviewBook }
            tvTotalPageValue.text = getString(string.page_value, model.pages)
            // Locale.ROOT keeps the uppercasing independent of the device language.
            tvFormatValue.text = model.format.type.uppercase(Locale.ROOT)
            // The two known language codes use app strings; any other code shows the name from the
            // model.
            tvLanguageValue.text = when (model.language) {
                "ind" -> getString(string.language_indonesia)
                "eng" -> getString(string.language_english)
                else -> model.languageName
            }

            // Smart pin mode shows authors and publisher as plain text, with no author links and
            // no underline or tap on the publisher.
            if (initialLocation != null) {
                tvAuthorValue.text = when (model.itemType) {
                    // Books list every author, each on its own line; other item types show the
                    // single author name.
                    ItemType.BOOK -> model.authors.joinToString(",\n") { author -> author.name }
                    else -> model.author.name
                }
                tvPublisherValue.text = model.vendor
                // Posted so the check runs after the new text is laid out; ellipsis on the last
                // line means text was cut, which shows the more toggle.
                tvPublisherValue.post {
                    val layout = tvAuthorValue.layout
                    if (layout != null && layout.lineCount > 0 &&
                        layout.getEllipsisCount(layout.lineCount - 1) > 0
                    ) {
                        tvMoreAuthor.setVisible()
                    } else {
                        tvMoreAuthor.setGone()
                    }
                }
            } else {
                // Each author name in the joined text gets its own clickable span that opens that
                // author's page.
                if (model.itemType == ItemType.BOOK) {
                    val authorsText = model.authors.joinToString(",\n") { author -> author.name }
                    val spannable = SpannableString(authorsText)
                    var start = 0
                    // Offsets follow the joined text. For authors Ann and Bo the text is Ann then
                    // comma and newline then Bo: Ann spans 0 to 3, start moves to 5, and Bo spans
                    // 5 to 7.
                    model.authors.forEachIndexed { index, author ->
                        val end = author.name.length + start
                        spannable.setSpan(
                            object : ClickableSpan() {
                                override fun onClick(widget: View) {
                                    AuthorDetailActivity.start(this@DetailProductActivity, author.slug, true)
                                }

                                // Links keep the label's own text color and are underlined.
                                override fun updateDrawState(ds: TextPaint) {
                                    ds.color = tvAuthorValue.currentTextColor
                                    ds.isUnderlineText = true
                                }
                            },
                            start,
                            end,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                        // skip the ",\n" separator between names
                        start = end + if (index == model.authors.lastIndex) 0 else 2
                    }
                    tvAuthorValue.text = spannable
                    // The movement method is what lets the spans receive taps, and the transparent
                    // highlight color removes the tap highlight.
                    tvAuthorValue.movementMethod = ClickableLinkMovementMethod.getInstance()
                    tvAuthorValue.highlightColor = Color.TRANSPARENT
                } else {
                    tvAuthorValue.text = model.author.name
                }
                tvPublisherValue.text = model.vendor
                // Assigning the flag replaces any other paint flags on the publisher view.
                tvPublisherValue.paintFlags = Paint.UNDERLINE_TEXT_FLAG
                tvPublisherValue.post {
                    val layout = tvAuthorValue.layout
                    if (layout != null && layout.lineCount > 0 &&
                        layout.getEllipsisCount(layout.lineCount - 1) > 0
                    ) {
                        tvMoreAuthor.setVisible()
                    } else {
                        tvMoreAuthor.setGone()
                    }
                }
                tvPublisherValue.setOnClickListener {
                    // The vendor page is opened with false where author links pass true.
                    AuthorDetailActivity.start(this@DetailProductActivity, model.vendorSlug, false)
                }
            }

            // Posted for the same reason as the author check: ellipsis shows only after layout.
            tvBookDescription.post {
                val layout = tvBookDescription.layout
                if (layout != null && layout.lineCount > 0 &&
                    layout.getEllipsisCount(layout.lineCount - 1) > 0
                ) {
                    tvDescriptionExpandMore.setVisible()
                } else {
                    tvDescriptionExpandMore.setGone()
                }
            }

            val previews = model.previews
            // With no previews the adapter and dots keep what they had.
            if (previews.isNotEmpty()) {
                previewAdapter.isAudioSummaryAvailable = model.audioSummary.available
                previewAdapter.setData(previews)
                // Dots appear only for more than one preview, and the first dot starts active to
                // match page 0.
                if (previews.size > 1) {
                    val dots = ArrayList<CustomDotView>()
                    dotsIndicator.removeAllViews()
                    repeat(previews.size) {
                        dots.add(CustomDotView(this@DetailProductActivity))
                    }
                    for (dot in dots) {
                        dotsIndicator.addView(dot)
                    }
                    for (i in 0 until dots.size) {
                        dots[i].setDotDrawable(i == 0)
                    }
                    // Without this, each reload would add another callback driving dot views that
                    // are no longer shown.
                    previewPageCallback?.let { viewPagerPreview.unregisterOnPageChangeCallback(it) }
                    previewPageCallback = object : ViewPager2.OnPageChangeCallback() {
                        override fun onPageSelected(position: Int) {
                            updateDotIndicator(position, dots)
                        }
                    }.also { viewPagerPreview.registerOnPageChangeCallback(it) }
                }
            }

            if (model.offersPackage.isNotEmpty()) {
                val offers = model.offersPackage
                offersAdapter.setData(offers)
                // The first offer is selected only when nothing is selected yet, so a reload keeps
                // the user's choice.
                if (viewModel.selectedIndex.value == null) {
                    viewModel.selectedIndex.value = model.offersPackage.first()
                }
            }
        }

        // Both tracking calls run every time a detail is shown, including after refetches.
        trackingService.insiderDetailProduct(viewModel.resultProduct.value)
        // The view-content event carries the IDR price both as the event value and as the single
        // item's price, with quantity 1.
        TikTokBusinessSdk.trackTTEvent(
            TTViewContentEvent.newBuilder()
                .setContentId(model.itemId.toString())
                .setCurrency(TTContentsEventConstants.Currency.IDR)
                .setContentType(model.itemType.type)
                .setValue(model.priceIdr)
                .setContents(
                    TTContentParams.newBuilder()
                        .setPrice(model.priceIdr.toFloat())
                        .setQuantity(1)
                        .setBrand(model.brand)
                        .setContentName(model.name)
                        .build()
                )
                .build()
        )
    }

    /**
     * Returns without downloading when the url or the key is empty.
     */
    private fun startDownloadPreview(book: PreviewBook) {
        if (book.url.isEmpty() || book.key.isEmpty()) {
            return
        }
        // The url goes through nativeUnscramble and the key through nativeScramble before either
        // is used.
        val url = SecureEncryptor.nativeUnscramble(book.url)
        val key = SecureEncryptor.nativeScramble(book.key)
        val filePath by lazy { viewModel.getPreviewFilePath() }
        val task = FileDownloader.getImpl().create(url)
            .setListener(ProductDownloadListener(this, key, book.fileType, true))
            .setPath(filePath)
        // The start event, marked as a preview, is sent before the task starts so the view model
        // is in download state before any listener callback.
        viewModel.onDownloadEvent(DetailProductViewModel.DownloadEvent.Start(true))
        task.start()
    }

    /**
     * Unlike the preview, the key from metadata is passed to the listener unchanged and the
     * request carries the bearer token.
     */
    private fun startDownloadProduct(metadata: EbookMetadata) {
        val filePath by lazy { viewModel.getProductFilePath() }
        val url = SecureEncryptor.nativeUnscramble(metadata.downloadUrl)
        viewModel.onDownloadEvent(DetailProductViewModel.DownloadEvent.Start(false))
        FileDownloader.getImpl().create(url)
            .addHeader("authorization", userPreferences.getAccessTokenWithBearer())
            .setListener(ProductDownloadListener(this, metadata.key, metadata.fileType, false))
            .setPath(filePath)
            .setForceReDownload(true)
            .start()
        // Download tracking runs on the IO dispatcher alongside the download.
        lifecycleScope.launch(Dispatchers.IO) {
            viewModel.trackProductDownloaded()
        }
    }

    /**
     * Same empty url or key check and key handling as the preview, but the listener and start
     * event use the non-preview flag.
     */
    private fun startDownloadSmartPin(book: PreviewBook) {
        if (book.url.isEmpty() || book.key.isEmpty()) {
            return
        }
        val url = SecureEncryptor.nativeUnscramble(book.url)
        val key = SecureEncryptor.nativeScramble(book.key)
        val filePath by lazy { viewModel.getSmartPinFilePath() }
        val task = FileDownloader.getImpl().create(url)
            .setListener(ProductDownloadListener(this, key, book.fileType, false))
            .setPath(filePath)
        // The start time is recorded and the previous error cleared before the download begins, so
        // a stale error cannot show for this attempt.
        viewModel.downloadStartTime = System.currentTimeMillis()
        viewModel.smartPinDownloadError.update { null }
        viewModel.onDownloadEvent(DetailProductViewModel.DownloadEvent.Start(false))
        task.start()
    }

    /**
     * Exactly one dot, the one at position, is drawn as active.
     */
    private fun updateDotIndicator(position: Int, dots: List<CustomDotView>) {
        for (i in 0 until dots.size) {
            dots[i].setDotDrawable(i == position)
        }
    }

    /**
     * Returns without opening checkout when no offer is selected or no detail is loaded.
     */
    fun openCheckout() {
        val index = viewModel.selectedIndex.value ?: return
        val product = viewModel.productDetail.value ?: return

        val checkoutParams = CheckoutParams(
            index.offerId,
            when (index.offerTypeId) {
                // For offer type id 1 the checkout title is the product's name; any other type
                // uses the offer's own name.
                1 -> product.name
                else -> index.offerName
            },
            index.offerTypeId,
            product.itemType,
            index.price,
            index.discountPrice,
            product.author.name,
            product.imageNormal,
            product.format,
            product.isAdultContent,
            product.audioSummary.available,
            product.itemId,
            smartPinSession,
            personalizedSession
        )
        startActivity(
            Intent(
                this,
                CheckoutActivity::class.java,
            ).putExtra("checkoutParams", checkoutParams)
        )
    }

    /**
     * Shows the overlay first; the reader result callback or the download UI dismissal paths
     * handle it afterwards.
     */
    fun openBook(isPreviewFile: Boolean) {
        binding.loadingView.setVisible()

        // With no loaded detail there is nothing to open, so the download UI is dismissed and
        // nothing else happens.
        val product = viewModel.productDetail.value ?: run {
            viewModel.dismissDownloadUi()
            return
        }

        // The file type from the last download takes precedence over the product's listed format.
        val fileType = viewModel.metaFileType ?: product.format
        when (fileType) {
            MetaFileType.EPUB -> {
                try {
                    // The EPUB key is built from the product id, edition code and two stored salt
                    // values, with a missing salt turned into an empty string; the reader opens in
                    // the success callback and failures go to logFileError.
                    newGenerateEpubKey(
                        lifecycleScope,
                        product.id,
                        product.editionCode,
                        configPrefs.readVersionBlocking("SALT_1").orEmpty(),
                        configPrefs.readVersionBlocking("SALT_2").orEmpty(),
                        { epubKey ->
                            openReader(
                                itemId = product.itemId,
                                type = fileType.toString(),
                                path = viewModel.getFilePath(product.itemId, fileType, isPreviewFile),
                                isComicManga = product.isComicOrManga,
                                productName = product.name,
                                productAuth = product.author.name,
                                productUrl = product.slug,
                                productImg = product.imageNormal,
                                productAmnt = product.priceIdr.toInt(),
                                key = epubKey,
                                isPreviewFile = isPreviewFile
                            )
                        },
                        {
                            val errorTitle = getString(string.error_reader)
                            val errorDescription = getString(string.error_processing_file)

                            logFileError(errorTitle, errorDescription, it)
                        }
                    )
                } catch (e: Exception) {
                    // A synchronous exception also dismisses the download UI before the error is
                    // logged.
                    viewModel.dismissDownloadUi()

                    val errorTitle = getString(string.error_reader)
                    val errorDescription = getString(string.error_processing_file)

                    logFileError(errorTitle, errorDescription, e)
                }
            }

            // PDF files open with an empty password extra.
            MetaFileType.PDF -> {
                lifecycleScope.launch {
                    openReader(
                        itemId = product.itemId,
                        type = fileType.toString(),
                        path = viewModel.getFilePath(product.itemId, fileType, isPreviewFile),
                        isComicManga = product.isComicOrManga,
                        productName = product.name,
                        productAuth = product.author.name,
                        productUrl = product.slug,
                        productImg = product.imageNormal,
                        productAmnt = product.priceIdr.toInt(),
                        key = "",
                        isPreviewFile = isPreviewFile
                    )
                }
            }
        }
    }

    /**
     * Packs the item, file and product fields into ReaderActivity's extras; the reader's result
     * returns through readerLauncher.
     */
    fun openReader(
        itemId: Int,
        type: String,
        path: String,
        isComicManga: Boolean,
        productName: String,
        productAuth: String,
        productUrl: String,
        productImg: String,
        productAmnt: Int?,
        key: String,
        isPreviewFile: Boolean,
    ) {
        val readerIntent = Intent(this, ReaderActivity::class.java)
            .putExtra("key_reader_item_id", itemId)
            .putExtra("key_reader_file_type", type)
            .putExtra("key_reader_file_path", path)
            .putExtra("key_reader_is_comic_or_manga", isComicManga)
            .putExtra("productName", productName)
            .putExtra("productAuthor", productAuth)
            .putExtra("productUrl", productUrl)
            .putExtra("imageUrl", productImg)
            .putExtra("price", productAmnt)
            .putExtra("key_reader_pdf_password", key)
            .putExtra("isPreviewFile", isPreviewFile)
            .also {
                // The location is forwarded only in smart pin mode.
                if (initialLocation != null) {
                    it.putExtra(EXTRA_LOCATION_INFO, initialLocation)
                }
            }
        // The download UI is dismissed just before the reader starts.
        viewModel.dismissDownloadUi()
        readerLauncher.launch(readerIntent)
    }

    /**
     * Logs the error with the same string for title and description, then flags a security error
     * on the config view model. Release builds end the process when that view model's
     * securityViolation flow emits true.
     */
    fun handleSecurityError(message: String, throwable: Throwable) {
        val title = getString(string.error_processing_file)
        val description = getString(string.error_processing_file)

        viewModel.logFileError(title, description)

        AppLogger.e("Security $message", throwable)
        AppLogger.d("Security", "$message $throwable")

        configViewModel.setSecurityError(true)
    }

    /**
     * Picks the active or inactive wishlist icon from the flag.
     */
    fun updateWishlistIcon(updateWishlist: Boolean) {
        binding.apply {
            ivWishlist.setImageDrawable(
                if (updateWishlist) ContextCompat.getDrawable(ivWishlist.context, drawable.ic_wishlist_new_active) else ContextCompat.getDrawable(ivWishlist.context, drawable.ic_wishlist_new_inactive)
            )
        }
    }

    /**
     * The local flag captured by the click handler survives across taps until the next
     * setupWishlist call replaces the handler.
     */
    fun setupWishlist(isInWishlist: Boolean) {
        var isWishlisted: Boolean
        if (isInWishlist) {
            isWishlisted = true
            updateWishlistIcon(true)
        } else {
            isWishlisted = false
            updateWishlistIcon(false)
        }

        binding.apply {
            // Logged out, a tap opens login and changes nothing. Logged in, the icon flips at
            // once, before the view model reports back; wishlistResultPublic later sets it from
            // the actual result.
            ivWishlist.setAnimatedOnClickListener {
                if (!userPreferences.isLoggedInSync()) {
                    LoginActivity.start(this@DetailProductActivity)
                } else if (isWishlisted) {
                    viewModel.removeFromWishlist()
                    isWishlisted = false
                    updateWishlistIcon(false)
                } else {
                    viewModel.addToWishlist()
                    isWishlisted = true
                    updateWishlistIcon(true)
                }
            }
        }
    }

    /**
     * The error goes both to the Firebase log, with the throwable, and to the view model's own
     * log.
     */
    fun logFileError(title: String, message: String, throwable: Throwable) {
        trackingService.firebaseLogEvent(LogType.ERROR, "file error $throwable", throwable)

        viewModel.logFileError(title, message)
    }

    fun requireLoginThen(onAuthenticatedBlock: () -> Unit) {
        if (userPreferences.isLoggedInSync()) {
            // Both runBlocking calls wait on the calling thread. A missing detail counts as not
            // adult content through orFalse.
            if (runBlocking {
                    viewModel.dsAdult.isAdultWarningEnabled()
                } && viewModel.productDetail.value?.isAdultContent.orFalse()) {
                // The dialog cannot be cancelled, and the block runs only when the user confirms.
                showInformationVerticalDialog(
                    title = getString(string.adult_content_title),
                    description = getString(string.adult_content_desc),
                    imageResource = drawable.ic_adult_content,
                    firstButtonText = getString(string.confirm_to_continue),
                    firstButtonClicked = {
                        onAuthenticatedBlock.invoke()
                    },
                    isCancelable = false
                )

                // the warning is recorded as shown once the dialog appears
                runBlocking {
                    viewModel.dsAdult.setAdultWarningShown()
                }
            } else {
                onAuthenticatedBlock.invoke()
            }
        } else {
            (initialLocation).let {
                // Outside smart pin mode, login opens without a result and the requested block is
                // dropped. In smart pin mode, login is launched for a result with a session built
                // from the location, and success resumes startSmartPinRead whatever block was
                // passed.
                if (it == null) {
                    LoginActivity.start(this)
                } else {
                    loginLauncher.launch(
                        Intent(this, LoginActivity::class.java).putExtra(
                            EXTRA_SMART_PIN_SESSION,
                            it.toSession()
                        )
                    )
                }
            }
        }
    }
}
