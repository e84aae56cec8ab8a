/*
 * Setters that first make sure the wrapped message is initialized, then write X as its source type
 * and Y as its target type.
 */
package unnamed;

public final class CoordinateSetterProxy extends ListenerBase {
    public final void setOffsetX(int x) {
        ensureInitialized();
        ((ProtoPayloadMessage) instance).setSourceType(x);
    }

    public final void setOffsetY(int y) {
        ensureInitialized();
        ((ProtoPayloadMessage) instance).setTargetType(y);
    }

    public CoordinateSetterProxy(BaseMessage message) {
        super(message);
    }
}
