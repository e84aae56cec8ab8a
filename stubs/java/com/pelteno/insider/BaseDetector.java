// Stand-in for the engagement SDK's debug-mode switch, read from its preferences.
package com.pelteno.insider;

final class BaseDetector {
    static volatile boolean debugMode;
}
