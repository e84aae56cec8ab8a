/*
 * Declares how a codec carries one HTTP exchange over a connection: writing request headers and a
 * body sink, flushing and finishing the request, reading response headers, body, length and
 * trailers, and cancelling.
 */
package unnamed;

import java.io.IOException;

public interface HttpStreamCodec {
    static final int DISCARD_STREAM_TIMEOUT_MILLIS = 100;

    ConnectionCarrier getConnection();

    StreamingResponse trailers();

    ResponseMeta.Builder readResponseHeaders(boolean expectContinue) throws IOException;

    boolean isConnected();

    void flushRequest();

    void cancel();

    ResponseSource openResponseBody(ResponseMeta response);

    long reportedContentLength(ResponseMeta response);

    CodecCompanion Companion = CodecCompanion.INSTANCE;

    void writeRequestHeaders(OutgoingRequest request) throws IOException;

    void finishRequest();

    RequestSink createRequestBody(OutgoingRequest request, long contentLength);
}
