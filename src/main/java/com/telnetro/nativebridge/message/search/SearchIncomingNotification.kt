/*
 * Defines the two search-agent annotation notifications sent over the native bridge as JSON. Each
 * one can write itself into a Jackson generator and be rebuilt from a parsed ObjectNode. Each
 * subclass passes a fixed type name up to NativeBridgeMessage, and that class's serialization runs
 * before the subclass appends its own fields. A companion parse reads each property by key and
 * converts it. It stops at the first missing or malformed property, calls throwIOFailure and
 * returns null if that call comes back. Result items are handed to SearchResultItem in both
 * directions.
 */
package com.telnetro.nativebridge.message.search

import com.telnetro.nativebridge.message.NativeBridgeMessage
import com.telnetro.readingsystem.base.SearchResultItem
import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.databind.node.ObjectNode
import unnamed.throwIOFailure

/**
 * Incoming search notification messages.
 *
 * @see NativeBridgeMessage
 */
public sealed class SearchIncomingNotification private constructor(
	type: String,
) : NativeBridgeMessage(type) {
	/**
	 * This adds nothing to the base class, but subclasses reach NativeBridgeMessage's
	 * serialization through it with super, before writing their own fields.
	 */
	override fun serialize(generator: JsonGenerator) {
		super.serialize(generator)
	}

	public class AgentRemoveAnnotations(
		public val agentId: Int,
		public val publicationId: Int,
		public val readerDocumentIndex: Int,
	) : SearchIncomingNotification("ISearchAgentRemoveAnnotationsNotification") {
		/**
		 * This writes fields only, never its own start or end object, so the caller must already
		 * have opened the enclosing JSON object. Key order here does not have to match parse,
		 * because parse looks properties up by name.
		 */
		override fun serialize(generator: JsonGenerator) {
			super.serialize(generator)
			generator.writeFieldName("agentId")
			generator.writeNumber(this.agentId)
			generator.writeFieldName("publicationId")
			generator.writeNumber(this.publicationId)
			generator.writeFieldName("readerDocumentIndex")
			generator.writeNumber(this.readerDocumentIndex)
		}

		public companion object {
			public fun parse(node: ObjectNode): AgentRemoveAnnotations? {
				val agentId = run {
					// The new node is not in scope inside its own initializer, so node.get reads
					// the message object. The return null inside run is a non-local return that
					// leaves parse itself.
					val node = node.get("agentId") ?: run {
						throwIOFailure("JsonParser: Property missing when parsing AgentRemoveAnnotations: 'agentId'")
						return null
					}
					// Jackson's asInt gives 0 for a value it cannot convert, such as a non-numeric
					// string, so a field that is present but has the wrong type yields 0 instead
					// of a failure.
					node.asInt()
				}
				val publicationId = run {
					val node = node.get("publicationId") ?: run {
						throwIOFailure("JsonParser: Property missing when parsing AgentRemoveAnnotations: 'publicationId'")
						return null
					}
					node.asInt()
				}
				val readerDocumentIndex = run {
					val node = node.get("readerDocumentIndex") ?: run {
						throwIOFailure("JsonParser: Property missing when parsing AgentRemoveAnnotations: 'readerDocumentIndex'")
						return null
					}
					node.asInt()
				}
				return AgentRemoveAnnotations(agentId, publicationId, readerDocumentIndex)
			}
		}
	}

	public class AgentReplaceAnnotations(
		public val agentId: Int,
		public val publicationId: Int,
		public val readerDocumentIndex: Int,
		public val items: List<SearchResultItem>,
	) : SearchIncomingNotification("ISearchAgentReplaceAnnotationsNotification") {
		override fun serialize(generator: JsonGenerator) {
			super.serialize(generator)
			generator.writeFieldName("agentId")
			generator.writeNumber(this.agentId)
			generator.writeFieldName("publicationId")
			generator.writeNumber(this.publicationId)
			generator.writeFieldName("readerDocumentIndex")
			generator.writeNumber(this.readerDocumentIndex)
			generator.writeFieldName("items")
			generator.writeStartArray()
			for (item in this.items) {
				// Each item gets its own object wrapper because SearchResultItem.serialize, like
				// this method, writes fields only.
				generator.writeStartObject()
				item.serialize(generator)
				generator.writeEndObject()
			}
			generator.writeEndArray()
		}

		public companion object {
			public fun parse(node: ObjectNode): AgentReplaceAnnotations? {
				val agentId = run {
					val node = node.get("agentId") ?: run {
						throwIOFailure("JsonParser: Property missing when parsing AgentReplaceAnnotations: 'agentId'")
						return null
					}
					node.asInt()
				}
				val publicationId = run {
					val node = node.get("publicationId") ?: run {
						throwIOFailure("JsonParser: Property missing when parsing AgentReplaceAnnotations: 'publicationId'")
						return null
					}
					node.asInt()
				}
				val readerDocumentIndex = run {
					val node = node.get("readerDocumentIndex") ?: run {
						throwIOFailure("JsonParser: Property missing when parsing AgentReplaceAnnotations: 'readerDocumentIndex'")
						return null
					}
					node.asInt()
				}
				val items = run {
					val node = node.get("items") ?: run {
						throwIOFailure("JsonParser: Property missing when parsing AgentReplaceAnnotations: 'items'")
						return null
					}
					// Iterating a JsonNode walks the elements of an array, but a scalar has no
					// children, so an 'items' value of 5 yields an empty list. The return null
					// inside the lambda abandons the whole parse, not just one element.
					node.map { node ->
						if (node is ObjectNode) {
							SearchResultItem.parse(node)
						} else {
							throwIOFailure("JsonParser: Expected an object when parsing SearchResultItem. Actual: " + node)
							return null
						}
					}
				}
				return AgentReplaceAnnotations(agentId, publicationId, readerDocumentIndex, items)
			}
		}
	}
}
