/*
 * Bundles many unrelated callbacks into one Function1. The constructor fixes caseIndex and two
 * captured operands, and each invoke casts those operands and the incoming argument to the types
 * that case expects before running the case's action. The cases cover view-binding inflation,
 * click forwarding, paging load-state rendering, database adapter calls, drawing, and coroutine
 * launches on view models. The class holds no mutable state of its own. A wrongly typed operand
 * fails with ClassCastException only when invoke runs.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.compose.ui.window.PopupLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.compose.LifecycleResumePauseEffectScope
import androidx.lifecycle.viewModelScope
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import androidx.recyclerview.widget.RecyclerView
import androidx.sqlite.SQLiteConnection
import androidx.viewbinding.ViewBinding
import com.torberio.scoop.R
import com.torberio.scoop.core.models.ApiErrorException
import com.torberio.scoop.core.ClientErrorException
import com.torberio.scoop.data.local.entity.account.AccountEntity
import com.torberio.scoop.data.local.entity.bookmark.BookmarkEntity
import com.torberio.scoop.data.local.entity.transaction.CheckoutEntity
import com.torberio.scoop.data.local.entity.transaction.PurchaseEntity
import com.torberio.scoop.data.remote.responses.home.banners.HomepageBannersResponse
import com.torberio.scoop.databinding.ActivityChangePasswordBinding
import com.torberio.scoop.databinding.ActivityCheckoutBinding
import com.torberio.scoop.databinding.ActivityDeleteAccountBinding
import com.torberio.scoop.databinding.DialogFragmentCouponRedemptionBinding
import com.torberio.scoop.databinding.FragmentCatalogItemLibraryBinding
import com.torberio.scoop.domain.model.blog.GramediaBlogPost
import com.torberio.scoop.domain.model.catalog.CatalogItemUiModel
import com.torberio.scoop.domain.model.category.CategoryTopic
import com.torberio.scoop.domain.model.collection.uimodel.ItemCollectionUiModel
import com.torberio.scoop.domain.model.collection.uimodel.ParentCollectionUiModel
import com.torberio.scoop.domain.model.detail.AuthorVendorDetail
import com.torberio.scoop.presentation.author.AuthorDetailActivity
import com.torberio.scoop.presentation.checkout.CheckoutActivity
import com.torberio.scoop.presentation.coupon.CouponRedemptionDialogFragment
import com.torberio.scoop.presentation.library.catalog.CatalogItemLibraryFragment
import com.torberio.scoop.presentation.library.item.CollectionItemViewModel
import com.torberio.scoop.presentation.library.item.DownloadResult
import com.torberio.scoop.presentation.profile.changePassword.ChangePasswordActivity
import com.torberio.scoop.presentation.profile.delete.DeleteAccountActivity
import com.torberio.scoop.presentation.promo.AllPromoActivity
import com.torberio.scoop.presentation.promo.PromoDetailActivity
import com.torberio.scoop.presentation.referral.ReferralCodeDialogFragment
import com.torberio.scoop.presentation.uikit.extension.Event
import com.torberio.scoop.presentation.uikit.extension.copyToClipboard
import com.torberio.scoop.presentation.uikit.extension.setDisable
import com.torberio.scoop.presentation.uikit.extension.setGone
import com.torberio.scoop.presentation.uikit.extension.setVisible
import com.torberio.scoop.presentation.uikit.extension.showCustomToast
import kotlinx.coroutines.launch

/**
 * caseIndex selects one branch for the object's whole life; indices 0 to 28 each have a branch,
 * and every other value, negative ones included, runs the account-deletion branch.
 */
class MultiCaseLambda(
    private val caseIndex: Int,
    private val firstOperand: Any?,
    private val secondOperand: Any?,
) : Function1<Any?, Any?> {

    /**
     * Returns Unit for most cases; cases 4, 5, 7, 9 and 28 return what their last expression
     * yields, such as the inflated root view in case 5 or the block's result in case 9.
     */
    override fun invoke(value: Any?): Any? {
        return when (caseIndex) {
            0 -> {
                (firstOperand as ExposedFlowHolder).remove(secondOperand as DelegatingHolder)
                Unit
            }
            // value must be the SQLiteConnection and the captured array holds the rows, and both
            // go straight to the adapter's d.
            1 -> {
                (firstOperand as AccountQueries).accountEntityAdapter
                    .d(value as SQLiteConnection, secondOperand as Array<AccountEntity>)
                Unit
            }
            2 -> {
                // A null listener makes the click a no-op; only the model's catalogType is
                // forwarded, not the whole model.
                val model = secondOperand as ParentCollectionUiModel
                (firstOperand as ParentCollectionAdapter.ItemOwnerHolder).listener
                    ?.onShowMoreContentClicked(model.catalogType)
                Unit
            }
            3 -> {
                val activity = firstOperand as AllPromoActivity
                val recyclerView = secondOperand as RecyclerView
                val bannerEntity = value as HomepageBannersResponse
                // Only banners whose type equals the BANNER_ONLY action type open the detail
                // screen, with the whole banner sent as the extra; any other type returns Unit and
                // starts nothing.
                if (bannerEntity.bannerType == BannerType.BANNER_ONLY.actionType) {
                    // The recycler view's context builds the Intent while the captured activity
                    // starts it.
                    activity.startActivity(
                        Intent(
                            recyclerView.context,
                            PromoDetailActivity::class.java,
                        ).putExtra("key_intent_promo_detail", bannerEntity),
                    )
                }
                Unit
            }
            4 -> {
                val popupLayout = firstOperand as PopupLayout

                // The position provider is assigned before q() runs, and the case returns whatever
                // ar$b() yields.
                popupLayout.positionProvider = secondOperand as vt8
                popupLayout.q()

                `ar$b`()
            }
            5 -> {
                val context = value as Context
                // A null fragment falls back to an inflater built from the incoming context, so
                // the factory works with or without a fragment.
                val inflater = (firstOperand as Fragment?)?.layoutInflater
                    ?: LayoutInflater.from(context)
                // The factory gets a fresh FrameLayout as parent and false for attaching, so the
                // root is created against that parent but is not added to it.
                val binding = (secondOperand as (LayoutInflater, ViewGroup, Boolean) -> ViewBinding).invoke(
                    inflater, FrameLayout(context), false,
                )
                // Tagging the root with the binding under R.id.binding_reference lets code that
                // holds only the returned view get the binding back.
                binding.root.also {
                    it.setTag(
                        R.id.binding_reference, binding,
                    )
                }
            }
            // value and the captured second operand must both be yd7; the result of e on them is
            // passed to h0.
            6 -> {
                (firstOperand as mz5).h0((value as yd7).e(secondOperand as yd7))
                Unit
            }
            7 -> {
                val scope = value as LifecycleResumePauseEffectScope
                val soundItemState = firstOperand as x7b<bb9?>

                val item = soundItemState.value
                // A null item leaves the controller untouched, a null controller is skipped by the
                // safe call, and the effect is returned either way.
                if (item != null) {
                    val playbackController = secondOperand as dn7<PlaybackController3?>
                    // The field is read through Number, so any numeric type converts to Float; a
                    // non-numeric value throws ClassCastException.
                    playbackController.value?.update((item.a as Number).toFloat())
                }

                EmptyDisposeEffect(scope)
            }
            8 -> {
                (firstOperand as AuthorDetailActivity).copyToClipboard(
                    (secondOperand as AuthorVendorDetail).shareUrl,
                )
                Unit
            }
            9 -> {
                val stateHolder = firstOperand as yc0.b
                val block = secondOperand as (Any?) -> Any?

                val destination = (value as mjb).N(stateHolder.a)

                // The loop starts at 1, so slot 0 is never applied; each code picks the parallel
                // array that supplies the value at the same index, e.g. c = [x, 1, 5] calls b(1,
                // d[1]) then g(2).
                for (i in 1 until stateHolder.c.size) {
                    // Codes outside 1 to 5 are skipped; codes 3 and 4 throw NullPointerException
                    // when f[i] or g[i] is null.
                    when (stateHolder.c[i]) {
                        1 -> destination.b(i, stateHolder.d[i])
                        // Code 2 passes the value before the index, unlike the other codes.
                        2 -> destination.f(stateHolder.e[i], i)
                        3 -> destination.M(i, stateHolder.f[i]!!)
                        4 -> destination.d(i, stateHolder.g[i]!!)
                        5 -> destination.g(i)
                    }
                }

                // The block runs only after every slot is applied, and its result becomes the
                // return value.
                block.invoke(destination)
            }
            10 -> {
                val coroutine = firstOperand as CollectionListener.CoroutineStateMachine
                val listener = secondOperand as CollectionListener

                // The pending job is disposed and cleared before completion is signalled, and
                // clearing both fields means a second invocation finds nothing left to dispose or
                // complete.
                coroutine.pendingJob?.dispose()
                coroutine.pendingJob = null

                listener.completion?.complete(Unit)
                listener.completion = null
                Unit
            }
            11 -> {
                val placeable = firstOperand as dn8
                val layer = secondOperand as ir0
                // with makes the incoming scope the receiver that placeWithLayer needs; the
                // placeable goes at offset 0, 0 with the captured layer's o as layer block.
                with(value as dn8.a) {
                    placeable.placeWithLayer(0, 0, layerBlock = layer.o)
                }
                Unit
            }
            12 -> {
                // Cases 12, 19, 20 and 21 do nothing when onItemClick is null; 19 and 20 forward
                // only the slug.
                val post = secondOperand as GramediaBlogPost
                (firstOperand as BlogPostAdapter.BlogPostViewHolder).onItemClick?.invoke(post)
                Unit
            }
            // Same shape as case 1, with value as the connection and the captured array as the
            // rows.
            13 -> {
                (firstOperand as DatabaseConverters).bookmarkEntityAdapter
                    .d(value as SQLiteConnection, secondOperand as Array<BookmarkEntity>)
                Unit
            }
            // Unlike cases 1 and 13, the connection is the captured operand here and value is the
            // rm6 passed second.
            14 -> {
                (firstOperand as DatabaseConverters).fetchRelations(secondOperand as SQLiteConnection, value as rm6)
                Unit
            }
            // Cases 15 and 16 both call a() on the incoming scope, then drawPath with the captured
            // lx0; 16 reads its path from the captured holder's a field.
            15 -> {
                val drawScope = value as rz5
                drawScope.a()
                drawScope.drawPath(firstOperand as pg8, secondOperand as lx0)
                Unit
            }
            16 -> {
                val drawScope = value as rz5
                drawScope.a()
                drawScope.drawPath((firstOperand as n98.a).a, secondOperand as lx0)
                Unit
            }
            // Removes the captured owner from the queue; value is ignored.
            17 -> {
                (firstOperand as ContinuationRequestQueue).queue
                    .remove(secondOperand as CallerRegistry.SuspendCallerOwner)
                Unit
            }
            18 -> {
                val fragment = firstOperand as CatalogItemLibraryFragment
                val binding = secondOperand as FragmentCatalogItemLibraryBinding
                // Casting value once here lets the smart cast treat it as CombinedLoadStates in
                // every later line.
                value as CombinedLoadStates

                val refresh = value.source.refresh
                // While a source refresh is loading, the shimmer starts and content hides only
                // when firstResume holds; the empty state hides on every such load.
                if (refresh is LoadState.Loading) {
                    if (fragment.firstResume) {
                        binding.shimmerCatalog.startShimmer()
                        binding.layoutContentRefresh.setGone()
                        binding.tvFilterCatalog.setGone()
                        binding.ivListMode.setGone()
                    }
                    binding.llEmptyState.setGone()
                } else if (refresh is LoadState.NotLoading) {
                    binding.layoutContentRefresh.setVisible()
                    binding.tvFilterCatalog.setVisible()
                    binding.ivListMode.setVisible()
                    binding.shimmerCatalog.stopShimmer()
                    if (isNullOrZero(fragment.adapter?.itemCount)) {
                        fragment.showError(ApiErrorException(404, "item is empty"))
                    }
                }

                // The first error found wins, checked in this order: source refresh, source
                // append, source prepend, then the top-level append and prepend.
                val errorState = value.source.refresh as? LoadState.Error
                    ?: value.source.append as? LoadState.Error
                    ?: value.source.prepend as? LoadState.Error
                    ?: value.append as? LoadState.Error
                    ?: value.prepend as? LoadState.Error

                // With no items shown, any failure is reported as the empty 404 error instead of
                // its own cause; with 5 items the real error is shown.
                errorState?.let {
                    binding.shimmerCatalog.stopShimmer()
                    fragment.showError(
                        if (isNullOrZero(fragment.adapter?.itemCount)) ApiErrorException(404, "item is empty")
                        else errorState.error,
                    )
                }
                Unit
            }
            19 -> {
                val model = secondOperand as CatalogItemUiModel
                (firstOperand as CatalogItemAdapter.GridViewHolder).onItemClick?.invoke(model.slug)
                Unit
            }
            20 -> {
                val model = secondOperand as CatalogItemUiModel
                (firstOperand as CatalogItemAdapter.ListViewHolder).onItemClick?.invoke(model.slug)
                Unit
            }
            21 -> {
                val topic = secondOperand as CategoryTopic
                (firstOperand as CategoryTopicAdapter.TopicViewHolder).onItemClick?.invoke(topic)
                Unit
            }
            22 -> {
                val activity = firstOperand as ChangePasswordActivity
                val binding = secondOperand as ActivityChangePasswordBinding

                // Focus is cleared on the three fields through the activity's own binding, while
                // the loading view and save button come from the captured binding.
                activity.binding.tilOldPassword.clearFocus()
                activity.binding.tilNewPassword.clearFocus()
                activity.binding.tilConfirmPassword.clearFocus()

                with(binding) {
                    loadingView.setVisible()
                    btnSave.setDisable()
                }

                // The check runs within viewModelScope on the view model's dispatcher, so it is
                // cancelled when the view model is cleared.
                val viewModel = activity.viewModelLazy.value
                viewModel.viewModelScope.launch(viewModel.dispatcher) {
                    viewModel.checkPasswordMatch()
                }
                Unit
            }
            23 -> {
                val activity = firstOperand as CheckoutActivity
                val binding = secondOperand as ActivityCheckoutBinding
                // launch returns a non-null Job, so the elvis branch runs only when checkoutParams
                // is null; its error sheet's callback calls bindOffer with dummy set to true.
                activity.checkoutParams?.let { checkoutParams ->
                    val referralCode = binding.tvReferralCode.text.toString()
                    val viewModel = activity.getViewModel()
                    viewModel.viewModelScope.launch(viewModel.dispatcher) {
                        viewModel.loadSmartPin(checkoutParams, referralCode)
                    }
                } ?: activity.showGeneralErrorBottomSheet(
                    activity.getString(R.string.error_get_offer),
                    layoutInflater = activity.layoutInflater,
                ) {
                    activity.bindOffer(dummy = true)
                }
                Unit
            }
            24 -> {
                val activity = firstOperand as CheckoutActivity
                val fragment = secondOperand as ReferralCodeDialogFragment
                // value must be the referral code String, which is then passed to setReferralCode
                // with waitingForTokenReferral set.
                value as String
                activity.showCustomToast(
                    activity.getString(R.string.referral_success),
                )
                activity.setReferralCode(value, waitingForTokenReferral = true)
                // dismissAllowingStateLoss does not throw when the activity state has already been
                // saved, unlike dismiss.
                fragment.dismissAllowingStateLoss()
                Unit
            }
            // Cases 25 and 26 pass the incoming connection and the captured entity to the matching
            // adapter's a.
            25 -> {
                val p1 = value as SQLiteConnection
                (firstOperand as CheckoutPurchaseDaoImpl).checkoutEntityAdapter.a(p1, secondOperand as CheckoutEntity)
                Unit
            }
            26 -> {
                val p1 = value as SQLiteConnection
                (firstOperand as CheckoutPurchaseDaoImpl).purchaseEntityAdapter.a(p1, secondOperand as PurchaseEntity)
                Unit
            }
            27 -> {
                val data = firstOperand as CollectionItemViewModel
                val item = secondOperand as ItemCollectionUiModel
                val throwable = value as Throwable

                // Only a ClientErrorException with code 403 maps to DownloadForbidden, without
                // logging; any other throwable, including a client error such as 404, is logged
                // with the item id and wrapped in a Failure.
                val clientError = throwable as? ClientErrorException
                val result = when {
                    clientError != null && clientError.code == 403 -> DownloadForbidden
                    else -> {
                        data.logDownloadException("meta item", item.itemId, throwable)
                        DownloadResult.Failure("Api Meta Key Null", throwable)
                    }
                }

                // The result is wrapped in Event and set before syncData runs, for both outcomes.
                data.downloadResult.setValue(Event(result))
                data.syncData()
                Unit
            }
            // Delegates to the class-level onRedeemClicked and returns its result; value must be
            // the clicked View.
            28 -> CouponRedemptionDialogFragment.onRedeemClicked(
                firstOperand as DialogFragmentCouponRedemptionBinding,
                secondOperand as CouponRedemptionDialogFragment,
                value as View,
            )
            else -> {
                // Every unmatched caseIndex runs account deletion: the loading view shows and the
                // delete button is disabled before any work starts.
                val binding = firstOperand as ActivityDeleteAccountBinding
                val activity = secondOperand as DeleteAccountActivity

                with(binding) {
                    loadingView.setVisible()
                    btnDelete.setDisable()
                }

                val data = activity.viewModelLazy.value
                // Device ids are read from the activity on the calling thread, before the
                // coroutine launches on the view model's dispatcher.
                val deviceIds = getDeviceIds(activity)

                data.viewModelScope.launch(data.dispatcher) {
                    data.deleteAccount(deviceIds)
                }
                Unit
            }
        }
    }
}
