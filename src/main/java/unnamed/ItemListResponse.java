/*
 * An immutable message with an optional header and a repeated item list. Its shared default
 * instance is registered with LiteMessage when the class loads. dynamicMethod answers numbered
 * requests from the base class.
 */
package unnamed;

import java.util.List;

public final class ItemListResponse extends LiteMessage {
    /**
     * Volatile, so a thread that reads it outside the lock sees a fully built parser.
     */
    private static volatile MessageParser PARSER;
    private static final ItemListResponse DEFAULT_INSTANCE = new ItemListResponse();
    private int bitField0;
    private Header header;
    private IndexedList items = MutableObjectArrayList.emptyList();

    static {
        LiteMessage.registerDefaultInstance(ItemListResponse.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(int method) {
        // Codes are shifted down by one. Code 1 gives byte 1, 3 the schema, 4 a new instance, 5 a
        // builder, 6 the default instance and 7 the parser. Code 2 and any other code reach throw
        // null, which throws NullPointerException.
        switch (method - 1) {
            case 0: {
                return (byte) 1;
            }
            case 2: {
                return new MessageSchemaInfo(
                        ItemListResponse.DEFAULT_INSTANCE,
                        "",
                        new Object[]{"", "", ConfigMessage2.class, ""});
            }
            case 3: {
                return new ItemListResponse();
            }
            case 4: {
                return new Builder(ItemListResponse.DEFAULT_INSTANCE);
            }
            case 5: {
                return ItemListResponse.DEFAULT_INSTANCE;
            }
            case 6: {
                MessageParser parser = ItemListResponse.PARSER;
                if(parser == null) {
                    synchronized(ItemListResponse.class) {
                        // Checked again under the lock, so two racing threads still create only
                        // one parser.
                        MessageParser lockedParser = ItemListResponse.PARSER;
                        if(lockedParser == null) {
                            lockedParser = new ReflectionParser(ItemListResponse.DEFAULT_INSTANCE);
                            ItemListResponse.PARSER = lockedParser;
                        }
                        return lockedParser;
                    }
                }
                return parser;
            }
            default: {
                throw null;
            }
        }
    }

    public final List getItemsList() {
        return this.items;
    }

    public final Header getHeader() {
        Header currentHeader = this.header;
        // An unset header reads as the Header default instance instead of null.
        return currentHeader == null ? Header.getDefaultInstance() : currentHeader;
    }
}
