/*
 * Reads and writes a sync media object reference's type as a single "type" field, with
 * SyncMediaObjectRefType supplying the value text. parse throws IOFailure when the key is absent;
 * serialize writes fields inside an object the caller opens.
 */
package com.telnetro.readingsystem.base

import unnamed.IOFailure

import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.databind.node.ObjectNode

/**
 * Sync Media Object reference.
 */
public open class SyncMediaObjectRef(
  val type: SyncMediaObjectRefType
) {
    public companion object {
        public fun parse(node: ObjectNode): SyncMediaObjectRef {
            val type = node.get("type")?.let{ SyncMediaObjectRefType.parse(it) }
                 ?: throw IOFailure("JsonParser: Property missing when parsing SyncMediaObjectRef: 'type'")

            return SyncMediaObjectRef(
                type = type
            )
        }
    }

    public open fun serialize(generator: JsonGenerator) {
        generator.writeFieldName("type")
        this.type.serialize(generator)
    }
}
