/*
 * Carries an error collector inside a coroutine context, so code running there can find it by the
 * shared Key and ask whether errors were recorded or fetch them. The context operations fold, get,
 * minusKey and plus go to the standard element defaults, and the two error queries forward to the
 * wrapped collector.
 */
package unnamed;

import java.util.List;

import kotlin.coroutines.CoroutineContext;

public final class CompositionErrorElement implements CompositionErrorSource, ErrorStatus, CoroutineContext.Element {

    public static final int $stable = 0;
    /**
     * One key instance serves every element of this class; getKey returns it, so a lookup by this
     * key finds the element.
     */
    public static final CompositionErrorKey Key = new CompositionErrorKey(null);
    public final ErrorCollector errorState;

    public CompositionErrorElement(ErrorCollector errorState) {
        this.errorState = errorState;
    }

    @Override
    public final Object fold(Object initial, SuspendFunction2 operation) {
        return CoroutineContext.Element.DefaultImpls.fold(this, initial, operation);
    }

    @Override
    public final CoroutineContext.Element get(CoroutineContext.Key key) {
        return CoroutineContext.Element.DefaultImpls.get(this, key);
    }

    @Override
    public final CoroutineContext.Key getKey() {
        return Key;
    }

    @Override
    public final List getErrors(Integer value) {
        return this.errorState.getErrors();
    }

    @Override
    public final boolean hasErrors() {
        return this.errorState.hasErrors();
    }

    @Override
    public final CoroutineContext minusKey(CoroutineContext.Key key) {
        return CoroutineContext.Element.DefaultImpls.minusKey(this, key);
    }

    @Override
    public final CoroutineContext plus(CoroutineContext coroutineContext) {
        return CoroutineContext.Element.DefaultImpls.plus(this, coroutineContext);
    }

    public static final class CompositionErrorKey implements CoroutineContext.Key {
        public CompositionErrorKey(DefaultConstructorMarker marker) {}

        @Override
        public final String toString() {
            return "CompositionErrorContext";
        }
    }
}
