/*
 * Serialises native bridge messages to JSON strings with a shared JsonFactory. It also keeps a
 * shared ObjectMapper configured to ignore unknown properties. toJson opens a JSON object, lets
 * the message write into the generator, then closes the generator before reading the text.
 */
package unnamed;

import com.telnetro.nativebridge.message.NativeBridgeMessage;
import com.fasterxml.jackson.core.JsonFactory;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.StringWriter;

public abstract class NativeBridgeJson {
    public static final ObjectMapper mapper;
    public static final JsonFactory factory = new JsonFactory();

    static {
        mapper = new ObjectMapper().configure(
                DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES,
                false
        );
    }

    public static final String toJson(NativeBridgeMessage message) {
        try {
            // Fails at once with a NullPointerException when message is null.
            message.getClass();

            StringWriter stringWriter = new StringWriter();

            JsonGenerator jsonGenerator = factory.createGenerator(stringWriter);

            // The object is opened here, before the message writes its content.
            jsonGenerator.writeStartObject();

            message.serialize(jsonGenerator);

            // Closing flushes the generator's buffered output into the StringWriter; reading
            // before this could miss text.
            jsonGenerator.close();

            String json = stringWriter.toString();

            json.getClass();

            return json;
        } catch (Throwable thrown) {
            // Exceptions, including Jackson's checked IOException, propagate unchanged without
            // being wrapped.
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable, checked ones included, without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
