/*
 * Exposes double values of e and pi to its subclasses.
 */
package unnamed;

public abstract class MathConstants extends aw6 {
    public static final double E = 2.718281828459045d;
    public static final double PI = 3.141592653589793d;
}
