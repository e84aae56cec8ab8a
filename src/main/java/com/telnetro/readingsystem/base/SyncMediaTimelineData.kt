/*
 * Carries a compiled sync media timeline and converts it to and from JSON through Jackson.
 * serialize writes the eight properties as field-value pairs into an object the caller has already
 * opened. It hands media objects, segments, ref types and the format to their own serialize
 * methods. The companion parse reads each property by name, so key order in the input does not
 * matter, and fails on any missing key. It builds the data class only after all eight are
 * assigned.
 */
package com.telnetro.readingsystem.base

import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.node.ObjectNode
import unnamed.JsonParseFailure

/**
 * [SyncMediaTimelineData] is used to represent a compiled reading system-specific format for a SyncMedia Overlay
 * or SyncMedia File Collection.
 */
data class SyncMediaTimelineData(
    val approximateDurationMs: Int,
    val mediaObjectRefTypes: List<SyncMediaObjectRefType>,
    val mediaObjects: List<SyncMediaObjectData>,
    val publicationHashSignature: String,
    val readerDocumentIndexes: List<Int>,
    val readerPublicationDefaultLocatorUrl: String,
    val segments: List<SyncMediaSegmentData>,
    val syncMediaFormat: SyncMediaFormat
) {
    /**
     * Writes no start or end object itself, so the caller must call writeStartObject before and
     * writeEndObject after, as this method does for each media object and segment.
     */
    fun serialize(generator: JsonGenerator) {
        run {
            generator.writeFieldName("approximateDurationMs");
            generator.writeNumber(approximateDurationMs);

        }

        run {
            generator.writeFieldName("mediaObjectRefTypes");
            generator.writeStartArray();

            for (arrayItem in mediaObjectRefTypes) {
                // Ref types get no object wrapper, so each serialize call must write one complete
                // value for the array to stay valid.
                arrayItem.serialize(generator);
            }

            generator.writeEndArray();
        }

        run {
            generator.writeFieldName("mediaObjects");
            generator.writeStartArray();

            for (arrayItem in mediaObjects) {
                // Media object serialize writes only fields, so the braces are added here; without
                // them, field names would land directly inside an array, which Jackson's generator
                // rejects.
                generator.writeStartObject();
                arrayItem.serialize(generator);
                generator.writeEndObject();
            }

            generator.writeEndArray();
        }

        run {
            generator.writeFieldName("publicationHashSignature");
            generator.writeString(publicationHashSignature);
        }

        run {
            generator.writeFieldName("readerDocumentIndexes");
            generator.writeStartArray();

            for (arrayItem in readerDocumentIndexes) {
                generator.writeNumber(arrayItem);
            }

            generator.writeEndArray();
        }

        run {
            generator.writeFieldName("readerPublicationDefaultLocatorUrl");
            generator.writeString(readerPublicationDefaultLocatorUrl);
        }

        run {
            generator.writeFieldName("segments");
            generator.writeStartArray();

            for (arrayItem in segments) {
                generator.writeStartObject();
                arrayItem.serialize(generator);
                generator.writeEndObject();
            }

            generator.writeEndArray();
        }

        run {
            generator.writeFieldName("syncMediaFormat");
            // The format writes its value right after the field name, with no wrapper.
            syncMediaFormat.serialize(generator);
        }
    }

    companion object {
        /**
         * Returns null when a required key is missing, or an element has the wrong shape, and the
         * failure report comes back; nested parsers that return null are forced with !! and raise
         * NullPointerException.
         */
        fun parse(node: ObjectNode): SyncMediaTimelineData? {
            val approximateDurationMs: Int;
            val mediaObjectRefTypes: List<SyncMediaObjectRefType>;
            val mediaObjects: List<SyncMediaObjectData>;
            val publicationHashSignature: String;
            val readerDocumentIndexes: List<Int>;
            val readerPublicationDefaultLocatorUrl: String;
            val segments: List<SyncMediaSegmentData>;
            val syncMediaFormat: SyncMediaFormat;

            run {
                val nodeField = node.get("approximateDurationMs");
                if (nodeField === null) {
                    JsonParseFailure.throwIOFailure("JsonParser: Property missing when parsing SyncMediaTimelineData: 'approximateDurationMs'");
                    return null;
                }

                // asInt does not fail: a numeric string converts, and a value Jackson cannot
                // convert becomes 0, so a non-numeric duration silently reads as zero.
                approximateDurationMs = nodeField.asInt();
            }

            run {
                val nodeField = node.get("mediaObjectRefTypes");
                if (nodeField === null) {
                    JsonParseFailure.throwIOFailure("JsonParser: Property missing when parsing SyncMediaTimelineData: 'mediaObjectRefTypes'");
                    return null;
                }

                run {
                    mediaObjectRefTypes = run {
                        // The capacity of 10 is only an initial size; the list grows for longer
                        // arrays.
                        val nodeArray = ArrayList<SyncMediaObjectRefType>(10);

                        // Iteration uses Jackson's JsonNode iterator: an array yields its
                        // elements, an object yields its field values, and a scalar yields
                        // nothing, giving an empty list instead of an error.
                        for (arrayItem in nodeField) {
                            nodeArray.add(
                                SyncMediaObjectRefType.parse(arrayItem)!!
                            )
                        }

                        nodeArray
                    };
                }
            }

            run {
                val nodeField = node.get("mediaObjects");
                if (nodeField === null) {
                    JsonParseFailure.throwIOFailure("JsonParser: Property missing when parsing SyncMediaTimelineData: 'mediaObjects'");
                    return null;
                }

                run {
                    mediaObjects = run {
                        val nodeArray = ArrayList<SyncMediaObjectData>(10);

                        for (arrayItem in nodeField) {
                            // Elements must be JSON objects; the first non-object element, such as
                            // a number, ends the whole parse instead of being skipped.
                            if (arrayItem is ObjectNode) {
                                nodeArray.add(
                                    SyncMediaObjectData.parse(arrayItem)!!
                                )
                            } else {
                                JsonParseFailure.throwIOFailure("JsonParser: Expected an object when parsing SyncMediaObjectData. Actual: $arrayItem");

                                return null;
                            }
                        }

                        nodeArray
                    };
                }
            }

            run {
                val nodeField = node.get("publicationHashSignature");
                if (nodeField === null) {
                    JsonParseFailure.throwIOFailure("JsonParser: Property missing when parsing SyncMediaTimelineData: 'publicationHashSignature'");
                    return null;
                }

                // asText accepts any scalar, so a numeric signature such as 123 becomes the string
                // "123".
                publicationHashSignature = nodeField.asText();
            }

            run {
                val nodeField = node.get("readerDocumentIndexes");
                if (nodeField === null) {
                    JsonParseFailure.throwIOFailure("JsonParser: Property missing when parsing SyncMediaTimelineData: 'readerDocumentIndexes'");
                    return null;
                }

                run {
                    readerDocumentIndexes = run {
                        val nodeArray = ArrayList<Int>(10);

                        for (arrayItem in nodeField) {
                            // Each index goes through asInt, so [0, 3, "7"] reads as [0, 3, 7],
                            // and an unconvertible element such as "x" reads as 0.
                            nodeArray.add(
                                arrayItem.asInt()
                            )
                        }

                        nodeArray
                    };
                }
            }

            run {
                val nodeField = node.get("readerPublicationDefaultLocatorUrl");
                if (nodeField === null) {
                    JsonParseFailure.throwIOFailure("JsonParser: Property missing when parsing SyncMediaTimelineData: 'readerPublicationDefaultLocatorUrl'");
                    return null;
                }

                readerPublicationDefaultLocatorUrl = nodeField.asText();
            }

            run {
                val nodeField = node.get("segments");
                if (nodeField === null) {
                    JsonParseFailure.throwIOFailure("JsonParser: Property missing when parsing SyncMediaTimelineData: 'segments'");
                    return null;
                }

                run {
                    segments = run {
                        val nodeArray = ArrayList<SyncMediaSegmentData>(10);

                        for (arrayItem in nodeField) {
                            // The same object check as for media objects applies: one non-object
                            // segment fails the whole timeline.
                            if (arrayItem is ObjectNode) {
                                nodeArray.add(
                                    SyncMediaSegmentData.parse(arrayItem)!!
                                )
                            } else {
                                JsonParseFailure.throwIOFailure("JsonParser: Expected an object when parsing SyncMediaSegmentData. Actual: $arrayItem");

                                return null;
                            }
                        }

                        nodeArray
                    };
                }
            }

            run {
                val nodeField = node.get("syncMediaFormat");
                if (nodeField === null) {
                    JsonParseFailure.throwIOFailure("JsonParser: Property missing when parsing SyncMediaTimelineData: 'syncMediaFormat'");
                    return null;
                }

                // SyncMediaFormat.parse decides how an unknown value is handled; if it returns
                // null, !! turns that into a NullPointerException.
                syncMediaFormat = SyncMediaFormat.parse(nodeField)!!;
            }

            // All eight locals are definitely assigned here, because each run block either assigns
            // its value or returns from parse.
            return SyncMediaTimelineData(approximateDurationMs, mediaObjectRefTypes, mediaObjects, publicationHashSignature, readerDocumentIndexes, readerPublicationDefaultLocatorUrl, segments, syncMediaFormat);
        }
    }
}
