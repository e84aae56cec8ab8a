/*
 * Converts a publication manifest between a Jackson JSON tree and an immutable Kotlin value, and
 * writes it back out through a streaming generator. The companion parse reads each known property
 * from an ObjectNode. It hands nested objects to the WpEntityData, WpLinkedResourceData and
 * WpLocalizableString parsers and reports shape errors through throwIOFailure. The instance method
 * serialize emits the same properties, in the same alphabetical order as the constructor, into a
 * JSON object that the caller has already opened. Null optional properties are left out of the
 * output, while the seven required lists are always written, so an absent optional field stays
 * absent after a parse and serialize round trip.
 */
package com.telnetro.core.publication.wp

import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.databind.node.ObjectNode
import java.io.IOException
import unnamed.throwIOFailure

/**
 * Holds one manifest. The seven properties without a default (conformsTo, links, name,
 * readingOrder, resources, type, uniqueResources) are the ones parse requires to be present, and
 * null in any other property means the field was absent. Because this is a data class, equals,
 * hashCode and copy compare and copy the lists by content.
 */
data class WpManifestData(
  val abridged: Boolean? = null,
  val accessMode: List<String>? = null,
  val accessModeSufficient: List<String>? = null,
  val accessibilityFeature: List<String>? = null,
  val accessibilityHazard: List<String>? = null,
  val accessibilitySummary: WpLocalizableString? = null,
  val artist: List<WpEntityData>? = null,
  val author: List<WpEntityData>? = null,
  val colorist: List<WpEntityData>? = null,
  val conformsTo: List<String>,
  val contributor: List<WpEntityData>? = null,
  val creator: List<WpEntityData>? = null,
  val dateModified: String? = null,
  val datePublished: String? = null,
  val direction: String? = null,
  val duration: String? = null,
  val editor: List<WpEntityData>? = null,
  val extraProperties: Map<String, String>? = null,
  val id: String? = null,
  val illustrator: List<WpEntityData>? = null,
  val inLanguage: List<String>? = null,
  val inker: List<WpEntityData>? = null,
  val letterer: List<WpEntityData>? = null,
  val links: List<WpLinkedResourceData>,
  val name: List<WpLocalizableString>,
  val penciler: List<WpEntityData>? = null,
  val publisher: List<WpEntityData>? = null,
  val readBy: List<WpEntityData>? = null,
  val readingOrder: List<WpLinkedResourceData>,
  val readingProgression: String? = null,
  val resources: List<WpLinkedResourceData>,
  val translator: List<WpEntityData>? = null,
  val type: List<String>,
  val uniqueResources: List<String>,
  val url: List<String>? = null,
) {
  companion object {
    /**
     * Reads the manifest from an already parsed JSON object in one pass, with one local per
     * property, and builds the instance at the end. Keys in node that are not named here are never
     * read, so they are dropped rather than rejected. A key that is present but holds JSON null
     * comes back from node.get as a Jackson NullNode, not a Kotlin null, so it counts as present.
     */
    fun parse(node: ObjectNode): WpManifestData? {
      // node.get returns null only when the key is missing. Jackson's asBoolean gives true for a
      // JSON true or the text "true", and false for text such as "yes" or for a JSON null, never
      // an error.
      val abridged: Boolean? = node.get("abridged")?.asBoolean()

      // String lists are built by iterating the node through Jackson's Iterable support and taking
      // asText of each element, so the number 3 becomes "3". A scalar or JSON null in place of the
      // array iterates as no elements and yields an empty list instead of an error, and an object
      // yields its field values. Every string list below follows this rule.
      val accessMode: List<String>? = node.get("accessMode")?.let { accessModeNode ->
        accessModeNode.map {
          val string = it.asText()
          string
        }
      }

      val accessModeSufficient: List<String>? = node.get("accessModeSufficient")?.let { accessModeSufficientNode ->
        accessModeSufficientNode.map {
          val string = it.asText()
          string
        }
      }

      val accessibilityFeature: List<String>? = node.get("accessibilityFeature")?.let { accessibilityFeatureNode ->
        accessibilityFeatureNode.map {
          val string = it.asText()
          string
        }
      }

      val accessibilityHazard: List<String>? = node.get("accessibilityHazard")?.let { accessibilityHazardNode ->
        accessibilityHazardNode.map {
          val string = it.asText()
          string
        }
      }

      // A single localizable string, unlike name, which is a list. Anything other than a JSON
      // object here is passed to throwIOFailure, with the node itself in the message.
      val accessibilitySummary: WpLocalizableString? = node.get("accessibilitySummary")?.let { accessibilitySummaryNode ->
        accessibilitySummaryNode as? ObjectNode
          ?: throwIOFailure("JsonParser: Expected an object when parsing WpLocalizableString. Actual: $accessibilitySummaryNode")

        val accessibilitySummaryValue = WpLocalizableString.parse(accessibilitySummaryNode)
        accessibilitySummaryValue
      }

      // Each role list (artist, author, colorist and the others below) accepts only objects as
      // elements. A non-object element is reported through throwIOFailure, and each object is
      // handed to WpEntityData.parse in array order.
      val artist: List<WpEntityData>? = node.get("artist")?.let { artistNode ->
        artistNode.map {
          it as? ObjectNode
            ?: throwIOFailure("JsonParser: Expected an object when parsing WpEntityData. Actual: $it")

          // The !! turns a null from WpEntityData.parse into a NullPointerException rather than
          // going through throwIOFailure. The same holds for every role list below.
          val artistValue = WpEntityData.parse(it)!!
          artistValue
        }
      }

      val author: List<WpEntityData>? = node.get("author")?.let { authorNode ->
        authorNode.map {
          it as? ObjectNode
            ?: throwIOFailure("JsonParser: Expected an object when parsing WpEntityData. Actual: $it")

          val authorValue = WpEntityData.parse(it)!!
          authorValue
        }
      }

      val colorist: List<WpEntityData>? = node.get("colorist")?.let { coloristNode ->
        coloristNode.map {
          it as? ObjectNode
            ?: throwIOFailure("JsonParser: Expected an object when parsing WpEntityData. Actual: $it")

          val coloristValue = WpEntityData.parse(it)!!
          coloristValue
        }
      }

      // First required property: a missing key goes to throwIOFailure with the property name. A
      // present key with a non-array value still passes as an empty list, so {"conformsTo": null}
      // yields an empty list. The other six required lists follow the same pattern.
      val conformsTo: List<String> = node.get("conformsTo")?.let { conformsToNode ->
        conformsToNode.map {
          val string = it.asText()
          string
        }
      } ?: throwIOFailure("JsonParser: Property missing when parsing WpManifestData: 'conformsTo'")

      val contributor: List<WpEntityData>? = node.get("contributor")?.let { contributorNode ->
        contributorNode.map {
          it as? ObjectNode
            ?: throwIOFailure("JsonParser: Expected an object when parsing WpEntityData. Actual: $it")

          val contributorValue = WpEntityData.parse(it)!!
          contributorValue
        }
      }

      val creator: List<WpEntityData>? = node.get("creator")?.let { creatorNode ->
        creatorNode.map {
          it as? ObjectNode
            ?: throwIOFailure("JsonParser: Expected an object when parsing WpEntityData. Actual: $it")

          val creatorValue = WpEntityData.parse(it)!!
          creatorValue
        }
      }

      // Plain string fields take asText of whatever node is present, with no type check, so the
      // number 42 becomes "42". No date or duration format is validated here.
      val dateModified: String? = node.get("dateModified")?.asText()

      val datePublished: String? = node.get("datePublished")?.asText()

      val direction: String? = node.get("direction")?.asText()

      val duration: String? = node.get("duration")?.asText()

      val editor: List<WpEntityData>? = node.get("editor")?.let { editorNode ->
        editorNode.map {
          it as? ObjectNode
            ?: throwIOFailure("JsonParser: Expected an object when parsing WpEntityData. Actual: $it")

          val editorValue = WpEntityData.parse(it)!!
          editorValue
        }
      }

      // Free-form string map. It must be a JSON object; any other node is passed to
      // throwIOFailure.
      val extraProperties: Map<String, String>? = node.get("extraProperties")?.let { extraPropertiesNode ->
        extraPropertiesNode as? ObjectNode
          ?: throwIOFailure("JsonParser: Expected an object when parsing extraPropertiesNode. Actual: $extraPropertiesNode")

        // Each field value is flattened with asText, so {"pages": 12} becomes "pages" to "12" and
        // is later written back as the string "12". associate builds a LinkedHashMap, which keeps
        // the source field order, and ObjectNode keys are already unique.
        val extraPropertiesValue = extraPropertiesNode.fields().asSequence().associate {
          it.key to it.value.asText()
        }
        extraPropertiesValue
      }

      val id: String? = node.get("id")?.asText()

      val illustrator: List<WpEntityData>? = node.get("illustrator")?.let { illustratorNode ->
        illustratorNode.map {
          it as? ObjectNode
            ?: throwIOFailure("JsonParser: Expected an object when parsing WpEntityData. Actual: $it")

          val illustratorValue = WpEntityData.parse(it)!!
          illustratorValue
        }
      }

      val inLanguage: List<String>? = node.get("inLanguage")?.let { inLanguageNode ->
        inLanguageNode.map {
          val string = it.asText()
          string
        }
      }

      val inker: List<WpEntityData>? = node.get("inker")?.let { inkerNode ->
        inkerNode.map {
          it as? ObjectNode
            ?: throwIOFailure("JsonParser: Expected an object when parsing WpEntityData. Actual: $it")

          val inkerValue = WpEntityData.parse(it)!!
          inkerValue
        }
      }

      val letterer: List<WpEntityData>? = node.get("letterer")?.let { lettererNode ->
        lettererNode.map {
          it as? ObjectNode
            ?: throwIOFailure("JsonParser: Expected an object when parsing WpEntityData. Actual: $it")

          val lettererValue = WpEntityData.parse(it)!!
          lettererValue
        }
      }

      // The linked resource lists (links here, readingOrder and resources below) use
      // WpLinkedResourceData.parse without !!. Each element must be an object, and the whole
      // property must be present.
      val links: List<WpLinkedResourceData> = node.get("links")?.let { linksNode ->
        linksNode.map {
          it as? ObjectNode
            ?: throwIOFailure("JsonParser: Expected an object when parsing WpLinkedResourceData. Actual: $it")

          val linkValue = WpLinkedResourceData.parse(it)
          linkValue
        }
      } ?: throwIOFailure("JsonParser: Property missing when parsing WpManifestData: 'links'")

      // name is required and, unlike accessibilitySummary, is a list of localizable strings, each
      // of which must be a JSON object.
      val name: List<WpLocalizableString> = node.get("name")?.let { nameNode ->
        nameNode.map {
          it as? ObjectNode
            ?: throwIOFailure("JsonParser: Expected an object when parsing WpLocalizableString. Actual: $it")

          val nameValue = WpLocalizableString.parse(it)
          nameValue
        }
      } ?: throwIOFailure("JsonParser: Property missing when parsing WpManifestData: 'name'")

      val penciler: List<WpEntityData>? = node.get("penciler")?.let { pencilerNode ->
        pencilerNode.map {
          it as? ObjectNode
            ?: throwIOFailure("JsonParser: Expected an object when parsing WpEntityData. Actual: $it")

          val pencilerValue = WpEntityData.parse(it)!!
          pencilerValue
        }
      }

      val publisher: List<WpEntityData>? = node.get("publisher")?.let { publisherNode ->
        publisherNode.map {
          it as? ObjectNode
            ?: throwIOFailure("JsonParser: Expected an object when parsing WpEntityData. Actual: $it")

          val publisherValue = WpEntityData.parse(it)!!
          publisherValue
        }
      }

      val readBy: List<WpEntityData>? = node.get("readBy")?.let { readByNode ->
        readByNode.map {
          it as? ObjectNode
            ?: throwIOFailure("JsonParser: Expected an object when parsing WpEntityData. Actual: $it")

          val readByValue = WpEntityData.parse(it)!!
          readByValue
        }
      }

      // map builds the list in the array's element order, so entries keep the sequence they had in
      // the source JSON.
      val readingOrder: List<WpLinkedResourceData> = node.get("readingOrder")?.let { readingOrderNode ->
        readingOrderNode.map {
          it as? ObjectNode
            ?: throwIOFailure("JsonParser: Expected an object when parsing WpLinkedResourceData. Actual: $it")

          val readingOrderValue = WpLinkedResourceData.parse(it)
          readingOrderValue
        }
      } ?: throwIOFailure("JsonParser: Property missing when parsing WpManifestData: 'readingOrder'")

      val readingProgression: String? = node.get("readingProgression")?.asText()

      val resources: List<WpLinkedResourceData> = node.get("resources")?.let { resourcesNode ->
        resourcesNode.map {
          it as? ObjectNode
            ?: throwIOFailure("JsonParser: Expected an object when parsing WpLinkedResourceData. Actual: $it")

          val resourceValue = WpLinkedResourceData.parse(it)
          resourceValue
        }
      } ?: throwIOFailure("JsonParser: Property missing when parsing WpManifestData: 'resources'")

      val translator: List<WpEntityData>? = node.get("translator")?.let { translatorNode ->
        translatorNode.map {
          it as? ObjectNode
            ?: throwIOFailure("JsonParser: Expected an object when parsing WpEntityData. Actual: $it")

          val translatorValue = WpEntityData.parse(it)!!
          translatorValue
        }
      }

      // type is a required list of plain strings. As with conformsTo, a JSON null or a scalar here
      // gives an empty list rather than a failure.
      val type: List<String> = node.get("type")?.let { typeNode ->
        typeNode.map {
          val string = it.asText()
          string
        }
      } ?: throwIOFailure("JsonParser: Property missing when parsing WpManifestData: 'type'")

      val uniqueResources: List<String> = node.get("uniqueResources")?.let { uniqueResourcesNode ->
        uniqueResourcesNode.map {
          val string = it.asText()
          string
        }
      } ?: throwIOFailure("JsonParser: Property missing when parsing WpManifestData: 'uniqueResources'")

      // url is optional. Like the other string lists, a single string here instead of an array
      // gives an empty list, not a one-element list.
      val url: List<String>? = node.get("url")?.let { urlNode ->
        urlNode.map {
          val string = it.asText()
          string
        }
      }

      // Named arguments bind each local to its constructor parameter, so reordering the
      // constructor cannot silently swap values of the same type, such as the many
      // List<WpEntityData> roles.
      return WpManifestData(
        abridged = abridged,
        accessMode = accessMode,
        accessModeSufficient = accessModeSufficient,
        accessibilityFeature = accessibilityFeature,
        accessibilityHazard = accessibilityHazard,
        accessibilitySummary = accessibilitySummary,
        artist = artist,
        author = author,
        colorist = colorist,
        conformsTo = conformsTo,
        contributor = contributor,
        creator = creator,
        dateModified = dateModified,
        datePublished = datePublished,
        direction = direction,
        duration = duration,
        editor = editor,
        extraProperties = extraProperties,
        id = id,
        illustrator = illustrator,
        inLanguage = inLanguage,
        inker = inker,
        letterer = letterer,
        links = links,
        name = name,
        penciler = penciler,
        publisher = publisher,
        readBy = readBy,
        readingOrder = readingOrder,
        readingProgression = readingProgression,
        resources = resources,
        translator = translator,
        type = type,
        uniqueResources = uniqueResources,
        url = url,
      )
    }
  }

  /**
   * Writes this manifest's fields into a JSON object that the caller must already have opened with
   * writeStartObject and must close afterwards; the method itself emits only field names and
   * values. Nested values follow the same contract, which is why each one is wrapped in
   * writeStartObject and writeEndObject here. Field names match the keys parse reads, one to one.
   * Generator errors propagate as IOException.
   */
  @Throws(IOException::class)
  fun serialize(generator: JsonGenerator) {
    // A null optional field writes nothing at all, not a JSON null, so reading the output back
    // through parse restores it as null.
    if (abridged != null) {
      generator.writeFieldName("abridged")
      val value = abridged
      generator.writeBoolean(value)
    }

    // An empty but non-null list still writes "accessMode": [], which parse reads back as an empty
    // list, so the difference between empty and absent is kept.
    if (this.accessMode != null) {
      generator.writeFieldName("accessMode")
      val accessModeList = this.accessMode
      generator.writeStartArray()

      for (item in accessModeList) {
        val value = item
        generator.writeString(value)
      }

      generator.writeEndArray()
    }

    if (this.accessModeSufficient != null) {
      generator.writeFieldName("accessModeSufficient")
      val accessModeSufficientList = this.accessModeSufficient
      generator.writeStartArray()

      for (item in accessModeSufficientList) {
        val value = item
        generator.writeString(value)
      }

      generator.writeEndArray()
    }

    if (this.accessibilityFeature != null) {
      generator.writeFieldName("accessibilityFeature")
      val accessibilityFeatureList = this.accessibilityFeature
      generator.writeStartArray()

      for (item in accessibilityFeatureList) {
        val value = item
        generator.writeString(value)
      }

      generator.writeEndArray()
    }

    if (this.accessibilityHazard != null) {
      generator.writeFieldName("accessibilityHazard")
      val accessibilityHazardList = this.accessibilityHazard
      generator.writeStartArray()

      for (item in accessibilityHazardList) {
        val value = item
        generator.writeString(value)
      }

      generator.writeEndArray()
    }

    // The summary object is opened and closed here, and WpLocalizableString.serialize fills in
    // only its inner fields.
    if (this.accessibilitySummary != null) {
      generator.writeFieldName("accessibilitySummary")
      generator.writeStartObject()
      val accessibilitySummaryValue = this.accessibilitySummary
      accessibilitySummaryValue.serialize(generator)
      generator.writeEndObject()
    }

    // Each entity becomes its own object inside the array, opened and closed here around
    // WpEntityData.serialize. The same wrapper is repeated for every role list below.
    if (this.artist != null) {
      generator.writeFieldName("artist")
      val artistList = this.artist
      generator.writeStartArray()

      for (item in artistList) {
        generator.writeStartObject()
        item.serialize(generator)
        generator.writeEndObject()
      }

      generator.writeEndArray()
    }

    if (this.author != null) {
      generator.writeFieldName("author")
      val authorList = this.author
      generator.writeStartArray()

      for (item in authorList) {
        generator.writeStartObject()
        item.serialize(generator)
        generator.writeEndObject()
      }

      generator.writeEndArray()
    }

    if (this.colorist != null) {
      generator.writeFieldName("colorist")
      val coloristList = this.colorist
      generator.writeStartArray()

      for (item in coloristList) {
        generator.writeStartObject()
        item.serialize(generator)
        generator.writeEndObject()
      }

      generator.writeEndArray()
    }

    // run gives each required field the same block shape as the optional ones, but without a null
    // check. These fields are always written, even as an empty array.
    run {
      generator.writeFieldName("conformsTo")
      val conformsToList = this.conformsTo
      generator.writeStartArray()

      for (item in conformsToList) {
        val value = item
        generator.writeString(value)
      }

      generator.writeEndArray()
    }

    if (this.contributor != null) {
      generator.writeFieldName("contributor")
      val contributorList = this.contributor
      generator.writeStartArray()

      for (item in contributorList) {
        generator.writeStartObject()
        item.serialize(generator)
        generator.writeEndObject()
      }

      generator.writeEndArray()
    }

    if (this.creator != null) {
      generator.writeFieldName("creator")
      val creatorList = this.creator
      generator.writeStartArray()

      for (item in creatorList) {
        generator.writeStartObject()
        item.serialize(generator)
        generator.writeEndObject()
      }

      generator.writeEndArray()
    }

    if (this.dateModified != null) {
      generator.writeFieldName("dateModified")
      val dateModifiedValue = this.dateModified
      generator.writeString(dateModifiedValue)
    }

    if (this.datePublished != null) {
      generator.writeFieldName("datePublished")
      val datePublishedValue = this.datePublished
      generator.writeString(datePublishedValue)
    }

    if (this.direction != null) {
      generator.writeFieldName("direction")
      val directionValue = this.direction
      generator.writeString(directionValue)
    }

    if (this.duration != null) {
      generator.writeFieldName("duration")
      val durationValue = this.duration
      generator.writeString(durationValue)
    }

    if (this.editor != null) {
      generator.writeFieldName("editor")
      val editorList = this.editor
      generator.writeStartArray()

      for (item in editorList) {
        generator.writeStartObject()
        item.serialize(generator)
        generator.writeEndObject()
      }

      generator.writeEndArray()
    }

    // Map entries are written as string fields of a nested object, in the map's iteration order.
    // Because parse flattened every value to text, numbers or booleans from the source come back
    // out as strings.
    if (this.extraProperties != null) {
      generator.writeFieldName("extraProperties")
      val extraPropertiesMap = this.extraProperties
      generator.writeStartObject()

      for (entry in extraPropertiesMap.entries) {
        val key = entry.key
        val value = entry.value
        generator.writeFieldName(key)
        generator.writeString(value)
      }

      generator.writeEndObject()
    }

    if (this.id != null) {
      generator.writeFieldName("id")
      val idValue = this.id
      generator.writeString(idValue)
    }

    if (this.illustrator != null) {
      generator.writeFieldName("illustrator")
      val illustratorList = this.illustrator
      generator.writeStartArray()

      for (item in illustratorList) {
        generator.writeStartObject()
        item.serialize(generator)
        generator.writeEndObject()
      }

      generator.writeEndArray()
    }

    if (this.inLanguage != null) {
      generator.writeFieldName("inLanguage")
      val inLanguageList = this.inLanguage
      generator.writeStartArray()

      for (item in inLanguageList) {
        val value = item
        generator.writeString(value)
      }

      generator.writeEndArray()
    }

    if (this.inker != null) {
      generator.writeFieldName("inker")
      val inkerList = this.inker
      generator.writeStartArray()

      for (item in inkerList) {
        generator.writeStartObject()
        item.serialize(generator)
        generator.writeEndObject()
      }

      generator.writeEndArray()
    }

    if (this.letterer != null) {
      generator.writeFieldName("letterer")
      val lettererList = this.letterer
      generator.writeStartArray()

      for (item in lettererList) {
        generator.writeStartObject()
        item.serialize(generator)
        generator.writeEndObject()
      }

      generator.writeEndArray()
    }

    // links, readingOrder and resources each wrap WpLinkedResourceData.serialize in its own object
    // and write the items in list order.
    run {
      generator.writeFieldName("links")
      val linksList = this.links
      generator.writeStartArray()

      for (item in linksList) {
        generator.writeStartObject()
        item.serialize(generator)
        generator.writeEndObject()
      }

      generator.writeEndArray()
    }

    // name is iterated directly instead of being copied to a local first; the output has the same
    // shape as the other object lists.
    run {
      generator.writeFieldName("name")
      generator.writeStartArray()

      for (item in this.name) {
        generator.writeStartObject()
        item.serialize(generator)
        generator.writeEndObject()
      }

      generator.writeEndArray()
    }

    if (this.penciler != null) {
      generator.writeFieldName("penciler")
      val pencilerList = this.penciler
      generator.writeStartArray()

      for (item in pencilerList) {
        generator.writeStartObject()
        item.serialize(generator)
        generator.writeEndObject()
      }

      generator.writeEndArray()
    }

    if (this.publisher != null) {
      generator.writeFieldName("publisher")
      val publisherList = this.publisher
      generator.writeStartArray()

      for (item in publisherList) {
        generator.writeStartObject()
        item.serialize(generator)
        generator.writeEndObject()
      }

      generator.writeEndArray()
    }

    if (this.readBy != null) {
      generator.writeFieldName("readBy")
      val readByList = this.readBy
      generator.writeStartArray()

      for (item in readByList) {
        generator.writeStartObject()
        item.serialize(generator)
        generator.writeEndObject()
      }

      generator.writeEndArray()
    }

    run {
      generator.writeFieldName("readingOrder")
      val readingOrderList = this.readingOrder
      generator.writeStartArray()

      for (item in readingOrderList) {
        generator.writeStartObject()
        item.serialize(generator)
        generator.writeEndObject()
      }

      generator.writeEndArray()
    }

    // readingProgression and the other plain strings are written as JSON strings with no check of
    // their content.
    if (this.readingProgression != null) {
      generator.writeFieldName("readingProgression")
      val readingProgressionValue = this.readingProgression
      generator.writeString(readingProgressionValue)
    }

    run {
      generator.writeFieldName("resources")
      val resourcesList = this.resources
      generator.writeStartArray()

      for (item in resourcesList) {
        generator.writeStartObject()
        item.serialize(generator)
        generator.writeEndObject()
      }

      generator.writeEndArray()
    }

    if (this.translator != null) {
      generator.writeFieldName("translator")
      val translatorList = this.translator
      generator.writeStartArray()

      for (item in translatorList) {
        generator.writeStartObject()
        item.serialize(generator)
        generator.writeEndObject()
      }

      generator.writeEndArray()
    }

    run {
      generator.writeFieldName("type")
      val typeList = this.type
      generator.writeStartArray()

      for (item in typeList) {
        val value = item
        generator.writeString(value)
      }

      generator.writeEndArray()
    }

    // uniqueResources is written as a plain string array, even when it is empty.
    run {
      generator.writeFieldName("uniqueResources")
      val uniqueResourcesList = this.uniqueResources
      generator.writeStartArray()

      for (item in uniqueResourcesList) {
        val value = item
        generator.writeString(value)
      }

      generator.writeEndArray()
    }

    // url is the last field. After it the method returns with the enclosing object still open, for
    // the caller to close.
    if (this.url != null) {
      generator.writeFieldName("url")
      val urlList = this.url
      generator.writeStartArray()

      for (item in urlList) {
        val value = item
        generator.writeString(value)
      }

      generator.writeEndArray()
    }
  }
}
