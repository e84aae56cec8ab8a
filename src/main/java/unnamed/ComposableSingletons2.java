/*
 * Builds shared composable lambda instances once, when the class initialises, through
 * bw1.composableLambdaInstance, keeping three of them in public static fields.
 */
package unnamed;

public final class ComposableSingletons2 {
    public static final ColorSpec2 composableLambdaA;
    public static final ColorSpec2 composableLambdaB;
    public static final ColorSpec2 composableLambdaC;
    public static final ComposableSingletons2 INSTANCE = new ComposableSingletons2();

    static {
        // Each call pairs its own fixed integer key with a lambda object selected by case index.
        composableLambdaA = bw1.composableLambdaInstance(-1947309064, false, new ComposableSingletonLambda(28));
        composableLambdaB = bw1.composableLambdaInstance(708322874, false, new ComposableSingletonLambda(29));
        composableLambdaC = bw1.composableLambdaInstance(-110896515, false, new ComposableLambdaGroup(26));
        bw1.composableLambdaInstance(-1888540359, false, new ComposableLambdaGroup(27));
    }
}
