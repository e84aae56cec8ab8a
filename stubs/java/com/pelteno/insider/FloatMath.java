// Stand-in for the engagement SDK's clock helper: the time now in seconds.
package com.pelteno.insider;

final class FloatMath {
    static double now() {
        return System.currentTimeMillis() / 1000.0;
    }
}
