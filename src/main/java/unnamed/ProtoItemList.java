/*
 * Message class that holds a label string and a list of items. Its u method answers numbered
 * requests with a marker byte, a schema holder, a new instance, an nne wrapper, the default
 * instance or the parser.
 */
package unnamed;

import java.util.List;

public final class ProtoItemList extends e5e {
    private static final ProtoItemList defaultInstance = new ProtoItemList();
    /**
     * Created lazily in u and published through this volatile field. The class lock makes sure
     * only one instance is stored.
     */
    private static volatile t6e parser;
    private int bitField;
    private String label_ = "";
    private u5e items = w6e.zzd();

    static {
        // Registers the default instance with e5e when the class loads.
        e5e.q(ProtoItemList.class, defaultInstance);
    }

    public final String getLabel() {
        return this.label_;
    }

    public final List getItems() {
        return this.items;
    }

    @Override
    public final Object u(int method) {
        // Cases are offset by one: method 1 returns byte 1, 3 the schema holder, 4 a new instance,
        // 5 an nne, 6 the default instance and 7 the parser.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objArr = {"", "", "", ConfigMessage2.class};
                ProtoItemList protoItemList = defaultInstance;
                return new x6e(protoItemList, "", objArr);
            case 3:
                return new ProtoItemList();
            case 4:
                return new nne(defaultInstance);
            case 5:
                return defaultInstance;
            case 6:
                t6e result = parser;
                if (result == null) {
                    synchronized (ProtoItemList.class) {
                        result = parser;
                        if (result == null) {
                            result = new c5e(defaultInstance);
                            parser = result;
                        }
                    }
                }
                return result;
            default:
                // Any other value, such as 2, throws a NullPointerException.
                throw null;
        }
    }
}
