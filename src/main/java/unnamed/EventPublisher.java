/*
 * Turns an Event into an EventRecord and queues it for sending through the TransportRuntime.
 * sendEvent fills a RecordBuilder from the fields set at construction and stops with a failure
 * message when event, transformer or encoding is null or a required property is missing. Otherwise
 * it stamps the record with both clocks, encodes the payload and hands the record to the runtime's
 * executor. The callback is only passed along to EventSendRunnable.
 */
package unnamed;

public final class EventPublisher implements EventSink {
    public final Destination transportContext;
    public final String transportName;
    public final Encoding encoding;
    public final Transformer transformer;
    public final TransportRuntime dependencies;

    public EventPublisher(Destination destination, String str, Encoding encoding, Transformer transformer, TransportRuntime transportRuntime) {
        this.transportContext = destination;
        this.transportName = str;
        this.encoding = encoding;
        this.transformer = transformer;
        this.dependencies = transportRuntime;
    }

    /**
     * The checks run in the order event, transformer, encoding, and each failure ends through
     * Nulls.fail with nothing scheduled; transportName is copied but never checked.
     */
    public final void sendEvent(Event event, Callback callback) {
        RecordBuilder builder2 = RecordBuilderFactory.builder().setTransportContext(this.transportContext);
        if (event != null) {
            builder2.event = event;
            builder2.transportName = this.transportName;
            Transformer transformer2 = this.transformer;
            if (transformer2 != null) {
                builder2.transformer = transformer2;
                Encoding encoding2 = this.encoding;
                if (encoding2 != null) {
                    builder2.encoding = encoding2;
                    String str;
                    // Names of missing fields are collected into one string, each with a leading
                    // space. If only transportContext is null, the message reads "Missing required
                    // properties: transportContext".
                    if (builder2.transportContext == null) {
                        str = " transportContext";
                    } else {
                        str = "";
                    }
                    if (builder2.event == null) {
                        str = str.concat(" event");
                    }
                    if (builder2.transformer == null) {
                        str = str.concat(" transformer");
                    }
                    if (builder2.encoding == null) {
                        str = str.concat(" encoding");
                    }
                    if (str.isEmpty()) {
                        Destination destination2 = builder2.transportContext;
                        String transportName2 = builder2.transportName;
                        Event event3 = builder2.event;
                        Transformer transformer3 = builder2.transformer;
                        Encoding encoding3 = builder2.encoding;
                        TransportRuntime transportRuntime = this.dependencies;
                        TaskExecutor taskExecutor = transportRuntime.config;
                        // The destination is derived using the event's own name, so the record
                        // goes to a destination named after the event rather than to the unchanged
                        // transportContext.
                        Destination withName = destination2.withName(event3.getName());
                        // Wall clock time becomes the event time, and the monotonic clock supplies
                        // the uptime.
                        AbstractEventRecordBuilder recordBuilder = EventRecord.builder().setEventMillis(transportRuntime.wallClock.getTime());
                        recordBuilder.uptimeMillis = transportRuntime.monotonicClock.getTime();
                        recordBuilder.setTransportName(transportName2);
                        // The transformer must return a byte[]; any other result fails the cast
                        // with ClassCastException.
                        recordBuilder.encodedPayload = new EncodedPayload(encoding3, (byte[]) transformer3.apply(event3.getPayload()));
                        recordBuilder.productId = event3.getCode();
                        // Extras bytes and each part of the binary payload are copied only when
                        // they are non-null, so absent parts keep the builder's values.
                        if (event3.getExtras() != null && event3.getExtras().getExtraBytes() != null) {
                            recordBuilder.extraBytes = event3.getExtras().getExtraBytes();
                        }
                        if (event3.getBinaryPayload() != null) {
                            BinaryPayload binaryPayload = event3.getBinaryPayload();
                            if (binaryPayload.getHeader() != null) {
                                recordBuilder.header = binaryPayload.getHeader();
                            }
                            if (binaryPayload.getBody() != null) {
                                recordBuilder.body = binaryPayload.getBody();
                            }
                            if (binaryPayload.getTrailer() != null) {
                                recordBuilder.trailer = binaryPayload.getTrailer();
                            }
                        }
                        EventRecordValue eventRecord = recordBuilder.build();
                        // The runtime's config must be a WriteTask. The record is sent on its
                        // executor, so sendEvent returns before the send runs.
                        WriteTask writeTask = (WriteTask) taskExecutor;
                        writeTask.executor.execute(new EventSendRunnable(1, writeTask, withName, callback, eventRecord));
                        return;
                    }
                    RequiredProperties.fail("Missing required properties:".concat(str));
                    return;
                }
                Nulls.fail("Null encoding");
                return;
            }
            Nulls.fail("Null transformer");
            return;
        }
        Nulls.fail("Null event");
    }
}
