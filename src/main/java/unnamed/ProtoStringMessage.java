/*
 * Lite message with a name, a payload, a label, a timestamp and a repeated list of ValueMessage2
 * items. Setters reject null via getClass and record presence in bitField0. dispatch answers the
 * runtime's numbered requests, and the parser it hands out is created lazily and shared.
 */
package unnamed;

public final class ProtoStringMessage extends GeneratedMessageLite {

    /**
     * Volatile so that the double-checked creation in dispatch publishes a fully built parser to
     * other threads.
     */
    private static volatile MessageParser parser;
    private static final ProtoStringMessage DEFAULT_INSTANCE = new ProtoStringMessage();
    /**
     * Presence bits: 1 is name, 2 payload, 4 label and 8 timestamp; for example, setting name then
     * timestamp leaves 9.
     */
    private int bitField0;
    private long timestamp;
    private String name = "";
    private ByteString payload;
    private String label = "";
    private IndexedList items;

    static {

        GeneratedMessageLite.registerDefaultInstance(ProtoStringMessage.class, DEFAULT_INSTANCE);
    }

    public ProtoStringMessage() {

        this.payload = ByteString.EMPTY;

        // Starts with the empty list; addItem copies it first if it is not mutable.
        this.items = MutableObjectArrayList.emptyList();
    }

    public static ProtoStringMessageBuilder newBuilder() {
        return (ProtoStringMessageBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static ProtoStringMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public final int getItemsCount() {
        return items.size();
    }

    public final void setName(String p1) {
        p1.getClass();

        this.bitField0 |= 1;
        this.name = p1;
    }

    public final void setPayload(ByteString value) {
        value.getClass();

        this.bitField0 |= 2;
        this.payload = value;
    }

    public final void setLabel(String p1) {
        p1.getClass();

        this.bitField0 |= 4;
        this.label = p1;
    }

    public final void setTimestamp(long value) {
        this.bitField0 |= 8;
        this.timestamp = value;
    }

    public final void addItem(ValueMessage2 value) {

        IndexedList value2 = this.items;
        // A list whose isMutable flag is clear is replaced by a mutable copy stored back in items,
        // so the original list is never changed.
        if (!((MutableListBase) value2).isMutable) {
            value2 = HashCombiner.mutableCopy(value2);
            this.items = value2;
        }

        value2.add(value);
    }

    @Override
    public final Object dispatch(int methodToInvoke) {

        // Codes are shifted down by one: code 1 returns byte 1, 3 the layout info, 4 a new
        // instance, 5 a builder, 6 the default instance and 7 the parser. Any other code reaches
        // the final throw.
        int tag = methodToInvoke - 1;

        if (tag == 0) {
            return (byte) 1;
        } else {
            switch (tag) {
                case 2: {
                    Object[] objects = new Object[]{"", "", "", "", "", "", ValueMessage2.class};

                    ProtoStringMessage defaultInstance = ProtoStringMessage.DEFAULT_INSTANCE;
                    return new MessageLayoutInfo(defaultInstance, "", objects);
                }
                case 3: {
                    return new ProtoStringMessage();
                }
                case 4: {
                    return new ProtoStringMessageBuilder(ProtoStringMessage.DEFAULT_INSTANCE);
                }
                case 5: {
                    return ProtoStringMessage.DEFAULT_INSTANCE;
                }
                case 6: {

                    // The unlocked read avoids locking once the parser exists, and the second read
                    // under the class lock stops two threads from each creating one.
                    MessageParser parsed = ProtoStringMessage.parser;

                    if (parsed == null) {

                        MessageParser typeParser;
                        synchronized (ProtoStringMessage.class) {

                            typeParser = ProtoStringMessage.parser;
                            if (typeParser == null) {
                                typeParser = new DefaultMessageParser(ProtoStringMessage.DEFAULT_INSTANCE);
                                ProtoStringMessage.parser = typeParser;
                            }
                        }
                        return typeParser;
                    }

                    return parsed;
                }
            }
        }

        throw null;
    }

    public final String getName() {
        return this.name;
    }

    public final ByteString getPayload() {
        return this.payload;
    }

    public final String getLabel() {
        return this.label;
    }

    public final long getTimestamp() {
        return this.timestamp;
    }

    public final IndexedList getItemsList() {
        return this.items;
    }
}
