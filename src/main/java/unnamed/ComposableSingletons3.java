/*
 * Holds two composable lambda instances, each built once when the class loads and then shared by
 * every caller through the static fields.
 */
package unnamed;

public final class ComposableSingletons3 {
    public static final ComposableSingletons3 INSTANCE;
    public static final ColorSpec2 lambda1;
    public static final ColorSpec2 lambda2;

    static {
        INSTANCE = new ComposableSingletons3();
        lambda1 = ComposableLambdaKt.composableLambdaInstance(954879418, false, new SwitchLambda(19));
        lambda2 = ComposableLambdaKt.composableLambdaInstance(1918065384, false, new SwitchLambda(20));
    }
}
