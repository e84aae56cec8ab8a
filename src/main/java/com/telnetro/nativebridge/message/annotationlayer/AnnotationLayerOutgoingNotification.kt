/*
 * Defines the annotation-layer notifications sent over the native bridge, one nested class per
 * command, each able to write itself to a Jackson stream and rebuild itself from a parsed
 * ObjectNode. serialize writes only fields, so the caller must already have opened the JSON
 * object. super.serialize writes the base message's fields first, then each subclass appends its
 * payload. Nested option objects are wrapped in start/end object calls here because their own
 * serialize also writes bare fields. Each companion parse reads the same keys back and fails
 * through throwIOFailure on a missing key, or on a non-object where an object is required.
 */
package com.telnetro.nativebridge.message.annotationlayer

import com.telnetro.nativebridge.message.NativeBridgeMessage
import com.telnetro.readingsystem.base.ReaderViewAnnotationLayerOptions
import com.telnetro.readingsystem.base.ReaderViewAnnotationOptions
import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.databind.node.ObjectNode
import unnamed.throwIOFailure

/**
 * Sealed, so the notification kinds are fixed to the nested classes below; each hands its own
 * constant type string to NativeBridgeMessage.
 */
sealed class AnnotationLayerOutgoingNotification(type: String) : NativeBridgeMessage(type) {

  override fun serialize(g: JsonGenerator) {
    super.serialize(g)
  }

  class SetLayerOptions(
    val layerId: Int,
    val layerOptions: ReaderViewAnnotationLayerOptions
  ) : AnnotationLayerOutgoingNotification("IAnnotationLayerSetLayerOptionsNotification") {
    override fun serialize(g: JsonGenerator) {
      super.serialize(g)
      g.writeFieldName("layerId")
      g.writeNumber(layerId)
      g.writeFieldName("layerOptions")
      // The nested options serialize only their fields, so this start/end object pair forms the
      // value of "layerOptions".
      g.writeStartObject()
      layerOptions.serialize(g)
      g.writeEndObject()
    }

    companion object {
      fun parse(node: ObjectNode): SetLayerOptions {
        // layerId is passed on as a non-null Int after this check, so throwIOFailure must return
        // Nothing. Jackson's asInt does not fail on other types: "layerId": "x" parses as 0 and
        // "layerId": "12" as 12, so only a missing key reaches the error.
        val layerId = node["layerId"]?.asInt()
        if (layerId == null) {
          throwIOFailure("JsonParser: Property missing when parsing SetLayerOptions: 'layerId'")
        }
        // An explicit JSON null arrives as a NullNode, not Kotlin null, so it passes this check
        // and is then rejected by the object test below.
        val layerOptions = node["layerOptions"]
        if (layerOptions == null) {
          throwIOFailure("JsonParser: Property missing when parsing SetLayerOptions: 'layerOptions'")
        }

        if (layerOptions !is ObjectNode) {
          throwIOFailure("JsonParser: Expected an object when parsing ReaderViewAnnotationLayerOptions. Actual: $layerOptions")
        }

        // The !! turns a null result from ReaderViewAnnotationLayerOptions.parse into a
        // NullPointerException instead of a throwIOFailure error.
        return SetLayerOptions(
          layerId,
          ReaderViewAnnotationLayerOptions.parse(layerOptions)!!
        )
      }
    }
  }

  /**
   * Same shape and parse rules as SetLayerOptions, but the payload is a
   * ReaderViewAnnotationOptions under the key "defaultViewAnnotationOptions".
   */
  class SetDefaultViewAnnotationOptions(
    val layerId: Int,
    val defaultViewAnnotationOptions: ReaderViewAnnotationOptions
  ) : AnnotationLayerOutgoingNotification("IAnnotationLayerSetDefaultViewAnnotationOptionsNotification") {
    override fun serialize(g: JsonGenerator) {
      super.serialize(g)
      g.writeFieldName("layerId")
      g.writeNumber(layerId)
      g.writeFieldName("defaultViewAnnotationOptions")
      g.writeStartObject()
      defaultViewAnnotationOptions.serialize(g)
      g.writeEndObject()
    }

    companion object {
      fun parse(node: ObjectNode): SetDefaultViewAnnotationOptions {
        val layerId = node["layerId"]?.asInt()
        if (layerId == null) {
          throwIOFailure("JsonParser: Property missing when parsing SetDefaultViewAnnotationOptions: 'layerId'")
        }
        val defaultViewAnnotationOptions = node["defaultViewAnnotationOptions"]
        if (defaultViewAnnotationOptions == null) {
          throwIOFailure("JsonParser: Property missing when parsing SetDefaultViewAnnotationOptions: 'defaultViewAnnotationOptions'")
        }

        if (defaultViewAnnotationOptions !is ObjectNode) {
          throwIOFailure("JsonParser: Expected an object when parsing ReaderViewAnnotationOptions. Actual: $defaultViewAnnotationOptions")
        }

        return SetDefaultViewAnnotationOptions(
          layerId,
          ReaderViewAnnotationOptions.parse(defaultViewAnnotationOptions)!!
        )
      }
    }
  }

  class SetViewAnnotationOptions(
    val layerId: Int,
    val viewAnnotationId: Int,
    val viewAnnotationOptions: ReaderViewAnnotationOptions?
  ) : AnnotationLayerOutgoingNotification("IAnnotationLayerSetViewAnnotationOptionsNotification") {
    override fun serialize(g: JsonGenerator) {
      super.serialize(g)
      g.writeFieldName("layerId")
      g.writeNumber(layerId)
      g.writeFieldName("viewAnnotationId")
      g.writeNumber(viewAnnotationId)
      // Null options are written as an explicit null field, not omitted, because parse below
      // treats a missing key as an error but accepts JSON null.
      if (viewAnnotationOptions != null) {
        g.writeFieldName("viewAnnotationOptions")
        g.writeStartObject()
        viewAnnotationOptions.serialize(g)
        g.writeEndObject()
      } else {
        g.writeNullField("viewAnnotationOptions")
      }
    }

    companion object {
      fun parse(node: ObjectNode): SetViewAnnotationOptions {
        val layerId = node["layerId"]?.asInt()
        if (layerId == null) {
          throwIOFailure("JsonParser: Property missing when parsing SetViewAnnotationOptions: 'layerId'")
        }
        val viewAnnotationId = node["viewAnnotationId"]?.asInt()
        if (viewAnnotationId == null) {
          throwIOFailure("JsonParser: Property missing when parsing SetViewAnnotationOptions: 'viewAnnotationId'")
        }
        val viewAnnotationOptions = node["viewAnnotationOptions"]
        if (viewAnnotationOptions == null) {
          throwIOFailure("JsonParser: Property missing when parsing SetViewAnnotationOptions: 'viewAnnotationOptions'")
        }

        return SetViewAnnotationOptions(
          layerId,
          viewAnnotationId,
          if (viewAnnotationOptions.isNull) null else {
            if (viewAnnotationOptions !is ObjectNode) {
              throwIOFailure("JsonParser: Expected an object when parsing ReaderViewAnnotationOptions. Actual: $viewAnnotationOptions")
            }
            ReaderViewAnnotationOptions.parse(viewAnnotationOptions)
          }
        )
      }
    }
  }

  class CreateViewAnnotations(
    val layerId: Int,
    val viewAnnotationDefs: List<ViewAnnotationDef>
  ) : AnnotationLayerOutgoingNotification("IAnnotationLayerCreateViewAnnotationsNotification") {
    override fun serialize(g: JsonGenerator) {
      super.serialize(g)
      g.writeFieldName("layerId")
      g.writeNumber(layerId)
      g.writeFieldName("viewAnnotationDefs")
      // An empty list writes [], and each element is framed as its own object around
      // ViewAnnotationDef.serialize.
      g.writeStartArray()
      for (e in viewAnnotationDefs) {
        g.writeStartObject()
        e.serialize(g)
        g.writeEndObject()
      }
      g.writeEndArray()
    }

    companion object {
      fun parse(node: ObjectNode): CreateViewAnnotations {
        val layerId = node["layerId"]?.asInt()
        if (layerId == null) {
          throwIOFailure("JsonParser: Property missing when parsing CreateViewAnnotations: 'layerId'")
        }
        val viewAnnotationDefs = node["viewAnnotationDefs"]
        if (viewAnnotationDefs == null) {
          throwIOFailure("JsonParser: Property missing when parsing CreateViewAnnotations: 'viewAnnotationDefs'")
        }

        return CreateViewAnnotations(
          layerId,
          viewAnnotationDefs.map {
            if (it !is ObjectNode) {
              // Any non-object element aborts the whole parse, so one bad entry in [{...}, 3]
              // rejects every definition.
              throwIOFailure("JsonParser: Expected an object when parsing ViewAnnotationDef. Actual: $it")
            }
            ViewAnnotationDef.parse(it)
          }
        )
      }
    }
  }

  class DestroyViewAnnotation(
    val layerId: Int,
    val viewAnnotationId: Int
  ) : AnnotationLayerOutgoingNotification("IAnnotationLayerDestroyViewAnnotationNotification") {
    /**
     * Carries only the two ids; no options are sent when an annotation is destroyed.
     */
    override fun serialize(g: JsonGenerator) {
      super.serialize(g)
      g.writeFieldName("layerId")
      g.writeNumber(layerId)
      g.writeFieldName("viewAnnotationId")
      g.writeNumber(viewAnnotationId)
    }

    companion object {
      fun parse(node: ObjectNode): DestroyViewAnnotation {
        val layerId = node["layerId"]?.asInt()
        if (layerId == null) {
          throwIOFailure("JsonParser: Property missing when parsing DestroyViewAnnotation: 'layerId'")
        }
        val viewAnnotationId = node["viewAnnotationId"]?.asInt()
        if (viewAnnotationId == null) {
          throwIOFailure("JsonParser: Property missing when parsing DestroyViewAnnotation: 'viewAnnotationId'")
        }

        return DestroyViewAnnotation(
          layerId,
          viewAnnotationId,
        )
      }
    }
  }

  /**
   * Targets every annotation in the layer at once, so only layerId is written and read.
   */
  class DestroyAllViewAnnotations(
    val layerId: Int
  ) : AnnotationLayerOutgoingNotification("IAnnotationLayerDestroyAllViewAnnotationsNotification") {
    override fun serialize(g: JsonGenerator) {
      super.serialize(g)
      g.writeFieldName("layerId")
      g.writeNumber(layerId)
    }

    companion object {
      fun parse(node: ObjectNode): DestroyAllViewAnnotations {
        val layerId = node["layerId"]?.asInt()
        if (layerId == null) {
          throwIOFailure("JsonParser: Property missing when parsing DestroyAllViewAnnotations: 'layerId'")
        }

        return DestroyAllViewAnnotations(
          layerId,
        )
      }
    }
  }

  /**
   * Same single-field shape as DestroyAllViewAnnotations; only the type string passed to the base
   * class differs.
   */
  class RefreshAnnotations(
    val layerId: Int
  ) : AnnotationLayerOutgoingNotification("IAnnotationLayerRefreshAnnotationsNotification") {
    override fun serialize(g: JsonGenerator) {
      super.serialize(g)
      g.writeFieldName("layerId")
      g.writeNumber(layerId)
    }

    companion object {
      fun parse(node: ObjectNode): RefreshAnnotations {
        val layerId = node["layerId"]?.asInt()
        if (layerId == null) {
          throwIOFailure("JsonParser: Property missing when parsing RefreshAnnotations: 'layerId'")
        }

        return RefreshAnnotations(
          layerId,
        )
      }
    }
  }

  class SetVisible(
    val layerId: Int,
    val visible: Boolean
  ) : AnnotationLayerOutgoingNotification("IAnnotationLayerSetVisibleNotification") {
    override fun serialize(g: JsonGenerator) {
      super.serialize(g)
      g.writeFieldName("layerId")
      g.writeNumber(layerId)
      g.writeFieldName("visible")
      // The flag is written as a JSON boolean, which parse below reads back with asBoolean.
      g.writeBoolean(visible)
    }

    companion object {
      fun parse(node: ObjectNode): SetVisible {
        val layerId = node["layerId"]?.asInt()
        if (layerId == null) {
          throwIOFailure("JsonParser: Property missing when parsing SetVisible: 'layerId'")
        }
        // asBoolean does not fail on other types: a number maps to true when non-zero, the text
        // "true" maps to true, and other text or JSON null maps to false. So only a missing key
        // reaches throwIOFailure.
        val visible = node["visible"]?.asBoolean()
        if (visible == null) {
          throwIOFailure("JsonParser: Property missing when parsing SetVisible: 'visible'")
        }

        return SetVisible(
          layerId,
          visible,
        )
      }
    }
  }
}
