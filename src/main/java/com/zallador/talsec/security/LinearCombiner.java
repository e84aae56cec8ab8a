/*
 * Returns a minus b minus c plus d using wrapping int arithmetic.
 */
package com.zallador.talsec.security;

public final class LinearCombiner {
    public static int combine(int a, int b, int c, int d) {
        return a - b - c + d;
    }
}
