// Stand-in for a helper of the device-security SDK that the project's SDK pieces call
// (InstalledPackageMonitor, ThreatListener) and no file holds: the four-term sum they combine
// words with.
package com.zallador.talsec.security;

public final class WordCombiner {

    public static int combine(int a, int b, int c, int d) {
        return a + b + c + d;
    }
}
