/*
 * Defines the closed set of search requests that drive a result iterator by its integer id: step
 * once, take a given count, or take all that remain. As with the notifications, serialize appends
 * fields to an object the caller has opened, and each companion parse reads a parsed ObjectNode
 * and throws IOException for a missing property.
 */
package com.telnetro.nativebridge.message.search

import com.telnetro.nativebridge.message.NativeBridgeMessage
import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.databind.node.ObjectNode
import java.io.IOException

/**
 * Only the three iterator requests below extend it, and its serialize just forwards to
 * NativeBridgeMessage.
 */
sealed class SearchOutgoingRequest(override val type: String): NativeBridgeMessage(type) {
  override fun serialize(gen: JsonGenerator) {
    super.serialize(gen)

  }
  class IteratorNext(val searchResultIteratorId: Int): SearchOutgoingRequest( type = "ISearchIteratorNextRequest") {
    override fun serialize(gen: JsonGenerator) {
      super.serialize(gen)
      gen.writeFieldName("searchResultIteratorId")
      gen.writeNumber(searchResultIteratorId)

    }
    companion object {
      fun parse(node: ObjectNode): IteratorNext {
        val searchResultIteratorId = node.get("searchResultIteratorId")?.let {
          it.asInt()
        } ?: throw IOException("JsonParser: Property missing when parsing IteratorNext: 'searchResultIteratorId'")

        return IteratorNext(
          searchResultIteratorId = searchResultIteratorId,
        )
      }
    }
  }

  class IteratorTake(val searchResultIteratorId: Int, val amount: Int): SearchOutgoingRequest( type = "ISearchIteratorTakeRequest") {
    override fun serialize(gen: JsonGenerator) {
      super.serialize(gen)
      gen.writeFieldName("searchResultIteratorId")
      gen.writeNumber(searchResultIteratorId)
      // amount is written as given; no range check is made here, so zero or negative counts pass
      // through unchanged.
      gen.writeFieldName("amount")
      gen.writeNumber(amount)

    }
    companion object {
      fun parse(node: ObjectNode): IteratorTake {
        val searchResultIteratorId = node.get("searchResultIteratorId")?.let {
          it.asInt()
        } ?: throw IOException("JsonParser: Property missing when parsing IteratorTake: 'searchResultIteratorId'")
        // Like the id, a JSON null or non-numeric amount is read as 0 by asInt rather than
        // rejected.
        val amount = node.get("amount")?.let {
          it.asInt()
        } ?: throw IOException("JsonParser: Property missing when parsing IteratorTake: 'amount'")

        return IteratorTake(
          searchResultIteratorId = searchResultIteratorId,
          amount = amount,
        )
      }
    }
  }

  /**
   * Carries no count; only the iterator id is sent.
   */
  class IteratorTakeRemaining(val searchResultIteratorId: Int): SearchOutgoingRequest( type = "ISearchIteratorTakeRemainingRequest") {
    override fun serialize(gen: JsonGenerator) {
      super.serialize(gen)
      gen.writeFieldName("searchResultIteratorId")
      gen.writeNumber(searchResultIteratorId)

    }
    companion object {
      fun parse(node: ObjectNode): IteratorTakeRemaining {
        val searchResultIteratorId = node.get("searchResultIteratorId")?.let {
          it.asInt()
        } ?: throw IOException("JsonParser: Property missing when parsing IteratorTakeRemaining: 'searchResultIteratorId'")

        return IteratorTakeRemaining(
          searchResultIteratorId = searchResultIteratorId,
        )
      }
    }
  }
}
