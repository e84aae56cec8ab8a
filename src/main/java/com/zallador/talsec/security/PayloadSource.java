/*
 * Supplies the three string values that SettingsPayload copies into its fields.
 */
package com.zallador.talsec.security;

public interface PayloadSource {
    String getFirstValue();

    String getSecondValue();

    String getThirdValue();
}
