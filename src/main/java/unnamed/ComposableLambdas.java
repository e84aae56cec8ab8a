/*
 * Holds one composable lambda handle, created once when the class loads, with a fixed key and a
 * ComposeLambdaWrapper built with argument 2.
 */
package unnamed;

public final class ComposableLambdas {

   public static final ComposableLambdas INSTANCE = new ComposableLambdas();
   public static final ComposableLambdaHandle composableLambda;

   static {
      composableLambda = ComposableLambdaKt.composableLambdaInstance(560739059, false, new ComposeLambdaWrapper(2));
   }
}
