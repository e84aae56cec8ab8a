/*
 * Serializable holder of an EnumMap; through readResolve, deserialization returns the object built
 * from that map instead of this holder.
 */
package unnamed;

import java.io.Serializable;
import java.util.EnumMap;

public final class EnumMapSerialForm implements Serializable {
    private static final long serialVersionUID = 0;
    public final EnumMap map;

    public EnumMapSerialForm(EnumMap enumMap) {
        this.map = enumMap;
    }

    public Object readResolve() {
        return new com.google.common.collect.b(this.map);
    }
}
