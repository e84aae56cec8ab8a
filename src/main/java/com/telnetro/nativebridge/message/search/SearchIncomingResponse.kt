/*
 * Carries the replies a search iterator sends back over the native bridge: either a single next
 * item, which may be absent, or a batch of items. Each response writes its fields after
 * NativeBridgeMessage's own serialization. A companion parse rebuilds each response from an
 * ObjectNode and hands every item to SearchResultItem. A missing property or an item that is not
 * an object makes parse call throwIOFailure, and parse returns null if that call returns.
 */
package com.telnetro.nativebridge.message.search

import com.telnetro.nativebridge.message.NativeBridgeMessage
import com.telnetro.readingsystem.base.SearchResultItem
import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.databind.node.ObjectNode
import unnamed.throwIOFailure

/**
 * Incoming search response messages.
 *
 * @see NativeBridgeMessage
 */
public sealed class SearchIncomingResponse private constructor(
	type: String,
) : NativeBridgeMessage(type) {
	override fun serialize(generator: JsonGenerator) {
		super.serialize(generator)
	}

	public class IteratorNext(
		public val item: SearchResultItem?,
	) : SearchIncomingResponse("ISearchIteratorNextResponse") {
		override fun serialize(generator: JsonGenerator) {
			super.serialize(generator)
			// A null item is written as an explicit null field instead of being left out, because
			// parse treats a missing 'item' key as a failure.
			val item = this.item
			if (item != null) {
				generator.writeFieldName("item")
				generator.writeStartObject()
				item.serialize(generator)
				generator.writeEndObject()
			} else {
				generator.writeNullField("item")
			}
		}

		public companion object {
			public fun parse(node: ObjectNode): IteratorNext? {
				val item = run {
					val node = node.get("item") ?: run {
						throwIOFailure("JsonParser: Property missing when parsing IteratorNext: 'item'")
						return null
					}
					// A JSON null means there is no next item and becomes a null item. Only an
					// absent key fails, so {"item": null} parses but {} does not.
					if (node.isNull) {
						null
					} else {
						if (node is ObjectNode) {
							SearchResultItem.parse(node)
						} else {
							throwIOFailure("JsonParser: Expected an object when parsing SearchResultItem. Actual: " + node)
							return null
						}
					}
				}
				return IteratorNext(item)
			}
		}
	}

	public class IteratorTake(
		public val items: List<SearchResultItem>,
	) : SearchIncomingResponse("ISearchIteratorTakeResponse") {
		override fun serialize(generator: JsonGenerator) {
			super.serialize(generator)
			generator.writeFieldName("items")
			generator.writeStartArray()
			for (item in this.items) {
				// Each item is wrapped in its own object, since SearchResultItem.serialize writes
				// fields only. An empty list produces "items": [].
				generator.writeStartObject()
				item.serialize(generator)
				generator.writeEndObject()
			}
			generator.writeEndArray()
		}

		public companion object {
			public fun parse(node: ObjectNode): IteratorTake? {
				val items = run {
					val node = node.get("items") ?: run {
						throwIOFailure("JsonParser: Property missing when parsing IteratorTake: 'items'")
						return null
					}
					// A non-object element, such as the 3 in [{...}, 3], stops the parse at that
					// element, and the items parsed before it are discarded.
					node.map { node ->
						if (node is ObjectNode) {
							SearchResultItem.parse(node)
						} else {
							throwIOFailure("JsonParser: Expected an object when parsing SearchResultItem. Actual: " + node)
							return null
						}
					}
				}
				return IteratorTake(items)
			}
		}
	}

	/**
	 * This has the same layout as IteratorTake, and only the type name passed to the base class
	 * tells the two apart on the wire.
	 */
	public class IteratorTakeRemaining(
		public val items: List<SearchResultItem>,
	) : SearchIncomingResponse("ISearchIteratorTakeRemainingResponse") {
		override fun serialize(generator: JsonGenerator) {
			super.serialize(generator)
			generator.writeFieldName("items")
			generator.writeStartArray()
			for (item in this.items) {
				generator.writeStartObject()
				item.serialize(generator)
				generator.writeEndObject()
			}
			generator.writeEndArray()
		}

		public companion object {
			public fun parse(node: ObjectNode): IteratorTakeRemaining? {
				val items = run {
					val node = node.get("items") ?: run {
						throwIOFailure("JsonParser: Property missing when parsing IteratorTakeRemaining: 'items'")
						return null
					}
					node.map { node ->
						if (node is ObjectNode) {
							SearchResultItem.parse(node)
						} else {
							throwIOFailure("JsonParser: Expected an object when parsing SearchResultItem. Actual: " + node)
							return null
						}
					}
				}
				return IteratorTakeRemaining(items)
			}
		}
	}
}
