/*
 * Models the view commands sent over the native bridge as JSON objects, one subclass per command
 * under a sealed base that receives a constant type string. Each serialize writes fields into an
 * object its caller has already opened, calling the base serialize first, and most nested values
 * get their own start/end object pair around the nested serialize call. Each companion parse reads
 * the same fields back from an ObjectNode in constructor order and hands nested objects to that
 * type's parse. On the first missing or wrongly shaped field, parse calls throwIOFailure and then
 * returns null. Nullable fields with a default of null are skipped when null and may be absent on
 * parse, while nullable fields without a default are written as explicit JSON null and must be
 * present.
 */
package com.telnetro.nativebridge.message.view

import com.telnetro.core.base.Length
import com.telnetro.core.base.LengthUnit
import com.telnetro.core.base.Rect
import com.telnetro.core.locator.SimpleLocatorData
import com.telnetro.nativebridge.message.MessageFormatter
import com.telnetro.nativebridge.message.NativeBridgeMessage
import com.telnetro.nativebridge.message.common.WebClientLocation
import com.telnetro.readingsystem.base.FocusOnReadingPositionOptions
import com.telnetro.readingsystem.base.MouseEngineEventData
import com.telnetro.readingsystem.base.PageProgressionTimelinePositionData
import com.telnetro.readingsystem.base.ReaderViewGotoOptions
import com.telnetro.readingsystem.base.TransformAnimationOptions
import com.telnetro.readingsystem.base.TransformData
import com.telnetro.readingsystem.base.TransformRectZoomOptions
import com.telnetro.readingsystem.base.VisibleContentRectsOptions
import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.databind.node.ObjectNode
import unnamed.JsonMessageFormatter
import unnamed.JsonNumberFieldWriter
import unnamed.throwIOFailure

/**
 * Closed set of request messages; each subclass fixes the type string handed to
 * NativeBridgeMessage, for example "IViewNextRequest" for Next, so the type is never chosen by the
 * caller.
 */
internal sealed class ViewOutgoingRequest(type: String) : NativeBridgeMessage(type) {
    /**
     * Adds nothing of its own; every subclass calls it before writing its fields, so whatever
     * NativeBridgeMessage writes comes first in the same object.
     */
    override fun serialize(generator: JsonGenerator) {
        super.serialize(generator)
    }

    /**
     * transformData is nullable but has no default, so it is always written, as JSON null when
     * absent, and parse requires its key. animationOptions has a default and is written only when
     * set.
     */
    class ApplyTransform(val transformData: TransformData?, val animationOptions: TransformAnimationOptions? = null) : ViewOutgoingRequest("IViewApplyTransformRequest") {
        override fun serialize(generator: JsonGenerator) {
            super.serialize(generator)
            // The start/end pair forms the nested object; the nested serialize call is expected to
            // write only fields, just as this class's serialize writes into an object its caller
            // opened.
            if (transformData != null) {
                generator.writeFieldName("transformData")
                generator.writeStartObject()
                transformData.serialize(generator)
                generator.writeEndObject()
            } else {
                // Writes an explicit null instead of skipping the key, because parse reports a
                // missing 'transformData' key as a failure.
                generator.writeNullField("transformData")
            }
            // Omitted entirely when null; parse reads an absent key back as null, so a round trip
            // keeps the value.
            if (animationOptions != null) {
                generator.writeFieldName("animationOptions")
                generator.writeStartObject()
                animationOptions.serialize(generator)
                generator.writeEndObject()
            }
        }

        companion object {
            /**
             * Reads transformData, then animationOptions. It returns null only after
             * throwIOFailure has been called. A JSON null for transformData is accepted and yields
             * a request with no transform.
             */
            fun parse(node: ObjectNode): ApplyTransform? {
                val transformDataNode = node.get("transformData")
                val transformData:TransformData?
                if (transformDataNode != null) {
                    // Jackson's get returns a NullNode, not Kotlin null, for a literal JSON null,
                    // so isNull separates "transformData": null from the absent key handled in the
                    // else branch.
                    transformData = if (transformDataNode.isNull) {
                        null
                    } else if (transformDataNode is ObjectNode) {
                        TransformData.parse(transformDataNode)
                    } else {
                        // Any other shape, such as an array, a string or a number, is a failure.
                        // The return null runs only if throwIOFailure returns.
                        throwIOFailure(JsonMessageFormatter.format("JsonParser: Expected an object when parsing TransformData. Actual: ", transformDataNode))
                        return null
                    }
                } else {
                    throwIOFailure("JsonParser: Property missing when parsing ApplyTransform: 'transformData'")
                    return null
                }

                // Unlike transformData, a JSON null here is not an ObjectNode and so fails. Only a
                // missing key means no options, which matches serialize never writing null for
                // this field.
                val animationOptionsNode = node.get("animationOptions")
                var animationOptions:TransformAnimationOptions? = null
                if (animationOptionsNode != null) {
                    if (animationOptionsNode is ObjectNode) {
                        animationOptions = TransformAnimationOptions.parse(animationOptionsNode)
                    } else {
                        throwIOFailure(JsonMessageFormatter.format("JsonParser: Expected an object when parsing TransformAnimationOptions. Actual: ", animationOptionsNode))
                        return null
                    }
                }
                // animationOptions is still null when the key was absent, the same as the
                // constructor default.
                return ApplyTransform(transformData, animationOptions)
            }
        }
    }

    /**
     * Carries one int, written as a plain JSON number with no nested object.
     */
    class FetchLocatorFromPageIndex(val pageIndex: Int) : ViewOutgoingRequest("IViewFetchLocatorFromPageIndexRequest") {
        override fun serialize(generator: JsonGenerator) {
            super.serialize(generator)
            generator.writeFieldName("pageIndex")
            generator.writeNumber(pageIndex)
        }

        companion object {
            /**
             * The only failure case is a missing key; any value that is present becomes an int.
             */
            fun parse(node: ObjectNode): FetchLocatorFromPageIndex? {
                val pageIndexNode = node.get("pageIndex")
                val pageIndex:Int
                if (pageIndexNode != null) {
                    // asInt coerces instead of validating. 3.9 becomes 3, true becomes 1, the text
                    // "12" becomes 12, and JSON null or non-numeric text becomes 0, all without a
                    // failure.
                    pageIndex = pageIndexNode.asInt()
                } else {
                    throwIOFailure("JsonParser: Property missing when parsing FetchLocatorFromPageIndex: 'pageIndex'")
                    return null
                }

                return FetchLocatorFromPageIndex(pageIndex)
            }
        }
    }

    /**
     * position must be present and must be an object. It has no null form in either serialize or
     * parse.
     */
    class FetchLocatorFromPosition(val position: PageProgressionTimelinePositionData) : ViewOutgoingRequest("IViewFetchLocatorFromPositionRequest") {
        override fun serialize(generator: JsonGenerator) {
            super.serialize(generator)
            generator.writeFieldName("position")
            generator.writeStartObject()
            position.serialize(generator)
            generator.writeEndObject()
        }

        companion object {
            fun parse(node: ObjectNode): FetchLocatorFromPosition? {
                val positionNode = node.get("position")
                val position:PageProgressionTimelinePositionData
                if (positionNode != null) {
                    // A present but non-object value, JSON null included, fails before
                    // PageProgressionTimelinePositionData.parse is called.
                    if (positionNode is ObjectNode) {
                        position = PageProgressionTimelinePositionData.parse(positionNode)
                    } else {
                        throwIOFailure(JsonMessageFormatter.format("JsonParser: Expected an object when parsing PageProgressionTimelinePositionData. Actual: ", positionNode))
                        return null
                    }
                } else {
                    throwIOFailure("JsonParser: Property missing when parsing FetchLocatorFromPosition: 'position'")
                    return null
                }

                return FetchLocatorFromPosition(position)
            }
        }
    }

    /**
     * location is polymorphic. The nested object carries a "type" field that parse uses to choose
     * the WebClientLocation subclass to build.
     */
    class FetchPositionFromLocator(val location: WebClientLocation) : ViewOutgoingRequest("IViewFetchPositionFromLocatorRequest") {
        override fun serialize(generator: JsonGenerator) {
            super.serialize(generator)
            generator.writeFieldName("location")
            generator.writeStartObject()
            location.serialize(generator)
            generator.writeEndObject()
        }

        companion object {
            fun parse(node: ObjectNode): FetchPositionFromLocator? {
                val locationNode = node.get("location")
                val location:WebClientLocation
                if (locationNode != null) {
                    if (locationNode is ObjectNode) {
                        // The type key must exist inside the location object. asText turns other
                        // values into text, so "type": null becomes "null" and "type": 5 becomes
                        // "5"; both reach the unknown-subtype branch, not this missing-property
                        // branch.
                        val locationSubType = locationNode.get("type")?.asText() ?: run { throwIOFailure("JsonParser: Property missing when parsing WebClientLocation: 'type'"); return null }
                        // Only these two exact strings are accepted, and matching is
                        // case-sensitive, so "locator" fails. GoTo.parse repeats this dispatch, so
                        // a new WebClientLocation subtype needs a branch in both places.
                        location = when (locationSubType) {
                            "LOCATOR" -> WebClientLocation.Locator.parse(locationNode)
                            "NAVIGATION_ITEM" -> WebClientLocation.NavigationItem.parse(locationNode)
                            else -> {
                                // The message quotes the rejected value. For example, a type of
                                // "PAGE" reports ...WebClientLocation: 'PAGE'.
                                throwIOFailure(MessageFormatter.format("JsonParser: Unknown subtype value when parsing WebClientLocation: '", locationSubType,'\''))
                                return null
                            }
                        }
                    } else {
                        throwIOFailure(JsonMessageFormatter.format("JsonParser: Expected an object when parsing WebClientLocation. Actual: ", locationNode))
                        return null
                    }
                } else {
                    throwIOFailure("JsonParser: Property missing when parsing FetchPositionFromLocator: 'location'")
                    return null
                }

                return FetchPositionFromLocator(location)
            }
        }
    }

    /**
     * Uses all three field styles in this hierarchy: a required int, a nullable locator that is
     * always written, and a required options object.
     */
    class FetchRectsForVisibleContent(val visiblePageId: Int, val locator: SimpleLocatorData?, val options: VisibleContentRectsOptions) : ViewOutgoingRequest("IViewFetchRectsForVisibleContentRequest") {
        override fun serialize(generator: JsonGenerator) {
            super.serialize(generator)
            generator.writeFieldName("visiblePageId")
            generator.writeNumber(visiblePageId)
            // The nested locator object is written only when non-null; the else branch keeps the
            // key present.
            if (locator != null) {
                generator.writeFieldName("locator")
                generator.writeStartObject()
                locator.serialize(generator)
                generator.writeEndObject()
            } else {
                // Explicit null so the 'locator' key exists, because parse fails when the key is
                // absent even though the value may be null.
                generator.writeNullField("locator")
            }
            generator.writeFieldName("options")
            generator.writeStartObject()
            options.serialize(generator)
            generator.writeEndObject()
        }

        companion object {
            /**
             * Reads visiblePageId, locator and options in that order. With several bad fields,
             * only the first one in that order is reported.
             */
            fun parse(node: ObjectNode): FetchRectsForVisibleContent? {
                val visiblePageIdNode = node.get("visiblePageId")
                val visiblePageId:Int
                if (visiblePageIdNode != null) {
                    // Same coercion as the other asInt calls: a missing key fails, but
                    // "visiblePageId": null yields page id 0.
                    visiblePageId = visiblePageIdNode.asInt()
                } else {
                    throwIOFailure("JsonParser: Property missing when parsing FetchRectsForVisibleContent: 'visiblePageId'")
                    return null
                }

                val locatorNode = node.get("locator")
                val locator:SimpleLocatorData?
                if (locatorNode != null) {
                    // A JSON null is accepted and gives a null locator; any other non-object value
                    // fails.
                    locator = if (locatorNode.isNull) {
                        null
                    } else if (locatorNode is ObjectNode) {
                        SimpleLocatorData.parse(locatorNode)
                    } else {
                        throwIOFailure(JsonMessageFormatter.format("JsonParser: Expected an object when parsing SimpleLocatorData. Actual: ", locatorNode))
                        return null
                    }
                } else {
                    throwIOFailure("JsonParser: Property missing when parsing FetchRectsForVisibleContent: 'locator'")
                    return null
                }

                // options must be present and must be an object; unlike locator, it has no null
                // form.
                val optionsNode = node.get("options")
                val options:VisibleContentRectsOptions
                if (optionsNode != null) {
                    if (optionsNode is ObjectNode) {
                        options = VisibleContentRectsOptions.parse(optionsNode)
                    } else {
                        throwIOFailure(JsonMessageFormatter.format("JsonParser: Expected an object when parsing VisibleContentRectsOptions. Actual: ", optionsNode))
                        return null
                    }
                } else {
                    throwIOFailure("JsonParser: Property missing when parsing FetchRectsForVisibleContent: 'options'")
                    return null
                }

                return FetchRectsForVisibleContent(visiblePageId, locator, options)
            }
        }
    }

    /**
     * Wraps a single required options object with no null form.
     */
    class FocusOnReadingPosition(val options: FocusOnReadingPositionOptions) : ViewOutgoingRequest("IViewFocusOnReadingPositionRequest") {
        override fun serialize(generator: JsonGenerator) {
            super.serialize(generator)
            generator.writeFieldName("options")
            generator.writeStartObject()
            options.serialize(generator)
            generator.writeEndObject()
        }

        companion object {
            /**
             * A missing key and a non-object value are the two failure cases; JSON null falls into
             * the non-object case.
             */
            fun parse(node: ObjectNode): FocusOnReadingPosition? {
                val optionsNode = node.get("options")
                val options:FocusOnReadingPositionOptions
                if (optionsNode != null) {
                    if (optionsNode is ObjectNode) {
                        options = FocusOnReadingPositionOptions.parse(optionsNode)
                    } else {
                        throwIOFailure(JsonMessageFormatter.format("JsonParser: Expected an object when parsing FocusOnReadingPositionOptions. Actual: ", optionsNode))
                        return null
                    }
                } else {
                    throwIOFailure("JsonParser: Property missing when parsing FocusOnReadingPosition: 'options'")
                    return null
                }

                return FocusOnReadingPosition(options)
            }
        }
    }

    /**
     * Serializes location and then options, each as its own nested object; parse reads them back
     * in the same order.
     */
    class GoTo(val location: WebClientLocation, val options: ReaderViewGotoOptions) : ViewOutgoingRequest("IViewGoToRequest") {
        override fun serialize(generator: JsonGenerator) {
            super.serialize(generator)
            generator.writeFieldName("location")
            generator.writeStartObject()
            location.serialize(generator)
            generator.writeEndObject()
            generator.writeFieldName("options")
            generator.writeStartObject()
            options.serialize(generator)
            generator.writeEndObject()
        }

        companion object {
            /**
             * Both fields are required. location goes through the same type-based subtype
             * selection as FetchPositionFromLocator.
             */
            fun parse(node: ObjectNode): GoTo? {
                val locationNode = node.get("location")
                val location:WebClientLocation
                if (locationNode != null) {
                    if (locationNode is ObjectNode) {
                        // Copy of the WebClientLocation dispatch in
                        // FetchPositionFromLocator.parse; keep the accepted type strings in step
                        // between the two.
                        val locationSubType = locationNode.get("type")?.asText() ?: run { throwIOFailure("JsonParser: Property missing when parsing WebClientLocation: 'type'"); return null }
                        location = when (locationSubType) {
                            "LOCATOR" -> WebClientLocation.Locator.parse(locationNode)
                            "NAVIGATION_ITEM" -> WebClientLocation.NavigationItem.parse(locationNode)
                            else -> {
                                throwIOFailure(MessageFormatter.format("JsonParser: Unknown subtype value when parsing WebClientLocation: '", locationSubType,'\''))
                                return null
                            }
                        }
                    } else {
                        throwIOFailure(JsonMessageFormatter.format("JsonParser: Expected an object when parsing WebClientLocation. Actual: ", locationNode))
                        return null
                    }
                } else {
                    throwIOFailure("JsonParser: Property missing when parsing GoTo: 'location'")
                    return null
                }

                // Reached only after location parsed; a missing or non-object options still
                // discards the already parsed location by returning null.
                val optionsNode = node.get("options")
                val options:ReaderViewGotoOptions
                if (optionsNode != null) {
                    if (optionsNode is ObjectNode) {
                        options = ReaderViewGotoOptions.parse(optionsNode)
                    } else {
                        throwIOFailure(JsonMessageFormatter.format("JsonParser: Expected an object when parsing ReaderViewGotoOptions. Actual: ", optionsNode))
                        return null
                    }
                } else {
                    throwIOFailure("JsonParser: Property missing when parsing GoTo: 'options'")
                    return null
                }

                return GoTo(location, options)
            }
        }
    }

    /**
     * Has no fields, so its JSON holds only what the base serialize writes.
     */
    class GoToStart : ViewOutgoingRequest("IViewGoToStartRequest") {
        override fun serialize(generator: JsonGenerator) {
            super.serialize(generator)
        }

        companion object {
            /**
             * Builds a fresh instance whatever the node contains, so it never reports a failure
             * and its return type is non-null.
             */
            fun parse(node: ObjectNode): GoToStart {
                return GoToStart()
            }
        }
    }

    /**
     * Field-less command like GoToStart; only the type string passed to the base tells it apart.
     */
    class Next : ViewOutgoingRequest("IViewNextRequest") {
        override fun serialize(generator: JsonGenerator) {
            super.serialize(generator)
        }

        companion object {
            /**
             * Cannot fail; every node yields a new Next.
             */
            fun parse(node: ObjectNode): Next {
                return Next()
            }
        }
    }

    /**
     * Field-less command; serialize adds nothing beyond the base output.
     */
    class Previous : ViewOutgoingRequest("IViewPreviousRequest") {
        override fun serialize(generator: JsonGenerator) {
            super.serialize(generator)
        }

        companion object {
            /**
             * Cannot fail; every node yields a new Previous.
             */
            fun parse(node: ObjectNode): Previous {
                return Previous()
            }
        }
    }

    /**
     * Its only field is optional. Without animationOptions it serializes to the base fields alone
     * and parses back from any node that lacks that key.
     */
    class RemoveActiveTransform(val animationOptions: TransformAnimationOptions? = null) : ViewOutgoingRequest("IViewRemoveActiveTransformRequest") {
        override fun serialize(generator: JsonGenerator) {
            super.serialize(generator)
            // Skipped when null, so parse must and does treat the absent key as no options.
            if (animationOptions != null) {
                generator.writeFieldName("animationOptions")
                generator.writeStartObject()
                animationOptions.serialize(generator)
                generator.writeEndObject()
            }
        }

        companion object {
            fun parse(node: ObjectNode): RemoveActiveTransform? {
                val animationOptionsNode = node.get("animationOptions")
                var animationOptions:TransformAnimationOptions? = null
                // A present value must be an object; "animationOptions": null is rejected here
                // instead of being read as absent.
                if (animationOptionsNode != null) {
                    if (animationOptionsNode is ObjectNode) {
                        animationOptions = TransformAnimationOptions.parse(animationOptionsNode)
                    } else {
                        throwIOFailure(JsonMessageFormatter.format("JsonParser: Expected an object when parsing TransformAnimationOptions. Actual: ", animationOptionsNode))
                        return null
                    }
                }
                return RemoveActiveTransform(animationOptions)
            }
        }
    }

    /**
     * length is a nested Length object, not a bare number, so it is wrapped in its own start/end
     * pair.
     */
    class ScrollBy(val length: Length) : ViewOutgoingRequest("IViewScrollByRequest") {
        override fun serialize(generator: JsonGenerator) {
            super.serialize(generator)
            generator.writeFieldName("length")
            generator.writeStartObject()
            length.serialize(generator)
            generator.writeEndObject()
        }

        companion object {
            /**
             * Fails when length is missing or is not an object, including a plain number such as
             * 12.
             */
            fun parse(node: ObjectNode): ScrollBy? {
                val lengthNode = node.get("length")
                val length:Length
                if (lengthNode != null) {
                    if (lengthNode is ObjectNode) {
                        length = Length.parse(lengthNode)
                    } else {
                        throwIOFailure(JsonMessageFormatter.format("JsonParser: Expected an object when parsing Length. Actual: ", lengthNode))
                        return null
                    }
                } else {
                    throwIOFailure("JsonParser: Property missing when parsing ScrollBy: 'length'")
                    return null
                }

                return ScrollBy(length)
            }
        }
    }

    /**
     * Both fields are required. Unlike FetchRectsForVisibleContent, locator is non-null here, so
     * no null form is written or accepted.
     */
    class SetContentSelection(val visiblePageId: Int, val locator: SimpleLocatorData) : ViewOutgoingRequest("IViewSetContentSelectionRequest") {
        override fun serialize(generator: JsonGenerator) {
            super.serialize(generator)
            // The field name must be written before the helper, which supplies the number as this
            // name's value and then starts the locator field.
            generator.writeFieldName("visiblePageId")
            // Writes the number, then opens the "locator" object field
            JsonNumberFieldWriter.writeNumberThenObjectField(generator, visiblePageId, "locator")
            // Runs inside the locator object the helper opened, so SimpleLocatorData writes its
            // fields there.
            locator.serialize(generator)
            // Closes the locator object the helper opened. Removing or reordering it would leave
            // the caller's closing call at the wrong nesting depth.
            generator.writeEndObject()
        }

        companion object {
            /**
             * Reads visiblePageId with asInt coercion, then requires locator as an object.
             */
            fun parse(node: ObjectNode): SetContentSelection? {
                val visiblePageIdNode = node.get("visiblePageId")
                val visiblePageId:Int
                if (visiblePageIdNode != null) {
                    visiblePageId = visiblePageIdNode.asInt()
                } else {
                    throwIOFailure("JsonParser: Property missing when parsing SetContentSelection: 'visiblePageId'")
                    return null
                }

                val locatorNode = node.get("locator")
                val locator:SimpleLocatorData
                if (locatorNode != null) {
                    if (locatorNode is ObjectNode) {
                        // If SimpleLocatorData.parse yields null, `!!` throws NullPointerException
                        // instead of making this parse return null.
                        locator = SimpleLocatorData.parse(locatorNode)!!
                    } else {
                        throwIOFailure(JsonMessageFormatter.format("JsonParser: Expected an object when parsing SimpleLocatorData. Actual: ", locatorNode))
                        return null
                    }
                } else {
                    throwIOFailure("JsonParser: Property missing when parsing SetContentSelection: 'locator'")
                    return null
                }

                return SetContentSelection(visiblePageId, locator)
            }
        }
    }

    /**
     * clientX, clientY and scale are plain doubles written with writeNumber; animationOptions is
     * optional and skipped when null.
     */
    class ZoomToClientPosition(val clientX: Double, val clientY: Double, val scale: Double, val animationOptions: TransformAnimationOptions? = null) : ViewOutgoingRequest("IViewZoomToClientPositionRequest") {
        override fun serialize(generator: JsonGenerator) {
            super.serialize(generator)
            generator.writeFieldName("clientX")
            generator.writeNumber(clientX)
            generator.writeFieldName("clientY")
            generator.writeNumber(clientY)
            generator.writeFieldName("scale")
            generator.writeNumber(scale)
            if (animationOptions != null) {
                generator.writeFieldName("animationOptions")
                generator.writeStartObject()
                animationOptions.serialize(generator)
                generator.writeEndObject()
            }
        }

        companion object {
            /**
             * Requires the three numbers in order clientX, clientY, scale, then optionally reads
             * animationOptions.
             */
            fun parse(node: ObjectNode): ZoomToClientPosition? {
                val clientXNode = node.get("clientX")
                val clientX:Double
                if (clientXNode != null) {
                    // asDouble coerces like asInt: JSON null or non-numeric text gives 0.0 and the
                    // text "2.5" gives 2.5, so a malformed value can become a coordinate or scale
                    // of 0.0 without failing.
                    clientX = clientXNode.asDouble()
                } else {
                    throwIOFailure("JsonParser: Property missing when parsing ZoomToClientPosition: 'clientX'")
                    return null
                }

                val clientYNode = node.get("clientY")
                val clientY:Double
                if (clientYNode != null) {
                    clientY = clientYNode.asDouble()
                } else {
                    throwIOFailure("JsonParser: Property missing when parsing ZoomToClientPosition: 'clientY'")
                    return null
                }

                val scaleNode = node.get("scale")
                val scale:Double
                if (scaleNode != null) {
                    scale = scaleNode.asDouble()
                } else {
                    throwIOFailure("JsonParser: Property missing when parsing ZoomToClientPosition: 'scale'")
                    return null
                }

                // An absent key leaves the default null; any present non-object, null included,
                // fails.
                val animationOptionsNode = node.get("animationOptions")
                var animationOptions:TransformAnimationOptions? = null
                if (animationOptionsNode != null) {
                    if (animationOptionsNode is ObjectNode) {
                        animationOptions = TransformAnimationOptions.parse(animationOptionsNode)
                    } else {
                        throwIOFailure(JsonMessageFormatter.format("JsonParser: Expected an object when parsing TransformAnimationOptions. Actual: ", animationOptionsNode))
                        return null
                    }
                }
                return ZoomToClientPosition(clientX, clientY, scale, animationOptions)
            }
        }
    }

    /**
     * rect is required and options is optional here, whereas ZoomToPublicationViewportRect
     * requires its options.
     */
    class ZoomToClientRect(val rect: Rect, val options: TransformRectZoomOptions? = null) : ViewOutgoingRequest("IViewZoomToClientRectRequest") {
        override fun serialize(generator: JsonGenerator) {
            super.serialize(generator)
            generator.writeFieldName("rect")
            generator.writeStartObject()
            rect.serialize(generator)
            generator.writeEndObject()
            // Written only when set, matching parse, which accepts the key's absence.
            if (options != null) {
                generator.writeFieldName("options")
                generator.writeStartObject()
                options.serialize(generator)
                generator.writeEndObject()
            }
        }

        companion object {
            /**
             * Requires rect as an object, then reads options only if the key is present.
             */
            fun parse(node: ObjectNode): ZoomToClientRect? {
                val rectNode = node.get("rect")
                val rect:Rect
                if (rectNode != null) {
                    if (rectNode is ObjectNode) {
                        rect = Rect.parse(rectNode)
                    } else {
                        throwIOFailure(JsonMessageFormatter.format("JsonParser: Expected an object when parsing Rect. Actual: ", rectNode))
                        return null
                    }
                } else {
                    throwIOFailure("JsonParser: Property missing when parsing ZoomToClientRect: 'rect'")
                    return null
                }

                // options keeps the nullable result of TransformRectZoomOptions.parse, with no
                // `!!` as in ZoomToPublicationViewportRect.
                val optionsNode = node.get("options")
                var options:TransformRectZoomOptions? = null
                if (optionsNode != null) {
                    if (optionsNode is ObjectNode) {
                        options = TransformRectZoomOptions.parse(optionsNode)
                    } else {
                        throwIOFailure(JsonMessageFormatter.format("JsonParser: Expected an object when parsing TransformRectZoomOptions. Actual: ", optionsNode))
                        return null
                    }
                }
                return ZoomToClientRect(rect, options)
            }
        }
    }

    /**
     * Writes eventData as a nested object, then scale as a number, then animationOptions when set.
     */
    class ZoomToEventPosition(val eventData: MouseEngineEventData, val scale: Double, val animationOptions: TransformAnimationOptions? = null) : ViewOutgoingRequest("IViewZoomToEventPositionRequest") {
        override fun serialize(generator: JsonGenerator) {
            super.serialize(generator)
            generator.writeFieldName("eventData")
            generator.writeStartObject()
            eventData.serialize(generator)
            generator.writeEndObject()
            generator.writeFieldName("scale")
            generator.writeNumber(scale)
            if (animationOptions != null) {
                generator.writeFieldName("animationOptions")
                generator.writeStartObject()
                animationOptions.serialize(generator)
                generator.writeEndObject()
            }
        }

        companion object {
            /**
             * Reads eventData, scale and animationOptions in the same order serialize writes them.
             */
            fun parse(node: ObjectNode): ZoomToEventPosition? {
                val eventDataNode = node.get("eventData")
                val eventData:MouseEngineEventData
                if (eventDataNode != null) {
                    if (eventDataNode is ObjectNode) {
                        // If MouseEngineEventData.parse yields null, `!!` throws
                        // NullPointerException instead of returning null from this parse.
                        eventData = MouseEngineEventData.parse(eventDataNode)!!
                    } else {
                        throwIOFailure(JsonMessageFormatter.format("JsonParser: Expected an object when parsing MouseEngineEventData. Actual: ", eventDataNode))
                        return null
                    }
                } else {
                    throwIOFailure("JsonParser: Property missing when parsing ZoomToEventPosition: 'eventData'")
                    return null
                }

                // Missing fails, but a JSON null scale is coerced to 0.0 by asDouble.
                val scaleNode = node.get("scale")
                val scale:Double
                if (scaleNode != null) {
                    scale = scaleNode.asDouble()
                } else {
                    throwIOFailure("JsonParser: Property missing when parsing ZoomToEventPosition: 'scale'")
                    return null
                }

                val animationOptionsNode = node.get("animationOptions")
                var animationOptions:TransformAnimationOptions? = null
                if (animationOptionsNode != null) {
                    if (animationOptionsNode is ObjectNode) {
                        animationOptions = TransformAnimationOptions.parse(animationOptionsNode)
                    } else {
                        throwIOFailure(JsonMessageFormatter.format("JsonParser: Expected an object when parsing TransformAnimationOptions. Actual: ", animationOptionsNode))
                        return null
                    }
                }
                return ZoomToEventPosition(eventData, scale, animationOptions)
            }
        }
    }

    /**
     * x and y are Length objects, not the plain doubles ZoomToClientPosition uses, so each gets
     * its own nested object while scale stays a bare number.
     */
    class ZoomToPublicationViewportPosition(val x: Length, val y: Length, val scale: Double, val animationOptions: TransformAnimationOptions? = null) : ViewOutgoingRequest("IViewZoomToPublicationViewportPositionRequest") {
        override fun serialize(generator: JsonGenerator) {
            super.serialize(generator)
            generator.writeFieldName("x")
            generator.writeStartObject()
            x.serialize(generator)
            generator.writeEndObject()
            generator.writeFieldName("y")
            generator.writeStartObject()
            y.serialize(generator)
            generator.writeEndObject()
            generator.writeFieldName("scale")
            generator.writeNumber(scale)
            if (animationOptions != null) {
                generator.writeFieldName("animationOptions")
                generator.writeStartObject()
                animationOptions.serialize(generator)
                generator.writeEndObject()
            }
        }

        companion object {
            /**
             * Parses x, y and scale as required fields in that order, and animationOptions only
             * when its key is present.
             */
            fun parse(node: ObjectNode): ZoomToPublicationViewportPosition? {
                val xNode = node.get("x")
                val x:Length
                if (xNode != null) {
                    if (xNode is ObjectNode) {
                        x = Length.parse(xNode)
                    } else {
                        throwIOFailure(JsonMessageFormatter.format("JsonParser: Expected an object when parsing Length. Actual: ", xNode))
                        return null
                    }
                } else {
                    throwIOFailure("JsonParser: Property missing when parsing ZoomToPublicationViewportPosition: 'x'")
                    return null
                }

                // Uses the same Length.parse as x; a y that is not an object fails even when x
                // parsed.
                val yNode = node.get("y")
                val y:Length
                if (yNode != null) {
                    if (yNode is ObjectNode) {
                        y = Length.parse(yNode)
                    } else {
                        throwIOFailure(JsonMessageFormatter.format("JsonParser: Expected an object when parsing Length. Actual: ", yNode))
                        return null
                    }
                } else {
                    throwIOFailure("JsonParser: Property missing when parsing ZoomToPublicationViewportPosition: 'y'")
                    return null
                }

                val scaleNode = node.get("scale")
                val scale:Double
                if (scaleNode != null) {
                    scale = scaleNode.asDouble()
                } else {
                    throwIOFailure("JsonParser: Property missing when parsing ZoomToPublicationViewportPosition: 'scale'")
                    return null
                }

                val animationOptionsNode = node.get("animationOptions")
                var animationOptions:TransformAnimationOptions? = null
                if (animationOptionsNode != null) {
                    if (animationOptionsNode is ObjectNode) {
                        animationOptions = TransformAnimationOptions.parse(animationOptionsNode)
                    } else {
                        throwIOFailure(JsonMessageFormatter.format("JsonParser: Expected an object when parsing TransformAnimationOptions. Actual: ", animationOptionsNode))
                        return null
                    }
                }
                return ZoomToPublicationViewportPosition(x, y, scale, animationOptions)
            }
        }
    }

    /**
     * All three fields are required. unit is the only nested value in this hierarchy written
     * without its own start/end object pair.
     */
    class ZoomToPublicationViewportRect(val rect: Rect, val unit: LengthUnit, val options: TransformRectZoomOptions) : ViewOutgoingRequest("IViewZoomToPublicationViewportRectRequest") {
        override fun serialize(generator: JsonGenerator) {
            super.serialize(generator)
            generator.writeFieldName("rect")
            generator.writeStartObject()
            rect.serialize(generator)
            generator.writeEndObject()
            generator.writeFieldName("unit")
            // No writeStartObject around this call, so LengthUnit.serialize must write the
            // complete value for the "unit" name itself.
            unit.serialize(generator)
            generator.writeFieldName("options")
            generator.writeStartObject()
            options.serialize(generator)
            generator.writeEndObject()
        }

        companion object {
            fun parse(node: ObjectNode): ZoomToPublicationViewportRect? {
                val rectNode = node.get("rect")
                val rect:Rect
                if (rectNode != null) {
                    if (rectNode is ObjectNode) {
                        rect = Rect.parse(rectNode)
                    } else {
                        throwIOFailure(JsonMessageFormatter.format("JsonParser: Expected an object when parsing Rect. Actual: ", rectNode))
                        return null
                    }
                } else {
                    throwIOFailure("JsonParser: Property missing when parsing ZoomToPublicationViewportRect: 'rect'")
                    return null
                }

                // unit must be present; a JSON null still counts as present here and is handed on.
                val unitNode = node.get("unit")
                val unit:LengthUnit
                if (unitNode != null) {
                    // The node goes to LengthUnit.parse without an ObjectNode check, in line with
                    // serialize writing unit as a bare value; which shapes are accepted is decided
                    // there.
                    unit = LengthUnit.parse(unitNode)
                } else {
                    throwIOFailure("JsonParser: Property missing when parsing ZoomToPublicationViewportRect: 'unit'")
                    return null
                }

                val optionsNode = node.get("options")
                val options:TransformRectZoomOptions
                if (optionsNode != null) {
                    if (optionsNode is ObjectNode) {
                        // If TransformRectZoomOptions.parse yields null, `!!` throws
                        // NullPointerException, while ZoomToClientRect.parse keeps the nullable
                        // result at this step.
                        options = TransformRectZoomOptions.parse(optionsNode)!!
                    } else {
                        throwIOFailure(JsonMessageFormatter.format("JsonParser: Expected an object when parsing TransformRectZoomOptions. Actual: ", optionsNode))
                        return null
                    }
                } else {
                    throwIOFailure("JsonParser: Property missing when parsing ZoomToPublicationViewportRect: 'options'")
                    return null
                }

                return ZoomToPublicationViewportRect(rect, unit, options)
            }
        }
    }

}
