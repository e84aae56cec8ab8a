/*
 * Gson fills this DTO from JSON, and toEInkRules turns it into the domain EInkRules, replacing
 * each missing field with a default.
 */
package com.torberio.scoop.data.response.config

import com.torberio.scoop.domain.model.device.EInkRules
import com.google.gson.annotations.SerializedName

data class EInkRulesDto(

    @SerializedName("enabled")
    val enabled: Boolean? = null,

    @SerializedName("tokens")
    val tokens: List<String>? = null,

    @SerializedName("models")
    val models: List<String>? = null,

    @SerializedName("classes")
    val classes: List<String>? = null
) {

    /**
     * A missing enabled becomes false and missing lists become empty, so callers never handle
     * null.
     */
    fun toEInkRules(): EInkRules {
        return EInkRules(
            enabled = enabled ?: false,
            tokens = tokens ?: emptyList(),
            models = models ?: emptyList(),
            classes = classes ?: emptyList()
        )
    }
}
