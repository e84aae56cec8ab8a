/*
 * Carries a license event's publication token, user token and optional reason on top of the shared
 * engine event fields, and writes and reads them as JSON. serialize lets the base class write its
 * fields first and then appends these three. parse rebuilds an instance from an ObjectNode and
 * defaults the object type to LICENSE_ENGINE_EVENT.
 */
package com.telnetro.readingsystem.base

import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.databind.node.ObjectNode
import unnamed.throwIOFailure

public class LicenseEngineEventData(
  objectType: EngineEventDataObjectType = EngineEventDataObjectType.LICENSE_ENGINE_EVENT,
  type: EngineEventDataType,
  public val publicationToken: String,
  public val reason: String?,
  public val userToken: String,
) : EngineEventData(objectType = objectType, type = type) {
  override fun serialize(generator: JsonGenerator) {
    super.serialize(generator)
    generator.writeFieldName("publicationToken")
    generator.writeString(this.publicationToken)
    // reason is always written, as an explicit JSON null when it is absent, which matches parse
    // requiring the property to be present.
    if (this.reason == null) {
      generator.writeNullField("reason")
    } else {
      generator.writeFieldName("reason")
      generator.writeString(this.reason)
    }
    generator.writeFieldName("userToken")
    generator.writeString(this.userToken)
  }

  public companion object {
    public fun parse(node: ObjectNode): LicenseEngineEventData? {
      // A missing objectType, or one whose parse gives null, falls back to LICENSE_ENGINE_EVENT
      // instead of failing.
      val objectType: EngineEventDataObjectType =
          (node.get("objectType")?.let(EngineEventDataObjectType.Companion::parse) ?:
        EngineEventDataObjectType.LICENSE_ENGINE_EVENT)
      val type: EngineEventDataType = node.get("type")?.let(EngineEventDataType.Companion::parse) ?: run {
        throwIOFailure("JsonParser: Property missing when parsing LicenseEngineEventData: 'type'")
        return null
      }
      val publicationToken: String = node.get("publicationToken")?.asText() ?: run {
        throwIOFailure("JsonParser: Property missing when parsing LicenseEngineEventData: 'publicationToken'")
        return null
      }
      // Only an absent reason property is a failure; an explicit null is accepted and becomes a
      // null reason.
      val reasonNode = node.get("reason") ?: run {
        throwIOFailure("JsonParser: Property missing when parsing LicenseEngineEventData: 'reason'")
        return null
      }
      val reason: String? = if (reasonNode.isNull()) {
        null
      } else {
        reasonNode.asText()
      }
      val userToken: String = node.get("userToken")?.asText() ?: run {
        throwIOFailure("JsonParser: Property missing when parsing LicenseEngineEventData: 'userToken'")
        return null
      }

      return LicenseEngineEventData(
        objectType = objectType,
        type = type,
        publicationToken = publicationToken,
        reason = reason,
        userToken = userToken,
      )
    }
  }
}
