/*
 * Base state for subclasses: a mutable int-keyed object map, plus a maxSize field that starts at
 * 300 and can be reassigned.
 */
package unnamed;
import androidx.collection.IntObjectMapKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import androidx.collection.MutableIntObjectMap;

public abstract class IntKeyedStateHolder {
    public static final int $stable = 8;
    public int maxSize = 300;
    public final MutableIntObjectMap items = IntObjectMapKt.mutableIntObjectMapOf();

    public IntKeyedStateHolder(DefaultConstructorMarker marker) {}
}
