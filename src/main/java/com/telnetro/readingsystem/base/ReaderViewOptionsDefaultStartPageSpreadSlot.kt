package com.telnetro.readingsystem.base

import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.databind.JsonNode
import unnamed.ParseFailures

/** The default spread slot used for the start page. */
enum class ReaderViewOptionsDefaultStartPageSpreadSlot(val value: String) {
	/** Automatically determines the slot */
	AUTO("AUTO"),
	/** Prefer the left slot */
	LEFT("LEFT"),
	/** Prefer the right slot */
	RIGHT("RIGHT"),
	;


	/**
	 * Writes only the bare string. The caller must already have written the field name or array
	 * position.
	 */
	fun serialize(generator: JsonGenerator) {
		generator.writeString(value)
	}

	companion object {
		@JvmName("parse")
		fun parse(value: JsonNode): ReaderViewOptionsDefaultStartPageSpreadSlot? {
			// The lookup is exact and case-sensitive against each entry's value, so "left" is
			// rejected.
			val result = valueMapper[value.asText()]
			if (result != null) {
				return result;
			}
			
			ParseFailures.throwIOFailure("JsonParser: Unexpected enum value for ReaderViewOptionsDefaultStartPageSpreadSlot: '$value'")
			return null
		}


		/**
		 * Built once, on first parse. Each entry's value is a key, so values must stay unique or
		 * one entry would shadow another.
		 */
		private val valueMapper by lazy {
			val mapper = HashMap<String, ReaderViewOptionsDefaultStartPageSpreadSlot>()
			for (entry in ReaderViewOptionsDefaultStartPageSpreadSlot.values()) {
				mapper[entry.value] = entry
			}
			mapper
		}
	}
}
