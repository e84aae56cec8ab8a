package unnamed;

/**
 * Pairs a type code, passed to TypedEntry, with a ByteBuffer2 payload.
 */
public final class PayloadWrapper extends TypedEntry {
    public final ByteBuffer2 payload;

    public PayloadWrapper(int type, ByteBuffer2 payload) {
        super(type);
        this.payload = payload;
    }
}
