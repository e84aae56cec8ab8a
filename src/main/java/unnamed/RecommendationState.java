package unnamed;

import java.util.List;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * State of a recommendation list load: {@link LoadingState}, the loaded items, or the failure.
 */
public abstract class RecommendationState {
    public RecommendationState(DefaultConstructorMarker marker) {
    }

    /** The loaded items. */
    public static final class Loaded extends RecommendationState {
        public final List<?> items;

        public Loaded(List<?> items) {
            super(null);
            this.items = items;
        }
    }

    /** The items of a search that succeeded. */
    public static final class Success extends RecommendationState {
        public final List<?> items;

        public Success(List<?> items) {
            super(null);
            this.items = items;
        }
    }

    /** The load failed with the exception. */
    public static final class Error extends RecommendationState {
        public final Throwable exception;

        public Error(Throwable exception) {
            super(null);
            this.exception = exception;
        }
    }
}
