package com.zallador.talsec.security;

/**
 * Sum-difference transform: computes {@code a + b + c - d}.
 */
public final class SumDifference {

    /**
     * Returns {@code a + b + c - d}.
     *
     * @param a first addend
     * @param b second addend
     * @param c third addend
     * @param d subtrahend
     * @return a + b + c - d
     */
    public static int sumMinus(int a, int b, int c, int d) {
        int sum = a + b + c;
        return sum - d;
    }
}
