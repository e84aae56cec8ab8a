/*
 * Holds a license key and secret and converts them to and from JSON. parse reads licenseApiKey and
 * then licenseApiSecret, calling throwIOFailure and returning null on the first absent property.
 * serialize writes the same two fields, in the same order, into an object the caller has already
 * opened.
 */
package com.telnetro.nativebridge.message.readingsystemengine

import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.databind.node.ObjectNode
import unnamed.throwIOFailure

data class ReadingSystemEngineLicenseOptions(
    val licenseApiKey: String,
    val licenseApiSecret: String,
) {
    companion object {
        fun parse(node: ObjectNode): ReadingSystemEngineLicenseOptions? {
            val licenseApiKey: String
            run {
                val nodeChild = node["licenseApiKey"] ?: run {
                    val error = "JsonParser: Property missing when parsing ReadingSystemEngineLicenseOptions: 'licenseApiKey'"
                    throwIOFailure(data = error)
                    return null
                }

                // asText accepts any present value. The number 123 becomes "123" and an explicit
                // JSON null becomes "null", so only absence is rejected.
                licenseApiKey = nodeChild.asText()
            }

            val licenseApiSecret: String
            run {
                val nodeChild = node["licenseApiSecret"] ?: run {
                    val error = "JsonParser: Property missing when parsing ReadingSystemEngineLicenseOptions: 'licenseApiSecret'"
                    throwIOFailure(data = error)
                    return null
                }

                licenseApiSecret = nodeChild.asText()
            }


            return ReadingSystemEngineLicenseOptions(
                licenseApiKey = licenseApiKey,
                licenseApiSecret = licenseApiSecret,
            )
        }
    }

    /**
     * Writes both values as JSON strings with no surrounding braces. Jackson throws if
     * writeFieldName is called when no object is open.
     */
    fun serialize(generator: JsonGenerator) {
        run {
            generator.writeFieldName("licenseApiKey")

            generator.writeString(licenseApiKey)
        }



        run {
            generator.writeFieldName("licenseApiSecret")

            generator.writeString(licenseApiSecret)
        }



    }
}
