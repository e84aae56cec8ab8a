package com.torberio.scoop;

import android.app.ActivityThread;
import android.app.Application;

import com.torberio.scoop.presentation.BaseApp;

import org.robolectric.RuntimeEnvironment;

/**
 * The program's start as Android runs it, for tests marked @LazyApplication(ON): the manifest's BaseApp
 * is created and Hilt injects it; its onCreate then reaches the reading framework's licence options with
 * the placeholder key and the framework refuses it (its rule: the key must be a UUID). No key is made:
 * the test goes on behind that check, with the BaseApp that Android created.
 */
public final class ProgramStart {

    /** What BaseApp's start threw (the licence refusal), or null. */
    public static Throwable refused;

    private ProgramStart() {
    }

    public static BaseApp start() {
        refused = null;
        try {
            RuntimeEnvironment.getApplication();
        } catch (Throwable t) {
            refused = t;
        }
        Application app = ((ActivityThread) RuntimeEnvironment.getActivityThread()).getApplication();
        RuntimeEnvironment.setApplicationSupplier(() -> app);
        return (BaseApp) app;
    }
}
