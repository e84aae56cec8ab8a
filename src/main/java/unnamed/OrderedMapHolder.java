/*
 * Wraps one LinkedHashMap, so iteration follows the order in which keys were first inserted.
 */
package unnamed;

import java.util.LinkedHashMap;

public final class OrderedMapHolder {
    public static final int $stable = 8;
    public final LinkedHashMap entries;

    public OrderedMapHolder() {
        super();
        this.entries = new LinkedHashMap<>();
    }
}
