/*
 * Builds composable lambda singletons once, at class load, each from a fixed integer key, a false
 * flag and a small lambda object picked by its kind number.
 */
package unnamed;

public final class ComposableLambdaHolder {
    public static final ColorSpec2 lambdaOne;
    public static final ColorSpec2 lambdaThree;
    public static final ColorSpec2 lambdaTwo;
    public static final ComposableLambdaHolder INSTANCE = new ComposableLambdaHolder();

    static {
        // Kinds 6 and 7 pick two bodies of the same lambda class.
        lambdaOne = ComposableLambdaKt.composableLambdaInstance(1023839697, false, new ComposableSingletonLambda(6));
        lambdaTwo = ComposableLambdaKt.composableLambdaInstance(-1138923761, false, new ComposableSingletonLambda(7));
        lambdaThree = ComposableLambdaKt.composableLambdaInstance(1593562356, false, new SwitchLambda(28));
        ComposableLambdaKt.composableLambdaInstance(130261680, false, new SwitchLambda(29));
    }

}
