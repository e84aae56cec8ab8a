package unnamed;

import java.io.IOException;

/**
 * Declares a cancellable exchange exposing an era sink and an m3b source.
 */
public interface StreamingResponse {
    void cancel() throws IOException;

    era getSink();

    m3b getSource();
}
