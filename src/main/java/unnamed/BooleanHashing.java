package unnamed;

/**
 * One step of a generated hashCode: adds the boolean value's hash to the running result and multiplies
 * the sum by the factor.
 */
public final class BooleanHashing {

    private BooleanHashing() {
    }

    public static int combine(boolean value, int result, int factor) {
        return (Boolean.hashCode(value) + result) * factor;
    }

    public static int hashStep(boolean value, int result, int factor) {
        return combine(value, result, factor);
    }
}
