/*
 * Enumerates the remote-resource policy kinds and ties each to the string that stands for it in
 * JSON.
 */
package com.telnetro.readingsystem.formatadapter.epub

import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.databind.JsonNode

import unnamed.ErrorReporter

public enum class EpubRemoteResourcePolicyType(public val `value`: String) {
    DENY_ALL("DENY_ALL"),
    WHITELIST("WHITELIST"),
    ALLOW_ALL("ALLOW_ALL"),
    ;

    public fun serialize(generator: JsonGenerator) {
        generator.writeString(this.`value`)
    }

    public companion object {
        /**
         * The table is built once, on first use, and is keyed by the JSON string, so matching is
         * exact: "deny_all" is not found.
         */
        private val valueMapper: HashMap<String, EpubRemoteResourcePolicyType> by lazy {
            val m = HashMap<String, EpubRemoteResourcePolicyType>()
            for (value in EpubRemoteResourcePolicyType.values()) {
                m[value.`value`] = value
            }
            m
        }

        public fun parse(node: JsonNode): EpubRemoteResourcePolicyType {
            // asText turns a number such as 3 into "3", which matches no key and is reported.
            val s = node.asText()
            return valueMapper[s] ?:
                    ErrorReporter.throwIOFailure("JsonParser: Unexpected enum value for EpubRemoteResourcePolicyType: '" + node + "'")
        }
    }
}
