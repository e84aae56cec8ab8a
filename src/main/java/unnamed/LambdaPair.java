/*
 * An immutable holder for two Function1 values, exposed as PairedFunctions, with no behaviour of
 * its own.
 */
package unnamed;

public final class LambdaPair implements PairedFunctions {

    public final Function1 first;
    public final Function1 second;

    public LambdaPair(Function1 first, Function1 second) {
        this.first = first;
        this.second = second;
    }
}
