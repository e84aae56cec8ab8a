package unnamed;

/**
 * One step of a generated hashCode: adds the int value's hash to the running result and multiplies
 * the sum by the factor.
 */
public final class IntHashing {

    private IntHashing() {
    }

    public static int combine(int value, int result, int factor) {
        return (Integer.hashCode(value) + result) * factor;
    }

    public static int hashStep(int value, int result, int factor) {
        return combine(value, result, factor);
    }
}
