// Stand-in for the engagement SDK's preferences access.
package com.pelteno.insider;

import android.content.Context;
import android.content.SharedPreferences;

final class PreferencesProvider {
    private static final PreferencesProvider INSTANCE = new PreferencesProvider();

    static PreferencesProvider getInstance() {
        return INSTANCE;
    }

    SharedPreferences getPreferences(Context context, String name) {
        return context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }
}
