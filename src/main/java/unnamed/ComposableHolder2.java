/*
 * Holds one shared composable lambda instance and a singleton of the holder itself.
 */
package unnamed;

public final class ComposableHolder2 {
    public static final ColorSpec2 lambda1 = ComposableLambdaKt.composableLambdaInstance(1330190992, false, new SingletonLambda(0));
    public static final ComposableHolder2 INSTANCE = new ComposableHolder2();
}
