/*
 * Returns a times b minus c minus d; int overflow wraps without error.
 */
package com.zallador.talsec.security;

public final class MultiplySubtract {
    public static int multiplySubtract(int a, int b, int c, int d) {
        return a * b - c - d;
    }
}
