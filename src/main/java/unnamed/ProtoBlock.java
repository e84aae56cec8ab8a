/*
 * A message class with a static default instance, presence bits in bitField and a lazily built
 * parser. The dispatcher u answers numbered requests from the shared e5e code, which receives the
 * default instance in the static block. Presence bits shown here are count 1, name 2 (set by
 * setName), header 8 and reserved 0x40; the getters read the fields directly.
 */
package unnamed;

import java.util.List;

public final class ProtoBlock extends e5e {
    private static volatile t6e PARSER;
    private static final ProtoBlock DEFAULT_INSTANCE;
    private int bitField;
    private int count;
    private boolean enabled;
    private rne header;
    private boolean hidden;
    private boolean locked;
    private boolean reserved;
    private String name_ = "";
    private u5e items = w6e.zzd();

    static {
        ProtoBlock defaultInstance = new ProtoBlock();
        DEFAULT_INSTANCE = defaultInstance;
        e5e.q(ProtoBlock.class, defaultInstance);
    }

    @Override
    public final Object u(int methodToInvoke) {
        // Request codes are 1-based: 1 returns 1 as a byte, 3 the x6e message description, 4 a
        // fresh instance, 5 a new builder, 6 the default instance and 7 the shared parser.
        switch (methodToInvoke - 1) {
            case 0:
                return (byte) 1;
            case 1:
            default:
                throw null;
            case 2:
                return new x6e(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", mne.class, "", "", "", "", ""});
            case 3:
                return new ProtoBlock();
            case 4:
                return new hne(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Double-checked locking on the volatile field creates the parser at most once,
                // even with concurrent callers.
                t6e parser = PARSER;
                if (parser == null) {
                    synchronized (ProtoBlock.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new c5e(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
        }
    }

    public static hne newBuilder() {
        return (hne) DEFAULT_INSTANCE.l();
    }

    public final mne getItems(int index) {
        return (mne) items.get(index);
    }

    public final boolean hasHeader() {
        return (bitField & 8) != 0;
    }

    public final rne getHeader() {
        rne header = this.header;
        // An unset header reads as rne.zzk() rather than null.
        return header == null ? rne.zzk() : header;
    }

    public final boolean getHidden() {
        return hidden;
    }

    public final boolean getLocked() {
        return locked;
    }

    public final boolean hasReserved() {
        return (bitField & 0x40) != 0;
    }

    public final boolean getReserved() {
        return reserved;
    }

    public final void setName(String name) {
        bitField |= 2;
        this.name_ = name;
    }

    public final void setItems(int index, mne item) {
        u5e items = this.items;
        // Copy the list before writing if it is immutable
        if (!((u3e) items).a) {
            // c5b.x gives a writable copy that replaces the field, so later writes go straight to
            // it.
            items = c5b.x(items);
            this.items = items;
        }
        items.set(index, item);
    }

    public final boolean hasCount() {
        return (bitField & 1) != 0;
    }

    public final int getCount() {
        return count;
    }

    public final String getName() {
        return name_;
    }

    public final List getItemsList() {
        return items;
    }

    public final int getItemsCount() {
        return items.size();
    }
}
