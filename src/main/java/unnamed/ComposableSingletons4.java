/*
 * Holds composable lambdas that are created once, during class initialization, so every reader of
 * these fields gets the same instances.
 */
package unnamed;

public final class ComposableSingletons4 {
    public static final ComposableSingletons4 INSTANCE = new ComposableSingletons4();
    /**
     * The six public fields wrap SingletonLambda with ids 24 through 29, and each is paired with
     * its own fixed key.
     */
    public static final ColorSpec2 composableLambda1 = bw1.composableLambdaInstance(-1051246040, false, new SingletonLambda(24));
    public static final ColorSpec2 composableLambda2 = bw1.composableLambdaInstance(1624070982, false, new SingletonLambda(25));
    public static final ColorSpec2 composableLambda3 = bw1.composableLambdaInstance(1922092799, false, new SingletonLambda(26));
    public static final ColorSpec2 composableLambda4 = bw1.composableLambdaInstance(1139147432, false, new SingletonLambda(27));
    public static final ColorSpec2 composableLambda5 = bw1.composableLambdaInstance(1126984360, false, new SingletonLambda(28));
    public static final ColorSpec2 composableLambda6 = bw1.composableLambdaInstance(767308355, false, new SingletonLambda(29));

    static {
        // A seventh lambda, wrapping SmartPinComposableLambda(0), is created here without being
        // stored in a field.
        bw1.composableLambdaInstance(-1595070977, false, new SmartPinComposableLambda(0));
    }
}
