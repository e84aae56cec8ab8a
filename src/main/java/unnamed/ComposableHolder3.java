/*
 * Holds one shared composable lambda instance, built when the class is initialized.
 */
package unnamed;

public final class ComposableHolder3 {
    public static final ComposableHolder3 INSTANCE = new ComposableHolder3();

    public static final ColorSpec2 lambda1 = ComposableLambdaKt.composableLambdaInstance(1890101041, false, new ComposableContentLambda(7));
}
