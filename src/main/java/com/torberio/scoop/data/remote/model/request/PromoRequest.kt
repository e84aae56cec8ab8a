/*
 * Requests the homepage promo list through Retrofit and passes the result to the listener stored
 * on each getPromoList call, with the class acting as its own Callback. Success delivers the body,
 * HTTP errors deliver an ApiFailureMessage parsed from the error body, and transport failures call
 * onPromoFailure with no detail. The listener and call fields are overwritten on every request. If
 * a second request starts while one is pending, both results reach the newer listener, and
 * cancelRequest reaches only the newer call.
 */
package com.torberio.scoop.data.remote.model.request

import com.torberio.scoop.data.remote.model.promo.PromoItem
import com.torberio.scoop.data.remote.network.ApiService
import com.torberio.scoop.model.util.ApiFailureMessage
import com.torberio.scoop.services.BaseService
import com.google.gson.Gson
import com.google.gson.JsonParseException
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import javax.inject.Inject

open class PromoRequest @Inject constructor(private val apiService: ApiService) : Callback<PromoItem> {
    var listener: PromoListener? = null
    var call: Call<PromoItem>? = null
    /**
     * Resolved once per instance, at construction.
     */
    val parentPath: String = BaseService.parentPath(BaseService.ServerType.scoopcor)

    open fun getPromoList(parentalControlId: Int?, listener: PromoListener) {
        this.listener = listener
        call = apiService.requestPromoList(parentPath, true, 2,"homepage", parentalControlId)
        call?.enqueue(this)
    }

    open fun cancelRequest() {
        call?.cancel()
    }

    override fun onResponse(call: Call<PromoItem>, response: Response<PromoItem>) {
        if (response.isSuccessful) {
            listener?.onPromoRequestSuccess(response.body() ?: PromoItem())
        } else {
            // Reading the error body consumes it, so it is read once into a string here.
            val errorBody: String = response.errorBody()?.string() ?: ""

            val gson = Gson()
            // A blank body, or one Gson cannot parse, falls back to a default ApiFailureMessage
            // instead of throwing.
            val apiFailureMessage: ApiFailureMessage = if (errorBody.isNotBlank()) {
                try {
                    gson.fromJson (errorBody, ApiFailureMessage::class.java)
                } catch (e: JsonParseException) {
                    ApiFailureMessage()
                }
            } else {
                ApiFailureMessage()
            }

            listener?.onPromoRequestFailed(apiFailureMessage)
        }
    }

    override fun onFailure(call: Call<PromoItem>, t: Throwable) {
        // The throwable is dropped, so the listener never learns the cause.
        listener?.onPromoFailure()
    }

    interface PromoListener {
        fun onPromoRequestSuccess(promoItem: PromoItem)
        fun onPromoRequestFailed(response: ApiFailureMessage)
        fun onPromoFailure()
    }
}
