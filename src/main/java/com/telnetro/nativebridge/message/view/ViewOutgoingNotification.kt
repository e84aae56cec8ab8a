/*
 * Defines the fixed set of view notifications sent over the native bridge as JSON. Each one is a
 * subclass with a fixed message type string, its typed fields, a companion parse that builds it
 * from a Jackson ObjectNode, and a serialize that writes it back through a JsonGenerator. Each
 * serialize first lets the base class write its part, then adds its own fields to an object the
 * caller has already opened, so the caller owns writeStartObject and writeEndObject. Each parse
 * checks required keys in a fixed order; on the first missing or mistyped one it calls
 * throwIOFailure, and returns null if that call returns. Nested types such as renderer
 * configurations and reader options go to their own parse and serialize.
 */
package com.telnetro.nativebridge.message.view

import com.telnetro.nativebridge.message.NativeBridgeMessage
import com.telnetro.readingsystem.base.ReaderViewGestureType
import com.telnetro.readingsystem.base.ReaderViewOptions
import com.telnetro.readingsystem.base.SyncMediaReaderViewSynchronizationMethod
import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.databind.node.ObjectNode
import unnamed.throwIOFailure

/**
 * The type string given to each subclass constructor is passed unchanged to NativeBridgeMessage,
 * so it is the only thing that tells two notifications with identical fields apart.
 */
sealed class ViewOutgoingNotification : NativeBridgeMessage {
    constructor(type: String)
        : super(type)

    /**
     * Adds no fields of its own. Every subclass calls it before writing anything, so whatever the
     * base message writes comes before the subclass fields.
     */
    override fun serialize(generator: JsonGenerator) {
        super.serialize(generator)
    }

    class SetSyncMediaPlayer : ViewOutgoingNotification {
        /**
         * Nullable, but the key itself is always written by serialize and always required by
         * parse. A null id travels as an explicit JSON null, never as a missing key.
         */
        val playerId: Int?
        val initialSyncMethod: SyncMediaReaderViewSynchronizationMethod

        constructor(playerId: Int?, initialSyncMethod: SyncMediaReaderViewSynchronizationMethod) : super("IViewSetSyncMediaPlayerNotification")
        {
            this.playerId = playerId
            this.initialSyncMethod = initialSyncMethod
        }

        companion object {
            /**
             * Requires both keys and checks playerId first, so input missing both reports only
             * playerId. An explicit null playerId passes the presence check and becomes a null id.
             * A number such as {"playerId": 3} gives 3 via asInt. The sync method node goes to
             * SyncMediaReaderViewSynchronizationMethod.parse; because of the !!, a null result
             * from it ends in a NullPointerException, not a null return.
             */
            fun parse(node: ObjectNode): SetSyncMediaPlayer? {
                val prop0 = node.get("playerId")
                if (prop0 != null) {
                    val playerId = if (!prop0.isNull()) { prop0.asInt() } else { null }
                    val prop1 = node.get("initialSyncMethod")
                    if (prop1 != null) {
                        val initialSyncMethod = SyncMediaReaderViewSynchronizationMethod.parse(prop1)
                        return SetSyncMediaPlayer(playerId, initialSyncMethod!!)
                    }
                    else {
                        throwIOFailure("JsonParser: Property missing when parsing SetSyncMediaPlayer: 'initialSyncMethod'")
                        return null
                    }
                }
                else {
                    throwIOFailure("JsonParser: Property missing when parsing SetSyncMediaPlayer: 'playerId'")
                    return null
                }
            }
        }

        override fun serialize(generator: JsonGenerator) {
            super.serialize(generator)
            // Writes null explicitly instead of omitting the key, because parse rejects a missing
            // playerId. Omitting it would make this class's own output fail its own parse.
            if (this.playerId != null) {
                generator.writeFieldName("playerId")
                generator.writeNumber(playerId)
            }
            else {
                generator.writeNullField("playerId")
            }
            // The field name is already pending when the method value serializes itself, so that
            // call must write exactly one JSON value. Unlike options further down, it is not
            // wrapped in an object here.
            generator.writeFieldName("initialSyncMethod")
            this.initialSyncMethod.serialize(generator)
        }
    }

    class Refresh : ViewOutgoingNotification {
        val forced: Boolean

        constructor(forced: Boolean) : super("IViewRefreshNotification")
        {
            this.forced = forced
        }

        companion object {
            /**
             * Only presence is checked. asBoolean coerces instead of validating: JSON true gives
             * true, while null, an object, or text other than "true" give false.
             */
            fun parse(node: ObjectNode): Refresh? {
                val prop0 = node.get("forced")
                if (prop0 != null) {
                    val forced = prop0.asBoolean()
                    return Refresh(forced)
                }
                else {
                    throwIOFailure("JsonParser: Property missing when parsing Refresh: 'forced'")
                    return null
                }
            }
        }

        override fun serialize(generator: JsonGenerator) {
            super.serialize(generator)
            generator.writeFieldName("forced")
            generator.writeBoolean(this.forced)
        }
    }

    class SetViewOptions : ViewOutgoingNotification {
        val options: ReaderViewOptions

        constructor(options: ReaderViewOptions) : super("IViewSetViewOptionsNotification")
        {
            this.options = options
        }

        companion object {
            /**
             * The options value must be a JSON object, because ReaderViewOptions.parse takes an
             * ObjectNode. An array or scalar is reported with the offending node printed in the
             * message.
             */
            fun parse(node: ObjectNode): SetViewOptions? {
                val prop0 = node.get("options")
                if (prop0 != null) {
                    if (prop0 is ObjectNode) {
                        val options = ReaderViewOptions.parse(prop0)
                        return SetViewOptions(options!!)
                    }
                    else {
                        throwIOFailure("JsonParser: Expected an object when parsing ReaderViewOptions. Actual: ${prop0}")
                        return null
                    }
                }
                else {
                    throwIOFailure("JsonParser: Property missing when parsing SetViewOptions: 'options'")
                    return null
                }
            }
        }

        override fun serialize(generator: JsonGenerator) {
            super.serialize(generator)
            generator.writeFieldName("options")
            // The nested serialize call is wrapped in start and end object, so it is expected to
            // write fields only. This matches parse, which hands ReaderViewOptions.parse an
            // ObjectNode.
            generator.writeStartObject()
            this.options.serialize(generator)
            generator.writeEndObject()
        }
    }

    class SetRefreshOnResizeEnabled : ViewOutgoingNotification {
        val enabled: Boolean

        constructor(enabled: Boolean) : super("IViewSetRefreshOnResizeEnabledNotification")
        {
            this.enabled = enabled
        }

        companion object {
            /**
             * Same presence check and boolean coercion as Refresh; only the key name and type
             * string differ.
             */
            fun parse(node: ObjectNode): SetRefreshOnResizeEnabled? {
                val prop0 = node.get("enabled")
                if (prop0 != null) {
                    val enabled = prop0.asBoolean()
                    return SetRefreshOnResizeEnabled(enabled)
                }
                else {
                    throwIOFailure("JsonParser: Property missing when parsing SetRefreshOnResizeEnabled: 'enabled'")
                    return null
                }
            }
        }

        override fun serialize(generator: JsonGenerator) {
            super.serialize(generator)
            generator.writeFieldName("enabled")
            generator.writeBoolean(this.enabled)
        }
    }

    class CreateAnnotationLayer : ViewOutgoingNotification {
        val layerId: Int

        constructor(layerId: Int) : super("IViewCreateAnnotationLayerNotification")
        {
            this.layerId = layerId
        }

        companion object {
            /**
             * asInt coerces instead of validating. A JSON number gives its int value, numeric text
             * such as "7" gives 7, and an explicit null or a non-numeric value gives 0, since only
             * presence is checked.
             */
            fun parse(node: ObjectNode): CreateAnnotationLayer? {
                val prop0 = node.get("layerId")
                if (prop0 != null) {
                    val layerId = prop0.asInt()
                    return CreateAnnotationLayer(layerId)
                }
                else {
                    throwIOFailure("JsonParser: Property missing when parsing CreateAnnotationLayer: 'layerId'")
                    return null
                }
            }
        }

        override fun serialize(generator: JsonGenerator) {
            super.serialize(generator)
            generator.writeFieldName("layerId")
            generator.writeNumber(this.layerId)
        }
    }

    /**
     * Has no fields, so it uses the primary-constructor form. Its parse ignores the node entirely,
     * so any object, even an empty one, yields a new instance.
     */
    class ClearContentSelection : ViewOutgoingNotification("IViewClearContentSelectionNotification") {
        companion object {
            fun parse(node: ObjectNode): ClearContentSelection {
                return ClearContentSelection()
            }
        }

        override fun serialize(generator: JsonGenerator) {
            super.serialize(generator)
        }
    }

    class SetContentSelectionEnabled : ViewOutgoingNotification {
        val enabled: Boolean

        constructor(enabled: Boolean) : super("IViewSetContentSelectionEnabledNotification")
        {
            this.enabled = enabled
        }

        companion object {
            fun parse(node: ObjectNode): SetContentSelectionEnabled? {
                val prop0 = node.get("enabled")
                if (prop0 != null) {
                    val enabled = prop0.asBoolean()
                    return SetContentSelectionEnabled(enabled)
                }
                else {
                    throwIOFailure("JsonParser: Property missing when parsing SetContentSelectionEnabled: 'enabled'")
                    return null
                }
            }
        }

        override fun serialize(generator: JsonGenerator) {
            super.serialize(generator)
            generator.writeFieldName("enabled")
            generator.writeBoolean(this.enabled)
        }
    }

    /**
     * Same layerId key and int coercion as CreateAnnotationLayer. Only the type string passed to
     * the base class differs.
     */
    class DestroyAnnotationLayer : ViewOutgoingNotification {
        val layerId: Int

        constructor(layerId: Int) : super("IViewDestroyAnnotationLayerNotification")
        {
            this.layerId = layerId
        }

        companion object {
            fun parse(node: ObjectNode): DestroyAnnotationLayer? {
                val prop0 = node.get("layerId")
                if (prop0 != null) {
                    val layerId = prop0.asInt()
                    return DestroyAnnotationLayer(layerId)
                }
                else {
                    throwIOFailure("JsonParser: Property missing when parsing DestroyAnnotationLayer: 'layerId'")
                    return null
                }
            }
        }

        override fun serialize(generator: JsonGenerator) {
            super.serialize(generator)
            generator.writeFieldName("layerId")
            generator.writeNumber(this.layerId)
        }
    }

    class SetAllowedGestureTypes : ViewOutgoingNotification {
        val allowedGestureTypes: List<ReaderViewGestureType>

        constructor(allowedGestureTypes: List<ReaderViewGestureType>) : super("IViewSetAllowedGestureTypesNotification")
        {
            this.allowedGestureTypes = allowedGestureTypes
        }

        companion object {
            fun parse(node: ObjectNode): SetAllowedGestureTypes? {
                val prop0 = node.get("allowedGestureTypes")
                if (prop0 != null) {
                    // map walks the child nodes of allowedGestureTypes, so an empty array yields
                    // an empty list. Each element goes to ReaderViewGestureType.parse. A null
                    // result hits the !! and throws, abandoning the whole list instead of skipping
                    // that element.
                    val allowedGestureTypes = prop0.map { val prop1 = it
                        ReaderViewGestureType.parse(prop1)!!
                    }
                    return SetAllowedGestureTypes(allowedGestureTypes)
                }
                else {
                    throwIOFailure("JsonParser: Property missing when parsing SetAllowedGestureTypes: 'allowedGestureTypes'")
                    return null
                }
            }
        }

        override fun serialize(generator: JsonGenerator) {
            super.serialize(generator)
            generator.writeFieldName("allowedGestureTypes")
            // Each gesture type writes its own array element, in list order, so parse reads them
            // back in the same order.
            generator.writeStartArray()
            this.allowedGestureTypes.forEach { it.serialize(generator) }
            generator.writeEndArray()
        }
    }

    /**
     * Both strings are nullable but both keys are required. serialize writes explicit nulls, so
     * its output always satisfies parse.
     */
    class SetContentOnLoadError : ViewOutgoingNotification {
        val html: String?
        val buttonText: String?

        constructor(html: String?, buttonText: String?) : super("IViewSetContentOnLoadErrorNotification")
        {
            this.html = html
            this.buttonText = buttonText
        }

        companion object {
            fun parse(node: ObjectNode): SetContentOnLoadError? {
                val prop0 = node.get("html")
                if (prop0 != null) {
                    // asText on a non-text node returns its text form; for example, the number 5
                    // becomes "5". Only JSON null maps to a Kotlin null, and an empty string stays
                    // "".
                    val html = if (!prop0.isNull()) { prop0.asText() } else { null }
                    val prop1 = node.get("buttonText")
                    if (prop1 != null) {
                        val buttonText = if (!prop1.isNull()) { prop1.asText() } else { null }
                        return SetContentOnLoadError(html, buttonText)
                    }
                    else {
                        throwIOFailure("JsonParser: Property missing when parsing SetContentOnLoadError: 'buttonText'")
                        return null
                    }
                }
                else {
                    throwIOFailure("JsonParser: Property missing when parsing SetContentOnLoadError: 'html'")
                    return null
                }
            }
        }

        override fun serialize(generator: JsonGenerator) {
            super.serialize(generator)
            // Each field is written as either a string or an explicit null, never skipped, because
            // parse checks html before buttonText and fails on either one missing.
            if (this.html != null) {
                generator.writeFieldName("html")
                generator.writeString(html)
            }
            else {
                generator.writeNullField("html")
            }
            if (this.buttonText != null) {
                generator.writeFieldName("buttonText")
                generator.writeString(buttonText)
            }
            else {
                generator.writeNullField("buttonText")
            }
        }
    }

    class AddCustomCss : ViewOutgoingNotification {
        val css: String

        constructor(css: String) : super("IViewAddCustomCssNotification")
        {
            this.css = css
        }

        companion object {
            fun parse(node: ObjectNode): AddCustomCss? {
                val prop0 = node.get("css")
                if (prop0 != null) {
                    // css is not nullable, so no null branch exists. An explicit JSON null passes
                    // the presence check, and asText turns Jackson's NullNode into the four-letter
                    // string "null".
                    val css = prop0.asText()
                    return AddCustomCss(css)
                }
                else {
                    throwIOFailure("JsonParser: Property missing when parsing AddCustomCss: 'css'")
                    return null
                }
            }
        }

        override fun serialize(generator: JsonGenerator) {
            super.serialize(generator)
            generator.writeFieldName("css")
            generator.writeString(this.css)
        }
    }

    class SetContentDocumentEventHandlersEnabled : ViewOutgoingNotification {
        val enabled: Boolean

        constructor(enabled: Boolean) : super("IViewSetContentDocumentEventHandlersEnabledNotification")
        {
            this.enabled = enabled
        }

        companion object {
            /**
             * Same presence check and asBoolean coercion as the other enabled flags. A non-boolean
             * value such as an object silently becomes false.
             */
            fun parse(node: ObjectNode): SetContentDocumentEventHandlersEnabled? {
                val prop0 = node.get("enabled")
                if (prop0 != null) {
                    val enabled = prop0.asBoolean()
                    return SetContentDocumentEventHandlersEnabled(enabled)
                }
                else {
                    throwIOFailure("JsonParser: Property missing when parsing SetContentDocumentEventHandlersEnabled: 'enabled'")
                    return null
                }
            }
        }

        override fun serialize(generator: JsonGenerator) {
            super.serialize(generator)
            generator.writeFieldName("enabled")
            generator.writeBoolean(this.enabled)
        }
    }

    class SetMargins : ViewOutgoingNotification {
        val left: Int
        val top: Int
        val right: Int
        val bottom: Int

        constructor(left: Int, top: Int, right: Int, bottom: Int) : super("IViewSetMarginsNotification")
        {
            this.left = left
            this.top = top
            this.right = right
            this.bottom = bottom
        }

        companion object {
            /**
             * Checks left, top, right and bottom in that order and stops at the first missing key,
             * so {"left":0,"top":4} reports only 'right'. Each present value is coerced with
             * asInt, so 12.9 becomes 12 and numeric text "8" becomes 8.
             */
            fun parse(node: ObjectNode): SetMargins? {
                val prop0 = node.get("left")
                if (prop0 != null) {
                    val left = prop0.asInt()
                    val prop1 = node.get("top")
                    if (prop1 != null) {
                        val top = prop1.asInt()
                        val prop2 = node.get("right")
                        if (prop2 != null) {
                            val right = prop2.asInt()
                            val prop3 = node.get("bottom")
                            if (prop3 != null) {
                                val bottom = prop3.asInt()
                                return SetMargins(left, top, right, bottom)
                            }
                            else {
                                throwIOFailure("JsonParser: Property missing when parsing SetMargins: 'bottom'")
                                return null
                            }
                        }
                        else {
                            throwIOFailure("JsonParser: Property missing when parsing SetMargins: 'right'")
                            return null
                        }
                    }
                    else {
                        throwIOFailure("JsonParser: Property missing when parsing SetMargins: 'top'")
                        return null
                    }
                }
                else {
                    throwIOFailure("JsonParser: Property missing when parsing SetMargins: 'left'")
                    return null
                }
            }
        }

        override fun serialize(generator: JsonGenerator) {
            super.serialize(generator)
            // No range checks are made, so negative or zero margins are written exactly as given.
            // The order of the writes matches the order parse checks the keys.
            generator.writeFieldName("left")
            generator.writeNumber(this.left)
            generator.writeFieldName("top")
            generator.writeNumber(this.top)
            generator.writeFieldName("right")
            generator.writeNumber(this.right)
            generator.writeFieldName("bottom")
            generator.writeNumber(this.bottom)
        }
    }

    /**
     * Carries no fields. Its parse ignores the node and always returns a new instance, like
     * ClearContentSelection.
     */
    class SetResponsive : ViewOutgoingNotification("IViewSetResponsiveNotification") {
        companion object {
            fun parse(node: ObjectNode): SetResponsive {
                return SetResponsive()
            }
        }

        override fun serialize(generator: JsonGenerator) {
            super.serialize(generator)
        }
    }

    class AddRenderer : ViewOutgoingNotification {
        val configuration: RendererConfiguration
        /**
         * The only optional key among these notifications. The constructor defaults it to null,
         * parse accepts it absent or null, and serialize omits it when null.
         */
        val mediaQueryRule: String?

        constructor(configuration: RendererConfiguration, mediaQueryRule: String? = null) : super("IViewAddRendererNotification")
        {
            this.configuration = configuration
            this.mediaQueryRule = mediaQueryRule
        }

        companion object {
            fun parse(node: ObjectNode): AddRenderer? {
                val prop0 = node.get("configuration")
                if (prop0 != null) {
                    if (prop0 is ObjectNode) {
                        // The configuration object holds its subtype in its own "type" key. An
                        // absent key makes ?.asText() yield null, and the elvis branch reports
                        // 'null'. The return inside run leaves parse itself, not just the run
                        // block. An explicit "type": null instead becomes the text "null" and
                        // lands in the else branch below.
                        val prop1 = prop0.get("type")?.asText() ?: run {
                            throwIOFailure("JsonParser: Unknown subtype value when parsing RendererConfiguration: 'null'")
                            return null
                        }
                        // Picks the RendererConfiguration subclass from the type string. For
                        // example, {"type":"FLIP_BOOK", ...} goes to
                        // RendererConfiguration.FlipBook.parse with the whole object, so each
                        // subtype reads its own fields beside "type". Matching is exact and
                        // case-sensitive, so "stack" falls to the else branch, whose return exits
                        // parse.
                        val configuration = when (prop1) {
                            "STACK" -> RendererConfiguration.Stack.parse(prop0)
                            "FLIP_BOOK" -> RendererConfiguration.FlipBook.parse(prop0)
                            "SINGLE_DOCUMENT_SCROLL" -> RendererConfiguration.SingleDocumentScroll.parse(prop0)
                            "SPREAD_SWIPE" -> RendererConfiguration.SpreadSwipe.parse(prop0)
                            "SINGLE_PAGE_SWIPE" -> RendererConfiguration.SinglePageSwipe.parse(prop0)
                            else -> {
                                throwIOFailure("JsonParser: Unknown subtype value when parsing RendererConfiguration: '${prop1}'")
                                return null
                            }
                        }
                        // mediaQueryRule is optional
                        val prop2 = node.get("mediaQueryRule")
                        // An absent key and an explicit null both become null. A non-text value is
                        // kept as its asText form, for example a number 2 as "2".
                        val mediaQueryRule = if (prop2 != null && !prop2.isNull()) { prop2.asText() } else { null }
                        return AddRenderer(configuration!!, mediaQueryRule)
                    }
                    else {
                        throwIOFailure("JsonParser: Expected an object when parsing RendererConfiguration. Actual: ${prop0}")
                        return null
                    }
                }
                else {
                    throwIOFailure("JsonParser: Property missing when parsing AddRenderer: 'configuration'")
                    return null
                }
            }
        }

        override fun serialize(generator: JsonGenerator) {
            super.serialize(generator)
            generator.writeFieldName("configuration")
            // For parse to read this back, the fields written inside this object must include the
            // "type" key that selects the subtype.
            generator.writeStartObject()
            this.configuration.serialize(generator)
            generator.writeEndObject()
            // Omitted when null instead of written as null. parse treats absent and null the same,
            // so either form round-trips to a null rule.
            if (this.mediaQueryRule != null) {
                generator.writeFieldName("mediaQueryRule")
                generator.writeString(mediaQueryRule)
            }
        }
    }

    class RemoveRenderer : ViewOutgoingNotification {
        val rendererId: Int

        constructor(rendererId: Int) : super("IViewRemoveRendererNotification")
        {
            this.rendererId = rendererId
        }

        companion object {
            fun parse(node: ObjectNode): RemoveRenderer? {
                val prop0 = node.get("rendererId")
                if (prop0 != null) {
                    // Coerced with asInt like the other int fields. An explicit null or a
                    // non-numeric value becomes 0 without any failure.
                    val rendererId = prop0.asInt()
                    return RemoveRenderer(rendererId)
                }
                else {
                    throwIOFailure("JsonParser: Property missing when parsing RemoveRenderer: 'rendererId'")
                    return null
                }
            }
        }

        override fun serialize(generator: JsonGenerator) {
            super.serialize(generator)
            generator.writeFieldName("rendererId")
            generator.writeNumber(this.rendererId)
        }
    }

    class SetActiveRenderer : ViewOutgoingNotification {
        /**
         * Nullable with the key required. SetActiveRenderer(null) serializes as "rendererId": null
         * and parses back to null, while a missing key fails.
         */
        val rendererId: Int?

        constructor(rendererId: Int?) : super("IViewSetActiveRendererNotification")
        {
            this.rendererId = rendererId
        }

        companion object {
            fun parse(node: ObjectNode): SetActiveRenderer? {
                val prop0 = node.get("rendererId")
                if (prop0 != null) {
                    val rendererId = if (!prop0.isNull()) { prop0.asInt() } else { null }
                    return SetActiveRenderer(rendererId)
                }
                else {
                    throwIOFailure("JsonParser: Property missing when parsing SetActiveRenderer: 'rendererId'")
                    return null
                }
            }
        }

        override fun serialize(generator: JsonGenerator) {
            super.serialize(generator)
            if (this.rendererId != null) {
                generator.writeFieldName("rendererId")
                generator.writeNumber(rendererId)
            }
            else {
                generator.writeNullField("rendererId")
            }
        }
    }

    class SetRendererOptions : ViewOutgoingNotification {
        val configuration: RendererConfiguration

        constructor(configuration: RendererConfiguration) : super("IViewSetRendererOptionsNotification")
        {
            this.configuration = configuration
        }

        companion object {
            fun parse(node: ObjectNode): SetRendererOptions? {
                val prop0 = node.get("configuration")
                if (prop0 != null) {
                    if (prop0 is ObjectNode) {
                        // Same discriminator handling as AddRenderer, without a media query rule.
                        // The two when blocks are separate copies, so a new accepted type string
                        // must be added to both or one message will reject it.
                        val prop1 = prop0.get("type")?.asText() ?: run {
                            throwIOFailure("JsonParser: Unknown subtype value when parsing RendererConfiguration: 'null'")
                            return null
                        }
                        val configuration = when (prop1) {
                            "STACK" -> RendererConfiguration.Stack.parse(prop0)
                            "FLIP_BOOK" -> RendererConfiguration.FlipBook.parse(prop0)
                            "SINGLE_DOCUMENT_SCROLL" -> RendererConfiguration.SingleDocumentScroll.parse(prop0)
                            "SPREAD_SWIPE" -> RendererConfiguration.SpreadSwipe.parse(prop0)
                            "SINGLE_PAGE_SWIPE" -> RendererConfiguration.SinglePageSwipe.parse(prop0)
                            else -> {
                                throwIOFailure("JsonParser: Unknown subtype value when parsing RendererConfiguration: '${prop1}'")
                                return null
                            }
                        }
                        // A null returned by the chosen subtype parse hits the !! here and throws
                        // instead of returning null.
                        return SetRendererOptions(configuration!!)
                    }
                    else {
                        throwIOFailure("JsonParser: Expected an object when parsing RendererConfiguration. Actual: ${prop0}")
                        return null
                    }
                }
                else {
                    throwIOFailure("JsonParser: Property missing when parsing SetRendererOptions: 'configuration'")
                    return null
                }
            }
        }

        override fun serialize(generator: JsonGenerator) {
            super.serialize(generator)
            generator.writeFieldName("configuration")
            generator.writeStartObject()
            this.configuration.serialize(generator)
            generator.writeEndObject()
        }
    }

    class SetReaderDocuments : ViewOutgoingNotification {
        val readerPublicationDocumentIndexes: List<ReaderPublicationDocumentIndexes>

        constructor(readerPublicationDocumentIndexes: List<ReaderPublicationDocumentIndexes>) : super("IViewSetReaderDocumentsNotification")
        {
            this.readerPublicationDocumentIndexes = readerPublicationDocumentIndexes
        }

        companion object {
            fun parse(node: ObjectNode): SetReaderDocuments? {
                val prop0 = node.get("readerPublicationDocumentIndexes")
                if (prop0 != null) {
                    // map is inline, so the return null in the else branch returns from parse
                    // itself and drops entries already mapped. One non-object element fails the
                    // whole message; for example, [{...}, 5] reports the 5. An empty array gives
                    // an empty list.
                    val readerPublicationDocumentIndexes = prop0.map { val prop1 = it
                        if (prop1 is ObjectNode) {
                            ReaderPublicationDocumentIndexes.parse(prop1)!!
                        }
                        else {
                            throwIOFailure("JsonParser: Expected an object when parsing ReaderPublicationDocumentIndexes. Actual: ${prop1}")
                            return null
                        }
                        }
                    return SetReaderDocuments(readerPublicationDocumentIndexes)
                }
                else {
                    throwIOFailure("JsonParser: Property missing when parsing SetReaderDocuments: 'readerPublicationDocumentIndexes'")
                    return null
                }
            }
        }

        override fun serialize(generator: JsonGenerator) {
            super.serialize(generator)
            generator.writeFieldName("readerPublicationDocumentIndexes")
            generator.writeStartArray()
            // Each entry's serialize is wrapped in start and end object, matching the ObjectNode
            // that parse requires for every array element.
            this.readerPublicationDocumentIndexes.forEach { generator.writeStartObject()
                it.serialize(generator)
                generator.writeEndObject() }
            generator.writeEndArray()
        }
    }

    /**
     * One of four notifications with the same shape: a single nullable html string whose key is
     * required, sent as an explicit null when absent.
     */
    class SetContentOnEmptyPage : ViewOutgoingNotification {
        val html: String?

        constructor(html: String?) : super("IViewSetContentOnEmptyPageNotification")
        {
            this.html = html
        }

        companion object {
            fun parse(node: ObjectNode): SetContentOnEmptyPage? {
                val prop0 = node.get("html")
                if (prop0 != null) {
                    // An explicit null gives a null html; any other value is kept through asText,
                    // so an empty string stays "" and is not turned into null.
                    val html = if (!prop0.isNull()) { prop0.asText() } else { null }
                    return SetContentOnEmptyPage(html)
                }
                else {
                    throwIOFailure("JsonParser: Property missing when parsing SetContentOnEmptyPage: 'html'")
                    return null
                }
            }
        }

        override fun serialize(generator: JsonGenerator) {
            super.serialize(generator)
            // Writes either a string or an explicit null so the required html key is always
            // present when this message is parsed back.
            if (this.html != null) {
                generator.writeFieldName("html")
                generator.writeString(html)
            }
            else {
                generator.writeNullField("html")
            }
        }
    }

    class SetContentOnLicenseGracePeriodExpired : ViewOutgoingNotification {
        val html: String?

        constructor(html: String?) : super("IViewSetContentOnLicenseGracePeriodExpiredNotification")
        {
            this.html = html
        }

        companion object {
            fun parse(node: ObjectNode): SetContentOnLicenseGracePeriodExpired? {
                val prop0 = node.get("html")
                if (prop0 != null) {
                    // Presence is checked on the key, not its value, so {"html": null} succeeds
                    // with a null html while {} fails with the missing-property message.
                    val html = if (!prop0.isNull()) { prop0.asText() } else { null }
                    return SetContentOnLicenseGracePeriodExpired(html)
                }
                else {
                    throwIOFailure("JsonParser: Property missing when parsing SetContentOnLicenseGracePeriodExpired: 'html'")
                    return null
                }
            }
        }

        override fun serialize(generator: JsonGenerator) {
            super.serialize(generator)
            if (this.html != null) {
                generator.writeFieldName("html")
                generator.writeString(html)
            }
            else {
                generator.writeNullField("html")
            }
        }
    }

    class SetContentOnActiveRendererMissing : ViewOutgoingNotification {
        val html: String?

        constructor(html: String?) : super("IViewSetContentOnActiveRendererMissingNotification")
        {
            this.html = html
        }

        companion object {
            fun parse(node: ObjectNode): SetContentOnActiveRendererMissing? {
                val prop0 = node.get("html")
                if (prop0 != null) {
                    // Same null handling as the other html notifications: only JSON null yields
                    // null, and a number such as 0 becomes the text "0".
                    val html = if (!prop0.isNull()) { prop0.asText() } else { null }
                    return SetContentOnActiveRendererMissing(html)
                }
                else {
                    throwIOFailure("JsonParser: Property missing when parsing SetContentOnActiveRendererMissing: 'html'")
                    return null
                }
            }
        }

        override fun serialize(generator: JsonGenerator) {
            super.serialize(generator)
            if (this.html != null) {
                generator.writeFieldName("html")
                generator.writeString(html)
            }
            else {
                generator.writeNullField("html")
            }
        }
    }

    class SetContentOnLoading : ViewOutgoingNotification {
        val html: String?

        constructor(html: String?) : super("IViewSetContentOnLoadingNotification")
        {
            this.html = html
        }

        companion object {
            fun parse(node: ObjectNode): SetContentOnLoading? {
                val prop0 = node.get("html")
                if (prop0 != null) {
                    // Reads html exactly as the other single-html notifications do; only the
                    // message class built and the type string differ.
                    val html = if (!prop0.isNull()) { prop0.asText() } else { null }
                    return SetContentOnLoading(html)
                }
                else {
                    throwIOFailure("JsonParser: Property missing when parsing SetContentOnLoading: 'html'")
                    return null
                }
            }
        }

        override fun serialize(generator: JsonGenerator) {
            super.serialize(generator)
            // The null branch uses writeNullField, which writes the key and the null value in one
            // call, unlike the two-call form used for strings.
            if (this.html != null) {
                generator.writeFieldName("html")
                generator.writeString(html)
            }
            else {
                generator.writeNullField("html")
            }
        }
    }
}
