/*
 * Converts a sync media object's duration and source resource between a Jackson object tree and a
 * streamed JSON writer. parse rejects missing fields with IOFailure. serialize writes fields only,
 * so the caller must open and close the enclosing object around it. The resource metadata is
 * nested as its own object in both directions and handed to ResourceMetadata.
 */
package com.telnetro.readingsystem.base

import unnamed.IOFailure

import com.telnetro.core.io.base.ResourceMetadata
import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.databind.node.ObjectNode

/**
 * Object data for a single Sync Media Object.
 */
public data class SyncMediaObjectData(
  /**
   * Duration of the sync media object in milliseconds.
   *
   * Value is `null` if duration is unknown.
   */
  val durationMs: Int?,

  /**
   * Resource from which the sync media object data was loaded from.
   */
  val resourceMetadata: ResourceMetadata
) {
    public companion object {
        public fun parse(node: ObjectNode): SyncMediaObjectData {
            // The key must exist even when the duration is unknown; only an explicit JSON null
            // gives a null duration, which is the form serialize writes back.
            val durationMsNode = node.get("durationMs")
                 ?: throw IOFailure("JsonParser: Property missing when parsing SyncMediaObjectData: 'durationMs'")
            val durationMs = if (durationMsNode.isNull) null else durationMsNode.asInt()
            val resourceMetadata = node.get("resourceMetadata")?.let{ if (it is ObjectNode) ResourceMetadata.parse(it) else throw IOFailure("JsonParser: Expected an object when parsing ResourceMetadata. Actual: $it")}
                 ?: throw IOFailure("JsonParser: Property missing when parsing SyncMediaObjectData: 'resourceMetadata'")

            return SyncMediaObjectData(
                durationMs = durationMs,
                resourceMetadata = resourceMetadata
            )
        }
    }

    public fun serialize(generator: JsonGenerator) {
        if (this.durationMs != null) {
          generator.writeFieldName("durationMs")
          generator.writeNumber(this.durationMs)
        }
        else {
          generator.writeNullField("durationMs")
        }
        generator.writeFieldName("resourceMetadata")
        generator.writeStartObject()
        this.resourceMetadata.serialize(generator)
        generator.writeEndObject()
    }
}
