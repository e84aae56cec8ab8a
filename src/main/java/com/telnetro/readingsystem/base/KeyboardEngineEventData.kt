/*
 * Converts a keyboard event to and from JSON. parse reads each property from an ObjectNode and
 * hands any missing required property to throwIOFailure. serialize writes the same field names
 * after the base class's fields. Nested values (modifiers, readerDocumentEventState, target) are
 * handled by their own parse and serialize methods. serialize writes fields only, so the caller
 * must open and close the enclosing object, as this class does around modifiers and target.
 */
package com.telnetro.readingsystem.base

import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.databind.node.ObjectNode
import unnamed.throwIOFailure

public class KeyboardEngineEventData(
  objectType: EngineEventDataObjectType = EngineEventDataObjectType.KEYBOARD_ENGINE_EVENT,

  type: EngineEventDataType,

  public val code: String,

  public val isComposing: Boolean,

  public val key: String,

  public val keyCode: Int,

  public val location: Int,

  public val modifiers: KeyboardModifierStates,

  public val readerDocumentEventState: ReaderDocumentEventState,

  public val repeated: Boolean,

  public val target: EngineEventTargetData?,

  public val userGenerated: Boolean,
) : ReaderViewEngineEventData(objectType, type) {

  public companion object {
    /**
     * Every property except objectType is required. Only absence is rejected: a present value of
     * the wrong kind is coerced by Jackson's as* methods, so "keyCode": "abc" becomes 0 and a JSON
     * null code becomes the text "null".
     */
    public fun parse(node: ObjectNode): KeyboardEngineEventData {
      return KeyboardEngineEventData(
        objectType = node.get("objectType")?.let {  EngineEventDataObjectType.parse(it) } ?: EngineEventDataObjectType.KEYBOARD_ENGINE_EVENT,
        type = node.get("type")?.let { EngineEventDataType.parse(it) }
          ?: return throwIOFailure("JsonParser: Property missing when parsing KeyboardEngineEventData: 'type'"),
        code = node.get("code")?.asText()
          ?: return throwIOFailure("JsonParser: Property missing when parsing KeyboardEngineEventData: 'code'"),
        isComposing = node.get("isComposing")?.asBoolean()
          ?: return throwIOFailure("JsonParser: Property missing when parsing KeyboardEngineEventData: 'isComposing'"),
        key = node.get("key")?.asText()
          ?: return throwIOFailure("JsonParser: Property missing when parsing KeyboardEngineEventData: 'key'"),
        keyCode = node.get("keyCode")?.asInt()
          ?: return throwIOFailure("JsonParser: Property missing when parsing KeyboardEngineEventData: 'keyCode'"),
        location = node.get("location")?.asInt()
          ?: return throwIOFailure("JsonParser: Property missing when parsing KeyboardEngineEventData: 'location'"),
        modifiers = node.get("modifiers")?.let {
          // modifiers must be a JSON object; an explicit null fails here too, because Jackson's
          // NullNode is not an ObjectNode.
          if (it !is com.fasterxml.jackson.databind.node.ObjectNode) return throwIOFailure("JsonParser: Expected an object when parsing KeyboardModifierStates. Actual: ${it}")
          KeyboardModifierStates.parse(it)
        } ?: return throwIOFailure("JsonParser: Property missing when parsing KeyboardEngineEventData: 'modifiers'"),
        readerDocumentEventState = node.get("readerDocumentEventState")?.let { ReaderDocumentEventState.parse(it) }
          ?: return throwIOFailure("JsonParser: Property missing when parsing KeyboardEngineEventData: 'readerDocumentEventState'"),
        repeated = node.get("repeated")?.asBoolean()
          ?: return throwIOFailure("JsonParser: Property missing when parsing KeyboardEngineEventData: 'repeated'"),
        target = node.get("target").let {
          // Jackson's get returns Kotlin null for a missing key but a NullNode for an explicit
          // JSON null. This separates a missing target, which fails, from "target": null, which is
          // allowed and maps to null.
          when {
            it == null -> return throwIOFailure("JsonParser: Property missing when parsing KeyboardEngineEventData: 'target'")
            it.isNull() -> null
            else -> {
              if (it !is com.fasterxml.jackson.databind.node.ObjectNode) return throwIOFailure("JsonParser: Expected an object when parsing EngineEventTargetData. Actual: ${it}")
              // The target's own objectType string picks the parser, for example
              // "SYNC_MEDIA_SEGMENT_TARGET" goes to SyncMediaSegmentTargetData.parse. A missing
              // objectType or any other value fails.
              when (val subtype = it.get("objectType")?.asText()
                ?: return throwIOFailure("JsonParser: Property missing when parsing EngineEventTargetData: 'objectType'")) {
                "ENGINE_EVENT_TARGET" -> EngineEventTargetData.parse(it)
                "SYNC_MEDIA_SEGMENT_TARGET" -> SyncMediaSegmentTargetData.parse(it)
                else -> return throwIOFailure("JsonParser: Unknown subtype value when parsing EngineEventTargetData: \'${subtype}\'")
              }
            }
          }
        },
        userGenerated = node.get("userGenerated")?.asBoolean()
          ?: return throwIOFailure("JsonParser: Property missing when parsing KeyboardEngineEventData: 'userGenerated'"),
      )
    }
  }

  override fun serialize(generator: JsonGenerator) {
    // The base class's fields are written first, so they come before code in the output.
    super.serialize(generator)

    generator.writeFieldName("code")
    generator.writeString(this.code)

    generator.writeFieldName("isComposing")
    generator.writeBoolean(this.isComposing)

    generator.writeFieldName("key")
    generator.writeString(this.key)

    generator.writeFieldName("keyCode")
    generator.writeNumber(this.keyCode)

    generator.writeFieldName("location")
    generator.writeNumber(this.location)

    generator.writeFieldName("modifiers")
    // KeyboardModifierStates.serialize writes only fields, so the object brackets are added here,
    // mirroring the ObjectNode check in parse.
    generator.writeStartObject()

    this.modifiers.serialize(generator)

    generator.writeEndObject()

    generator.writeFieldName("readerDocumentEventState")
    // No brackets are written here, matching parse, which passes the raw JsonNode to
    // ReaderDocumentEventState.parse.
    this.readerDocumentEventState.serialize(generator)

    generator.writeFieldName("repeated")
    generator.writeBoolean(this.repeated)

    // A null target is written as an explicit JSON null rather than left out, because parse
    // rejects a missing target key but accepts null.
    when {
      this.target != null -> {
        generator.writeFieldName("target")
        generator.writeStartObject()

        this.target.serialize(generator)

        generator.writeEndObject()
      }
      else ->  {
        generator.writeNullField("target")
      }
    }

    generator.writeFieldName("userGenerated")
    generator.writeBoolean(this.userGenerated)
  }
}
