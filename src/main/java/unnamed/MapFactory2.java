package unnamed;

import java.util.Comparator;
import java.util.EnumMap;
import java.util.Map;
import java.util.TreeMap;

public final class MapFactory2 extends MapHolder2 {

    // 0 builds a TreeMap from a comparator, anything else an EnumMap from an enum class
    public final int variant;
    public final Object argument;

    public MapFactory2(Object argument, int variant) {
        super();
        this.variant = variant;
        this.argument = argument;
    }

    @Override
    public final Map asMap() {
        switch (variant) {
            case 0:
                // The argument must be a Comparator for variant 0 and an enum Class otherwise. Any
                // other type makes these casts throw.
                return new TreeMap((Comparator) this.argument);
        }
        return new EnumMap((Class) this.argument);
    }
}
