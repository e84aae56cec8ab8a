/*
 * Supplies the pending-transaction screen with a paged list and revalidates one transaction
 * against the remote service. The list comes from the repository and is cached in viewModelScope.
 * Revalidation sends a JSON body holding the order id through the lazily fetched CORService. Its
 * callback always clears isLoading, then publishes either the purchase state in validateStatus or
 * an error through BaseViewModel's errorMessage or errorMessageRes.
 */
package com.torberio.scoop.presentation.pendingTransaction

import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.torberio.scoop.R
import com.torberio.scoop.application.default
import com.torberio.scoop.cor.NewApiCallbackHandler
import com.torberio.scoop.data.remote.model.payment.newGooglePayment.NewPurchaseGoogle
import com.torberio.scoop.data.remote.model.payment.newPayment.NewTransaction
import com.torberio.scoop.data.repository.PendingTransactionRepository
import com.torberio.scoop.model.util.NewApiFailureMessage
import com.torberio.scoop.presentation.base.BaseViewModel
import com.torberio.scoop.services.CORService
import javax.inject.Inject
import org.json.JSONObject
import retrofit2.Call

class PendingTransactionViewModel @Inject constructor(
    private var pendingTransactionRepository: PendingTransactionRepository
) : BaseViewModel(), LifecycleObserver {

    private companion object {
        private val TAG = PendingTransactionViewModel::class.java.simpleName
    }
    /**
     * Lazy, so the service instance is fetched only on the first revalidation.
     */
    private val service by lazy {
        CORService.getInstance()
    }

    val validateStatus = MutableLiveData<String>()
    val isLoading = MutableLiveData<Boolean>().default(false)

    /**
     * Each read calls the repository again and returns a new cached stream, so observers should
     * read it once.
     */
    val pendingTransaction: LiveData<PagingData<NewTransaction>>
        get() = pendingTransactionRepository.getPendingTransaction().cachedIn(viewModelScope)

    fun revalidatePendingTransactionItems(transaction: NewTransaction) {
        // Set before the request so loading shows at once, without waiting for onPreExecute.
        isLoading.value = true
        service.revalidateGooglePayment(generateRequestBodyRevalidate(transaction), object : NewApiCallbackHandler<NewPurchaseGoogle>() {
            override fun onPreExecute() {
                isLoading.value = true
            }

            override fun onResponseSuccess(responseCode: Int, response: NewPurchaseGoogle?) {
                isLoading.value = false

                // A response without payment clears loading but leaves validateStatus unchanged.
                if (response?.payment != null){
                    validateStatus.value = "${response.payment.purchaseState}"
                }
            }

            override fun onResponseFailure(responseCode: Int, response: NewApiFailureMessage?) {
                isLoading.value = false
                // With a null response the template yields the text "null".
                errorMessage.value = "${response?.message}"
            }

            override fun onFailure(call: Call<*>, throwable: Throwable) {
                isLoading.value = false
                // Any transport failure maps to the no-connection string resource.
                errorMessageRes.value = R.string.scoop_dialog_no_connection
            }

        })
    }

    /**
     * Returns an empty object when item is null. If put throws, the exception is caught and the
     * body goes out without orderID.
     */
    private fun generateRequestBodyRevalidate(item: NewTransaction?): JSONObject {
        val body = JSONObject()

        try {
            if (item != null){
                body.put("orderID", item.orderId)
            }
        } catch (e: Exception){
            e.printStackTrace()
        }

        return body
    }

}
