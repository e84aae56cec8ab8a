/*
 * Gson maps the JSON mobile_config field onto this single string.
 */
package com.torberio.scoop.data.response.config

import com.google.gson.annotations.SerializedName

data class AppConfigurationDto(

    @SerializedName("mobile_config")
    val mobileConfig: String
)
