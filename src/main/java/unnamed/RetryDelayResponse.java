/*
 * Reads a JSON object up to its nextRequestWaitMillis field and wraps that value in a
 * RetryDelayResponseImpl. Fields before it are skipped, and parsing stops at the first match.
 */
package unnamed;

import android.util.JsonReader;
import android.util.JsonToken;

import java.io.IOException;
import java.io.Reader;

public abstract class RetryDelayResponse {

    public abstract long nextRequestWaitMillis();

    public static RetryDelayResponse fromJson(final Reader reader) throws IOException {
        final JsonReader json = new JsonReader(reader);
        try {
            json.beginObject();
            while (json.hasNext()) {
                switch (json.nextName()) {
                    case "nextRequestWaitMillis":
                        // The value may arrive as a string ("5000") or as a number (5000), and
                        // both give 5000. A non-numeric string throws NumberFormatException.
                        if (json.peek() == JsonToken.STRING) {
                            long number = Long.parseLong(json.nextString());
                            return new RetryDelayResponseImpl(number);
                        }
                        final long number2 = json.nextLong();
                        return new RetryDelayResponseImpl(number2);
                    default:
                        json.skipValue();
                }
            }
            // This is reached when the object ends without the field, for example {} or
            // {"other":1}.
            throw new IOException("Response is missing nextRequestWaitMillis field.");
        } finally {
            // JsonReader.close also closes the given Reader, and this runs on early return and on
            // exceptions as well.
            json.close();
        }
    }
}
