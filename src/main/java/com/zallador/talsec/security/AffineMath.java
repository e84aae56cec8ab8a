/*
 * Returns a times b plus c minus d, with int overflow wrapping silently.
 */
package com.zallador.talsec.security;

public final class AffineMath {
    public static int multiplyAdd(int a, int b, int c, int d) {
        return a * b + c - d;
    }
}
