/*
 * Carries the tokens for a reading session and converts them to and from JSON with Jackson. It
 * writes into an object the caller has already opened and reads back from an ObjectNode.
 */
package com.telnetro.readingsystem.base

import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.databind.node.ObjectNode

import unnamed.throwIOFailure

data class ReadingSessionOptions(
    val publicationToken: String? = null,
    val userToken: String,
) {

    /**
     * A null publicationToken is left out entirely rather than written as null; parse reads a
     * missing field and a null field both as null.
     */
    fun serialize(generator: JsonGenerator) {
        if (publicationToken != null) {
            generator.writeFieldName("publicationToken")
            generator.writeString(publicationToken)
        }
        generator.writeFieldName("userToken")
        generator.writeString(userToken)
    }

    companion object {
        fun parse(node: ObjectNode): ReadingSessionOptions? {
            val publicationTokenNode = node.get("publicationToken")
            val publicationTokenResult = publicationTokenNode?.takeUnless { it.isNull }?.asText()
            val userTokenNode = node.get("userToken")
            val userTokenResult: String = if (userTokenNode != null) {
                userTokenNode.asText()
            } else {
                // userToken has no default, so its absence is a failure; if throwIOFailure
                // returns, parse returns null.
                throwIOFailure("JsonParser: Property missing when parsing ReadingSessionOptions: 'userToken'")
                return null
            }
            return ReadingSessionOptions(publicationToken = publicationTokenResult, userToken = userTokenResult)
        }
    }

}
