/*
 * Models the settings for five renderer kinds as a closed hierarchy, where each variant pairs the
 * shared renderer id with an optional options object specific to its kind. Serialization is split:
 * the base writes the type tag and rendererId, and each variant's override calls it first and then
 * appends options only when present, so an absent options field stays absent when written and read
 * back. Each variant's parse reads rendererId and options but never the type tag, so the caller
 * has to pick the variant before calling it. Errors are reported through ErrorReporter, followed
 * by a null return.
 */
package com.telnetro.nativebridge.message.view

import com.telnetro.readingsystem.renderer.FlipBookRendererOptions
import com.telnetro.readingsystem.renderer.SingleDocumentScrollRendererOptions
import com.telnetro.readingsystem.renderer.SinglePageSwipeRendererOptions
import com.telnetro.readingsystem.renderer.SpreadSwipeRendererOptions
import com.telnetro.readingsystem.renderer.StackRendererOptions
import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.databind.node.ObjectNode
import unnamed.ErrorReporter
import unnamed.JsonMessageFormatter

/**
 * type is fixed by each subclass's constructor call rather than passed by callers, so a variant
 * and its tag cannot disagree.
 */
sealed class RendererConfiguration(val type: RendererType, val rendererId: Int) {
    /**
     * Writes bare fields into an object the caller has opened. Overrides call this first so that
     * type and rendererId come before options, e.g.
     * {"type":"STACK","rendererId":3,"options":{...}}.
     */
    open fun serialize(generator: JsonGenerator) {
        generator.writeFieldName("type")
        type.serialize(generator)
        generator.writeFieldName("rendererId")
        generator.writeNumber(rendererId)
    }

    /**
     * Options default to null, so FlipBook(4) serializes as type FLIP_BOOK and rendererId 4 with
     * no options field.
     */
    class FlipBook(rendererId: Int, val options: FlipBookRendererOptions? = null): RendererConfiguration(RendererType.FLIP_BOOK, rendererId) {
        override fun serialize(generator: JsonGenerator) {
            super.serialize(generator)
            // The field is skipped rather than written as JSON null, which matters because parse
            // treats a null options value as a non-object and reports it.
            if (options != null) {
                generator.writeFieldName("options")
                generator.writeStartObject()
                options.serialize(generator)
                generator.writeEndObject()
            }
        }

        companion object {
            /**
             * Returns null after reporting when rendererId is missing, or when options is present
             * but not an object. A missing options field is accepted and yields null options.
             */
            fun parse(node: ObjectNode): RendererConfiguration.FlipBook? {
                val rendererIdNode = node.get("rendererId")
                if (rendererIdNode != null) {
                    // asInt gives 0 for non-numeric values, so a rendererId of "x" becomes 0
                    // without an error.
                    val rendererId = rendererIdNode.asInt()
                    val optionsNode = node.get("options")
                    val options: FlipBookRendererOptions?
                    if (optionsNode != null) {
                        if (optionsNode is ObjectNode) {
                            // The nested parse may itself return null. That result is stored
                            // as-is, so it cannot be told apart from an absent options field.
                            options = FlipBookRendererOptions.parse(optionsNode)
                        } else {
                            ErrorReporter.throwIOFailure(JsonMessageFormatter.format("JsonParser: Expected an object when parsing FlipBookRendererOptions. Actual: ", optionsNode))
                            return null
                        }
                    } else {
                        options = null
                    }
                    return RendererConfiguration.FlipBook(rendererId, options)
                } else {
                    ErrorReporter.throwIOFailure("JsonParser: Property missing when parsing FlipBook: 'rendererId'")
                    return null
                }
            }
        }
    }

    /**
     * Same layout as FlipBook, tagged SINGLE_DOCUMENT_SCROLL and carrying
     * SingleDocumentScrollRendererOptions.
     */
    class SingleDocumentScroll(rendererId: Int, val options: SingleDocumentScrollRendererOptions? = null): RendererConfiguration(RendererType.SINGLE_DOCUMENT_SCROLL, rendererId) {
        override fun serialize(generator: JsonGenerator) {
            super.serialize(generator)
            if (options != null) {
                generator.writeFieldName("options")
                generator.writeStartObject()
                options.serialize(generator)
                generator.writeEndObject()
            }
        }

        companion object {
            fun parse(node: ObjectNode): RendererConfiguration.SingleDocumentScroll? {
                val rendererIdNode = node.get("rendererId")
                if (rendererIdNode != null) {
                    val rendererId = rendererIdNode.asInt()
                    val optionsNode = node.get("options")
                    val options: SingleDocumentScrollRendererOptions?
                    if (optionsNode != null) {
                        // Any non-object options value, including an array, a number or JSON null
                        // (a NullNode), takes the error branch.
                        if (optionsNode is ObjectNode) {
                            options = SingleDocumentScrollRendererOptions.parse(optionsNode)
                        } else {
                            ErrorReporter.throwIOFailure(JsonMessageFormatter.format("JsonParser: Expected an object when parsing SingleDocumentScrollRendererOptions. Actual: ", optionsNode))
                            return null
                        }
                    } else {
                        options = null
                    }
                    return RendererConfiguration.SingleDocumentScroll(rendererId, options)
                } else {
                    ErrorReporter.throwIOFailure("JsonParser: Property missing when parsing SingleDocumentScroll: 'rendererId'")
                    return null
                }
            }
        }
    }

    /**
     * Same layout as FlipBook, tagged SINGLE_PAGE_SWIPE and carrying
     * SinglePageSwipeRendererOptions.
     */
    class SinglePageSwipe(rendererId: Int, val options: SinglePageSwipeRendererOptions? = null): RendererConfiguration(RendererType.SINGLE_PAGE_SWIPE, rendererId) {
        override fun serialize(generator: JsonGenerator) {
            super.serialize(generator)
            if (options != null) {
                generator.writeFieldName("options")
                generator.writeStartObject()
                options.serialize(generator)
                generator.writeEndObject()
            }
        }

        companion object {
            /**
             * As in FlipBook.parse, a "type" field in the node is ignored, so a node tagged STACK
             * passed here still builds a SinglePageSwipe.
             */
            fun parse(node: ObjectNode): RendererConfiguration.SinglePageSwipe? {
                val rendererIdNode = node.get("rendererId")
                if (rendererIdNode != null) {
                    val rendererId = rendererIdNode.asInt()
                    val optionsNode = node.get("options")
                    val options: SinglePageSwipeRendererOptions?
                    if (optionsNode != null) {
                        if (optionsNode is ObjectNode) {
                            options = SinglePageSwipeRendererOptions.parse(optionsNode)
                        } else {
                            ErrorReporter.throwIOFailure(JsonMessageFormatter.format("JsonParser: Expected an object when parsing SinglePageSwipeRendererOptions. Actual: ", optionsNode))
                            return null
                        }
                    } else {
                        options = null
                    }
                    return RendererConfiguration.SinglePageSwipe(rendererId, options)
                } else {
                    ErrorReporter.throwIOFailure("JsonParser: Property missing when parsing SinglePageSwipe: 'rendererId'")
                    return null
                }
            }
        }
    }

    /**
     * Same layout as FlipBook, tagged SPREAD_SWIPE. Each of the five variants repeats the shared
     * parse and serialize steps, so a change to those steps has to be made in all of them.
     */
    class SpreadSwipe(rendererId: Int, val options: SpreadSwipeRendererOptions? = null): RendererConfiguration(RendererType.SPREAD_SWIPE, rendererId) {
        override fun serialize(generator: JsonGenerator) {
            super.serialize(generator)
            if (options != null) {
                generator.writeFieldName("options")
                generator.writeStartObject()
                options.serialize(generator)
                generator.writeEndObject()
            }
        }

        companion object {
            fun parse(node: ObjectNode): RendererConfiguration.SpreadSwipe? {
                val rendererIdNode = node.get("rendererId")
                if (rendererIdNode != null) {
                    val rendererId = rendererIdNode.asInt()
                    val optionsNode = node.get("options")
                    // Declared without an initializer, so every branch must assign it or return
                    // before the constructor call below.
                    val options: SpreadSwipeRendererOptions?
                    if (optionsNode != null) {
                        if (optionsNode is ObjectNode) {
                            options = SpreadSwipeRendererOptions.parse(optionsNode)
                        } else {
                            ErrorReporter.throwIOFailure(JsonMessageFormatter.format("JsonParser: Expected an object when parsing SpreadSwipeRendererOptions. Actual: ", optionsNode))
                            return null
                        }
                    } else {
                        options = null
                    }
                    return RendererConfiguration.SpreadSwipe(rendererId, options)
                } else {
                    ErrorReporter.throwIOFailure("JsonParser: Property missing when parsing SpreadSwipe: 'rendererId'")
                    return null
                }
            }
        }
    }

    /**
     * Same layout as FlipBook, tagged STACK and carrying StackRendererOptions.
     */
    class Stack(rendererId: Int, val options: StackRendererOptions? = null): RendererConfiguration(RendererType.STACK, rendererId) {
        override fun serialize(generator: JsonGenerator) {
            super.serialize(generator)
            if (options != null) {
                generator.writeFieldName("options")
                generator.writeStartObject()
                options.serialize(generator)
                generator.writeEndObject()
            }
        }

        companion object {
            fun parse(node: ObjectNode): RendererConfiguration.Stack? {
                val rendererIdNode = node.get("rendererId")
                if (rendererIdNode != null) {
                    val rendererId = rendererIdNode.asInt()
                    val optionsNode = node.get("options")
                    val options: StackRendererOptions?
                    if (optionsNode != null) {
                        if (optionsNode is ObjectNode) {
                            options = StackRendererOptions.parse(optionsNode)
                        } else {
                            ErrorReporter.throwIOFailure(JsonMessageFormatter.format("JsonParser: Expected an object when parsing StackRendererOptions. Actual: ", optionsNode))
                            return null
                        }
                    } else {
                        options = null
                    }
                    // Example: {"rendererId": 2} gives Stack(2, null), while {"rendererId": 2,
                    // "options": 5} is reported and returns null.
                    return RendererConfiguration.Stack(rendererId, options)
                } else {
                    ErrorReporter.throwIOFailure("JsonParser: Property missing when parsing Stack: 'rendererId'")
                    return null
                }
            }
        }
    }
}
