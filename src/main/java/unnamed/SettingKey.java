/*
 * Describes one device setting as a Signal. The integer kind selects the key and title strings, a
 * type code and an optional extra value passed to the Signal constructor, and toString reads the
 * matching field from the DeviceSettingsSnapshot holder. Two further constructors set kind 3 for a
 * List of locales and kind 13 for a boolean PIN flag, giving their own key and title. keyFor and
 * titleFor map kinds 3 and 13 to their default.
 */
package unnamed;

import java.util.List;

public final class SettingKey extends Signal {
    public final DeviceSettingsSnapshot holder;
    public final int kind;

    /**
     * Kinds 7, 14 and 21 (language, region and timezone) get type 2, and every other kind gets 1.
     * The List and boolean constructors pass 1 directly.
     */
    private static int typeFor(int kind) {
        if (kind == 7 || kind == 14 || kind == 21) {
            return 2;
        } else {
            return 1;
        }
    }

    /**
     * Only kinds 16, 18 and 19 carry the extra value 2; every other kind passes null to Signal.
     */
    private static Integer extraFor(int kind) {
        switch (kind) {
            case 16: // rttCallingMode
            case 18: // textAutoPunctuate
            case 19: // textAutoReplaceEnable
                return 2;
            default:
                return null;
        }
    }

    /**
     * Kinds with no case, including 3, 13, negatives and anything above 24, fall back to the same
     * key as kind 0.
     */
    private static String keyFor(int kind) {
        switch (kind) {
            case 0: return "accessibilityEnabled";
            case 1: return "adbEnabled";
            case 2: return "alarmAlertPath";
            case 4: return "dataRoamingEnabled";
            case 5: return "dateFormat";
            case 6: return "defaultInputMethod";
            case 7: return "defaultLanguage";
            case 8: return "developmentSettingsEnabled";
            case 9: return "endButtonBehaviour";
            case 10: return "fingerprintSensorStatus";
            case 11: return "fontScaleKey";
            case 12: return "httpProxy";
            case 14: return "regionCountry";
            case 15: return "ringtoneSource";
            case 16: return "rttCallingMode";
            case 17: return "screenOffTimeout";
            case 18: return "textAutoPunctuate";
            case 19: return "textAutoReplaceEnable";
            case 20: return "time12Or24";
            case 21: return "timezone";
            case 22: return "touchExplorationEnabled";
            case 23: return "transitionAnimationScale";
            case 24: return "windowAnimationScale";
            default:
                return "accessibilityEnabled";
        }
    }

    /**
     * Uses the same kind numbering and default as keyFor, so an unknown kind gets the
     * accessibility title.
     */
    private static String titleFor(int kind) {
        switch (kind) {
            case 0: return "Accessibility services enabled";
            case 1: return "ADB enabled";
            case 2: return "Alarm alert path";
            case 4: return "Data roaming enabled";
            case 5: return "Date format";
            case 6: return "Default input method";
            case 7: return "Default language";
            case 8: return "Development settings enabled";
            case 9: return "End button behaviour";
            case 10: return "Fingerprint sensor status";
            case 11: return "Font scale";
            case 12: return "HTTP-proxy";
            case 14: return "Region country";
            case 15: return "Ringtone source";
            case 16: return "RTT Calling mode";
            case 17: return "Screen off timeout";
            case 18: return "Text auto punctuate";
            case 19: return "Text autoreplace enable";
            case 20: return "Time 12 or 24";
            case 21: return "Timezone";
            case 22: return "Touch exploration enabled";
            case 23: return "Transition animation scale";
            case 24: return "Window animation scale";
            default:
                return "Accessibility services enabled";
        }
    }

    public SettingKey(
            DeviceSettingsSnapshot holder,
            SignalGroup r,
            String value,
            int kind) {
        super(
            typeFor(kind),
            extraFor(kind),
            r,
            keyFor(kind),
            titleFor(kind),
            value
        );
        this.kind = kind;
        this.holder = holder;
    }

    /**
     * The locale list is passed to Signal unchanged, with type 1 and no extra value.
     */
    public SettingKey(
            DeviceSettingsSnapshot holder,
            SignalGroup r,
            List value) {
        super(
            1,
            null,
            r,
            "availableLocales",
            "Available locales",
            value
        );
        this.kind = 3;
        this.holder = holder;
    }

    /**
     * The boolean flag goes to Signal as the value, and kind 13 makes toString print it with
     * String.valueOf.
     */
    public SettingKey(
            DeviceSettingsSnapshot holder,
            SignalGroup r,
            boolean value) {
        super(
            1,
            null,
            r,
            "isPinSecurityEnabled",
            "Is PIN security enabled",
            value
        );
        this.kind = 13;
        this.holder = holder;
    }

   /**
    * Reads the holder's field at call time rather than the value given to the constructor. The
    * default branch covers kind 24 and every unknown kind, so an unknown kind prints the window
    * animation scale even though keyFor labels it as accessibility.
    */
   @Override public final String toString() {
        switch (kind) {
            case 0: return holder.accessibilityEnabled;
            case 1: return holder.adbEnabled;
            case 2: return holder.alarmAlertPath;
            case 3: {
                StringBuilder builder = new StringBuilder();
                // Joins the locales with no separator, so ["en", "fr"] becomes "enfr". The
                // unchecked cast expects String elements, and a null list makes the for-each throw
                // a NullPointerException.
                for (String s : (List<String>) holder.availableLocales) {
                    builder.append(s);
                }
                return builder.toString();
            }
            case 4: return holder.dataRoamingEnabled;
            case 5: return holder.dateFormat;
            case 6: return holder.defaultInputMethod;
            case 7: return holder.defaultLanguage;
            case 8: return holder.developmentSettingsEnabled;
            case 9: return holder.endButtonBehaviour;
            case 10: return holder.fingerprintSensorStatus;
            case 11: return holder.fontScale;
            case 12: return holder.httpProxy;
            case 13: return String.valueOf(holder.isPinSecurityEnabled);
            case 14: return holder.regionCountry;
            case 15: return holder.ringtoneSource;
            case 16: return holder.rttCallingMode;
            case 17: return holder.screenOffTimeout;
            case 18: return holder.textAutoPunctuate;
            case 19: return holder.textAutoReplaceEnable;
            case 20: return holder.time12Or24;
            case 21: return holder.timezone;
            case 22: return holder.touchExplorationEnabled;
            case 23: return holder.transitionAnimationScale;
            default:
                return holder.windowAnimationScale;
        }
    }
}
