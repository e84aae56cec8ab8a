/*
 * Abstract event record with string-valued extras and a builder. builder starts an EventBuilder
 * with an empty extras map. toBuilder copies each field of an existing event into a new
 * EventBuilder. getInt and getString read extras and fall back to a default when a key is missing.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public abstract class LogEvent {

    public static abstract class Builder {
        public abstract Map getExtras();

        public abstract EventBuilder setEventMillis(long eventMillis);

        public abstract EventBuilder setBackendName(String str);

        /**
         * Casts the extras to HashMap, so a Builder whose getExtras returns another Map type
         * throws ClassCastException here.
         */
        public final void addExtra(String key, String value) {
            ((HashMap)this.getExtras()).put(key, value);
        }
    }

    public static Builder builder() {
        final EventBuilder eventBuilder = new EventBuilder();
        eventBuilder.extras = new HashMap();
        return eventBuilder;
    }

    public final int getInt(String extraKey) {
        String value = (String) this.getExtras().get(extraKey);
        // A missing key gives 0. A present value must parse as a decimal int: "42" gives 42, while
        // "4.2" makes Integer.valueOf throw NumberFormatException.
        return value == null ? 0 : Integer.valueOf(value).intValue();
    }

    public final String getString(String extraKey) {
        String value = (String) this.getExtras().get(extraKey);
        // A missing key gives the empty string, never null.
        return value == null ? "" : value;
    }

    public abstract String getBackendName();

    public abstract EncodedPayload getEncodedPayload();

    public abstract Map getExtras();

    public abstract byte[] getPayloadBytes();

    public abstract byte[] getExtraBytes();

    public abstract Integer getPriority();

    public abstract Integer getProductId();

    public abstract String getTransportName();

    public abstract long getEventMillis();

    public abstract long getUptimeMillis();

    public final EventBuilder toBuilder() {
        EventBuilder eventBuilder = new EventBuilder();
        eventBuilder.setBackendName(this.getBackendName());
        eventBuilder.priority = this.getPriority();
        eventBuilder.productId = this.getProductId();
        eventBuilder.transportName = this.getTransportName();
        eventBuilder.payloadBytes = this.getPayloadBytes();
        eventBuilder.extraBytes = this.getExtraBytes();
        EncodedPayload encodedPayload = this.getEncodedPayload();
        // A null encoded payload is reported through Logger5 and left unset on the builder instead
        // of being copied.
        if(encodedPayload != null) {
            eventBuilder.encodedPayload = encodedPayload;
        }
        else {
            Logger5.report("Null encodedPayload");
        }
        eventBuilder.setEventMillis(this.getEventMillis());
        eventBuilder.uptimeMillis = this.getUptimeMillis();
        // A new HashMap, so later addExtra calls on the builder do not change this event's map.
        eventBuilder.extras = new HashMap(this.getExtras());
        return eventBuilder;
    }
}
