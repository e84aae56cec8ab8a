/*
 * Holds a message made of a header, a list of items, an extension and a text. DEFAULT_INSTANCE has
 * a null header and extension, an unmodifiable empty item list and an empty string as text, and
 * newBuilder() returns an im1 preset to the same values but with a new mutable ArrayList.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ProtoMessage2 {
    public static final ProtoMessage2 DEFAULT_INSTANCE;
    public final mxb header_;
    public final List items_;
    public final dn4 extension_;
    public final String text_;

    static {
        ArrayList items = new ArrayList<>();
        // Wrapping the list as unmodifiable keeps the shared default from being changed through
        // items_.
        DEFAULT_INSTANCE = new ProtoMessage2(null, Collections.unmodifiableList(items), null, "");
    }

    public ProtoMessage2(mxb header, List items, dn4 extension, String text) {
        this.header_ = header;
        this.items_ = items;
        this.extension_ = extension;
        this.text_ = text;
    }

    public static ProtoMessage2 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static im1 newBuilder() {
        im1 builder = new im1();
        builder.a = null;
        builder.b = new ArrayList<>();
        builder.c = null;
        builder.d = "";
        return builder;
    }
}
