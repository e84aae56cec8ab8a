/*
 * Loads the store layout through an enqueued Retrofit Call and reports to one StoreListener: the
 * parsed body on success, an ApiFailureMessage read from the error body on an HTTP error, and a
 * bare callback on a transport failure. The listener and the call live in fields, so cancelRequest
 * acts only on the call started by the last getStoreLayouts.
 */
package com.torberio.scoop.data.remote.model.request

import com.torberio.scoop.data.remote.model.item.LayoutItem
import com.torberio.scoop.data.remote.network.ApiService
import com.torberio.scoop.model.util.ApiFailureMessage
import com.torberio.scoop.services.BaseService
import com.google.gson.Gson
import com.google.gson.JsonParseException
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import javax.inject.Inject

open class StoreRequest @Inject constructor(private val apiService: ApiService) : Callback<LayoutItem> {
    /**
     * Replaced by each getStoreLayouts; because callbacks read this field when they run, an
     * earlier request still in flight reports to the newer listener.
     */
    var listener: StoreListener? = null
    var call: Call<LayoutItem>? = null
    /**
     * Path prefix of the scoopcor server, computed once at construction and passed to every
     * storeLayouts request.
     */
    val parentPath: String = BaseService.parentPath(BaseService.ServerType.scoopcor)

    open fun getStoreLayouts(listener: StoreListener) {
        this.listener = listener
        call = apiService.storeLayouts(parentPath)
        // This object is the callback, so the results arrive in onResponse or onFailure below.
        call?.enqueue(this)
    }

    open fun cancelRequest() {
        // Does nothing before the first getStoreLayouts, while call is still null.
        call?.cancel()
    }

    override fun onResponse(call: Call<LayoutItem>, response: Response<LayoutItem>) {
        if (response.isSuccessful) {
            // A success with no body is reported as a default LayoutItem, so the listener never
            // receives null.
            listener?.onStoreRequestSuccess(response.body() ?: LayoutItem())
        } else {
            // A missing error body becomes an empty string, which skips JSON parsing.
            val errorBody: String = response.errorBody()?.string() ?: ""
            val apiFailureMessage: ApiFailureMessage = if (errorBody.isNotBlank()) {
                try {
                    Gson().fromJson(errorBody, ApiFailureMessage::class.java)
                } catch (e: JsonParseException) {
                    // Malformed JSON falls back to a default ApiFailureMessage, so the listener is
                    // still told that the request failed.
                    ApiFailureMessage()
                }
            } else {
                ApiFailureMessage()
            }
            listener?.onStoreRequestFailed(apiFailureMessage)
        }
    }

    override fun onFailure(call: Call<LayoutItem>, t: Throwable) {
        // Transport errors, and a call cancelled through cancelRequest, reach the listener without
        // any detail.
        listener?.onStoreFailure()
    }

    interface StoreListener {
        fun onStoreRequestSuccess(layoutItem: LayoutItem)
        fun onStoreRequestFailed(apiFailureMessage: ApiFailureMessage)
        fun onStoreFailure()
    }
}
