/*
 * Singleton recommendation state for loading, with equality by type, a constant hash and the text
 * Loading.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class LoadingState extends RecommendationState {
    public static final int $stable = 0;
    public static final LoadingState INSTANCE = new LoadingState(null);

    @Override
    public final boolean equals(Object obj) {
        // Any LoadingState equals any other, because the public constructor allows more than
        // INSTANCE to exist; the constant hash keeps hashCode consistent with that.
        if (this != obj) {
            return (obj instanceof LoadingState) && true;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -1263039718;
    }

    @Override
    public final String toString() {
        return "Loading";
    }

    public LoadingState(DefaultConstructorMarker marker) {
        super(marker);
    }
}
