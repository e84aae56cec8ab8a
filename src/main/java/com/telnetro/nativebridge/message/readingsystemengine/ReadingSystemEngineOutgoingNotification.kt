/*
 * Defines the notifications sent to the reading system engine as a sealed hierarchy in which each
 * subclass writes its own JSON fields and rebuilds itself from an ObjectNode through a companion
 * parse function. Each serialize calls super first, so NativeBridgeMessage's output comes before
 * the subtype's fields. Nested option objects get their braces from the caller, with their own
 * serialize run in between. Each parse looks properties up by name and reports a missing required
 * property, or a nested value that is not an object, through throwIOFailure.
 */
package com.telnetro.nativebridge.message.readingsystemengine

import com.telnetro.nativebridge.message.NativeBridgeMessage
import com.telnetro.readingsystem.base.SyncMediaPlayerInitOptions
import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.databind.node.ObjectNode
import unnamed.JsonMessageFormatter
import unnamed.throwIOFailure

/**
 * The type string passed to NativeBridgeMessage differs per subclass and is the only thing this
 * base adds to the hierarchy.
 */
sealed class ReadingSystemEngineOutgoingNotification(type: String) : NativeBridgeMessage(type) {
    /**
     * Only delegates to NativeBridgeMessage; every subclass override calls this first and then
     * appends its own fields.
     */
    override fun serialize(generator: JsonGenerator, ) {
        super.serialize(generator, )
    }

    class Configuration(val escapeXmlInTtsUtterancesOnIos26: Boolean, val iOSVersion: String?, val licenseOptions: ReadingSystemEngineLicenseOptions, val useTouchEventsOnIos: Boolean, val webClientOptions: WebClientOptions) : ReadingSystemEngineOutgoingNotification("IReadingSystemEngineConfigurationNotification") {
        override fun serialize(generator: JsonGenerator, ) {
            super.serialize(generator, )
            generator.writeFieldName("escapeXmlInTtsUtterancesOnIos26")
            generator.writeBoolean(escapeXmlInTtsUtterancesOnIos26)
            // A null iOSVersion is written as an explicit JSON null, not left out, because parse
            // requires the property to exist and maps a null node back to Kotlin null; dropping
            // the field would make parse fail on round trip.
            if (iOSVersion != null) {
                generator.writeFieldName("iOSVersion")
                generator.writeString(iOSVersion)
            }
            else {
                generator.writeNullField("iOSVersion")
            }
            generator.writeFieldName("licenseOptions")
            // The braces for the nested object are written here, and licenseOptions.serialize runs
            // between them, so that method must not open or close an object itself.
            generator.writeStartObject()
            licenseOptions.serialize(generator, )
            generator.writeEndObject()
            generator.writeFieldName("useTouchEventsOnIos")
            generator.writeBoolean(useTouchEventsOnIos)
            generator.writeFieldName("webClientOptions")
            generator.writeStartObject()
            webClientOptions.serialize(generator, )
            generator.writeEndObject()
        }
        companion object {
            fun parse(node: ObjectNode, ): Configuration? {
                val escapeXmlInTtsUtterancesOnIos26Node = node.get("escapeXmlInTtsUtterancesOnIos26") ?: throwIOFailure("JsonParser: Property missing when parsing Configuration: 'escapeXmlInTtsUtterancesOnIos26'")
                // asBoolean coerces instead of checking the node type, so a present but
                // non-boolean value yields a Boolean rather than an error.
                val escapeXmlInTtsUtterancesOnIos26 = escapeXmlInTtsUtterancesOnIos26Node.asBoolean()
                val iOSVersionNode = node.get("iOSVersion") ?: throwIOFailure("JsonParser: Property missing when parsing Configuration: 'iOSVersion'")
                // An explicit JSON null becomes null, and any other node becomes text via asText,
                // so a number such as 17 is read as "17".
                val iOSVersion = if (iOSVersionNode.isNull) {
                    null
                }
                else {
                    iOSVersionNode.asText()
                }
                val licenseOptionsNode = node.get("licenseOptions") ?: throwIOFailure("JsonParser: Property missing when parsing Configuration: 'licenseOptions'")
                // Only an ObjectNode is handed to the nested parse; a string or array here is
                // reported with the offending node formatted into the message.
                val licenseOptions = licenseOptionsNode.let { if (it is ObjectNode) ReadingSystemEngineLicenseOptions.parse(it, ) else throwIOFailure(JsonMessageFormatter.format("JsonParser: Expected an object when parsing ReadingSystemEngineLicenseOptions. Actual: ", it)) }
                val useTouchEventsOnIosNode = node.get("useTouchEventsOnIos") ?: throwIOFailure("JsonParser: Property missing when parsing Configuration: 'useTouchEventsOnIos'")
                val useTouchEventsOnIos = useTouchEventsOnIosNode.asBoolean()
                val webClientOptionsNode = node.get("webClientOptions") ?: throwIOFailure("JsonParser: Property missing when parsing Configuration: 'webClientOptions'")
                val webClientOptions = webClientOptionsNode.let { if (it is ObjectNode) WebClientOptions.parse(it, ) else throwIOFailure(JsonMessageFormatter.format("JsonParser: Expected an object when parsing WebClientOptions. Actual: ", it)) }
                // Nested parse results are nullable, so the !! turns a null license or web client
                // result into a NullPointerException rather than a Configuration.
                return Configuration(escapeXmlInTtsUtterancesOnIos26 = escapeXmlInTtsUtterancesOnIos26, iOSVersion = iOSVersion, licenseOptions = licenseOptions!!, useTouchEventsOnIos = useTouchEventsOnIos, webClientOptions = webClientOptions!!, )
            }
        }
    }

    class CreateSyncMediaPlayer(val options: SyncMediaPlayerInitOptions? = null, val playerId: Int, val syncMediaTimelineId: Int) : ReadingSystemEngineOutgoingNotification("IReadingSystemEngineCreateSyncMediaPlayerNotification") {
        override fun serialize(generator: JsonGenerator, ) {
            super.serialize(generator, )
            // Unlike iOSVersion, a null options value is left out of the output entirely, which
            // matches parse treating an absent property as null.
            if (this.options != null) {
                generator.writeFieldName("options")
                generator.writeStartObject()
                this.options.serialize(generator, )
                generator.writeEndObject()
            }
            generator.writeFieldName("playerId")
            generator.writeNumber(playerId)
            generator.writeFieldName("syncMediaTimelineId")
            generator.writeNumber(syncMediaTimelineId)
        }
        companion object {
            fun parse(node: ObjectNode, ): CreateSyncMediaPlayer? {
                val optionsNode = node.get("options")
                // Only a missing property counts as null; an explicit JSON null arrives as a
                // non-object node and takes the throwIOFailure branch.
                val options = if (optionsNode == null) {
                    null
                }
                else {
                    optionsNode.let { if (it is ObjectNode) SyncMediaPlayerInitOptions.parse(it, ) else throwIOFailure(JsonMessageFormatter.format("JsonParser: Expected an object when parsing SyncMediaPlayerInitOptions. Actual: ", it)) }
                }
                val playerIdNode = node.get("playerId") ?: throwIOFailure("JsonParser: Property missing when parsing CreateSyncMediaPlayer: 'playerId'")
                // asInt coerces rather than validating, so a non-numeric value such as "abc"
                // becomes 0 instead of failing.
                val playerId = playerIdNode.asInt()
                val syncMediaTimelineIdNode = node.get("syncMediaTimelineId") ?: throwIOFailure("JsonParser: Property missing when parsing CreateSyncMediaPlayer: 'syncMediaTimelineId'")
                val syncMediaTimelineId = syncMediaTimelineIdNode.asInt()
                return CreateSyncMediaPlayer(options = options, playerId = playerId, syncMediaTimelineId = syncMediaTimelineId, )
            }
        }
    }

    /**
     * Carries only the player id, the same id a CreateSyncMediaPlayer notification supplies as
     * playerId.
     */
    class DestroySyncMediaPlayer(val playerId: Int) : ReadingSystemEngineOutgoingNotification("IReadingSystemEngineDestroySyncMediaPlayerNotification") {
        override fun serialize(generator: JsonGenerator, ) {
            super.serialize(generator, )
            generator.writeFieldName("playerId")
            generator.writeNumber(playerId)
        }
        companion object {
            fun parse(node: ObjectNode, ): DestroySyncMediaPlayer? {
                // A missing playerId is the only way this parse fails, since asInt coerces
                // anything present.
                val playerIdNode = node.get("playerId") ?: throwIOFailure("JsonParser: Property missing when parsing DestroySyncMediaPlayer: 'playerId'")
                val playerId = playerIdNode.asInt()
                return DestroySyncMediaPlayer(playerId = playerId, )
            }
        }
    }

    /**
     * Serializes a single publicationId number after the base message fields.
     */
    class UnloadPublication(val publicationId: Int) : ReadingSystemEngineOutgoingNotification("IReadingSystemEngineUnloadPublicationNotification") {
        override fun serialize(generator: JsonGenerator, ) {
            super.serialize(generator, )
            generator.writeFieldName("publicationId")
            generator.writeNumber(publicationId)
        }
        companion object {
            fun parse(node: ObjectNode, ): UnloadPublication? {
                // Like the other integer fields here, publicationId is required but is coerced by
                // asInt, so a malformed value reads as 0 rather than failing.
                val publicationIdNode = node.get("publicationId") ?: throwIOFailure("JsonParser: Property missing when parsing UnloadPublication: 'publicationId'")
                val publicationId = publicationIdNode.asInt()
                return UnloadPublication(publicationId = publicationId, )
            }
        }
    }
}
