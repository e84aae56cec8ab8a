package com.telnetro.readingsystem.base

import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.databind.node.ObjectNode
import unnamed.ParseFailures

/** Information about the current scroll state. */
data class ReaderViewScrollStateData(
	/** The height of the content container in pixels. */
	val rendererClientHeight: Double,
	/** The vertical distance in pixels to the content currently visible at the top of the content container. */
	val scrollTop: Double,
	/** The total height of the scrollable content in pixels. */
	val scrollHeight: Double,
	/** Whether the content is currently scrolling. */
	val scrolling: Boolean,
) {
	/**
	 * The field names written here are the keys parse reads, so this output can be parsed back.
	 */
	fun serialize(generator: JsonGenerator) {
		run {
			generator.writeFieldName("rendererClientHeight")
			generator.writeNumber(rendererClientHeight)
		}
		run {
			generator.writeFieldName("scrollTop")
			generator.writeNumber(scrollTop)
		}
		run {
			generator.writeFieldName("scrollHeight")
			generator.writeNumber(scrollHeight)
		}
		run {
			generator.writeFieldName("scrolling")
			generator.writeBoolean(scrolling)
		}
	}

	companion object {
		@JvmName("parse")
		fun parse(value: ObjectNode): ReaderViewScrollStateData? {
			// All four fields are required, and any absent one fails the parse. A JSON null counts
			// as present, so it reads as 0.0 or false instead of failing.
			val rendererClientHeight = value.get("rendererClientHeight")?.asDouble() ?: run {
				ParseFailures.throwIOFailure("JsonParser: Property missing when parsing ReaderViewScrollStateData: 'rendererClientHeight'")
				return null
			}
			val scrollTop = value.get("scrollTop")?.asDouble() ?: run {
				ParseFailures.throwIOFailure("JsonParser: Property missing when parsing ReaderViewScrollStateData: 'scrollTop'")
				return null
			}
			val scrollHeight = value.get("scrollHeight")?.asDouble() ?: run {
				ParseFailures.throwIOFailure("JsonParser: Property missing when parsing ReaderViewScrollStateData: 'scrollHeight'")
				return null
			}
			val scrolling = value.get("scrolling")?.asBoolean() ?: run {
				ParseFailures.throwIOFailure("JsonParser: Property missing when parsing ReaderViewScrollStateData: 'scrolling'")
				return null
			}

			return ReaderViewScrollStateData(
				rendererClientHeight = rendererClientHeight,
				scrollTop = scrollTop,
				scrollHeight = scrollHeight,
				scrolling = scrolling
			)
		}
	}
}
