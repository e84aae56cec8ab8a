/*
 * Lazily builds a result from one field of a SourceHolder when called: kind 0 wraps the first
 * field in a FirstResult, and any other kind wraps the second in a SecondResult.
 */
package unnamed;

import java.util.concurrent.Callable;

public final class IndexedCallable implements Callable {

    public final int kind;
    public final SourceHolder source;

    public IndexedCallable(SourceHolder sourceHolder, int kind) {
        this.kind = kind;
        this.source = sourceHolder;
    }

    @Override
    public final Object call() {
        int kind = this.kind;
        SourceHolder source = this.source;
        // Negative or unexpected kinds also fall through to the second result.
        switch (kind) {
            case 0:
                return new FirstResult(source.first);
            default:
                return new SecondResult(source.second);
        }
    }
}
