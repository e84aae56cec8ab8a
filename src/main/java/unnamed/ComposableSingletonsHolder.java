/*
 * Three composable lambda singletons, created once when the class loads, each wrapping a
 * ComposeLambdaWrapper picked by kind 17, 18 or 19 under its own fixed key.
 */
package unnamed;

public final class ComposableSingletonsHolder {
    public static final ComposableSingletonsHolder INSTANCE = new ComposableSingletonsHolder();
    public static final ColorSpec2 lambdaOne = ComposableLambdaKt.composableLambdaInstance(1452310702, false, new ComposeLambdaWrapper(17));
    public static final ColorSpec2 lambdaTwo = ComposableLambdaKt.composableLambdaInstance(1866708812, false, new ComposeLambdaWrapper(18));
    public static final ColorSpec2 lambdaThree = ComposableLambdaKt.composableLambdaInstance(-1665092163, false, new ComposeLambdaWrapper(19));
}
