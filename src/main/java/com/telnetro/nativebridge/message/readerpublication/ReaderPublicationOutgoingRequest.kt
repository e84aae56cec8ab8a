/*
 * Defines the requests the native side sends over the bridge about a reader publication, with one
 * nested class per request, each passing its own wire name to the base message. Writing a request
 * goes through serialize: the base message writes its part first, then the request appends its own
 * fields in constructor order into a JSON object that the caller must already have opened and will
 * close. Reading goes through each companion parse, which pulls the fields from an ObjectNode in
 * the same order. On the first missing or mistyped field it reports through ParseErrorReporter and
 * returns null. Nested locations and timeline options are picked by a discriminator field before
 * the matching subtype parser runs.
 */
package com.telnetro.nativebridge.message.readerpublication

import com.telnetro.nativebridge.message.NativeBridgeMessage
import com.telnetro.nativebridge.message.common.WebClientLocation
import com.telnetro.readingsystem.base.ContentBlockTargetFetchMode
import com.telnetro.readingsystem.base.FetchNavigationItemReferencesOptions
import com.telnetro.readingsystem.base.ReaderPublicationStorageAreaType
import com.telnetro.readingsystem.engine.SyncMediaAudioRendererOptions
import com.telnetro.readingsystem.engine.SyncMediaTtsContentBlockRendererOptions
import com.telnetro.readingsystem.engine.SyncMediaTtsTimelineContentTransformationOptions
import com.telnetro.readingsystem.formatadapter.epub.EpubContentPositionTimelineOptions
import com.telnetro.readingsystem.formatadapter.pdf.PdfContentPositionTimelineOptions
import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.node.ObjectNode
import unnamed.ParseErrorReporter

/**
 * Each subclass fixes the wire name it hands to NativeBridgeMessage. Because the class is sealed,
 * the set of request kinds is limited to the classes nested here.
 */
sealed class ReaderPublicationOutgoingRequest constructor(type: String) : NativeBridgeMessage(type) {
	/**
	 * Only forwards to the base class. Every subclass calls this first, so the base message's
	 * output comes before the subclass fields inside the same JSON object.
	 */
	override fun serialize(generator: JsonGenerator) {
		super.serialize(generator)
	}

	/**
	 * Starts streaming one resource of a publication. debugInvalidSizeDelta defaults to 0 both in
	 * the constructor and in parse, so callers that never set it send 0.
	 */
	class ResourceStreamStart(
		val publicationId: Int,
		val resourceUrl: kotlin.String,
		val debugInvalidSizeDelta: Int = 0,

		) : ReaderPublicationOutgoingRequest("IReaderPublicationResourceStreamStartRequest") {
		/**
		 * Writes the three fields in a fixed order. debugInvalidSizeDelta is written even when it
		 * is 0, so the key is always present in the output.
		 */
		override fun serialize(generator: JsonGenerator) {
			super.serialize(generator)

			generator.writeFieldName("publicationId")
			generator.writeNumber(this.publicationId)

			generator.writeFieldName("resourceUrl")
			generator.writeString(this.resourceUrl)

			generator.writeFieldName("debugInvalidSizeDelta")
			generator.writeNumber(this.debugInvalidSizeDelta)

		}

		/**
		 * parse lives in the companion so it can be called on the class without an instance. It
		 * returns null rather than throwing when a required field is absent.
		 */
		companion object {
			/**
			 * Required fields are checked in order, and the first missing one ends parsing. For
			 * {"resourceUrl":"a"} the error names 'publicationId' and resourceUrl is never looked
			 * at. For {"publicationId":5,"resourceUrl":"a"} the result is ResourceStreamStart(5,
			 * "a", 0).
			 */
			fun parse(node: ObjectNode): ResourceStreamStart? {
				val publicationIdNode = node.get("publicationId")
				// node.get returns null only when the key is absent. An explicit JSON null comes
				// back as a NullNode, passes this check, and asInt turns it into 0, as it does any
				// non-numeric value. A numeric string such as "7" becomes 7.
				val publicationId = if (publicationIdNode != null) publicationIdNode.asInt() else {
					ParseErrorReporter.reportError("JsonParser: Property missing when parsing ResourceStreamStart: 'publicationId'")
					return null
				}

				val resourceUrlNode = node.get("resourceUrl")
				// asText does not fail on non-text nodes: a JSON null becomes the text "null", a
				// number becomes its decimal text, and an object or array becomes an empty string.
				val resourceUrl = if (resourceUrlNode != null) resourceUrlNode.asText() else {
					ParseErrorReporter.reportError("JsonParser: Property missing when parsing ResourceStreamStart: 'resourceUrl'")
					return null
				}

				val debugInvalidSizeDeltaNode = node.get("debugInvalidSizeDelta")
				// This field is optional, unlike the others. An absent key yields the same 0 that
				// the constructor defaults to, and no error is reported.
				val debugInvalidSizeDelta = if (debugInvalidSizeDeltaNode != null) debugInvalidSizeDeltaNode.asInt() else 0

				return ResourceStreamStart(
					publicationId,
					resourceUrl,
					debugInvalidSizeDelta,

					)
			}
		}
	}

	/**
	 * Follow-up stream request identified only by streamId. Unlike the start request, it carries
	 * no publicationId field.
	 */
	class ResourceStreamNext(
		val streamId: Int,

		) : ReaderPublicationOutgoingRequest("IReaderPublicationResourceStreamNextRequest") {
		/**
		 * Writes just streamId after the base output.
		 */
		override fun serialize(generator: JsonGenerator) {
			super.serialize(generator)

			generator.writeFieldName("streamId")
			generator.writeNumber(this.streamId)

		}

		companion object {
			/**
			 * Reports an error and yields null only when streamId is absent. Any value that is
			 * present, even a string or JSON null, is accepted through asInt, which gives 0 when
			 * it cannot convert.
			 */
			fun parse(node: ObjectNode): ResourceStreamNext? {
				val streamIdNode = node.get("streamId")
				val streamId = if (streamIdNode != null) streamIdNode.asInt() else {
					ParseErrorReporter.reportError("JsonParser: Property missing when parsing ResourceStreamNext: 'streamId'")
					return null
				}

				return ResourceStreamNext(
					streamId,

					)
			}
		}
	}

	/**
	 * Carries a timelineId, the publication, the document indexes to include and optional PDF
	 * timeline options. parse accepts only two option kinds, PAGES and DOCUMENTS.
	 */
	class CreatePdfContentPositionTimeline(
		val timelineId: Int,
		val publicationId: Int,
		val readerDocumentIndexes: List<Int>,
		val options: PdfContentPositionTimelineOptions? = null,

		) : ReaderPublicationOutgoingRequest("IReaderPublicationCreatePdfContentPositionTimelineRequest") {
		/**
		 * Writes the two ids, then the index array, then options only when they are set.
		 */
		override fun serialize(generator: JsonGenerator) {
			super.serialize(generator)

			generator.writeFieldName("timelineId")
			generator.writeNumber(this.timelineId)

			generator.writeFieldName("publicationId")
			generator.writeNumber(this.publicationId)

			generator.writeFieldName("readerDocumentIndexes")
			// The indexes go out as a plain JSON array of numbers in list order. An empty list
			// still writes the key, followed by [].
			generator.writeStartArray()
			for (item in this.readerDocumentIndexes) {
				generator.writeNumber(item)
			}
			generator.writeEndArray()

			// A null options value leaves out the key entirely rather than writing null. This
			// matches parse, which treats an absent key as null; an explicit null would instead
			// make parse report that an object was expected.
			if (this.options != null) {
				generator.writeFieldName("options")
				// The nested options object is opened and closed here, so its own serialize only
				// adds members. This is the same way this request's fields are added into an
				// object the caller opened.
				generator.writeStartObject()
				(this.options).serialize(generator)
				generator.writeEndObject()
			}

		}

		companion object {
			/**
			 * Reads the two ids and the index list as required fields, then options as optional.
			 * Any failure on the way returns null and discards what was already read.
			 */
			fun parse(node: ObjectNode): CreatePdfContentPositionTimeline? {
				val timelineIdNode = node.get("timelineId")
				val timelineId = if (timelineIdNode != null) timelineIdNode.asInt() else {
					ParseErrorReporter.reportError("JsonParser: Property missing when parsing CreatePdfContentPositionTimeline: 'timelineId'")
					return null
				}

				val publicationIdNode = node.get("publicationId")
				val publicationId = if (publicationIdNode != null) publicationIdNode.asInt() else {
					ParseErrorReporter.reportError("JsonParser: Property missing when parsing CreatePdfContentPositionTimeline: 'publicationId'")
					return null
				}

				val readerDocumentIndexesNode = node.get("readerDocumentIndexes")
				// JsonNode is iterable, so map works on whatever node is present: an array gives
				// its elements, an object gives its values, and a scalar or null gives an empty
				// list, all without an error. Each element goes through asInt, so [0, "2", "x"]
				// becomes [0, 2, 0].
				val readerDocumentIndexes= if (readerDocumentIndexesNode != null) {
					readerDocumentIndexesNode.map { item -> item.asInt() }
				} else {
					ParseErrorReporter.reportError("JsonParser: Property missing when parsing CreatePdfContentPositionTimeline: 'readerDocumentIndexes'")
					return null
				}

				val optionsNode = node.get("options")
				// A missing options key yields null, but a key that is present must hold an
				// object. A JSON null here is therefore reported as a non-object and fails the
				// whole parse.
				val options = if (optionsNode != null) {
					if (optionsNode is ObjectNode) {
						// The unit field picks the options subtype. If it is absent, subtype is
						// null and the else branch reports 'null' as the unknown value.
						val subtype = optionsNode.get("unit")?.asText()
						// Only PAGES and DOCUMENTS match, and the match is exact and
						// case-sensitive. For example, unit "WORDS", which the EPUB request
						// accepts, is reported as unknown here and the whole request yields null.
						when(subtype) {
							"PAGES" -> PdfContentPositionTimelineOptions.Pages.parse(optionsNode)
							"DOCUMENTS" -> PdfContentPositionTimelineOptions.Documents.parse(optionsNode)
							else -> {
								ParseErrorReporter.reportError("JsonParser: Unknown subtype value when parsing PdfContentPositionTimelineOptions: " + "'${subtype}'")
								// This returns from parse itself, not just from the when, so the
								// ids and indexes already read are dropped.
								return null
							}
						}
					} else {
						ParseErrorReporter.reportError("JsonParser: Expected an object when parsing PdfContentPositionTimelineOptions. Actual: ${optionsNode}")
						return null
					}
				} else null

				return CreatePdfContentPositionTimeline(
					timelineId,
					publicationId,
					readerDocumentIndexes,
					options,

					)
			}
		}
	}

	/**
	 * Same fields as the PDF timeline request, but its options may also select WORDS or CHARACTERS
	 * units.
	 */
	class CreateEpubContentPositionTimeline(
		val timelineId: Int,
		val publicationId: Int,
		val readerDocumentIndexes: List<Int>,
		val options: EpubContentPositionTimelineOptions? = null,

		) : ReaderPublicationOutgoingRequest("IReaderPublicationCreateEpubContentPositionTimelineRequest") {
		/**
		 * Writes the same keys in the same order as the PDF timeline request; only the options
		 * type differs.
		 */
		override fun serialize(generator: JsonGenerator) {
			super.serialize(generator)

			generator.writeFieldName("timelineId")
			generator.writeNumber(this.timelineId)

			generator.writeFieldName("publicationId")
			generator.writeNumber(this.publicationId)

			generator.writeFieldName("readerDocumentIndexes")
			generator.writeStartArray()
			for (item in this.readerDocumentIndexes) {
				generator.writeNumber(item)
			}
			generator.writeEndArray()

			// Leaves out options when they are null, since parse maps an absent key back to null.
			if (this.options != null) {
				generator.writeFieldName("options")
				generator.writeStartObject()
				(this.options).serialize(generator)
				generator.writeEndObject()
			}

		}

		companion object {
			/**
			 * Reads timelineId, publicationId and readerDocumentIndexes exactly as the PDF parser
			 * does, then the optional options.
			 */
			fun parse(node: ObjectNode): CreateEpubContentPositionTimeline? {
				val timelineIdNode = node.get("timelineId")
				val timelineId = if (timelineIdNode != null) timelineIdNode.asInt() else {
					ParseErrorReporter.reportError("JsonParser: Property missing when parsing CreateEpubContentPositionTimeline: 'timelineId'")
					return null
				}

				val publicationIdNode = node.get("publicationId")
				val publicationId = if (publicationIdNode != null) publicationIdNode.asInt() else {
					ParseErrorReporter.reportError("JsonParser: Property missing when parsing CreateEpubContentPositionTimeline: 'publicationId'")
					return null
				}

				val readerDocumentIndexesNode = node.get("readerDocumentIndexes")
				// Non-array values are not rejected: a scalar yields an empty list, an object
				// yields its values, and every element is converted with asInt.
				val readerDocumentIndexes= if (readerDocumentIndexesNode != null) {
					readerDocumentIndexesNode.map { item -> item.asInt() }
				} else {
					ParseErrorReporter.reportError("JsonParser: Property missing when parsing CreateEpubContentPositionTimeline: 'readerDocumentIndexes'")
					return null
				}

				val optionsNode = node.get("options")
				// An absent options key gives null. A present value that is not an object, JSON
				// null included, is reported and fails the request.
				val options = if (optionsNode != null) {
					if (optionsNode is ObjectNode) {
						// The discriminator is read from the options object itself, so it must sit
						// inside options, not on the request.
						val subtype = optionsNode.get("unit")?.asText()
						// Four unit values are recognised here, against two for PDF. The match is
						// exact, so a lower-case "words" falls through to the error branch.
						when(subtype) {
							"PAGES" -> EpubContentPositionTimelineOptions.Pages.parse(optionsNode)
							"DOCUMENTS" -> EpubContentPositionTimelineOptions.Documents.parse(optionsNode)
							"WORDS" -> EpubContentPositionTimelineOptions.Words.parse(optionsNode)
							"CHARACTERS" -> EpubContentPositionTimelineOptions.Characters.parse(optionsNode)
							else -> {
								ParseErrorReporter.reportError("JsonParser: Unknown subtype value when parsing EpubContentPositionTimelineOptions: " + "'${subtype}'")
								return null
							}
						}
					} else {
						ParseErrorReporter.reportError("JsonParser: Expected an object when parsing EpubContentPositionTimelineOptions. Actual: ${optionsNode}")
						return null
					}
				} else null

				return CreateEpubContentPositionTimeline(
					timelineId,
					publicationId,
					readerDocumentIndexes,
					options,

					)
			}
		}
	}

	/**
	 * Pairs a timeline with a publication; parse requires both ids.
	 */
	class FetchPublicationNavigationWithTimelinePositions(
		val timelineId: Int,
		val publicationId: Int,

		) : ReaderPublicationOutgoingRequest("IReaderPublicationFetchPublicationNavigationWithTimelinePositionsRequest") {
		/**
		 * Writes timelineId before publicationId, the same order the constructor declares them.
		 */
		override fun serialize(generator: JsonGenerator) {
			super.serialize(generator)

			generator.writeFieldName("timelineId")
			generator.writeNumber(this.timelineId)

			generator.writeFieldName("publicationId")
			generator.writeNumber(this.publicationId)

		}

		companion object {
			/**
			 * Two required ints. When both are absent, only timelineId is reported, because
			 * parsing stops at the first gap.
			 */
			fun parse(node: ObjectNode): FetchPublicationNavigationWithTimelinePositions? {
				val timelineIdNode = node.get("timelineId")
				val timelineId = if (timelineIdNode != null) timelineIdNode.asInt() else {
					ParseErrorReporter.reportError("JsonParser: Property missing when parsing FetchPublicationNavigationWithTimelinePositions: 'timelineId'")
					return null
				}

				val publicationIdNode = node.get("publicationId")
				val publicationId = if (publicationIdNode != null) publicationIdNode.asInt() else {
					ParseErrorReporter.reportError("JsonParser: Property missing when parsing FetchPublicationNavigationWithTimelinePositions: 'publicationId'")
					return null
				}

				return FetchPublicationNavigationWithTimelinePositions(
					timelineId,
					publicationId,

					)
			}
		}
	}

	/**
	 * All three fields are required and none is nullable, so serialize never writes a null and
	 * parse rejects a missing location or options.
	 */
	class FetchNavigationItemReferences(
		val publicationId: Int,
		val location: WebClientLocation,
		val options: FetchNavigationItemReferencesOptions,

		) : ReaderPublicationOutgoingRequest("IReaderPublicationFetchNavigationItemReferencesRequest") {
		/**
		 * Writes publicationId as a number, then location and options each as a nested object
		 * opened and closed here.
		 */
		override fun serialize(generator: JsonGenerator) {
			super.serialize(generator)

			generator.writeFieldName("publicationId")
			generator.writeNumber(this.publicationId)

			generator.writeFieldName("location")
			generator.writeStartObject()
			(this.location).serialize(generator)
			generator.writeEndObject()

			generator.writeFieldName("options")
			generator.writeStartObject()
			(this.options).serialize(generator)
			generator.writeEndObject()

		}

		companion object {
			/**
			 * Each non-scalar field passes three checks in turn: the key is present, its value is
			 * an object, and for location the type value is known.
			 */
			fun parse(node: ObjectNode): FetchNavigationItemReferences? {
				val publicationIdNode = node.get("publicationId")
				val publicationId = if (publicationIdNode != null) publicationIdNode.asInt() else {
					ParseErrorReporter.reportError("JsonParser: Property missing when parsing FetchNavigationItemReferences: 'publicationId'")
					return null
				}

				val locationNode = node.get("location")
				// Each of the three checks has its own message: missing property, expected an
				// object, or unknown subtype. Every one of them ends parse with null.
				val location = if (locationNode != null) {
					if (locationNode is ObjectNode) {
						// The discriminator for locations is the type field, not unit. LOCATOR and
						// NAVIGATION_ITEM are the only accepted values, so {"type":"OTHER"} is
						// reported as unknown.
						val subtype = locationNode.get("type")?.asText()
						when(subtype) {
							"LOCATOR" -> WebClientLocation.Locator.parse(locationNode)
							"NAVIGATION_ITEM" -> WebClientLocation.NavigationItem.parse(locationNode)
							else -> {
								ParseErrorReporter.reportError("JsonParser: Unknown subtype value when parsing WebClientLocation: " + "'${subtype}'")
								return null
							}
						}
					} else {
						ParseErrorReporter.reportError("JsonParser: Expected an object when parsing WebClientLocation. Actual: ${locationNode}")
						return null
					}
				} else {
					ParseErrorReporter.reportError("JsonParser: Property missing when parsing FetchNavigationItemReferences: 'location'")
					return null
				}

				val optionsNode = node.get("options")
				val options = if (optionsNode != null) {
					if (optionsNode is ObjectNode) {
						// options has no subtype field, so any object goes straight to
						// FetchNavigationItemReferencesOptions.parse.
						FetchNavigationItemReferencesOptions.parse(optionsNode)
					} else {
						ParseErrorReporter.reportError("JsonParser: Expected an object when parsing FetchNavigationItemReferencesOptions. Actual: ${optionsNode}")
						return null
					}
				} else {
					ParseErrorReporter.reportError("JsonParser: Property missing when parsing FetchNavigationItemReferences: 'options'")
					return null
				}

				return FetchNavigationItemReferences(
					publicationId,
					location,
					options,

					)
			}
		}
	}

	/**
	 * Request keyed by publication id alone.
	 */
	class Navigation(
		val publicationId: Int,

		) : ReaderPublicationOutgoingRequest("IReaderPublicationNavigationRequest") {
		/**
		 * Writes only publicationId after the base output.
		 */
		override fun serialize(generator: JsonGenerator) {
			super.serialize(generator)

			generator.writeFieldName("publicationId")
			generator.writeNumber(this.publicationId)

		}

		companion object {
			/**
			 * Fails only when publicationId is absent; a present non-numeric value becomes 0
			 * through asInt.
			 */
			fun parse(node: ObjectNode): Navigation? {
				val publicationIdNode = node.get("publicationId")
				val publicationId = if (publicationIdNode != null) publicationIdNode.asInt() else {
					ParseErrorReporter.reportError("JsonParser: Property missing when parsing Navigation: 'publicationId'")
					return null
				}

				return Navigation(
					publicationId,

					)
			}
		}
	}

	/**
	 * Relates two locations of one publication. This class and LocationContains, LocationIsBefore,
	 * LocationIsAfter, LocationIntersects and LocationCreateRange all carry these three fields and
	 * differ only in their wire name.
	 */
	class LocationEquals(
		val publicationId: Int,
		val location: WebClientLocation,
		val otherLocation: WebClientLocation,

		) : ReaderPublicationOutgoingRequest("IReaderPublicationLocationEqualsRequest") {
		/**
		 * Both locations are written as nested objects in declaration order, location first, then
		 * otherLocation.
		 */
		override fun serialize(generator: JsonGenerator) {
			super.serialize(generator)

			generator.writeFieldName("publicationId")
			generator.writeNumber(this.publicationId)

			generator.writeFieldName("location")
			generator.writeStartObject()
			(this.location).serialize(generator)
			generator.writeEndObject()

			generator.writeFieldName("otherLocation")
			generator.writeStartObject()
			(this.otherLocation).serialize(generator)
			generator.writeEndObject()

		}

		companion object {
			/**
			 * Each location is parsed on its own with the same three-step check. A bad
			 * otherLocation is therefore reported only after location has parsed without error.
			 */
			fun parse(node: ObjectNode): LocationEquals? {
				val publicationIdNode = node.get("publicationId")
				val publicationId = if (publicationIdNode != null) publicationIdNode.asInt() else {
					ParseErrorReporter.reportError("JsonParser: Property missing when parsing LocationEquals: 'publicationId'")
					return null
				}

				val locationNode = node.get("location")
				val location = if (locationNode != null) {
					if (locationNode is ObjectNode) {
						// The subtype comes from the location's own type field; a location without
						// one is reported as unknown subtype 'null'.
						val subtype = locationNode.get("type")?.asText()
						when(subtype) {
							"LOCATOR" -> WebClientLocation.Locator.parse(locationNode)
							"NAVIGATION_ITEM" -> WebClientLocation.NavigationItem.parse(locationNode)
							else -> {
								ParseErrorReporter.reportError("JsonParser: Unknown subtype value when parsing WebClientLocation: " + "'${subtype}'")
								return null
							}
						}
					} else {
						ParseErrorReporter.reportError("JsonParser: Expected an object when parsing WebClientLocation. Actual: ${locationNode}")
						return null
					}
				} else {
					ParseErrorReporter.reportError("JsonParser: Property missing when parsing LocationEquals: 'location'")
					return null
				}

				// otherLocation is required just like location and is never filled in from
				// location.
				val otherLocationNode = node.get("otherLocation")
				val otherLocation = if (otherLocationNode != null) {
					if (otherLocationNode is ObjectNode) {
						val subtype = otherLocationNode.get("type")?.asText()
						when(subtype) {
							"LOCATOR" -> WebClientLocation.Locator.parse(otherLocationNode)
							"NAVIGATION_ITEM" -> WebClientLocation.NavigationItem.parse(otherLocationNode)
							else -> {
								ParseErrorReporter.reportError("JsonParser: Unknown subtype value when parsing WebClientLocation: " + "'${subtype}'")
								return null
							}
						}
					} else {
						ParseErrorReporter.reportError("JsonParser: Expected an object when parsing WebClientLocation. Actual: ${otherLocationNode}")
						return null
					}
				} else {
					ParseErrorReporter.reportError("JsonParser: Property missing when parsing LocationEquals: 'otherLocation'")
					return null
				}

				return LocationEquals(
					publicationId,
					location,
					otherLocation,

					)
			}
		}
	}

	/**
	 * Same three fields as LocationEquals under a different wire name. The order of location and
	 * otherLocation is kept on the wire, so swapping them changes the request.
	 */
	class LocationContains(
		val publicationId: Int,
		val location: WebClientLocation,
		val otherLocation: WebClientLocation,

		) : ReaderPublicationOutgoingRequest("IReaderPublicationLocationContainsRequest") {
		/**
		 * Writes publicationId, then location and otherLocation as nested objects, in that order.
		 */
		override fun serialize(generator: JsonGenerator) {
			super.serialize(generator)

			generator.writeFieldName("publicationId")
			generator.writeNumber(this.publicationId)

			generator.writeFieldName("location")
			generator.writeStartObject()
			(this.location).serialize(generator)
			generator.writeEndObject()

			generator.writeFieldName("otherLocation")
			generator.writeStartObject()
			(this.otherLocation).serialize(generator)
			generator.writeEndObject()

		}

		companion object {
			/**
			 * Requires publicationId and both locations. Each location must be an object with type
			 * LOCATOR or NAVIGATION_ITEM.
			 */
			fun parse(node: ObjectNode): LocationContains? {
				val publicationIdNode = node.get("publicationId")
				val publicationId = if (publicationIdNode != null) publicationIdNode.asInt() else {
					ParseErrorReporter.reportError("JsonParser: Property missing when parsing LocationContains: 'publicationId'")
					return null
				}

				val locationNode = node.get("location")
				val location = if (locationNode != null) {
					if (locationNode is ObjectNode) {
						val subtype = locationNode.get("type")?.asText()
						when(subtype) {
							"LOCATOR" -> WebClientLocation.Locator.parse(locationNode)
							"NAVIGATION_ITEM" -> WebClientLocation.NavigationItem.parse(locationNode)
							else -> {
								ParseErrorReporter.reportError("JsonParser: Unknown subtype value when parsing WebClientLocation: " + "'${subtype}'")
								return null
							}
						}
					} else {
						ParseErrorReporter.reportError("JsonParser: Expected an object when parsing WebClientLocation. Actual: ${locationNode}")
						return null
					}
				} else {
					ParseErrorReporter.reportError("JsonParser: Property missing when parsing LocationContains: 'location'")
					return null
				}

				val otherLocationNode = node.get("otherLocation")
				val otherLocation = if (otherLocationNode != null) {
					if (otherLocationNode is ObjectNode) {
						val subtype = otherLocationNode.get("type")?.asText()
						when(subtype) {
							"LOCATOR" -> WebClientLocation.Locator.parse(otherLocationNode)
							"NAVIGATION_ITEM" -> WebClientLocation.NavigationItem.parse(otherLocationNode)
							else -> {
								ParseErrorReporter.reportError("JsonParser: Unknown subtype value when parsing WebClientLocation: " + "'${subtype}'")
								return null
							}
						}
					} else {
						ParseErrorReporter.reportError("JsonParser: Expected an object when parsing WebClientLocation. Actual: ${otherLocationNode}")
						return null
					}
				} else {
					ParseErrorReporter.reportError("JsonParser: Property missing when parsing LocationContains: 'otherLocation'")
					return null
				}

				return LocationContains(
					publicationId,
					location,
					otherLocation,

					)
			}
		}
	}

	/**
	 * Same fields as LocationEquals. Which location is the subject depends on keeping location and
	 * otherLocation in the order written below.
	 */
	class LocationIsBefore(
		val publicationId: Int,
		val location: WebClientLocation,
		val otherLocation: WebClientLocation,

		) : ReaderPublicationOutgoingRequest("IReaderPublicationLocationIsBeforeRequest") {
		/**
		 * The written order matches the constructor: publicationId, location, otherLocation.
		 */
		override fun serialize(generator: JsonGenerator) {
			super.serialize(generator)

			generator.writeFieldName("publicationId")
			generator.writeNumber(this.publicationId)

			generator.writeFieldName("location")
			generator.writeStartObject()
			(this.location).serialize(generator)
			generator.writeEndObject()

			generator.writeFieldName("otherLocation")
			generator.writeStartObject()
			(this.otherLocation).serialize(generator)
			generator.writeEndObject()

		}

		companion object {
			/**
			 * Parses the three fields in the same order and with the same checks as the other
			 * two-location requests.
			 */
			fun parse(node: ObjectNode): LocationIsBefore? {
				val publicationIdNode = node.get("publicationId")
				val publicationId = if (publicationIdNode != null) publicationIdNode.asInt() else {
					ParseErrorReporter.reportError("JsonParser: Property missing when parsing LocationIsBefore: 'publicationId'")
					return null
				}

				val locationNode = node.get("location")
				val location = if (locationNode != null) {
					if (locationNode is ObjectNode) {
						val subtype = locationNode.get("type")?.asText()
						when(subtype) {
							"LOCATOR" -> WebClientLocation.Locator.parse(locationNode)
							"NAVIGATION_ITEM" -> WebClientLocation.NavigationItem.parse(locationNode)
							else -> {
								ParseErrorReporter.reportError("JsonParser: Unknown subtype value when parsing WebClientLocation: " + "'${subtype}'")
								return null
							}
						}
					} else {
						ParseErrorReporter.reportError("JsonParser: Expected an object when parsing WebClientLocation. Actual: ${locationNode}")
						return null
					}
				} else {
					ParseErrorReporter.reportError("JsonParser: Property missing when parsing LocationIsBefore: 'location'")
					return null
				}

				val otherLocationNode = node.get("otherLocation")
				val otherLocation = if (otherLocationNode != null) {
					if (otherLocationNode is ObjectNode) {
						val subtype = otherLocationNode.get("type")?.asText()
						when(subtype) {
							"LOCATOR" -> WebClientLocation.Locator.parse(otherLocationNode)
							"NAVIGATION_ITEM" -> WebClientLocation.NavigationItem.parse(otherLocationNode)
							else -> {
								ParseErrorReporter.reportError("JsonParser: Unknown subtype value when parsing WebClientLocation: " + "'${subtype}'")
								return null
							}
						}
					} else {
						ParseErrorReporter.reportError("JsonParser: Expected an object when parsing WebClientLocation. Actual: ${otherLocationNode}")
						return null
					}
				} else {
					ParseErrorReporter.reportError("JsonParser: Property missing when parsing LocationIsBefore: 'otherLocation'")
					return null
				}

				return LocationIsBefore(
					publicationId,
					location,
					otherLocation,

					)
			}
		}
	}

	/**
	 * Same fields as LocationIsBefore, sent under its own wire name.
	 */
	class LocationIsAfter(
		val publicationId: Int,
		val location: WebClientLocation,
		val otherLocation: WebClientLocation,

		) : ReaderPublicationOutgoingRequest("IReaderPublicationLocationIsAfterRequest") {
		/**
		 * Writes location before otherLocation, exactly as LocationIsBefore does.
		 */
		override fun serialize(generator: JsonGenerator) {
			super.serialize(generator)

			generator.writeFieldName("publicationId")
			generator.writeNumber(this.publicationId)

			generator.writeFieldName("location")
			generator.writeStartObject()
			(this.location).serialize(generator)
			generator.writeEndObject()

			generator.writeFieldName("otherLocation")
			generator.writeStartObject()
			(this.otherLocation).serialize(generator)
			generator.writeEndObject()

		}

		companion object {
			/**
			 * A missing otherLocation is reported with this class's name, so the error text tells
			 * apart requests that share the same layout.
			 */
			fun parse(node: ObjectNode): LocationIsAfter? {
				val publicationIdNode = node.get("publicationId")
				val publicationId = if (publicationIdNode != null) publicationIdNode.asInt() else {
					ParseErrorReporter.reportError("JsonParser: Property missing when parsing LocationIsAfter: 'publicationId'")
					return null
				}

				val locationNode = node.get("location")
				val location = if (locationNode != null) {
					if (locationNode is ObjectNode) {
						val subtype = locationNode.get("type")?.asText()
						when(subtype) {
							"LOCATOR" -> WebClientLocation.Locator.parse(locationNode)
							"NAVIGATION_ITEM" -> WebClientLocation.NavigationItem.parse(locationNode)
							else -> {
								ParseErrorReporter.reportError("JsonParser: Unknown subtype value when parsing WebClientLocation: " + "'${subtype}'")
								return null
							}
						}
					} else {
						ParseErrorReporter.reportError("JsonParser: Expected an object when parsing WebClientLocation. Actual: ${locationNode}")
						return null
					}
				} else {
					ParseErrorReporter.reportError("JsonParser: Property missing when parsing LocationIsAfter: 'location'")
					return null
				}

				val otherLocationNode = node.get("otherLocation")
				val otherLocation = if (otherLocationNode != null) {
					if (otherLocationNode is ObjectNode) {
						val subtype = otherLocationNode.get("type")?.asText()
						when(subtype) {
							"LOCATOR" -> WebClientLocation.Locator.parse(otherLocationNode)
							"NAVIGATION_ITEM" -> WebClientLocation.NavigationItem.parse(otherLocationNode)
							else -> {
								ParseErrorReporter.reportError("JsonParser: Unknown subtype value when parsing WebClientLocation: " + "'${subtype}'")
								return null
							}
						}
					} else {
						ParseErrorReporter.reportError("JsonParser: Expected an object when parsing WebClientLocation. Actual: ${otherLocationNode}")
						return null
					}
				} else {
					ParseErrorReporter.reportError("JsonParser: Property missing when parsing LocationIsAfter: 'otherLocation'")
					return null
				}

				return LocationIsAfter(
					publicationId,
					location,
					otherLocation,

					)
			}
		}
	}

	/**
	 * Two-location request with the same layout as LocationEquals.
	 */
	class LocationIntersects(
		val publicationId: Int,
		val location: WebClientLocation,
		val otherLocation: WebClientLocation,

		) : ReaderPublicationOutgoingRequest("IReaderPublicationLocationIntersectsRequest") {
		/**
		 * Writes the same three keys as the other two-location requests.
		 */
		override fun serialize(generator: JsonGenerator) {
			super.serialize(generator)

			generator.writeFieldName("publicationId")
			generator.writeNumber(this.publicationId)

			generator.writeFieldName("location")
			generator.writeStartObject()
			(this.location).serialize(generator)
			generator.writeEndObject()

			generator.writeFieldName("otherLocation")
			generator.writeStartObject()
			(this.otherLocation).serialize(generator)
			generator.writeEndObject()

		}

		companion object {
			/**
			 * Follows the shared two-location parse: publicationId, then location, then
			 * otherLocation, stopping at the first failure.
			 */
			fun parse(node: ObjectNode): LocationIntersects? {
				val publicationIdNode = node.get("publicationId")
				val publicationId = if (publicationIdNode != null) publicationIdNode.asInt() else {
					ParseErrorReporter.reportError("JsonParser: Property missing when parsing LocationIntersects: 'publicationId'")
					return null
				}

				val locationNode = node.get("location")
				val location = if (locationNode != null) {
					if (locationNode is ObjectNode) {
						val subtype = locationNode.get("type")?.asText()
						when(subtype) {
							"LOCATOR" -> WebClientLocation.Locator.parse(locationNode)
							"NAVIGATION_ITEM" -> WebClientLocation.NavigationItem.parse(locationNode)
							else -> {
								ParseErrorReporter.reportError("JsonParser: Unknown subtype value when parsing WebClientLocation: " + "'${subtype}'")
								return null
							}
						}
					} else {
						ParseErrorReporter.reportError("JsonParser: Expected an object when parsing WebClientLocation. Actual: ${locationNode}")
						return null
					}
				} else {
					ParseErrorReporter.reportError("JsonParser: Property missing when parsing LocationIntersects: 'location'")
					return null
				}

				val otherLocationNode = node.get("otherLocation")
				val otherLocation = if (otherLocationNode != null) {
					if (otherLocationNode is ObjectNode) {
						val subtype = otherLocationNode.get("type")?.asText()
						when(subtype) {
							"LOCATOR" -> WebClientLocation.Locator.parse(otherLocationNode)
							"NAVIGATION_ITEM" -> WebClientLocation.NavigationItem.parse(otherLocationNode)
							else -> {
								ParseErrorReporter.reportError("JsonParser: Unknown subtype value when parsing WebClientLocation: " + "'${subtype}'")
								return null
							}
						}
					} else {
						ParseErrorReporter.reportError("JsonParser: Expected an object when parsing WebClientLocation. Actual: ${otherLocationNode}")
						return null
					}
				} else {
					ParseErrorReporter.reportError("JsonParser: Property missing when parsing LocationIntersects: 'otherLocation'")
					return null
				}

				return LocationIntersects(
					publicationId,
					location,
					otherLocation,

					)
			}
		}
	}

	/**
	 * Request with a single location: publicationId plus one required location and no
	 * otherLocation. LocationCollapseToEnd, LocationFetchReaderDocuments and LocationTextContent
	 * have the same two fields.
	 */
	class LocationCollapseToStart(
		val publicationId: Int,
		val location: WebClientLocation,

		) : ReaderPublicationOutgoingRequest("IReaderPublicationLocationCollapseToStartRequest") {
		/**
		 * Writes publicationId, then the location as a nested object.
		 */
		override fun serialize(generator: JsonGenerator) {
			super.serialize(generator)

			generator.writeFieldName("publicationId")
			generator.writeNumber(this.publicationId)

			generator.writeFieldName("location")
			generator.writeStartObject()
			(this.location).serialize(generator)
			generator.writeEndObject()

		}

		companion object {
			/**
			 * Requires publicationId and a location object whose type is LOCATOR or
			 * NAVIGATION_ITEM.
			 */
			fun parse(node: ObjectNode): LocationCollapseToStart? {
				val publicationIdNode = node.get("publicationId")
				val publicationId = if (publicationIdNode != null) publicationIdNode.asInt() else {
					ParseErrorReporter.reportError("JsonParser: Property missing when parsing LocationCollapseToStart: 'publicationId'")
					return null
				}

				val locationNode = node.get("location")
				val location = if (locationNode != null) {
					if (locationNode is ObjectNode) {
						val subtype = locationNode.get("type")?.asText()
						when(subtype) {
							"LOCATOR" -> WebClientLocation.Locator.parse(locationNode)
							"NAVIGATION_ITEM" -> WebClientLocation.NavigationItem.parse(locationNode)
							else -> {
								ParseErrorReporter.reportError("JsonParser: Unknown subtype value when parsing WebClientLocation: " + "'${subtype}'")
								return null
							}
						}
					} else {
						ParseErrorReporter.reportError("JsonParser: Expected an object when parsing WebClientLocation. Actual: ${locationNode}")
						return null
					}
				} else {
					ParseErrorReporter.reportError("JsonParser: Property missing when parsing LocationCollapseToStart: 'location'")
					return null
				}

				return LocationCollapseToStart(
					publicationId,
					location,

					)
			}
		}
	}

	/**
	 * Same two fields as LocationCollapseToStart under its own wire name.
	 */
	class LocationCollapseToEnd(
		val publicationId: Int,
		val location: WebClientLocation,

		) : ReaderPublicationOutgoingRequest("IReaderPublicationLocationCollapseToEndRequest") {
		/**
		 * Output matches LocationCollapseToStart apart from the wire name the base message
		 * carries.
		 */
		override fun serialize(generator: JsonGenerator) {
			super.serialize(generator)

			generator.writeFieldName("publicationId")
			generator.writeNumber(this.publicationId)

			generator.writeFieldName("location")
			generator.writeStartObject()
			(this.location).serialize(generator)
			generator.writeEndObject()

		}

		companion object {
			/**
			 * Same checks as LocationCollapseToStart; errors name LocationCollapseToEnd.
			 */
			fun parse(node: ObjectNode): LocationCollapseToEnd? {
				val publicationIdNode = node.get("publicationId")
				val publicationId = if (publicationIdNode != null) publicationIdNode.asInt() else {
					ParseErrorReporter.reportError("JsonParser: Property missing when parsing LocationCollapseToEnd: 'publicationId'")
					return null
				}

				val locationNode = node.get("location")
				val location = if (locationNode != null) {
					if (locationNode is ObjectNode) {
						val subtype = locationNode.get("type")?.asText()
						when(subtype) {
							"LOCATOR" -> WebClientLocation.Locator.parse(locationNode)
							"NAVIGATION_ITEM" -> WebClientLocation.NavigationItem.parse(locationNode)
							else -> {
								ParseErrorReporter.reportError("JsonParser: Unknown subtype value when parsing WebClientLocation: " + "'${subtype}'")
								return null
							}
						}
					} else {
						ParseErrorReporter.reportError("JsonParser: Expected an object when parsing WebClientLocation. Actual: ${locationNode}")
						return null
					}
				} else {
					ParseErrorReporter.reportError("JsonParser: Property missing when parsing LocationCollapseToEnd: 'location'")
					return null
				}

				return LocationCollapseToEnd(
					publicationId,
					location,

					)
			}
		}
	}

	/**
	 * Takes two locations like the comparison requests. parse only checks each location's shape
	 * and does not compare the two.
	 */
	class LocationCreateRange(
		val publicationId: Int,
		val location: WebClientLocation,
		val otherLocation: WebClientLocation,

		) : ReaderPublicationOutgoingRequest("IReaderPublicationLocationCreateRangeRequest") {
		/**
		 * location is written before otherLocation, so the two ends of the range keep the order
		 * they were given.
		 */
		override fun serialize(generator: JsonGenerator) {
			super.serialize(generator)

			generator.writeFieldName("publicationId")
			generator.writeNumber(this.publicationId)

			generator.writeFieldName("location")
			generator.writeStartObject()
			(this.location).serialize(generator)
			generator.writeEndObject()

			generator.writeFieldName("otherLocation")
			generator.writeStartObject()
			(this.otherLocation).serialize(generator)
			generator.writeEndObject()

		}

		companion object {
			/**
			 * Both ends must be present and typed, or the whole request yields null.
			 */
			fun parse(node: ObjectNode): LocationCreateRange? {
				val publicationIdNode = node.get("publicationId")
				val publicationId = if (publicationIdNode != null) publicationIdNode.asInt() else {
					ParseErrorReporter.reportError("JsonParser: Property missing when parsing LocationCreateRange: 'publicationId'")
					return null
				}

				val locationNode = node.get("location")
				val location = if (locationNode != null) {
					if (locationNode is ObjectNode) {
						val subtype = locationNode.get("type")?.asText()
						when(subtype) {
							"LOCATOR" -> WebClientLocation.Locator.parse(locationNode)
							"NAVIGATION_ITEM" -> WebClientLocation.NavigationItem.parse(locationNode)
							else -> {
								ParseErrorReporter.reportError("JsonParser: Unknown subtype value when parsing WebClientLocation: " + "'${subtype}'")
								return null
							}
						}
					} else {
						ParseErrorReporter.reportError("JsonParser: Expected an object when parsing WebClientLocation. Actual: ${locationNode}")
						return null
					}
				} else {
					ParseErrorReporter.reportError("JsonParser: Property missing when parsing LocationCreateRange: 'location'")
					return null
				}

				val otherLocationNode = node.get("otherLocation")
				val otherLocation = if (otherLocationNode != null) {
					if (otherLocationNode is ObjectNode) {
						val subtype = otherLocationNode.get("type")?.asText()
						when(subtype) {
							"LOCATOR" -> WebClientLocation.Locator.parse(otherLocationNode)
							"NAVIGATION_ITEM" -> WebClientLocation.NavigationItem.parse(otherLocationNode)
							else -> {
								ParseErrorReporter.reportError("JsonParser: Unknown subtype value when parsing WebClientLocation: " + "'${subtype}'")
								return null
							}
						}
					} else {
						ParseErrorReporter.reportError("JsonParser: Expected an object when parsing WebClientLocation. Actual: ${otherLocationNode}")
						return null
					}
				} else {
					ParseErrorReporter.reportError("JsonParser: Property missing when parsing LocationCreateRange: 'otherLocation'")
					return null
				}

				return LocationCreateRange(
					publicationId,
					location,
					otherLocation,

					)
			}
		}
	}

	/**
	 * Single-location request sent under its own wire name.
	 */
	class LocationFetchReaderDocuments(
		val publicationId: Int,
		val location: WebClientLocation,

		) : ReaderPublicationOutgoingRequest("IReaderPublicationLocationFetchReaderDocumentsRequest") {
		/**
		 * Writes publicationId and the nested location only.
		 */
		override fun serialize(generator: JsonGenerator) {
			super.serialize(generator)

			generator.writeFieldName("publicationId")
			generator.writeNumber(this.publicationId)

			generator.writeFieldName("location")
			generator.writeStartObject()
			(this.location).serialize(generator)
			generator.writeEndObject()

		}

		companion object {
			/**
			 * Requires publicationId and a typed location object.
			 */
			fun parse(node: ObjectNode): LocationFetchReaderDocuments? {
				val publicationIdNode = node.get("publicationId")
				val publicationId = if (publicationIdNode != null) publicationIdNode.asInt() else {
					ParseErrorReporter.reportError("JsonParser: Property missing when parsing LocationFetchReaderDocuments: 'publicationId'")
					return null
				}

				val locationNode = node.get("location")
				val location = if (locationNode != null) {
					if (locationNode is ObjectNode) {
						val subtype = locationNode.get("type")?.asText()
						when(subtype) {
							"LOCATOR" -> WebClientLocation.Locator.parse(locationNode)
							"NAVIGATION_ITEM" -> WebClientLocation.NavigationItem.parse(locationNode)
							else -> {
								ParseErrorReporter.reportError("JsonParser: Unknown subtype value when parsing WebClientLocation: " + "'${subtype}'")
								return null
							}
						}
					} else {
						ParseErrorReporter.reportError("JsonParser: Expected an object when parsing WebClientLocation. Actual: ${locationNode}")
						return null
					}
				} else {
					ParseErrorReporter.reportError("JsonParser: Property missing when parsing LocationFetchReaderDocuments: 'location'")
					return null
				}

				return LocationFetchReaderDocuments(
					publicationId,
					location,

					)
			}
		}
	}

	/**
	 * Adds a required textLength to a location. Like the ids, any present value goes through
	 * asInt, so a zero or negative length is passed through unchanged.
	 */
	class LocationTextContentBefore(
		val publicationId: Int,
		val location: WebClientLocation,
		val textLength: Int,

		) : ReaderPublicationOutgoingRequest("IReaderPublicationLocationTextContentBeforeRequest") {
		/**
		 * Writes publicationId, the nested location, then textLength as a number.
		 */
		override fun serialize(generator: JsonGenerator) {
			super.serialize(generator)

			generator.writeFieldName("publicationId")
			generator.writeNumber(this.publicationId)

			generator.writeFieldName("location")
			generator.writeStartObject()
			(this.location).serialize(generator)
			generator.writeEndObject()

			// textLength comes after location, the same order in which parse reads them.
			generator.writeFieldName("textLength")
			generator.writeNumber(this.textLength)

		}

		companion object {
			/**
			 * Parses publicationId, then the location, then textLength, stopping at the first
			 * field that fails.
			 */
			fun parse(node: ObjectNode): LocationTextContentBefore? {
				val publicationIdNode = node.get("publicationId")
				val publicationId = if (publicationIdNode != null) publicationIdNode.asInt() else {
					ParseErrorReporter.reportError("JsonParser: Property missing when parsing LocationTextContentBefore: 'publicationId'")
					return null
				}

				val locationNode = node.get("location")
				val location = if (locationNode != null) {
					if (locationNode is ObjectNode) {
						val subtype = locationNode.get("type")?.asText()
						when(subtype) {
							"LOCATOR" -> WebClientLocation.Locator.parse(locationNode)
							"NAVIGATION_ITEM" -> WebClientLocation.NavigationItem.parse(locationNode)
							else -> {
								ParseErrorReporter.reportError("JsonParser: Unknown subtype value when parsing WebClientLocation: " + "'${subtype}'")
								return null
							}
						}
					} else {
						ParseErrorReporter.reportError("JsonParser: Expected an object when parsing WebClientLocation. Actual: ${locationNode}")
						return null
					}
				} else {
					ParseErrorReporter.reportError("JsonParser: Property missing when parsing LocationTextContentBefore: 'location'")
					return null
				}

				// Read only after location has parsed, so an input missing both reports the
				// location first.
				val textLengthNode = node.get("textLength")
				val textLength = if (textLengthNode != null) textLengthNode.asInt() else {
					ParseErrorReporter.reportError("JsonParser: Property missing when parsing LocationTextContentBefore: 'textLength'")
					return null
				}

				return LocationTextContentBefore(
					publicationId,
					location,
					textLength,

					)
			}
		}
	}

	/**
	 * Same three fields as LocationTextContentBefore under its own wire name.
	 */
	class LocationTextContentAfter(
		val publicationId: Int,
		val location: WebClientLocation,
		val textLength: Int,

		) : ReaderPublicationOutgoingRequest("IReaderPublicationLocationTextContentAfterRequest") {
		/**
		 * Writes the same keys in the same order as LocationTextContentBefore.
		 */
		override fun serialize(generator: JsonGenerator) {
			super.serialize(generator)

			generator.writeFieldName("publicationId")
			generator.writeNumber(this.publicationId)

			generator.writeFieldName("location")
			generator.writeStartObject()
			(this.location).serialize(generator)
			generator.writeEndObject()

			generator.writeFieldName("textLength")
			generator.writeNumber(this.textLength)

		}

		companion object {
			/**
			 * Same checks as LocationTextContentBefore; errors name LocationTextContentAfter.
			 */
			fun parse(node: ObjectNode): LocationTextContentAfter? {
				val publicationIdNode = node.get("publicationId")
				val publicationId = if (publicationIdNode != null) publicationIdNode.asInt() else {
					ParseErrorReporter.reportError("JsonParser: Property missing when parsing LocationTextContentAfter: 'publicationId'")
					return null
				}

				val locationNode = node.get("location")
				val location = if (locationNode != null) {
					if (locationNode is ObjectNode) {
						val subtype = locationNode.get("type")?.asText()
						when(subtype) {
							"LOCATOR" -> WebClientLocation.Locator.parse(locationNode)
							"NAVIGATION_ITEM" -> WebClientLocation.NavigationItem.parse(locationNode)
							else -> {
								ParseErrorReporter.reportError("JsonParser: Unknown subtype value when parsing WebClientLocation: " + "'${subtype}'")
								return null
							}
						}
					} else {
						ParseErrorReporter.reportError("JsonParser: Expected an object when parsing WebClientLocation. Actual: ${locationNode}")
						return null
					}
				} else {
					ParseErrorReporter.reportError("JsonParser: Property missing when parsing LocationTextContentAfter: 'location'")
					return null
				}

				// A JSON null textLength is present, so it is not reported and asInt turns it into
				// 0.
				val textLengthNode = node.get("textLength")
				val textLength = if (textLengthNode != null) textLengthNode.asInt() else {
					ParseErrorReporter.reportError("JsonParser: Property missing when parsing LocationTextContentAfter: 'textLength'")
					return null
				}

				return LocationTextContentAfter(
					publicationId,
					location,
					textLength,

					)
			}
		}
	}

	/**
	 * Single-location request with no length field, unlike the Before and After variants.
	 */
	class LocationTextContent(
		val publicationId: Int,
		val location: WebClientLocation,

		) : ReaderPublicationOutgoingRequest("IReaderPublicationLocationTextContentRequest") {
		/**
		 * Writes publicationId and the nested location.
		 */
		override fun serialize(generator: JsonGenerator) {
			super.serialize(generator)

			generator.writeFieldName("publicationId")
			generator.writeNumber(this.publicationId)

			generator.writeFieldName("location")
			generator.writeStartObject()
			(this.location).serialize(generator)
			generator.writeEndObject()

		}

		companion object {
			/**
			 * Requires publicationId and a typed location object.
			 */
			fun parse(node: ObjectNode): LocationTextContent? {
				val publicationIdNode = node.get("publicationId")
				val publicationId = if (publicationIdNode != null) publicationIdNode.asInt() else {
					ParseErrorReporter.reportError("JsonParser: Property missing when parsing LocationTextContent: 'publicationId'")
					return null
				}

				val locationNode = node.get("location")
				val location = if (locationNode != null) {
					if (locationNode is ObjectNode) {
						val subtype = locationNode.get("type")?.asText()
						when(subtype) {
							"LOCATOR" -> WebClientLocation.Locator.parse(locationNode)
							"NAVIGATION_ITEM" -> WebClientLocation.NavigationItem.parse(locationNode)
							else -> {
								ParseErrorReporter.reportError("JsonParser: Unknown subtype value when parsing WebClientLocation: " + "'${subtype}'")
								return null
							}
						}
					} else {
						ParseErrorReporter.reportError("JsonParser: Expected an object when parsing WebClientLocation. Actual: ${locationNode}")
						return null
					}
				} else {
					ParseErrorReporter.reportError("JsonParser: Property missing when parsing LocationTextContent: 'location'")
					return null
				}

				return LocationTextContent(
					publicationId,
					location,

					)
			}
		}
	}

	/**
	 * Adds a fetchMode to a single location. fetchMode is written as a bare value after its field
	 * name, not wrapped in an object the way location is.
	 */
	class LocationFetchContentBlockTargets(
		val publicationId: Int,
		val location: WebClientLocation,
		val fetchMode: ContentBlockTargetFetchMode,

		) : ReaderPublicationOutgoingRequest("IReaderPublicationLocationFetchContentBlockTargetsRequest") {
		/**
		 * Writes publicationId, the nested location, then fetchMode.
		 */
		override fun serialize(generator: JsonGenerator) {
			super.serialize(generator)

			generator.writeFieldName("publicationId")
			generator.writeNumber(this.publicationId)

			generator.writeFieldName("location")
			generator.writeStartObject()
			(this.location).serialize(generator)
			generator.writeEndObject()

			// No start or end object is written around fetchMode here, so its serialize must write
			// the value for this field by itself.
			generator.writeFieldName("fetchMode")
			(this.fetchMode).serialize(generator)

		}

		companion object {
			/**
			 * Parses publicationId and location with the usual checks, then passes the fetchMode
			 * node on as it is.
			 */
			fun parse(node: ObjectNode): LocationFetchContentBlockTargets? {
				val publicationIdNode = node.get("publicationId")
				val publicationId = if (publicationIdNode != null) publicationIdNode.asInt() else {
					ParseErrorReporter.reportError("JsonParser: Property missing when parsing LocationFetchContentBlockTargets: 'publicationId'")
					return null
				}

				val locationNode = node.get("location")
				val location = if (locationNode != null) {
					if (locationNode is ObjectNode) {
						val subtype = locationNode.get("type")?.asText()
						when(subtype) {
							"LOCATOR" -> WebClientLocation.Locator.parse(locationNode)
							"NAVIGATION_ITEM" -> WebClientLocation.NavigationItem.parse(locationNode)
							else -> {
								ParseErrorReporter.reportError("JsonParser: Unknown subtype value when parsing WebClientLocation: " + "'${subtype}'")
								return null
							}
						}
					} else {
						ParseErrorReporter.reportError("JsonParser: Expected an object when parsing WebClientLocation. Actual: ${locationNode}")
						return null
					}
				} else {
					ParseErrorReporter.reportError("JsonParser: Property missing when parsing LocationFetchContentBlockTargets: 'location'")
					return null
				}

				val fetchModeNode = node.get("fetchMode")
				// The node goes to ContentBlockTargetFetchMode.parse without the ObjectNode check
				// used for location, so a string or any other node kind reaches it unchanged.
				val fetchMode = if (fetchModeNode != null) {
					ContentBlockTargetFetchMode.parse(fetchModeNode)
				} else {
					ParseErrorReporter.reportError("JsonParser: Property missing when parsing LocationFetchContentBlockTargets: 'fetchMode'")
					return null
				}

				return LocationFetchContentBlockTargets(
					publicationId,
					location,
					fetchMode,

					)
			}
		}
	}

	/**
	 * Addresses one document by readerDocumentIndex rather than by a location.
	 */
	class FetchContentBlockTree(
		val publicationId: Int,
		val readerDocumentIndex: Int,

		) : ReaderPublicationOutgoingRequest("IReaderPublicationFetchContentBlockTreeRequest") {
		/**
		 * Writes publicationId, then readerDocumentIndex.
		 */
		override fun serialize(generator: JsonGenerator) {
			super.serialize(generator)

			generator.writeFieldName("publicationId")
			generator.writeNumber(this.publicationId)

			generator.writeFieldName("readerDocumentIndex")
			generator.writeNumber(this.readerDocumentIndex)

		}

		companion object {
			/**
			 * Both ints are required; a present but non-numeric index becomes 0 through asInt.
			 */
			fun parse(node: ObjectNode): FetchContentBlockTree? {
				val publicationIdNode = node.get("publicationId")
				val publicationId = if (publicationIdNode != null) publicationIdNode.asInt() else {
					ParseErrorReporter.reportError("JsonParser: Property missing when parsing FetchContentBlockTree: 'publicationId'")
					return null
				}

				val readerDocumentIndexNode = node.get("readerDocumentIndex")
				val readerDocumentIndex = if (readerDocumentIndexNode != null) readerDocumentIndexNode.asInt() else {
					ParseErrorReporter.reportError("JsonParser: Property missing when parsing FetchContentBlockTree: 'readerDocumentIndex'")
					return null
				}

				return FetchContentBlockTree(
					publicationId,
					readerDocumentIndex,

					)
			}
		}
	}

	/**
	 * Same two fields as FetchContentBlockTree, sent under its own wire name.
	 */
	class FetchLocatorForEntireDocument(
		val publicationId: Int,
		val readerDocumentIndex: Int,

		) : ReaderPublicationOutgoingRequest("IReaderPublicationFetchLocatorForEntireDocumentRequest") {
		/**
		 * Writes publicationId, then readerDocumentIndex.
		 */
		override fun serialize(generator: JsonGenerator) {
			super.serialize(generator)

			generator.writeFieldName("publicationId")
			generator.writeNumber(this.publicationId)

			generator.writeFieldName("readerDocumentIndex")
			generator.writeNumber(this.readerDocumentIndex)

		}

		companion object {
			/**
			 * Same checks as FetchContentBlockTree; errors name FetchLocatorForEntireDocument.
			 */
			fun parse(node: ObjectNode): FetchLocatorForEntireDocument? {
				val publicationIdNode = node.get("publicationId")
				val publicationId = if (publicationIdNode != null) publicationIdNode.asInt() else {
					ParseErrorReporter.reportError("JsonParser: Property missing when parsing FetchLocatorForEntireDocument: 'publicationId'")
					return null
				}

				val readerDocumentIndexNode = node.get("readerDocumentIndex")
				val readerDocumentIndex = if (readerDocumentIndexNode != null) readerDocumentIndexNode.asInt() else {
					ParseErrorReporter.reportError("JsonParser: Property missing when parsing FetchLocatorForEntireDocument: 'readerDocumentIndex'")
					return null
				}

				return FetchLocatorForEntireDocument(
					publicationId,
					readerDocumentIndex,

					)
			}
		}
	}

	/**
	 * Five required ints that point at a span inside one content block. parse does not check
	 * charOffset and charLength against each other or against the block, so charOffset 10 with
	 * charLength 0 passes as it is.
	 */
	class FetchLocatorFromContentBlock(
		val publicationId: Int,
		val readerDocumentIndex: Int,
		val contentBlockId: Int,
		val charOffset: Int,
		val charLength: Int,

		) : ReaderPublicationOutgoingRequest("IReaderPublicationFetchLocatorFromContentBlockRequest") {
		/**
		 * Writes the five ints in declaration order.
		 */
		override fun serialize(generator: JsonGenerator) {
			super.serialize(generator)

			generator.writeFieldName("publicationId")
			generator.writeNumber(this.publicationId)

			generator.writeFieldName("readerDocumentIndex")
			generator.writeNumber(this.readerDocumentIndex)

			generator.writeFieldName("contentBlockId")
			generator.writeNumber(this.contentBlockId)

			generator.writeFieldName("charOffset")
			generator.writeNumber(this.charOffset)

			generator.writeFieldName("charLength")
			generator.writeNumber(this.charLength)

		}

		companion object {
			/**
			 * Fields are checked in declaration order. With only publicationId and contentBlockId
			 * present, the error names readerDocumentIndex and nothing after it is checked.
			 */
			fun parse(node: ObjectNode): FetchLocatorFromContentBlock? {
				val publicationIdNode = node.get("publicationId")
				val publicationId = if (publicationIdNode != null) publicationIdNode.asInt() else {
					ParseErrorReporter.reportError("JsonParser: Property missing when parsing FetchLocatorFromContentBlock: 'publicationId'")
					return null
				}

				val readerDocumentIndexNode = node.get("readerDocumentIndex")
				val readerDocumentIndex = if (readerDocumentIndexNode != null) readerDocumentIndexNode.asInt() else {
					ParseErrorReporter.reportError("JsonParser: Property missing when parsing FetchLocatorFromContentBlock: 'readerDocumentIndex'")
					return null
				}

				val contentBlockIdNode = node.get("contentBlockId")
				val contentBlockId = if (contentBlockIdNode != null) contentBlockIdNode.asInt() else {
					ParseErrorReporter.reportError("JsonParser: Property missing when parsing FetchLocatorFromContentBlock: 'contentBlockId'")
					return null
				}

				val charOffsetNode = node.get("charOffset")
				val charOffset = if (charOffsetNode != null) charOffsetNode.asInt() else {
					ParseErrorReporter.reportError("JsonParser: Property missing when parsing FetchLocatorFromContentBlock: 'charOffset'")
					return null
				}

				val charLengthNode = node.get("charLength")
				val charLength = if (charLengthNode != null) charLengthNode.asInt() else {
					ParseErrorReporter.reportError("JsonParser: Property missing when parsing FetchLocatorFromContentBlock: 'charLength'")
					return null
				}

				return FetchLocatorFromContentBlock(
					publicationId,
					readerDocumentIndex,
					contentBlockId,
					charOffset,
					charLength,

					)
			}
		}
	}

	/**
	 * Identifies a navigation item by id within a publication.
	 */
	class FetchLocatorFromNavigationItem(
		val publicationId: Int,
		val navigationItemId: Int,

		) : ReaderPublicationOutgoingRequest("IReaderPublicationFetchLocatorFromNavigationItemRequest") {
		/**
		 * Writes publicationId, then navigationItemId.
		 */
		override fun serialize(generator: JsonGenerator) {
			super.serialize(generator)

			generator.writeFieldName("publicationId")
			generator.writeNumber(this.publicationId)

			generator.writeFieldName("navigationItemId")
			generator.writeNumber(this.navigationItemId)

		}

		companion object {
			/**
			 * Both ids are required; the first missing one is the only one reported.
			 */
			fun parse(node: ObjectNode): FetchLocatorFromNavigationItem? {
				val publicationIdNode = node.get("publicationId")
				val publicationId = if (publicationIdNode != null) publicationIdNode.asInt() else {
					ParseErrorReporter.reportError("JsonParser: Property missing when parsing FetchLocatorFromNavigationItem: 'publicationId'")
					return null
				}

				val navigationItemIdNode = node.get("navigationItemId")
				val navigationItemId = if (navigationItemIdNode != null) navigationItemIdNode.asInt() else {
					ParseErrorReporter.reportError("JsonParser: Property missing when parsing FetchLocatorFromNavigationItem: 'navigationItemId'")
					return null
				}

				return FetchLocatorFromNavigationItem(
					publicationId,
					navigationItemId,

					)
			}
		}
	}

	/**
	 * annotationLayerId is the only nullable field, yet it is still required on the wire and is
	 * carried as JSON null when it has no value.
	 */
	class CreateTtsSyncMediaTimeline(
		val syncMediaTimelineId: Int,
		val publicationId: Int,
		val readerDocumentIndexes: List<Int>,
		val ttsSynthesizerId: Int,
		val annotationLayerId: Int?,
		val ttsRendererOptions: SyncMediaTtsContentBlockRendererOptions,
		val contentTransformationOptions: SyncMediaTtsTimelineContentTransformationOptions,

		) : ReaderPublicationOutgoingRequest("IReaderPublicationCreateTtsSyncMediaTimelineRequest") {
		/**
		 * Writes every key, including annotationLayerId when it is null, followed by the two
		 * option objects.
		 */
		override fun serialize(generator: JsonGenerator) {
			super.serialize(generator)

			generator.writeFieldName("syncMediaTimelineId")
			generator.writeNumber(this.syncMediaTimelineId)

			generator.writeFieldName("publicationId")
			generator.writeNumber(this.publicationId)

			generator.writeFieldName("readerDocumentIndexes")
			generator.writeStartArray()
			for (item in this.readerDocumentIndexes) {
				generator.writeNumber(item)
			}
			generator.writeEndArray()

			generator.writeFieldName("ttsSynthesizerId")
			generator.writeNumber(this.ttsSynthesizerId)

			// Writes an explicit null instead of leaving out the key, because parse reports a
			// missing annotationLayerId as an error.
			if (this.annotationLayerId != null) {
				generator.writeFieldName("annotationLayerId")
				generator.writeNumber(this.annotationLayerId)
			} else {
				// writeNullField writes the field name and a JSON null in one step.
				generator.writeNullField("annotationLayerId")
			}

			generator.writeFieldName("ttsRendererOptions")
			generator.writeStartObject()
			(this.ttsRendererOptions).serialize(generator)
			generator.writeEndObject()

			generator.writeFieldName("contentTransformationOptions")
			generator.writeStartObject()
			(this.contentTransformationOptions).serialize(generator)
			generator.writeEndObject()

		}

		companion object {
			fun parse(node: ObjectNode): CreateTtsSyncMediaTimeline? {
				// The four scalar and list fields are read first, then the two option objects. A
				// failure anywhere returns null.
				val syncMediaTimelineIdNode = node.get("syncMediaTimelineId")
				val syncMediaTimelineId = if (syncMediaTimelineIdNode != null) syncMediaTimelineIdNode.asInt() else {
					ParseErrorReporter.reportError("JsonParser: Property missing when parsing CreateTtsSyncMediaTimeline: 'syncMediaTimelineId'")
					return null
				}

				val publicationIdNode = node.get("publicationId")
				val publicationId = if (publicationIdNode != null) publicationIdNode.asInt() else {
					ParseErrorReporter.reportError("JsonParser: Property missing when parsing CreateTtsSyncMediaTimeline: 'publicationId'")
					return null
				}

				val readerDocumentIndexesNode = node.get("readerDocumentIndexes")
				val readerDocumentIndexes= if (readerDocumentIndexesNode != null) {
					readerDocumentIndexesNode.map { item -> item.asInt() }
				} else {
					ParseErrorReporter.reportError("JsonParser: Property missing when parsing CreateTtsSyncMediaTimeline: 'readerDocumentIndexes'")
					return null
				}

				val ttsSynthesizerIdNode = node.get("ttsSynthesizerId")
				val ttsSynthesizerId = if (ttsSynthesizerIdNode != null) ttsSynthesizerIdNode.asInt() else {
					ParseErrorReporter.reportError("JsonParser: Property missing when parsing CreateTtsSyncMediaTimeline: 'ttsSynthesizerId'")
					return null
				}

				val annotationLayerIdNode = node.get("annotationLayerId")
				// Three cases: an absent key is an error, JSON null gives null, and anything else
				// goes through asInt, so the string "3" gives 3.
				val annotationLayerId = if (annotationLayerIdNode != null) (if (annotationLayerIdNode.isNull) null else annotationLayerIdNode.asInt()) else {
					ParseErrorReporter.reportError("JsonParser: Property missing when parsing CreateTtsSyncMediaTimeline: 'annotationLayerId'")
					return null
				}

				val ttsRendererOptionsNode = node.get("ttsRendererOptions")
				// ttsRendererOptions must be a non-null object. A JSON null here is reported as
				// not being an object.
				val ttsRendererOptions = if (ttsRendererOptionsNode != null) {
					if (ttsRendererOptionsNode is ObjectNode) {
						SyncMediaTtsContentBlockRendererOptions.parse(ttsRendererOptionsNode)
					} else {
						ParseErrorReporter.reportError("JsonParser: Expected an object when parsing SyncMediaTtsContentBlockRendererOptions. Actual: ${ttsRendererOptionsNode}")
						return null
					}
				} else {
					ParseErrorReporter.reportError("JsonParser: Property missing when parsing CreateTtsSyncMediaTimeline: 'ttsRendererOptions'")
					return null
				}

				val contentTransformationOptionsNode = node.get("contentTransformationOptions")
				val contentTransformationOptions = if (contentTransformationOptionsNode != null) {
					if (contentTransformationOptionsNode is ObjectNode) {
						// Neither option object has a subtype field, so each goes straight to its
						// own parser once it is known to be an object.
						SyncMediaTtsTimelineContentTransformationOptions.parse(contentTransformationOptionsNode)
					} else {
						ParseErrorReporter.reportError("JsonParser: Expected an object when parsing SyncMediaTtsTimelineContentTransformationOptions. Actual: ${contentTransformationOptionsNode}")
						return null
					}
				} else {
					ParseErrorReporter.reportError("JsonParser: Property missing when parsing CreateTtsSyncMediaTimeline: 'contentTransformationOptions'")
					return null
				}

				return CreateTtsSyncMediaTimeline(
					syncMediaTimelineId,
					publicationId,
					readerDocumentIndexes,
					ttsSynthesizerId,
					annotationLayerId,
					ttsRendererOptions,
					contentTransformationOptions,

					)
			}
		}
	}

	/**
	 * defaultAudioRendererOptions may be null but must appear as a key, like annotationLayerId in
	 * the TTS request.
	 */
	class CreateEpubSyncMediaTimeline(
		val syncMediaTimelineId: Int,
		val publicationId: Int,
		val readerDocumentIndexes: List<Int>,
		val defaultAudioRendererOptions: SyncMediaAudioRendererOptions?,

		) : ReaderPublicationOutgoingRequest("IReaderPublicationCreateEpubSyncMediaTimelineRequest") {
		/**
		 * Writes the ids and indexes, then the options as an object or as an explicit null.
		 */
		override fun serialize(generator: JsonGenerator) {
			super.serialize(generator)

			generator.writeFieldName("syncMediaTimelineId")
			generator.writeNumber(this.syncMediaTimelineId)

			generator.writeFieldName("publicationId")
			generator.writeNumber(this.publicationId)

			generator.writeFieldName("readerDocumentIndexes")
			generator.writeStartArray()
			for (item in this.readerDocumentIndexes) {
				generator.writeNumber(item)
			}
			generator.writeEndArray()

			// A null options value is written as JSON null because parse requires the key to be
			// present.
			if (this.defaultAudioRendererOptions != null) {
				generator.writeFieldName("defaultAudioRendererOptions")
				generator.writeStartObject()
				(this.defaultAudioRendererOptions).serialize(generator)
				generator.writeEndObject()
			} else {
				generator.writeNullField("defaultAudioRendererOptions")
			}

		}

		companion object {
			fun parse(node: ObjectNode): CreateEpubSyncMediaTimeline? {
				// Reads the fields in declaration order; the options key is required even though
				// its value may be null.
				val syncMediaTimelineIdNode = node.get("syncMediaTimelineId")
				val syncMediaTimelineId = if (syncMediaTimelineIdNode != null) syncMediaTimelineIdNode.asInt() else {
					ParseErrorReporter.reportError("JsonParser: Property missing when parsing CreateEpubSyncMediaTimeline: 'syncMediaTimelineId'")
					return null
				}

				val publicationIdNode = node.get("publicationId")
				val publicationId = if (publicationIdNode != null) publicationIdNode.asInt() else {
					ParseErrorReporter.reportError("JsonParser: Property missing when parsing CreateEpubSyncMediaTimeline: 'publicationId'")
					return null
				}

				val readerDocumentIndexesNode = node.get("readerDocumentIndexes")
				val readerDocumentIndexes= if (readerDocumentIndexesNode != null) {
					readerDocumentIndexesNode.map { item -> item.asInt() }
				} else {
					ParseErrorReporter.reportError("JsonParser: Property missing when parsing CreateEpubSyncMediaTimeline: 'readerDocumentIndexes'")
					return null
				}

				val defaultAudioRendererOptionsNode = node.get("defaultAudioRendererOptions")
				val defaultAudioRendererOptions = if (defaultAudioRendererOptionsNode != null) {
					// JSON null is checked before the object test, so null maps to null options.
					// In the content-position timeline requests, the same input gives the
					// 'Expected an object' error instead.
					if (defaultAudioRendererOptionsNode.isNull) null else {
						if (defaultAudioRendererOptionsNode is ObjectNode) {
							SyncMediaAudioRendererOptions.parse(defaultAudioRendererOptionsNode)
						} else {
							ParseErrorReporter.reportError("JsonParser: Expected an object when parsing SyncMediaAudioRendererOptions. Actual: ${defaultAudioRendererOptionsNode}")
							return null
						}
					}
				} else {
					ParseErrorReporter.reportError("JsonParser: Property missing when parsing CreateEpubSyncMediaTimeline: 'defaultAudioRendererOptions'")
					return null
				}

				return CreateEpubSyncMediaTimeline(
					syncMediaTimelineId,
					publicationId,
					readerDocumentIndexes,
					defaultAudioRendererOptions,

					)
			}
		}
	}

	/**
	 * href is required text. baseUrl is nullable but must still be present as a key.
	 */
	class EpubFetchLocatorFromHref(
		val publicationId: Int,
		val href: kotlin.String,
		val baseUrl: kotlin.String?,

		) : ReaderPublicationOutgoingRequest("IReaderPublicationEpubFetchLocatorFromHrefRequest") {
		/**
		 * Writes publicationId and href, then baseUrl as text or as an explicit null so that parse
		 * finds the key.
		 */
		override fun serialize(generator: JsonGenerator) {
			super.serialize(generator)

			generator.writeFieldName("publicationId")
			generator.writeNumber(this.publicationId)

			generator.writeFieldName("href")
			generator.writeString(this.href)

			if (this.baseUrl != null) {
				generator.writeFieldName("baseUrl")
				generator.writeString(this.baseUrl)
			} else {
				generator.writeNullField("baseUrl")
			}

		}

		companion object {
			fun parse(node: ObjectNode): EpubFetchLocatorFromHref? {
				// Requires all three keys; only baseUrl may hold JSON null.
				val publicationIdNode = node.get("publicationId")
				val publicationId = if (publicationIdNode != null) publicationIdNode.asInt() else {
					ParseErrorReporter.reportError("JsonParser: Property missing when parsing EpubFetchLocatorFromHref: 'publicationId'")
					return null
				}

				val hrefNode = node.get("href")
				// A JSON null href is present, so it is not reported and asText turns it into the
				// text "null".
				val href = if (hrefNode != null) hrefNode.asText() else {
					ParseErrorReporter.reportError("JsonParser: Property missing when parsing EpubFetchLocatorFromHref: 'href'")
					return null
				}

				val baseUrlNode = node.get("baseUrl")
				// An explicit null gives null. Any other value becomes text through asText, so the
				// number 5 becomes "5".
				val baseUrl = if (baseUrlNode != null) (if (baseUrlNode.isNull) null else baseUrlNode.asText()) else {
					ParseErrorReporter.reportError("JsonParser: Property missing when parsing EpubFetchLocatorFromHref: 'baseUrl'")
					return null
				}

				return EpubFetchLocatorFromHref(
					publicationId,
					href,
					baseUrl,

					)
			}
		}
	}

	/**
	 * Writes a list of storage entries into one storage area. emitStorageChangedEngineEvent is a
	 * required boolean sent along with them.
	 */
	class StorageSetItems(
		val publicationId: Int,
		val storageAreaType: ReaderPublicationStorageAreaType,
		val items: List<ReaderPublicationStorageEntry>,
		val emitStorageChangedEngineEvent: Boolean,

		) : ReaderPublicationOutgoingRequest("IReaderPublicationStorageSetItemsNotification") {
		/**
		 * Writes publicationId, the area type value, the entry array, then the boolean.
		 */
		override fun serialize(generator: JsonGenerator) {
			super.serialize(generator)

			generator.writeFieldName("publicationId")
			generator.writeNumber(this.publicationId)

			// storageAreaType, like fetchMode, writes its own value with no enclosing object.
			generator.writeFieldName("storageAreaType")
			(this.storageAreaType).serialize(generator)

			generator.writeFieldName("items")
			// Each entry is written as its own object inside the array and is opened and closed
			// here. An empty list writes [].
			generator.writeStartArray()
			for (item in this.items) {
				generator.writeStartObject()
				(item).serialize(generator)
				generator.writeEndObject()
			}
			generator.writeEndArray()

			generator.writeFieldName("emitStorageChangedEngineEvent")
			generator.writeBoolean(this.emitStorageChangedEngineEvent)

		}

		companion object {
			/**
			 * Reads publicationId, the area type, the entry list and the boolean in that order.
			 */
			fun parse(node: ObjectNode): StorageSetItems? {
				val publicationIdNode = node.get("publicationId")
				val publicationId = if (publicationIdNode != null) publicationIdNode.asInt() else {
					ParseErrorReporter.reportError("JsonParser: Property missing when parsing StorageSetItems: 'publicationId'")
					return null
				}

				val storageAreaTypeNode = node.get("storageAreaType")
				// There is no ObjectNode check: the raw node, whatever its kind, goes to the area
				// type parser.
				val storageAreaType = if (storageAreaTypeNode != null) {
					ReaderPublicationStorageAreaType.parse(storageAreaTypeNode)
				} else {
					ParseErrorReporter.reportError("JsonParser: Property missing when parsing StorageSetItems: 'storageAreaType'")
					return null
				}

				val itemsNode = node.get("items")
				val items= if (itemsNode != null) {
					// map is inline, so the return null in the else branch exits parse itself, and
					// one non-object entry discards the whole request. If an entry is an object
					// but ReaderPublicationStorageEntry.parse yields null, the !! throws
					// NullPointerException instead of returning null.
					itemsNode.map { item: JsonNode ->
						if (item is ObjectNode) {
							ReaderPublicationStorageEntry.parse(item)!!
						} else {
							ParseErrorReporter.reportError("JsonParser: Expected an object when parsing ReaderPublicationStorageEntry. Actual: ${item}")
							return null
						}
					}
				} else {
					ParseErrorReporter.reportError("JsonParser: Property missing when parsing StorageSetItems: 'items'")
					return null
				}

				val emitStorageChangedEngineEventNode = node.get("emitStorageChangedEngineEvent")
				// asBoolean does not reject non-boolean values: the text "true" gives true, while
				// JSON null or an object gives false.
				val emitStorageChangedEngineEvent = if (emitStorageChangedEngineEventNode != null) emitStorageChangedEngineEventNode.asBoolean() else {
					ParseErrorReporter.reportError("JsonParser: Property missing when parsing StorageSetItems: 'emitStorageChangedEngineEvent'")
					return null
				}

				// If the area type parser yielded null, storageAreaType!! throws
				// NullPointerException, because that case is not turned into a reported error
				// above.
				return StorageSetItems(
					publicationId,
					storageAreaType!!,
					items,
					emitStorageChangedEngineEvent,

					)
			}
		}
	}
}
