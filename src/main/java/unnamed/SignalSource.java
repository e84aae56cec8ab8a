/*
 * Abstract source that returns signals for a package name and a list of signal keys. Subclasses
 * supply fetchSignals.
 */
package unnamed;
import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.List;

public abstract class SignalSource {

    public static final Companion Companion = new Companion(null);

    public SignalSource() {
    }

    public abstract List fetchSignals(String packageName, List signalKeys);

    /**
     * Empty companion holder, created once in a static field.
     */
    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
        }
    }
}
