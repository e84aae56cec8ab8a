/*
 * Fetches an item detail through Retrofit and reports the outcome to an optional listener, with
 * the class acting as its own Callback. Each requestItemDetail call replaces the stored call and
 * then enqueues it. The new call is built either from the given href plus an expand query or from
 * a lookup by id. cancelRequest cancels whichever call is stored at that moment. Success goes to
 * onSuccess, HTTP errors go to onFailedWithCode with the parsed user message, and transport errors
 * go to onFailed.
 */
package com.torberio.scoop.data.remote.model.request

import com.torberio.scoop.data.remote.model.detail.Detail
import com.torberio.scoop.data.remote.network.ApiService
import com.torberio.scoop.model.util.ApiFailureMessage
import com.torberio.scoop.services.BaseService
import com.google.gson.Gson
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

open class ItemDetailRequest(var apiService: ApiService) : Callback<Detail> {

    var itemDetailListener : ItemDetailListener? = null
    /**
     * This starts as a call on the base URL, so cancelRequest has a call to act on before any
     * request. Nothing in this class enqueues this first call.
     */
    var call = apiService.getItemDetailHref(BaseService.baseURL())

    open fun requestItemDetail(id : Long = 0, href: String = "") {
        // A non-empty href wins and the id is ignored. When neither is given, the id defaults to
        // 0.
        if (href.isNotEmpty()) {
            call = apiService.getItemDetailHref(
                String.format("%s?expand=ext,premium_ext", href))
        } else {
            call = apiService.requestItemDetails("3.0","scoopcor/api/v1",id, "ext,premium_ext")
        }

        call.enqueue(this)
    }

    open fun cancelRequest() {
        call.cancel()
    }

    override fun onFailure(call: Call<Detail>?, t: Throwable) {
        itemDetailListener?.onFailed(t)
    }

    override fun onResponse(call: Call<Detail>?, response: Response<Detail>?) {
        // A null response produces no listener callback at all.
        response?.let {
            if (it.isSuccessful) {
                // A successful response with an empty body still counts as success and passes an
                // empty Detail.
                itemDetailListener?.onSuccess(it.body() ?: Detail())
            } else {
                val gson = Gson()
                val apiFailureMessage = gson.fromJson(it.errorBody()?.string(), ApiFailureMessage::class.java)
                // The message falls back to an empty string when the error body is missing or Gson
                // returns null for it.
                val message = apiFailureMessage?.userMessage ?: ""


                itemDetailListener?.onFailedWithCode(response.code(), message)
            }

        }
    }

    interface ItemDetailListener {
        fun onSuccess(detail: Detail)
        fun onFailedWithCode(code : Int, message: String)
        fun onFailed(throwable: Throwable)
    }
}
