/*
 * An immutable message made of a name and a list of items, with a shared empty default instance
 * and a builder factory that starts from empty values.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ProtoMessage {
    public static final ProtoMessage DEFAULT_INSTANCE;
    public final List items;
    public final String name;

    public ProtoMessage(String str, List list) {
        this.name = str;
        this.items = list;
    }

    public static ProtoMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static MetadataGroupBuilder newBuilder() {
        MetadataGroupBuilder builder = new MetadataGroupBuilder();
        builder.name = "";
        // Each builder gets its own mutable list, unlike the shared default instance.
        builder.items = new ArrayList();
        return builder;
    }

    static {
        List list = new ArrayList();
        // The default's list is wrapped as unmodifiable, so the shared instance cannot be altered
        // through it.
        DEFAULT_INSTANCE = new ProtoMessage("", Collections.unmodifiableList(list));
    }
}
