package com.telnetro.readingsystem.base

import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.databind.node.ObjectNode
import unnamed.ParseFailures

/** Options that control the pan/zoom gesture. */
data class ReaderViewPanZoomGestureOptions(
	/**
	 * Whether to allow panning with a single pointer. <br/>
	 * <br/>
	 * @default true
	 */
	val allowSinglePointerPan: Boolean = true,
	/**
	 * The pinch zoom threshold in pixels.<br/>
	 * Pinch needs to surpass this threshold in pixels to be recognized as a pinch zoom gesture. <br/>
	 * <br/>
	 * @default 32
	 */
	val pinchZoomThresholdPx: Int = 32,
	/**
	 * Controls which pointer types are allowed when panning or zooming. <br/>
	 */
	val pointerTypes: PointerTypeOptions = PointerTypeOptions(),
	/**
	 * Whether a zoom-out gesture should remove the transform <br/>
	 * <br/>
	 * @default true
	 */
	val removeTransformOnZoomOutGesture: Boolean = true,
) {
	/**
	 * Writes the fields only, without braces. The caller must wrap them in
	 * writeStartObject/writeEndObject, as done here for pointerTypes.
	 */
	fun serialize(generator: JsonGenerator) {
		run {
			generator.writeFieldName("allowSinglePointerPan")
			generator.writeBoolean(allowSinglePointerPan)
		}
		run {
			generator.writeFieldName("pinchZoomThresholdPx")
			generator.writeNumber(pinchZoomThresholdPx)
		}
		run {
			generator.writeFieldName("pointerTypes")
			generator.writeStartObject()
			pointerTypes.serialize(generator)
			generator.writeEndObject()
		}
		run {
			generator.writeFieldName("removeTransformOnZoomOutGesture")
			generator.writeBoolean(removeTransformOnZoomOutGesture)
		}
	}

	companion object {
		@JvmName("parse")
		fun parse(value: ObjectNode): ReaderViewPanZoomGestureOptions? {
			// An absent field falls back to a literal that must match the constructor default. An
			// explicit JSON null is a node, not absent, so it reads as false here and as 0 for the
			// threshold.
			val allowSinglePointerPan = value.get("allowSinglePointerPan")?.asBoolean() ?: true
			val pinchZoomThresholdPx = value.get("pinchZoomThresholdPx")?.asInt() ?: 32
			// A present non-object value fails the whole parse, and so does a null result from
			// PointerTypeOptions.parse. Only an absent field gets the default.
			val pointerTypes = ((value.get("pointerTypes") ?: null)?.let {
				(it as? ObjectNode)?.let {
					PointerTypeOptions.parse(it)
				} ?: run {
					ParseFailures.throwIOFailure("JsonParser: Expected an object when parsing PointerTypeOptions. Actual: ${it}")
					return null
				}
			}) ?: PointerTypeOptions()
			val removeTransformOnZoomOutGesture = value.get("removeTransformOnZoomOutGesture")?.asBoolean() ?: true

			return ReaderViewPanZoomGestureOptions(
				allowSinglePointerPan = allowSinglePointerPan,
				pinchZoomThresholdPx = pinchZoomThresholdPx,
				pointerTypes = pointerTypes,
				removeTransformOnZoomOutGesture = removeTransformOnZoomOutGesture
			)
		}
	}
}
