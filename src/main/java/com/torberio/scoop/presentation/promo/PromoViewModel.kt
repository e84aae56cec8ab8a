/*
 * Fetches a promotion's detail and pages of its items through the repository in coroutines, and
 * publishes the results on LiveData for the promo screens. Item requests record the server's total
 * count and emit only the newly fetched page, leaving it to the observer to accumulate the items.
 * requestPromoItems and loadMoreItems share isLoading and totalItem, so paging is gated on the
 * state of the last request. totalItem stays 0 until a first page succeeds. Errors and exceptions
 * emit nothing on either LiveData.
 */
package com.torberio.scoop.presentation.promo

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.torberio.scoop.data.remote.model.content.Promo
import com.torberio.scoop.data.remote.model.detail.Detail
import com.torberio.scoop.data.remote.model.detail.DetailItem
import com.torberio.scoop.data.remote.network.ResponseApi
import com.torberio.scoop.data.repository.PromoRepository
import com.torberio.scoop.manager.FirebaseAnalyticsManager
import com.torberio.scoop.util.GridItemUtil

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import retrofit2.Response

class PromoViewModel @Inject constructor(
    private val promoRepository: PromoRepository,
    val firebaseAnalyticsManager: FirebaseAnalyticsManager
) : ViewModel() {

    // 1- Properties
    private var isLoading = false
    private var totalItem: Int = 0
    private val _promo: MutableLiveData<Promo> = MutableLiveData()
    val promo: MutableLiveData<Promo> get() = _promo
    val promoItems: MutableLiveData<List<Detail>> = MutableLiveData()

    // 2- Methods
    fun requestPromoDetail(bannerId: Int) {
        GlobalScope.launch {
            // postValue is used because the coroutine runs off the main thread, and a body that is
            // not a Promo yields an empty Promo().
            when (val response = promoRepository.requestPromoDetail(bannerId)) {
                is ResponseApi.Success -> _promo.postValue((response.data as? Response<*>)?.body() as? Promo ?: Promo())
                is ResponseApi.Error -> {}
                is ResponseApi.Exceptions -> {}
            }
        }
    }

    fun requestPromoItems(payload: Int, offset: Int = 0, limit: Int = 10) {
        // This is set before launching, so scroll callbacks that arrive while the request is in
        // flight already see it.
        isLoading = true
        GlobalScope.launch {
            when (val response = promoRepository.requestPromoItemsAsync(payload, offset, limit)) {
                is ResponseApi.Success -> {
                    totalItem = ((response.data as? Response<*>)?.body() as? DetailItem)?.metaData?.resultset?.count ?: 0
                    // The coroutine runs off the main thread, so the value is set on the main thread
                    // and loading is cleared only after the items have been delivered.
                    withContext(Dispatchers.Main) {
                        promoItems.value = ((response.data as? Response<*>)?.body() as? DetailItem)?.detailItems ?: emptyList()
                        isLoading = false
                    }
                }
                is ResponseApi.Error -> isLoading = false
                is ResponseApi.Exceptions -> isLoading = false
            }
        }
    }

    fun loadMoreItems(payload: Int, itemCount: Int, lastItemPosition: Int, limit: Int = 10) {
        when (GridItemUtil().isCanLoadMoreItems(isLoading, itemCount, lastItemPosition, totalItem, false)) {
            // The offset is the number of items already shown, so with 30 items loaded the next
            // page starts at 30.
            true -> requestPromoItems (payload = payload, offset = itemCount, limit = limit)
            false -> {}
        }
    }
}
