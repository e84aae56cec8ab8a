/*
 * Represents a console log entry passed over the native bridge as an "IConsoleNotification"
 * message, and converts it to and from JSON. serialize relies on the parent to write the message
 * type, then adds the log level, the text and the two optional fields. parse requires logType and
 * message and checks them in that order, so a node missing both reports logType.
 */
package com.telnetro.nativebridge.message.console

import com.telnetro.nativebridge.message.NativeBridgeMessage
import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.databind.node.ObjectNode
import unnamed.throwIOFailure

class ConsoleNotification(
    val logType: ConsoleNotificationLogType,
    val message: String,
    val stack: String? = null,
    val url: String? = null
) : NativeBridgeMessage(
    type = "IConsoleNotification"
) {
    override fun serialize(generator: JsonGenerator) {
        super.serialize(generator)
        generator.writeFieldName("logType")
        this.logType.serialize(generator)
        generator.writeFieldName("message")
        generator.writeString(this.message)
        // An absent optional field is left out of the output rather than written as JSON null.
        if (this.stack != null) {
            generator.writeFieldName("stack")
            generator.writeString(this.stack)
        }
        if (this.url != null) {
            generator.writeFieldName("url")
            generator.writeString(this.url)
        }
    }

    companion object {
        fun parse(node: ObjectNode): ConsoleNotification {
            val logTypeNode = node.get("logType")
                if (logTypeNode != null) {
                val logType = ConsoleNotificationLogType.parse(logTypeNode)
                val messageNode = node.get("message")
                if (messageNode != null) {
                    val message = messageNode.asText()
                    val stackNode = node.get("stack")
                    // A missing key gives null, but an explicit JSON null is a node whose asText
                    // is the text "null", so stack would hold that text.
                    val stack = stackNode?.asText()
                    val urlNode = node.get("url")
                    val url = urlNode?.asText()
                    return ConsoleNotification(
                        logType = logType,
                        message = message,
                        stack = stack,
                        url = url
                    )
                } else {
                    throwIOFailure("JsonParser: Property missing when parsing ConsoleNotification: 'message'")
                }
            } else {
                throwIOFailure("JsonParser: Property missing when parsing ConsoleNotification: 'logType'")
            }
        }
    }
}
