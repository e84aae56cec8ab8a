/*
 * Builds one composable lambda wrapping ComposableContentLambda(9) once at class initialization
 * and keeps it in a static field.
 */
package unnamed;

public final class ComposableSingletons {
    public static final ComposableSingletons INSTANCE = new ComposableSingletons();
    public static final ComposableLambda composableLambda =
            ComposableLambdaKt.composableLambdaInstance(-1759434350, false,
                    new ComposableContentLambda(9));
}
