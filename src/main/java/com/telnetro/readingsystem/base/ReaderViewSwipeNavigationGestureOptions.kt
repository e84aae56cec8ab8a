package com.telnetro.readingsystem.base

import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.databind.node.ObjectNode
import unnamed.ParseFailures

/** Options that control the swipe navigation gesture. */
data class ReaderViewSwipeNavigationGestureOptions(
	/**
	 * Defines the pointer drag threshold in pixels.<br/>
	 * Dragging needs to surpass this threshold in pixels to be recognized as an active drag. <br/>
	 * <br/>
	 * @default 32
	 */
	val pointerDragThresholdPx: Int = 32,
	/**
	 * Controls which pointer types are allowed when navigation. <br/>
	 */
	val pointerTypes: PointerTypeOptions = PointerTypeOptions(),
) {
	/**
	 * Writes the fields only. The caller supplies the enclosing object braces.
	 */
	fun serialize(generator: JsonGenerator) {
		run {
			generator.writeFieldName("pointerDragThresholdPx")
			generator.writeNumber(pointerDragThresholdPx)
		}
		run {
			generator.writeFieldName("pointerTypes")
			generator.writeStartObject()
			pointerTypes.serialize(generator)
			generator.writeEndObject()
		}
	}

	companion object {
		@JvmName("parse")
		fun parse(value: ObjectNode): ReaderViewSwipeNavigationGestureOptions? {
			// Absent means 32, which must match the constructor default. An explicit JSON null
			// reads as 0.
			val pointerDragThresholdPx = value.get("pointerDragThresholdPx")?.asInt() ?: 32
			// Only an absent field falls back to PointerTypeOptions(). A non-object value or a
			// null parse result fails the whole parse.
			val pointerTypes = ((value.get("pointerTypes") ?: null)?.let {
				(it as? ObjectNode)?.let {
					PointerTypeOptions.parse(it)
				} ?: run {
					ParseFailures.throwIOFailure("JsonParser: Expected an object when parsing PointerTypeOptions. Actual: ${it}")
					return null
				}
			}) ?: PointerTypeOptions()

			return ReaderViewSwipeNavigationGestureOptions(
				pointerDragThresholdPx = pointerDragThresholdPx,
				pointerTypes = pointerTypes
			)
		}
	}
}
