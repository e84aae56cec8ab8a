/*
 * Gson status reply whose message is read from the message or error key.
 */
package com.torberio.scoop.data.remote.responses.wrapper

import com.google.gson.annotations.SerializedName

class MessageStatusResponse {

    @SerializedName(value = "message", alternate = arrayOf("error"))
    var message: String? = null
        private set

    @SerializedName(value = "status")
    var status: String? = null
        private set

    /**
     * Only an exact, case-sensitive success counts.
     */
    fun isSuccess(): Boolean = status == "success"
}
