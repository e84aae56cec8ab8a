/*
 * Callback that ignores its source and its argument and always returns Unit.
 */
package unnamed;

public final class NoOpCallback implements Function1 {

    public NoOpCallback(CallbackSource source) {
    }

    @Override
    public Object invoke(Object scope) {
        return Unit.INSTANCE;
    }
}
