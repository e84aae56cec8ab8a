/*
 * Routes every click through one View.OnClickListener: the integer clickType picks a branch of a
 * single when, and holder and payload are cast to the types that branch expects. The cast is not
 * checked until the click happens, so a clickType paired with holder or payload objects of the
 * wrong types fails with ClassCastException only when the view is tapped. Most branches forward
 * the payload, or a field of it such as a slug, to a nullable callback stored on an adapter or
 * view holder. A few branches act directly instead, by changing views, launching activities or
 * starting coroutines.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.os.Parcelable
import android.text.InputType
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.torberio.scoop.data.remote.responses.detailProduct.DetailProductResponse
import com.torberio.scoop.data.remote.responses.home.banners.HomepageBannersResponse
import com.torberio.scoop.data.remote.responses.home.banners.PremiumBannersResponse
import com.torberio.scoop.databinding.ActivityLoginBinding
import com.torberio.scoop.databinding.ActivityNewsLetterBinding
import com.torberio.scoop.databinding.ActivityOnboardingBinding
import com.torberio.scoop.databinding.FragmentReaderSearchBinding
import com.torberio.scoop.databinding.FragmentStoreBinding
import com.torberio.scoop.domain.model.catalog.CatalogItemUiModel
import com.torberio.scoop.domain.model.collection.uimodel.ItemCollectionUiModel
import com.torberio.scoop.domain.model.collection.uimodel.ParentCollectionUiModel
import com.torberio.scoop.domain.model.detail.DetailProductUiModel
import com.torberio.scoop.domain.model.premiums.CatalogPremiumPackage
import com.torberio.scoop.presentation.author.AuthorDetailActivity
import com.torberio.scoop.presentation.detailProduct.DetailProductActivity
import com.torberio.scoop.presentation.login.LoginActivity
import com.torberio.scoop.presentation.main.MainActivity
import com.torberio.scoop.presentation.onboarding.OnBoardingActivity
import com.torberio.scoop.presentation.premiums.PremiumPackageActivity
import com.torberio.scoop.presentation.profile.newsletter.NewsLetterActivity
import com.torberio.scoop.presentation.promo.AllPromoActivity
import com.torberio.scoop.presentation.reader.core.model.NavigationItem
import com.torberio.scoop.presentation.reader.fragment.search.ReaderSearchFragment
import com.torberio.scoop.presentation.splash.DeepLinkHandler
import com.torberio.scoop.presentation.store.StoreFragment
import com.torberio.scoop.presentation.uikit.extension.invokeAnimatedClick
import com.torberio.scoop.presentation.uikit.extension.setGone
import com.torberio.scoop.presentation.uikit.extension.setVisible
import com.telnetro.readingsystem.base.SearchResultItem
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.timepicker.MaterialTimePicker
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Click listener shared by several screens; [clickType] selects the handler and
 * [holder] and [payload] carry its inputs.
 */
class ContentClickListener(val clickType: Int, val holder: Any?, val payload: Any?) : View.OnClickListener {

    /**
     * Needed for the generic casts below (Ref.ObjectRef<GuidePopup?>, Function1 and
     * List<Parcelable>), whose type arguments are erased and so cannot be checked at runtime.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onClick(view: View) {
        val holder = this.holder
        val payload = this.payload
        when (clickType) {
            0 -> {
                val itemHolder = holder as ParentCollectionAdapter.ItemOwnerHolder
                val content = payload as ParentCollectionUiModel
                // A null listener makes the click do nothing, and a non-null listener of any type
                // other than InformationClickHandler throws on the cast below.
                val listener = itemHolder.onInformationClickListener
                if (listener != null) {
                    val catalogType = content.catalogType
                    (listener as InformationClickHandler).fragment.handleOnInformationContentClicked(catalogType)
                }
            }
            1 -> {
                val adapter = holder as BannerAdapter
                val content = payload as HomepageBannersResponse
                adapter.onContentClickListener?.invoke(content)
            }
            2 -> {
                val packageHolder = holder as CatalogPremiumPackageAdapter.ViewHolder
                val premiumPackage = payload as CatalogPremiumPackage
                // Only the package slug reaches the callback, not the whole CatalogPremiumPackage.
                packageHolder.onItemClick?.invoke(premiumPackage.slug)
            }
            3 -> {
                val readingHolder = holder as ContinueReadingAdapter.ViewHolder
                val content = payload as ItemCollectionUiModel
                readingHolder.clickHandler?.invoke(content)
            }
            4 -> {
                // The popup sits in a Ref, so the listener reads whatever popup is stored at click
                // time, even one assigned after this listener was created; a null element skips
                // the dismiss.
                val popupRef = holder as Ref.ObjectRef<GuidePopup?>
                val activity = payload as DetailProductActivity
                popupRef.element?.dismiss()
                // Forwards the tap by firing the ivDifference view's own click handling after the
                // popup has been closed.
                activity.binding.ivDifference.performClick()
            }
            5 -> {
                val activity = holder as DetailProductActivity
                val product = payload as DetailProductUiModel
                AuthorDetailActivity.launch(activity, product.vendorSlug, false)
            }
            6 -> {
                val adapter = holder as ImageAdapter
                val url = payload as String
                // Sends a position rather than the URL: indexOf returns the first match, so with
                // images [a, b, a] a click on "a" reports 0, and a URL missing from the list
                // reports -1.
                adapter.onContentClickListener?.invoke(adapter.images.indexOf(url))
            }
            7 -> {
                val binding = holder as ActivityLoginBinding
                val activity = payload as LoginActivity
                // Treats any transformation method that is not a PasswordTransformationMethod,
                // including null, as the text being shown, so this branch toggles between masked
                // and plain.
                val passwordVisible = binding.tiePassword.transformationMethod !is PasswordTransformationMethod
                val tiePassword = binding.tiePassword
                if (passwordVisible) {
                    // Masking: sets the password input type, installs the masking transformation
                    // and shows the hidden-eye icon.
                    tiePassword.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
                    binding.tiePassword.transformationMethod = MaskedPasswordTransformationMethod()
                    binding.tilPassword.endIconDrawable = e92.getDrawable(activity, R.drawable.ic_eye_hidden)
                } else {
                    // Unmasking: sets the visible-password input type, removes the transformation
                    // and shows the open-eye icon.
                    tiePassword.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
                    binding.tiePassword.transformationMethod = null
                    binding.tilPassword.endIconDrawable = e92.getDrawable(activity, R.drawable.ic_eye_shown)
                }
                val passwordField = binding.tiePassword
                // Puts the cursor back at the end of the text after the input type and
                // transformation have been swapped.
                passwordField.setSelection(passwordField.text?.length.orZero())
            }
            8 -> MaterialTimePicker.j(holder as MaterialTimePicker, payload as ViewGroup, view)
            9 -> {
                val activity = holder as NewsLetterActivity
                val binding = payload as ActivityNewsLetterBinding
                // Focus is cleared on the activity's own binding, but the email is read from the
                // payload binding; the two must be the same views for this to act on one field.
                activity.binding.tilEmail.clearFocus()
                val email = binding.tilEmail.editText?.text.toString()
                // Running in lifecycleScope ties the submit coroutine to the activity's lifecycle.
                activity.lifecycleScope.launch {
                    activity.onBtnSubmitClick(email)
                }
            }
            10 -> {
                val binding = holder as ActivityOnboardingBinding
                val activity = payload as OnBoardingActivity
                val text = binding.btnAction.text
                // The step is chosen by comparing the button label with string resources, so
                // renaming or translating one label without the other stops that branch from
                // matching.
                if (text == activity.getString(R.string.text_next)) {
                    val viewPager = binding.viewPager
                    viewPager.currentItem = viewPager.currentItem + 1
                } else if (text == activity.getString(R.string.text_start)) {
                    // Onboarding ends only when the policy group is visible and the checkbox is
                    // ticked; any other state on the start label shows the policy instead.
                    if (binding.groupPrivacyPolicy.visibility == View.VISIBLE && binding.checkbox.isChecked) {
                        // Policy shown and agreed to: onboarding is done, and main replaces it.
                        activity.lifecycleScope.launch {
                            // The flag is saved before navigating so the next launch skips
                            // onboarding; clearTask together with finish leaves MainActivity as
                            // the only screen.
                            activity.userPreferences.saveUserNeedOnBoarding(false)
                            DeepLinkHandler.navigateWithBackStack(MainActivity::class.java, activity, clearTask = true)
                            activity.finish()
                        }
                    } else {
                        // Swaps the onboarding views for the privacy policy views, so the next tap
                        // on the same label can reach the completion branch.
                        activity.showPolicy(true)
                        binding.groupPrivacyPolicy.setVisible()
                        binding.groupOnboarding.setGone()
                    }
                }
            }
            11 -> {
                val adapter = holder as PremiumPackageAdapter
                val content = payload as PremiumBannersResponse
                adapter.onContentClickListener?.invoke(content)
            }
            // The holder is itself the callback and receives the product slug.
            12 -> (holder as Function1<String, Unit>).invoke((payload as DetailProductResponse).slug)
            13 -> {
                val adapter = holder as HomepageBannerAdapter
                val content = payload as HomepageBannersResponse
                adapter.onContentClickListener?.invoke(content)
            }
            14 -> {
                val adapter = holder as SearchResultAdapter
                val item = payload as SearchResultItem
                adapter.onContentClickListener?.invoke(item)
            }
            15 -> ReaderSearchFragment.clearSearchText(
                holder as ReaderSearchFragment,
                payload as FragmentReaderSearchBinding,
                view
            )
            16 -> {
                val adapter = holder as CatalogItemAdapter
                val content = payload as CatalogItemUiModel
                adapter.onContentClickListener?.invoke(content.slug)
            }
            17 -> {
                val fragment = holder as StoreFragment
                // The state data is assumed to be a list of Parcelable promos; it is copied into
                // an ArrayList because putParcelableArrayListExtra accepts only that type.
                val promos = (payload as SuccessState).data as List<Parcelable>
                fragment.startActivity(
                    Intent(fragment.context, AllPromoActivity::class.java)
                        .putParcelableArrayListExtra("key_intent_all_promo", ArrayList(promos))
                )
            }
            18 -> {
                val binding = holder as FragmentStoreBinding
                val fragment = payload as StoreFragment
                // Hides the reminder immediately and then sets the first property of the
                // pending-transaction state to false through update, so the flow's state matches
                // the hidden view.
                binding.containerReminderPendingTransaction.visibility = View.GONE
                fragment.viewModel.pendingTransactionState.update { it.copy(false) }
            }
            19 -> {
                // The holder is a nullable callback, so a null holder makes the click a no-op
                // rather than an error.
                val onContentClickListener = holder as Function1<NavigationItem, Unit>?
                val navigationItem = payload as NavigationItem
                onContentClickListener?.invoke(navigationItem)
            }
            20 -> {
                val adapter = holder as TableOfContentAdapter
                val navigationItem = payload as NavigationItem
                adapter.onContentClickListener?.invoke(navigationItem)
            }
            21 -> {
                val context = holder as Context
                val dialog = payload as BottomSheetDialog
                // The activity starts first and the bottom sheet is dismissed afterwards; the
                // context passed as holder is used to launch it.
                context.startActivity(Intent(context, PremiumPackageActivity::class.java))
                dialog.dismiss()
            }
            22 -> (holder as bg4).invokeAnimatedClick(payload as LinearLayout, view)
            23 -> {
                val viewHolder = holder as ItemPositionAdapter.ViewHolder
                val adapter = payload as ItemPositionAdapter
                // The callback fires only when the holder's value is not RecyclerView.NO_POSITION,
                // and that value is what the callback receives.
                if (viewHolder.c() != RecyclerView.NO_POSITION) {
                    adapter.onItemClick?.invoke(viewHolder.c())
                }
            }
            else -> {
                // Catches every clickType outside 0 to 23, including negative values, so an
                // unexpected type is handled as a price grid click and fails on the cast if the
                // objects do not match.
                val adapter = holder as CatalogPriceGridAdapter
                val response = payload as DetailProductResponse
                adapter.onContentClickListener?.invoke(response.slug)
            }
        }
    }
}
