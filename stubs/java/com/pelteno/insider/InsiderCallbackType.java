// Stand-in for the engagement SDK's callback kinds that the app's callback handles.
package com.pelteno.insider;

public enum InsiderCallbackType {
    INAPP_SEEN,
    INAPP_BUTTON_CLICK,
    TEMP_STORE_CUSTOM_ACTION
}
