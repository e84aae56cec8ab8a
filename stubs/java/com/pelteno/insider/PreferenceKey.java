// Stand-in for the engagement SDK's preference keys.
package com.pelteno.insider;

enum PreferenceKey {
    DEBUG_MODE("debug_mode"),
    STORED_LATEST_SESSION_DATA("stored_latest_session_data");

    private final String value;

    PreferenceKey(String value) {
        this.value = value;
    }

    String getValue() {
        return value;
    }
}
