/*
 * Drives the store front screen through a fixed chain of requests. setupStoreFront shows loading
 * and requests promos. A successful promo response publishes the promo and then requests the store
 * layouts. A successful layout response adds a header and a section entry, drops layouts of
 * unsupported types and publishes the result. Every failure callback of either request hides
 * loading, shows the no-connection view and publishes an error message. The view sees state only
 * through LiveData; the instance also observes the lifecycle, refreshing the phone-number reminder
 * on resume and cancelling both requests on destroy.
 */
package com.torberio.scoop.presentation.store

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ViewModel
import com.torberio.scoop.R
import com.torberio.scoop.application.AppDelegate
import com.torberio.scoop.data.remote.model.content.Layout
import com.torberio.scoop.data.remote.model.item.LayoutItem
import com.torberio.scoop.data.remote.model.promo.PromoItem
import com.torberio.scoop.data.remote.model.request.PromoRequest
import com.torberio.scoop.data.remote.model.request.StoreRequest
import com.torberio.scoop.manager.TokenManager
import com.torberio.scoop.model.util.ApiFailureMessage
import com.torberio.scoop.util.LayoutType
import javax.inject.Inject

class StoreViewModel @Inject constructor(
    private val tokenManager: TokenManager,
    private val storeRequest: StoreRequest,
    private val promoRequest: PromoRequest
) : ViewModel(), LifecycleObserver, StoreRequest.StoreListener, PromoRequest.PromoListener {
    private var isParentalControlEnabled: Boolean = false
    private val _isShowLoading = MutableLiveData<Boolean>()
    private val _isShowNoConnectionView = MutableLiveData<Boolean>()
    private val _errorMessage = MutableLiveData<String>()
    private val _layoutItem = MutableLiveData<LayoutItem>()
    private val _promoItem = MutableLiveData<PromoItem>()
    val isShowLoading: LiveData<Boolean>
        get() = _isShowLoading
    val isShowNoConnectionView: LiveData<Boolean>
        get() = _isShowNoConnectionView
    val errorMessage: LiveData<String>
        get() = _errorMessage
    val layoutItem: LiveData<LayoutItem>
        get() = _layoutItem
    val promoItem: LiveData<PromoItem>
        get() = _promoItem
    /**
     * Unlike the other outputs, this one is public and mutable; onResume posts to it.
     */
    val isRemindPhoneNumber: MutableLiveData<Boolean> = MutableLiveData()

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume() {
        if (isParentalControlEnabled != tokenManager.isParentalControlEnabled) {
            isParentalControlEnabled = tokenManager.isParentalControlEnabled
        }
        // True only when reminders are on, the user is logged in and no phone number is stored;
        // postValue allows the update from any thread.
        isRemindPhoneNumber.postValue(
            tokenManager.isRemindPhoneNumber && tokenManager.isLogin() && tokenManager.phoneNumber == null
        )
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        // Cancels both requests whose listener is this view model.
        promoRequest.cancelRequest()
        storeRequest.cancelRequest()
    }

    fun setupStoreFront() {
        // Loading stays true across both requests and is cleared only by the store success or by
        // one of the four failure callbacks.
        _isShowLoading.value = true
        _isShowNoConnectionView.value = false
        // The age limit is 1 when parental control is on, otherwise null; it goes with the promo
        // request only, not with the store layouts request.
        val parentalAgeLimit = if (tokenManager.isParentalControlEnabled) 1 else null
        promoRequest.getPromoList(parentalAgeLimit, this)
    }

    override fun onStoreRequestSuccess(layoutItem: LayoutItem) {
        val deviderLayout = Layout().apply {
            layoutType = "section"
            href = ""
            title = "Section"
        }
        // Inserting at index 0 twice puts the header first and the section second, ahead of the
        // server's layouts; for example [A, B] becomes [header, section, A, B].
        layoutItem.layoutList.add(0, deviderLayout)

        val headerLayout = Layout().apply {
            layoutType = "header"
            href = ""
            title = ""
        }
        layoutItem.layoutList.add(0, headerLayout)
        _isShowLoading.value = false
        // Filtering runs after the inserts, so the header and section also stay only if their
        // types match a LayoutType.
        _layoutItem.value = removeUnknownLayout(layoutItem)
    }

    override fun onStoreRequestFailed(apiFailureMessage: ApiFailureMessage) {
        _isShowNoConnectionView.value = true
        _isShowLoading.value = false
        _errorMessage.value = apiFailureMessage.userMessage
    }

    override fun onStoreFailure() {
        _isShowNoConnectionView.value = true
        _isShowLoading.value = false
        // The no-connection text is resolved from the activity that AppDelegate currently returns.
        _errorMessage.value =
            AppDelegate.getCurrentActivity().getString(R.string.scoop_dialog_no_connection)
    }

    override fun onPromoRequestSuccess(promoItem: PromoItem) {
        _promoItem.value = promoItem
        // Store layouts are requested only after promos succeed, so a promo failure means no
        // layout request is made.
        storeRequest.getStoreLayouts(this)
    }

    override fun onPromoRequestFailed(response: ApiFailureMessage) {
        _isShowLoading.value = false
        _isShowNoConnectionView.value = true
        _errorMessage.value = response.userMessage
    }

    override fun onPromoFailure() {
        _isShowLoading.value = false
        _isShowNoConnectionView.value = true
        _errorMessage.value =
            AppDelegate.getCurrentActivity().getString(R.string.scoop_dialog_no_connection)
    }

    /**
     * Removes in place each layout whose layoutType equals no LayoutType constant's toString(),
     * and returns the same instance. After a removal it restarts from index 0 on the shortened
     * list; for example [a, x, b] with x unknown removes index 1, then rescans [a, b] and finds
     * nothing more to remove.
     */
    private fun removeUnknownLayout(layoutItem: LayoutItem): LayoutItem {
        val layoutTypes = LayoutType.values()
        for (idx in 0 until layoutItem.layoutList.size) {
            var isCategoryExist = false
            for (layoutType in layoutTypes) {
                if (layoutType.toString() == layoutItem.layoutList[idx].layoutType) {
                    isCategoryExist = true
                }
            }
            if (!isCategoryExist) {
                layoutItem.layoutList.removeAt(idx)
                // The recursive call cleans the shortened list, so stop iterating here
                removeUnknownLayout(layoutItem)
                break
            }
        }
        return layoutItem
    }

    /**
     * Stores the choice in the token manager only; isRemindPhoneNumber is not updated until the
     * next resume.
     */
    fun setPhoneNumberReminder(isReminder: Boolean) {
        tokenManager.setPhoneNumberReminder(isReminder)
    }
}
