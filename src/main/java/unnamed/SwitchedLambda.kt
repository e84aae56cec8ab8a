/*
 * Bundles many unrelated one-argument callbacks into one function class. Each instance stores an
 * integer selector and two captured values, and invoke casts those captures and its argument to
 * the types the chosen branch expects before running it. The branches cover paging load-state
 * handling for several screens, view click handlers, permission and camera results, database
 * inserts, layout placement, and the styling and clipping of text links. Instances hold only val
 * fields, so any state a branch changes lives in the captured objects. A capture of the wrong type
 * for the chosen kind fails with ClassCastException at the cast.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.os.Parcel
import android.view.View
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleResumePauseEffectScope
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.ViewModelStoreProvider
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import androidx.work.impl.model.SystemIdInfo
import com.torberio.scoop.SmartPinLandingFactory
import com.torberio.scoop.core.models.ApiErrorException
import com.torberio.scoop.data.local.entity.streaks.StreaksEntity
import com.torberio.scoop.databinding.ActivityOfferShowAllBinding
import com.torberio.scoop.databinding.ActivityRegisterBinding
import com.torberio.scoop.databinding.ActivityResetPasswordBinding
import com.torberio.scoop.databinding.DialogFragmentReferralCodeBinding
import com.torberio.scoop.databinding.DialogFragmentRequestContentBinding
import com.torberio.scoop.databinding.FragmentRequestContentBinding
import com.torberio.scoop.databinding.FragmentSubscriptionBinding
import com.torberio.scoop.domain.model.base.AggregationType
import com.torberio.scoop.domain.model.base.MetaResponse
import com.torberio.scoop.domain.model.filter.CatalogSortOption
import com.torberio.scoop.domain.model.filter.ChipFilterPriceItem
import com.torberio.scoop.domain.model.filter.SearchFilterParam
import com.torberio.scoop.domain.model.smartpin.SmartPinAnalyticsSource
import com.torberio.scoop.presentation.auth.forgotpassword.ResetPasswordActivity
import com.torberio.scoop.presentation.auth.register.RegisterActivity
import com.torberio.scoop.presentation.profile.requestcontent.RequestContentActivity
import com.torberio.scoop.presentation.profile.requestcontent.RequestContentDialogFragment
import com.torberio.scoop.presentation.profile.subscription.fragment.SubscriptionFragment
import com.torberio.scoop.presentation.referral.ReferralCodeDialogFragment
import com.torberio.scoop.presentation.search.searchResult.bottomSheet.BottomSheetSearchSortDialogFragment
import com.torberio.scoop.presentation.share.ShareQuoteDialog
import com.torberio.scoop.presentation.smartpin.landing.SmartPinLandingViewModel
import com.torberio.scoop.presentation.smartpin.scanner.SmartPinScannerViewModel
import com.torberio.scoop.presentation.store.StoreFragment
import com.torberio.scoop.presentation.store.showAllOffer.ShowAllOfferActivity
import com.torberio.scoop.presentation.store.viewModel.StoreViewModel
import com.torberio.scoop.presentation.uikit.extension.getErrorMessage
import com.torberio.scoop.presentation.uikit.extension.setDisable
import com.torberio.scoop.presentation.uikit.extension.setGone
import com.torberio.scoop.presentation.uikit.extension.setVisible
import java.util.concurrent.CancellationException
import kotlin.math.min
import kotlinx.coroutines.launch
import timber.log.Timber

/** Function object that runs one of several small callbacks, chosen by [kind]. */
class SwitchedLambda(
    val kind: Int,
    val captured1: Any?,
    val captured2: Any?
) : (Any?) -> Any? {

    /**
     * Always selects kind 28, storing range as captured1 and styleState as captured2, which is the
     * order the kind 28 branch casts them in.
     */
    constructor(linkScope: utb, range: cw.c<*>, styleState: ua6) : this(28, range, styleState)

    /**
     * Dispatches on kind. Kinds 0 through 28 each have a branch, and any other value falls to the
     * last branch, which treats the captures as a link scope and a range. Most branches return
     * Unit. Kinds 12 and 24 return a Boolean, and kinds 2, 4, 5, 7, 13, 17, 20 and 21 return
     * whatever their delegated call yields.
     */
    override fun invoke(obj: Any?): Any? {
        when (kind) {
            0 -> {
                // Passes the argument to the captured continuation first and then to the optional
                // onResume callback, which is skipped when captured2 is null.
                val continuation = captured1 as p92
                val onResume = captured2 as xm7?
                (continuation as m02).D(obj)
                onResume?.d(obj)
                return Unit
            }
            1 -> {
                val recomposer = captured1 as il9
                val runnerJobCause = captured2 as Throwable?
                val throwable = obj as Throwable?
                synchronized(recomposer.d) {
                    // While holding the lock on recomposer.d, stores the runner job cause with the
                    // incoming throwable attached as suppressed, unless that throwable is null or
                    // a CancellationException. When the cause itself is null, f becomes null and
                    // the throwable is not recorded.
                    recomposer.f = runnerJobCause?.apply {
                        if (throwable != null && throwable !is CancellationException) {
                            addSuppressed(throwable)
                        }
                    }
                    // The state is switched to ShutDown while the lock is still held, after the
                    // cause has been stored.
                    recomposer.v.value = jl9.ShutDown
                }
                return Unit
            }
            // Delegates to the fragment's click handler with the binding, the fragment and the
            // clicked view, and passes its return value through.
            2 -> return ReferralCodeDialogFragment.handleViewClick(
                captured1 as DialogFragmentReferralCodeBinding,
                captured2 as ReferralCodeDialogFragment,
                obj as View
            )
            3 -> {
                val activityRegisterBinding = captured1 as ActivityRegisterBinding
                val registerActivity = captured2 as RegisterActivity
                // The keyboard is hidden and the email field loses focus before its text is read
                // and submitted.
                activityRegisterBinding.root.hideKeyboard()
                activityRegisterBinding.tilEmail.clearFocus()
                // When editText is null, the safe call yields null and toString() turns it into
                // the text "null", which is what register then receives.
                val email = activityRegisterBinding.tilEmail.editText?.text.toString()
                val authViewModel = registerActivity.viewModel
                // Registration runs in a coroutine on viewModelScope, so it continues after this
                // click returns and is cancelled when the view model is cleared.
                authViewModel.viewModelScope.launch { authViewModel.register(email) }
                return Unit
            }
            // Kinds 4 and 5 call the same function. Kind 4 passes captured2 uncast, while kind 5
            // first casts it to Lifecycle, so a non-Lifecycle capture fails only in kind 5.
            4 -> return androidx.lifecycle.viewmodel.compose.a(
                captured1 as ViewModelStoreProvider,
                captured2,
                obj as x33
            )
            5 -> return androidx.lifecycle.viewmodel.compose.a(
                captured1 as ViewModelStoreProvider,
                captured2 as Lifecycle,
                obj as x33
            )
            6 -> {
                val requestContentActivity = captured1 as RequestContentActivity
                val fragmentRequestContentBinding = captured2 as FragmentRequestContentBinding
                val combinedLoadStates = obj as CombinedLoadStates
                // Content is revealed only once both the combined refresh and the source refresh
                // have stopped loading. While either is loading, the else branch runs instead.
                if (combinedLoadStates.refresh !is LoadState.Loading &&
                    combinedLoadStates.source.refresh !is LoadState.Loading
                ) {
                    fragmentRequestContentBinding.shimmerView.stopShimmer()
                    fragmentRequestContentBinding.groupContent.setVisible()
                    // The first Error found wins, checked in this order: source refresh, source
                    // append, source prepend, then combined append and combined prepend. The
                    // combined refresh state is not consulted here.
                    val loadError = combinedLoadStates.source.refresh as? LoadState.Error
                        ?: combinedLoadStates.source.append as? LoadState.Error
                        ?: combinedLoadStates.source.prepend as? LoadState.Error
                        ?: combinedLoadStates.append as? LoadState.Error
                        ?: combinedLoadStates.prepend as? LoadState.Error
                    if (loadError != null) {
                        fragmentRequestContentBinding.groupEmptyRequest.setVisible()
                        fragmentRequestContentBinding.groupContent.setGone()
                        val apiException = loadError.error as? ApiErrorException
                        // An ApiErrorException with code 404 gives isNotFound = true. Any other
                        // exception type or code gives false.
                        val isNotFound = apiException != null && apiException.code == 404
                        // The message is delivered through a callback, and the empty-request view
                        // is filled in from inside that callback.
                        loadError.error.getErrorMessage { message ->
                            requestContentActivity.showEmptyRequest(fragmentRequestContentBinding, message, isNotFound)
                        }
                    }
                } else {
                    // The shimmer starts and content is hidden only on the first load. Later
                    // loading phases leave the current content as it is and only hide the empty
                    // view.
                    if (requestContentActivity.isFirstLoad) {
                        fragmentRequestContentBinding.shimmerView.startShimmer()
                        fragmentRequestContentBinding.groupContent.setGone()
                        requestContentActivity.isFirstLoad = false
                    }
                    fragmentRequestContentBinding.groupEmptyRequest.setGone()
                }
                return Unit
            }
            // Same delegation shape as kind 2, here for the request-content dialog with its own
            // binding.
            7 -> return RequestContentDialogFragment.handleViewClick(
                captured1 as DialogFragmentRequestContentBinding,
                captured2 as RequestContentDialogFragment,
                obj as View
            )
            8 -> {
                val resetPasswordActivity = captured1 as ResetPasswordActivity
                val activityResetPasswordBinding = captured2 as ActivityResetPasswordBinding
                // Focus is cleared through the activity's binding property, whereas the loading
                // view and save button are changed through the captured binding.
                resetPasswordActivity.binding.tilNewPassword.clearFocus()
                resetPasswordActivity.binding.tilConfirmPassword.clearFocus()
                activityResetPasswordBinding.loadingView.setVisible()
                // The save button is disabled and loading shown before the reset coroutine is
                // launched.
                activityResetPasswordBinding.btnSave.setDisable()
                val resetPasswordViewModel = resetPasswordActivity.viewModel
                val userKey = resetPasswordActivity.userKey
                // The reset runs on the view model's own dispatcher within viewModelScope, using
                // the userKey read at click time.
                resetPasswordViewModel.viewModelScope.launch(resetPasswordViewModel.dispatcher) {
                    resetPasswordViewModel.resetPassword(userKey)
                }
                return Unit
            }
            9 -> {
                val insetsHolder = captured1 as nn7
                // Writes captured2 with obj excluded from it into the holder's state, replacing
                // the previous value rather than adding to it.
                val remainingInsets = (captured2 as z4d).exclude(obj as z4d)
                insetsHolder.a.value = remainingInsets
                return Unit
            }
            10 -> {
                val scrollScope = captured1 as jr7
                val scrollLogic = captured2 as j8a
                val dragDelta = obj as z63.a
                // When the delta's flag is set, the projected delta is multiplied by -1. For a
                // horizontal scroll, a delta of (5, 3) becomes (5, 0), and with the flag set it is
                // passed on as (-5, 0).
                val sign = if (dragDelta.b) -1.0f else 1.0f
                // Keeps only the component along the scroll orientation
                val axisDelta = if (scrollLogic.d == l88.Horizontal) {
                    dragDelta.a.copy(y = 0.0f)
                } else {
                    dragDelta.a.copy(x = 0.0f)
                }
                (scrollScope as h8a).a(lr7.b, axisDelta * sign)
                return Unit
            }
            11 -> {
                val searchFilterViewModel = captured1 as SearchFilterViewModel
                val searchFilterParam = captured2 as SearchFilterParam
                val metaResponse = obj as MetaResponse?
                val filterParam = searchFilterViewModel.filterParam
                // Filters are built only the first time metadata arrives. Once filterParam holds a
                // value, later responses leave both the filters and totalResult unchanged.
                if (filterParam.value == null) {
                    // A null response flows through as a null aggregation to every
                    // aggregationItems call and to the price lookups below.
                    val aggregation = metaResponse?.aggregation
                    val categories = SearchFilterViewModel.aggregationItems(aggregation, AggregationType.CATEGORY)
                    val authors = SearchFilterViewModel.aggregationItems(aggregation, AggregationType.AUTHOR)
                    val publishers = SearchFilterViewModel.aggregationItems(aggregation, AggregationType.PUBLISHER)
                    val subsPackages = SearchFilterViewModel.aggregationItems(aggregation, AggregationType.SUBS_PACKAGE)
                    val languages = SearchFilterViewModel.aggregationItems(aggregation, AggregationType.LANGUAGE)
                    // Price presence is detected by a case-insensitive substring match on the
                    // price key name, the same test used to pick the price data below.
                    val hasPrice = aggregation?.any {
                        it.name.contains(AggregationType.PRICE.keyName, ignoreCase = true)
                    }.orFalse()
                    val priceType = AggregationType.PRICE
                    // Only the first matching aggregation supplies price ranges, and any further
                    // matches are ignored.
                    val priceData = aggregation?.firstOrNull {
                        it.name.contains(priceType.keyName, ignoreCase = true)
                    }?.data
                    // Each range becomes a chip labelled with both bounds in Rupiah format, joined
                    // by " - ".
                    val priceItems = priceData?.map { countAndValue ->
                        ChipFilterPriceItem(
                            label = countAndValue.priceFrom.toRupiahFormat() + " - " +
                                countAndValue.priceTo.toRupiahFormat(),
                            priceFrom = countAndValue.priceFrom,
                            priceTo = countAndValue.priceTo
                        )
                    }
                    val priceChips = (priceItems ?: emptyList()).toMutableList()
                    // The free chip, with bounds 0 to 0, is put first only when at least one range
                    // exists. For example, two ranges give three chips with the free one at index
                    // 0, while no ranges give an empty price list.
                    if (priceChips.isNotEmpty()) {
                        priceChips.add(0, ChipFilterPriceItem(label = "Gratis", priceFrom = 0, priceTo = 0))
                    }
                    val bodyParam = SearchFilterParam.SearchBodyParam(
                        category = categories,
                        publisher = publishers,
                        author = authors,
                        price = priceChips.toList(),
                        subsPackage = subsPackages,
                        language = languages,
                        isPriceAvailable = hasPrice
                    )
                    // The sort order comes from the captured param, while every body field comes
                    // from this response.
                    filterParam.value = SearchFilterParam(bodyParam, searchFilterParam.sortOrder)
                    searchFilterViewModel.totalResult.value = metaResponse?.totalResult.orZero()
                }
                return Unit
            }
            12 -> {
                // Keeps every element except the first one equal to captured2
                val removed = captured1 as mm9
                val element = captured2
                // The captured holder's flag persists across calls and is never reset here. For
                // the sequence a, b, a with element a, the results are false, true, true, so each
                // filtering pass needs a fresh holder.
                if (!removed.a && obj == element) {
                    removed.a = true
                    return false
                }
                return true
            }
            // Delegates to the dialog's click handler with the captured string and the clicked
            // view.
            13 -> return ShareQuoteDialog.handleViewClick(
                captured1 as ShareQuoteDialog,
                captured2 as String,
                obj as View
            )
            14 -> {
                val showAllOfferActivity = captured1 as ShowAllOfferActivity
                val activityOfferShowAllBinding = captured2 as ActivityOfferShowAllBinding
                val combinedLoadStates = obj as CombinedLoadStates
                // Unlike kind 6, this waits on the combined refresh and append states, and it
                // looks for an error in append, then prepend, then refresh.
                if (combinedLoadStates.refresh !is LoadState.Loading &&
                    combinedLoadStates.append !is LoadState.Loading
                ) {
                    activityOfferShowAllBinding.rvCatalog.setVisible()
                    activityOfferShowAllBinding.shimmerView.stopShimmer()
                    val loadErrorState = when {
                        combinedLoadStates.append is LoadState.Error -> combinedLoadStates.append as LoadState.Error
                        combinedLoadStates.prepend is LoadState.Error -> combinedLoadStates.prepend as LoadState.Error
                        combinedLoadStates.refresh is LoadState.Error -> combinedLoadStates.refresh as LoadState.Error
                        else -> null
                    }
                    if (loadErrorState != null) {
                        Timber.d("onLoadStateError: " + loadErrorState.error.message)
                        // The compose no-internet screen is used only when the view model has a
                        // smart pin and the error is a no-internet error. Every other error shows
                        // the generic empty state with a retry button.
                        if (showAllOfferActivity.viewModel.smartPin != null &&
                            loadErrorState.error.isNoInternetError()
                        ) {
                            val composeSmartPinNoInternet = showAllOfferActivity.binding.composeSmartPinNoInternet
                            // 0 is View.VISIBLE, so the composition is set up only while the view
                            // is not yet visible, and repeated errors do not replace its content.
                            if (composeSmartPinNoInternet.visibility != 0) {
                                composeSmartPinNoInternet.setViewCompositionStrategy(fvc)
                                composeSmartPinNoInternet.setContent { SmartPinNoInternetScreen() }
                                composeSmartPinNoInternet.visibility = 0
                            }
                        } else {
                            activityOfferShowAllBinding.rvCatalog.setGone()
                            activityOfferShowAllBinding.llEmptyState.setVisible()
                            activityOfferShowAllBinding.ivEmptyContent.setImageDrawable(
                                ContextCompat.getDrawable(showAllOfferActivity, R.drawable.ic_no_internet_connection)
                            )
                            activityOfferShowAllBinding.tvEmptyContent.text =
                                showAllOfferActivity.getString(R.string.text_something_wrong_happen_title)
                            activityOfferShowAllBinding.tvEmptyContentDesc.text =
                                showAllOfferActivity.getString(R.string.text_something_wrong_happen_description)
                            // Retry asks the adapter to retry failed loads. A new listener is
                            // assigned on each error, replacing the previous one.
                            activityOfferShowAllBinding.btnRetry.setOnClickListener {
                                showAllOfferActivity.adapter.retry()
                            }
                        }
                    }
                } else {
                    // As in kind 6, the list is hidden and the shimmer started only on the first
                    // load. The empty state is hidden during every loading phase.
                    if (showAllOfferActivity.isFirstLoad) {
                        activityOfferShowAllBinding.rvCatalog.setGone()
                        activityOfferShowAllBinding.shimmerView.startShimmer()
                        showAllOfferActivity.isFirstLoad = false
                    }
                    activityOfferShowAllBinding.llEmptyState.setGone()
                }
                return Unit
            }
            15 -> {
                val showAllOfferActivity = captured1 as ShowAllOfferActivity
                val bottomSheetSearchSortDialogFragment = captured2 as BottomSheetSearchSortDialogFragment
                val catalogSortOption = obj as CatalogSortOption
                // The new sort option is stored before the adapter refresh is triggered, and the
                // sheet is dismissed last.
                showAllOfferActivity.viewModel.sortOption.value = catalogSortOption
                showAllOfferActivity.adapter.refresh()
                bottomSheetSearchSortDialogFragment.dismiss()
                return Unit
            }
            16 -> {
                val placeable = captured1 as dn8
                val layerNode = captured2 as ppa
                with(obj as dn8.a) {
                    // Places the captured placeable at offset (0, 0) within the placement scope
                    // received as obj, using the captured node's layer block.
                    placeable.placeWithLayer(0, 0, layerBlock = layerNode.I)
                }
                return Unit
            }
            17 -> {
                val pinId = captured1 as String
                val smartPinAnalyticsSource = captured2 as SmartPinAnalyticsSource
                val factory = obj as SmartPinLandingFactory
                // Returns the created object rather than Unit, turning the factory passed in into
                // an instance for the captured pin id and source.
                return factory.create(pinId, smartPinAnalyticsSource)
            }
            18 -> {
                val activity = captured1 as Activity?
                val smartPinLandingViewModel = captured2 as SmartPinLandingViewModel
                @Suppress("UNCHECKED_CAST")
                val permissions = obj as Map<String, Boolean>
                // Nothing changes when no activity is available.
                if (activity != null) {
                    val locationPermissionResult = resolveLocationPermissionResult(activity, permissions)
                    val resultState = smartPinLandingViewModel.locationPermissionResult
                    // A null result from the resolver counts as success: the stored result is
                    // cleared and the granted flag is set to true. A non-null result is stored,
                    // and the granted flag is left as it was.
                    if (locationPermissionResult == null) {
                        resultState.value = null
                        smartPinLandingViewModel.locationPermissionGranted.value = true
                    } else {
                        resultState.value = locationPermissionResult
                    }
                }
                return Unit
            }
            19 -> {
                val smartPinScannerViewModel = captured1 as SmartPinScannerViewModel
                val activity = captured2 as Activity?
                if (obj as Boolean) {
                    // A grant starts the camera. A denial shows the rationale status only when an
                    // activity exists and Android reports that a rationale should be shown;
                    // otherwise it shows the plain denied status, which also covers a null
                    // activity.
                    smartPinScannerViewModel.startCamera()
                } else if (activity != null &&
                    ActivityCompat.shouldShowRequestPermissionRationale(activity, "android.permission.CAMERA")
                ) {
                    smartPinScannerViewModel.uiState.value =
                        SmartPinScannerUiState(SmartPinScannerStatus.PermissionDeniedRationale)
                } else {
                    smartPinScannerViewModel.uiState.value =
                        SmartPinScannerUiState(SmartPinScannerStatus.PermissionDenied)
                }
                return Unit
            }
            20 -> {
                val context = captured1 as Context
                val smartPinScannerViewModel = captured2 as SmartPinScannerViewModel
                val lifecycleResumePauseEffectScope = obj as LifecycleResumePauseEffectScope
                // On resume, the camera starts only if the device has a camera and the CAMERA
                // permission is granted (0 is PackageManager.PERMISSION_GRANTED); otherwise
                // nothing starts.
                if (context.packageManager.hasSystemFeature("android.hardware.camera.any") &&
                    ContextCompat.checkSelfPermission(context, "android.permission.CAMERA") == 0
                ) {
                    smartPinScannerViewModel.startCamera()
                }
                // Returns the result of registering an empty pause-or-dispose block, as the
                // resume-pause effect scope requires.
                return lifecycleResumePauseEffectScope.onPauseOrDispose { }
            }
            21 -> {
                val parcel = captured1 as Parcel
                val classLoader = captured2 as ClassLoader?
                obj as Int
                // Each call reads the next value and advances the parcel's read position, so calls
                // must follow the order in which values were written.
                return parcel.readValue(classLoader)
            }
            22 -> {
                val storeFragment = captured1 as StoreFragment
                val storeViewModel = captured2 as StoreViewModel
                val section = obj as StoreSection
                // Falls back to the localized default title while the view model's free-books
                // title is null.
                val title = storeViewModel.freeBooksTitle.value
                    ?: storeFragment.getString(R.string.free_books_for_you)
                val layoutFreeContent = storeFragment.binding.layoutFreeContent
                storeFragment.setupGridSection(section, title, layoutFreeContent, false)
                return Unit
            }
            23 -> {
                val streaksDao = captured1 as StreaksDao_Impl
                val streaksEntity = captured2 as StreaksEntity
                val connection = obj as p0a
                // Inserts the captured entity through the DAO's insert adapter on the connection
                // passed in.
                streaksDao.insertAdapter.c(connection, streaksEntity)
                return Unit
            }
            24 -> {
                val nodesRef = captured1 as rm9
                val parentNode = captured2 as rgb
                val child = obj as a8c
                // Children of another type are skipped. Matching children are collected only when
                // either checked value has a bit set within 0x30.
                if (child is rgb) {
                    if ((child.u.q() and 0x30) != 0 || (child.t.d() and 0x30) != 0) {
                        // The collection is created on the first match and stored both in the
                        // shared reference and on the parent, so later calls add to that same
                        // instance.
                        var nodes = nodesRef.a as gm7?
                        if (nodes == null) {
                            nodes = gm7()
                            nodesRef.a = nodes
                            parentNode.L = nodes
                        }
                        nodes.g(child)
                    }
                }
                // Returns true whether or not the child was collected.
                return true
            }
            25 -> {
                val fragmentSubscriptionBinding = captured1 as FragmentSubscriptionBinding
                val subscriptionFragment = captured2 as SubscriptionFragment
                val combinedLoadStates = obj as CombinedLoadStates
                if (combinedLoadStates.refresh !is LoadState.Loading &&
                    combinedLoadStates.append !is LoadState.Loading
                ) {
                    // 8 is View.GONE and 0 is View.VISIBLE. The loading view hides once refresh
                    // and append have both stopped loading, and shows otherwise.
                    fragmentSubscriptionBinding.viewLoading.root.visibility = 8
                    // The error priority matches kind 14: append, then prepend, then refresh.
                    val loadErrorState = when {
                        combinedLoadStates.append is LoadState.Error -> combinedLoadStates.append as LoadState.Error
                        combinedLoadStates.prepend is LoadState.Error -> combinedLoadStates.prepend as LoadState.Error
                        combinedLoadStates.refresh is LoadState.Error -> combinedLoadStates.refresh as LoadState.Error
                        else -> null
                    }
                    if (loadErrorState != null) {
                        val title = subscriptionFragment.getString(R.string.error_get_data)
                        // A null error message becomes the text "null" through toString().
                        val message = loadErrorState.error.message.toString()
                        val layoutInflater = subscriptionFragment.layoutInflater
                        subscriptionFragment.showGeneralErrorBottomSheet(title, message, layoutInflater)
                    }
                } else {
                    fragmentSubscriptionBinding.viewLoading.root.visibility = 0
                }
                return Unit
            }
            26 -> {
                val onValue = captured1 as rg4
                val converter = captured2 as qac
                val animation = obj as iv
                // Calls the captured callback with the animation's e value and its f field
                // converted through the converter's b function.
                onValue.invoke(animation.e.value, (converter as rac).b.invoke(animation.f))
                return Unit
            }
            27 -> {
                val systemIdInfoDao = captured1 as vnb
                val systemIdInfo = captured2 as SystemIdInfo
                val connection = obj as p0a
                systemIdInfoDao.b.c(connection, systemIdInfo)
                return Unit
            }
            28 -> {
                val range = captured1 as cw.c<*>
                val interactionState = (captured2 as ua6).b
                val annotatorScope = obj as orb
                val link = range.a as ra6
                // Merges the link's base style with the focused, hovered and pressed styles that apply
                val baseStyle = link.a()?.a
                // Bits 1, 2 and 4 of j() select the focused, hovered and pressed styles. For
                // example, a value of 6 layers hovered and then pressed onto the base style. Each
                // merge falls back to the newer style alone when the accumulated one is null.
                val focusedStyle = if ((1 and (interactionState as x0b).j()) != 0) link.a()?.b else null
                val withFocus = baseStyle?.c(focusedStyle) ?: focusedStyle
                val hoveredStyle = if (((interactionState as x0b).j() and 2) != 0) link.a()?.c else null
                val withHover = withFocus?.c(hoveredStyle) ?: hoveredStyle
                val pressedStyle = if (((interactionState as x0b).j() and 4) != 0) link.a()?.d else null
                val mergedStyle = withHover?.c(pressedStyle) ?: pressedStyle
                // Builds a replacer for this range carrying the merged style, which is null when
                // no style applies, and stores the combined result in the annotator scope's b.
                annotatorScope.b = annotatorScope.a.b(LinkStyleReplacer(mm9(), range, mergedStyle, 12))
                return Unit
            }
            else -> {
                val linkScope = captured1 as utb
                val range = captured2 as cw.c<*>
                val layerScope = obj as fq4
                // A path is built only when the current layout result was produced from this
                // scope's text. A stale or missing layout leaves the layer untouched.
                val text = linkScope.b
                val layoutResultState = linkScope.a
                val layoutResult = layoutResultState.value as qtb?
                var linkPath: eq? = null
                if (text == layoutResult?.a?.a) {
                    val currentResult = layoutResultState.value as qtb?
                    if (currentResult != null) {
                        val paragraph = currentResult.b
                        // A null range means the link could not be located in this layout, and no
                        // clip is applied.
                        val linkRange = utb.c(range, currentResult)
                        if (linkRange != null) {
                            val end = linkRange.c
                            val start = linkRange.b
                            val path = currentResult.g(start, end)
                            val firstBox = currentResult.a(start)
                            // end is exclusive, so the last character of the link sits at end - 1.
                            val lastOffset = end - 1
                            val lastBox = currentResult.a(lastOffset)
                            // When paragraph.b gives the same value for the first and last
                            // offsets, left is the smaller of their boxes' a values; for example,
                            // 12 and 40 give 12. Otherwise left is 0.
                            val left = if (paragraph.b(start) == paragraph.b(lastOffset)) {
                                min(lastBox.a, firstBox.a)
                            } else {
                                0.0f
                            }
                            val top = firstBox.b
                            // Negated (left, top) offset, so the path starts at the link's corner
                            val packed = (left.toRawBits().toLong() shl 32) or
                                (top.toRawBits().toLong() and 0xffffffffL)
                            linkPath = path as eq
                            linkPath.f(e18(packed xor 0x8000000080000000uL.toLong()))
                        }
                    }
                }
                // The layer receives the path as its shape only when one was built, and d(true) is
                // called after the shape is set.
                if (linkPath != null) {
                    val graphicsLayer = layerScope as xv9
                    graphicsLayer.y(ttb(linkPath))
                    graphicsLayer.d(true)
                }
                return Unit
            }
        }
    }
}
