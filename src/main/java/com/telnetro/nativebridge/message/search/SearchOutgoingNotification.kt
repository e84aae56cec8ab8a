/*
 * Defines the closed set of search notification messages, each carrying integer ids for agents,
 * text queries or result iterators, and converts them to and from JSON with Jackson. Writing goes
 * through serialize, which first lets the parent write its part and then appends this message's
 * fields as name/value pairs. It never opens or closes the enclosing object, so the caller must do
 * that around it. Reading goes through each companion parse, which takes an already-parsed
 * ObjectNode and throws IOException when a required property is absent.
 */
package com.telnetro.nativebridge.message.search

import com.telnetro.nativebridge.message.NativeBridgeMessage
import com.telnetro.nativebridge.message.view.ReaderPublicationDocumentIndexes
import com.telnetro.readingsystem.base.TextSearchQueryOptions
import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.databind.node.ObjectNode
import java.io.IOException

/**
 * Sealed, so every subtype is declared in this file and a when over them can be exhaustive; the
 * type string given by each subclass is passed straight up to NativeBridgeMessage.
 */
sealed class SearchOutgoingNotification(override val type: String): NativeBridgeMessage(type) {
  /**
   * Adds nothing of its own; subclasses still call it so that the chain reaches
   * NativeBridgeMessage.serialize before their fields are written.
   */
  override fun serialize(gen: JsonGenerator) {
    super.serialize(gen)

  }
  /**
   * The type string, not the Kotlin class name, is what is written, so it is the string that must
   * match the receiving side.
   */
  class CreateAgent(val agentId: Int): SearchOutgoingNotification( type = "ISearchCreateAgentNotification") {
    override fun serialize(gen: JsonGenerator) {
      super.serialize(gen)
      gen.writeFieldName("agentId")
      gen.writeNumber(agentId)

    }
    companion object {
      fun parse(node: ObjectNode): CreateAgent {
        // A missing key gives Kotlin null and throws, but a present JSON null is a NullNode, so it
        // passes the check and asInt turns it into 0, as it does any non-numeric value.
        val agentId = node.get("agentId")?.let {
          it.asInt()
        } ?: throw IOException("JsonParser: Property missing when parsing CreateAgent: 'agentId'")

        return CreateAgent(
          agentId = agentId,
        )
      }
    }
  }

  class DestroyAgent(val agentId: Int): SearchOutgoingNotification( type = "ISearchDestroyAgentNotification") {
    override fun serialize(gen: JsonGenerator) {
      super.serialize(gen)
      gen.writeFieldName("agentId")
      gen.writeNumber(agentId)

    }
    companion object {
      fun parse(node: ObjectNode): DestroyAgent {
        val agentId = node.get("agentId")?.let {
          it.asInt()
        } ?: throw IOException("JsonParser: Property missing when parsing DestroyAgent: 'agentId'")

        return DestroyAgent(
          agentId = agentId,
        )
      }
    }
  }

  class CreateTextQuery(val queryId: Int, val queryString: String, val options: TextSearchQueryOptions): SearchOutgoingNotification( type = "ISearchCreateTextQueryNotification") {
    override fun serialize(gen: JsonGenerator) {
      super.serialize(gen)
      gen.writeFieldName("queryId")
      gen.writeNumber(queryId)
      gen.writeFieldName("queryString")
      gen.writeString(queryString)
      // The nested object is opened and closed here because TextSearchQueryOptions.serialize, like
      // these methods, writes only fields; without the brackets its fields would land directly in
      // this message.
      gen.writeFieldName("options")
      gen.writeStartObject()
      options.serialize(gen)
      gen.writeEndObject()

    }
    companion object {
      fun parse(node: ObjectNode): CreateTextQuery {
        val queryId = node.get("queryId")?.let {
          it.asInt()
        } ?: throw IOException("JsonParser: Property missing when parsing CreateTextQuery: 'queryId'")
        // asText does not fail: a number comes back as its text and a JSON null as the string
        // "null", so only an absent key throws.
        val queryString = node.get("queryString")?.let {
          it.asText()
        } ?: throw IOException("JsonParser: Property missing when parsing CreateTextQuery: 'queryString'")
        // options must be a JSON object; any other value, including JSON null, throws instead of
        // falling back to defaults.
        val options = node.get("options")?.let {
          if (it is ObjectNode) {
            TextSearchQueryOptions.parse(it)
          } else {
            throw IOException("JsonParser: Expected an object when parsing TextSearchQueryOptions. Actual: $it")
          }
        } ?: throw IOException("JsonParser: Property missing when parsing CreateTextQuery: 'options'")

        return CreateTextQuery(
          queryId = queryId,
          queryString = queryString,
          options = options,
        )
      }
    }
  }

  class ExecuteQuery(val queryId: Int, val searchResultIteratorId: Int, val readerPublicationDocumentIndexes: List<ReaderPublicationDocumentIndexes>): SearchOutgoingNotification( type = "ISearchExecuteQueryNotification") {
    override fun serialize(gen: JsonGenerator) {
      super.serialize(gen)
      gen.writeFieldName("queryId")
      gen.writeNumber(queryId)
      gen.writeFieldName("searchResultIteratorId")
      gen.writeNumber(searchResultIteratorId)
      gen.writeFieldName("readerPublicationDocumentIndexes")
      // Each element is written as its own object, in list order; an empty list yields [].
      gen.writeStartArray()
      for (item in readerPublicationDocumentIndexes) {
        gen.writeStartObject()
        item.serialize(gen)
        gen.writeEndObject()
      }
      gen.writeEndArray()

    }
    companion object {
      fun parse(node: ObjectNode): ExecuteQuery {
        val queryId = node.get("queryId")?.let {
          it.asInt()
        } ?: throw IOException("JsonParser: Property missing when parsing ExecuteQuery: 'queryId'")
        val searchResultIteratorId = node.get("searchResultIteratorId")?.let {
          it.asInt()
        } ?: throw IOException("JsonParser: Property missing when parsing ExecuteQuery: 'searchResultIteratorId'")
        // JsonNode is iterable, so map walks array elements in order; an object node would be
        // walked over its values, and a scalar or JSON null yields an empty list rather than an
        // error.
        val readerPublicationDocumentIndexes = node.get("readerPublicationDocumentIndexes")?.let {
          it.map { item ->
            if (item is ObjectNode) {
              ReaderPublicationDocumentIndexes.parse(item)!!
            } else {
              throw IOException("JsonParser: Expected an object when parsing ReaderPublicationDocumentIndexes. Actual: $item")
            }
          }
        } ?: throw IOException("JsonParser: Property missing when parsing ExecuteQuery: 'readerPublicationDocumentIndexes'")

        return ExecuteQuery(
          queryId = queryId,
          searchResultIteratorId = searchResultIteratorId,
          readerPublicationDocumentIndexes = readerPublicationDocumentIndexes,
        )
      }
    }
  }

  class DestroyIterator(val searchResultIteratorId: Int): SearchOutgoingNotification( type = "ISearchDestroyIteratorNotification") {
    override fun serialize(gen: JsonGenerator) {
      super.serialize(gen)
      gen.writeFieldName("searchResultIteratorId")
      gen.writeNumber(searchResultIteratorId)

    }
    companion object {
      fun parse(node: ObjectNode): DestroyIterator {
        val searchResultIteratorId = node.get("searchResultIteratorId")?.let {
          it.asInt()
        } ?: throw IOException("JsonParser: Property missing when parsing DestroyIterator: 'searchResultIteratorId'")

        return DestroyIterator(
          searchResultIteratorId = searchResultIteratorId,
        )
      }
    }
  }

  /**
   * The class is named DestroyQuery but its type string names a text query, matching
   * CreateTextQuery.
   */
  class DestroyQuery(val queryId: Int): SearchOutgoingNotification( type = "ISearchDestroyTextQueryNotification") {
    override fun serialize(gen: JsonGenerator) {
      super.serialize(gen)
      gen.writeFieldName("queryId")
      gen.writeNumber(queryId)

    }
    companion object {
      fun parse(node: ObjectNode): DestroyQuery {
        val queryId = node.get("queryId")?.let {
          it.asInt()
        } ?: throw IOException("JsonParser: Property missing when parsing DestroyQuery: 'queryId'")

        return DestroyQuery(
          queryId = queryId,
        )
      }
    }
  }

  /**
   * A null queryId is written as an explicit JSON null instead of being left out, which is what
   * parse below requires, so a serialized message always parses back.
   */
  class AgentSetQuery(val agentId: Int, val queryId: Int?): SearchOutgoingNotification( type = "ISearchAgentSetQueryNotification") {
    override fun serialize(gen: JsonGenerator) {
      super.serialize(gen)
      gen.writeFieldName("agentId")
      gen.writeNumber(agentId)
      if (queryId != null) {
        gen.writeFieldName("queryId")
        gen.writeNumber(queryId)
      } else {
        gen.writeNullField("queryId")
      }

    }
    companion object {
      fun parse(node: ObjectNode): AgentSetQuery {
        val agentId = node.get("agentId")?.let {
          it.asInt()
        } ?: throw IOException("JsonParser: Property missing when parsing AgentSetQuery: 'agentId'")
        // The property must be present, but its value may be JSON null.
        val queryIdNode = node.get("queryId")
          ?: throw IOException("JsonParser: Property missing when parsing AgentSetQuery: 'queryId'")
        // Example: {"agentId":3,"queryId":null} gives AgentSetQuery(3, null), while {"agentId":3}
        // throws.
        val queryId = if (!queryIdNode.isNull) {
          queryIdNode.asInt()
        } else null

        return AgentSetQuery(
          agentId = agentId,
          queryId = queryId,
        )
      }
    }
  }
}
