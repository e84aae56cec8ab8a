/*
 * A protobuf-lite style message with one shared default instance, registered when the class loads.
 * The dynamicMethod dispatcher answers requests by numeric code.
 */
package unnamed;

public final class GeneratedMessage extends GeneratedMessageLite {

    private static final GeneratedMessage DEFAULT_INSTANCE;
    private static volatile MessageParser PARSER;
    private IndexedList fields = MutableObjectArrayList.emptyList();

    static {
        GeneratedMessage sampleData = new GeneratedMessage();
        DEFAULT_INSTANCE = sampleData;
        GeneratedMessageLite.registerDefaultInstance(GeneratedMessage.class, sampleData);
    }

    @Override
    public final Object dynamicMethod(int methodToInvoke) {
        // Codes are shifted down by one. Code 1 returns the byte 1, 3 schema info, 4 a new
        // instance, 5 a builder, 6 the default instance and 7 the parser. Code 2 and any unlisted
        // code reach the default branch, which throws a NullPointerException.
        switch (methodToInvoke - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objArr = {""};
                return new MessageSchemaInfo(DEFAULT_INSTANCE, "", objArr);
            case 3:
                return new GeneratedMessage();
            case 4:
                return new MessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Double-checked locking: the volatile field makes the unlocked read see a fully
                // built parser. The recheck under the class lock keeps two threads from each
                // creating one.
                MessageParser cachedParser = PARSER;
                if (cachedParser == null) {
                    synchronized (GeneratedMessage.class) {
                        cachedParser = PARSER;
                        if (cachedParser == null) {
                            cachedParser = new DefaultMessageParser(DEFAULT_INSTANCE);
                            PARSER = cachedParser;
                        }
                    }
                }
                return cachedParser;
            default:
                throw null;
        }
    }
}
