// Stand-in for the engagement SDK's preference file names.
package com.pelteno.insider;

enum PreferenceFile {
    INSIDER("insider");

    private final String value;

    PreferenceFile(String value) {
        this.value = value;
    }

    String getValue() {
        return value;
    }
}
