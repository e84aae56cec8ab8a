/*
 * Converts the page progression direction to and from its JSON string form; parse looks up the
 * node's text in a table built from each constant's value.
 */
package com.telnetro.readingsystem.base

import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.databind.JsonNode
import unnamed.ParseFailures

/** The page progression direction. */
enum class ReaderViewPageProgressionDirection(val value: String) {
	/** Left-to-right page progression direction. */
	LTR("LTR"),
	/** Right-to-left page progression direction. */
	RTL("RTL"),
	;


	/**
	 * Writes only a bare string, so the caller must already have written the field name.
	 */
	fun serialize(generator: JsonGenerator) {
		generator.writeString(value)
	}

	companion object {
		@JvmName("parse")
		fun parse(value: JsonNode): ReaderViewPageProgressionDirection? {
			// The lookup is case-sensitive: "RTL" matches but "rtl" reaches the failure call.
			val result = valueMapper[value.asText()]
			if (result != null) {
				return result;
			}
			
			ParseFailures.throwIOFailure("JsonParser: Unexpected enum value for ReaderViewPageProgressionDirection: '$value'")
			return null
		}


		/**
		 * Built on the first parse, with keys "LTR" and "RTL".
		 */
		private val valueMapper by lazy {
			val mapper = HashMap<String, ReaderViewPageProgressionDirection>()
			for (entry in ReaderViewPageProgressionDirection.values()) {
				mapper[entry.value] = entry
			}
			mapper
		}
	}
}
