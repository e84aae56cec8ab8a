package com.zallador.talsec.security;

/**
 * Remainder-subtract transform: computes {@code d - (c - (a % b))}.
 */
public final class RemainderSubtract {

    /**
     * Returns {@code d - (c - (a % b))}.
     *
     * @param a dividend for the remainder operation
     * @param b divisor for the remainder operation
     * @param c value from which a % b is subtracted
     * @param d base value for the outer subtraction
     * @return d - (c - (a % b))
     */
    public static int remainderSubtract(int a, int b, int c, int d) {
        int rem = c - (a % b);
        return d - rem;
    }
}
