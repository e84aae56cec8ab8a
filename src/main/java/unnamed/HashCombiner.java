package unnamed;

import com.fasterxml.jackson.core.JsonGenerator;

import java.io.IOException;

/**
 * Small shared helpers that the decompiled classes call statically.
 */
public final class HashCombiner {

    private HashCombiner() {
    }

    /**
     * Closes the array that is open, then opens the next array under the given field name.
     */
    public static void writeArrayHeader(JsonGenerator generator, String fieldName) throws IOException {
        generator.writeEndArray();
        generator.writeFieldName(fieldName);
        generator.writeStartArray();
    }
}
