package com.zallador.talsec.security;

/**
 * Subtract-product-add transform: computes {@code c - a*b + d}.
 */
public final class SubtractProductAdd {

    /**
     * Returns {@code c - a*b + d}.
     *
     * @param a multiplicand A
     * @param b multiplicand B
     * @param c minuend
     * @param d addend
     * @return c - (a*b) + d
     */
    public static int subtractProductAdd(int a, int b, int c, int d) {
        int product = a * b;
        return c - product + d;
    }
}
