/*
 * Produces a device fingerprint string by hashing a selected set of device setting values. The
 * settings are read through a lazy holder, and each value is wrapped in a SettingKey that carries
 * a stability level (OPTIMAL or UNIQUE) and, for string settings, a numeric id equal to the
 * setting's number. fingerprint switches on the inherited version: version 1 builds its own 22-key
 * list and always filters it at UNIQUE, while every other version filters the 22 keys from
 * buildSegments at the caller's mode. The string returned by Fingerprinter.filterAndJoin is then
 * hashed by the injected Hasher, which fingerprint casts to HasherImpl.
 */
package unnamed;

import java.util.List;

public final class PatternFormatter extends Fingerprinter {
    /**
     * Used only through a cast to HasherImpl, so a Hasher of any other class makes fingerprint
     * throw ClassCastException.
     */
    public final Hasher output;
    /**
     * Holds the settings reader built in the constructor; getSettings reads its value, so no
     * setting is read until the first fingerprint or buildSegments call.
     */
    public final LazyHolder settings;

    /**
     * The four providers are null-checked here, but signalCollector is not. version goes to the
     * superclass and is the value that fingerprint switches on.
     */
    public PatternFormatter(
            SettingsProvider2 appContext,
            SystemInfoProvider logger,
            AccessibilityProbeProvider deviceSettings,
            LocaleProvider settingsProbe,
            Hasher signalCollector,
            int version
    ) {
        super(version);

        // Calling getClass on a null argument throws NullPointerException, so a missing provider
        // fails at construction rather than later, when the lazy reader first runs.
        appContext.getClass();
        logger.getClass();
        deviceSettings.getClass();
        settingsProbe.getClass();

        output = signalCollector;

        // The reader takes appContext, deviceSettings, settingsProbe and logger in that order,
        // which differs from the constructor's parameter order.
        settings = LazyFactory.lazy(
                new DeviceSettingsReader(
                        appContext,
                        deviceSettings,
                        settingsProbe,
                        logger
                )
        );
    }

    /**
     * Casts the holder's value, so the reader must produce a DeviceSettingsSnapshot or every
     * caller of getSettings throws ClassCastException.
     */
    public final DeviceSettingsSnapshot getSettings() {
        return (DeviceSettingsSnapshot) settings.getValue();
    }

    @Override
    public final String fingerprint(SignalStability mode) {
        // A null mode throws here even for version 1, which never uses mode afterwards.
        mode.getClass();

        String signal;
        switch (version) {
            // Builds a fixed list of 22 keys. Compared with buildSegments it includes settings 16,
            // 19 and 18 and leaves out 14, 21 and 7; the other keys match in order and stability.
            case 1: {
                DeviceSettingsSnapshot setting1Snapshot = getSettings();
                setting1Snapshot.getClass();
                // OPTIMAL is the default tag in this list; only the keys for settings 12 and 4 are
                // tagged UNIQUE.
                SignalStability optimal = SignalStability.OPTIMAL;
                String setting1Value = setting1Snapshot.setting1;
                int setting1Id = 1;
                // Each string key carries its snapshot, its stability tag, the value read from the
                // snapshot and its setting number as the id.
                SettingKey setting1Key = new SettingKey(setting1Snapshot, optimal, setting1Value, setting1Id);
                DeviceSettingsSnapshot setting8Snapshot = getSettings();
                setting8Snapshot.getClass();
                String setting8Value = setting8Snapshot.setting8;
                int setting8Id = 8;
                SettingKey setting8Key = new SettingKey(setting8Snapshot, optimal, setting8Value, setting8Id);
                DeviceSettingsSnapshot setting12Snapshot = getSettings();
                setting12Snapshot.getClass();
                SignalStability unique = SignalStability.UNIQUE;
                String setting12Value = setting12Snapshot.setting12;
                int setting12Id = 0xC;
                // Written as hexadecimal, 0xC is the same id 12 as the setting number.
                SettingKey setting12Key = new SettingKey(setting12Snapshot, unique, setting12Value, setting12Id);
                DeviceSettingsSnapshot setting23Snapshot = getSettings();
                setting23Snapshot.getClass();
                String setting23Value = setting23Snapshot.setting23;
                int setting23Id = 23;
                SettingKey setting23Key = new SettingKey(setting23Snapshot, optimal, setting23Value, setting23Id);
                DeviceSettingsSnapshot setting24Snapshot = getSettings();
                setting24Snapshot.getClass();
                String setting24Value = setting24Snapshot.setting24;
                int setting24Id = 24;
                SettingKey setting24Key = new SettingKey(setting24Snapshot, optimal, setting24Value, setting24Id);
                DeviceSettingsSnapshot setting4Snapshot = getSettings();
                setting4Snapshot.getClass();
                String setting4Value = setting4Snapshot.setting4;
                int setting4Id = 4;
                SettingKey setting4Key = new SettingKey(setting4Snapshot, unique, setting4Value, setting4Id);
                DeviceSettingsSnapshot setting0Snapshot = getSettings();
                setting0Snapshot.getClass();
                String setting0Value = setting0Snapshot.setting0;
                int setting0Id = 0;
                SettingKey setting0Key = new SettingKey(setting0Snapshot, optimal, setting0Value, setting0Id);
                DeviceSettingsSnapshot setting6Snapshot = getSettings();
                setting6Snapshot.getClass();
                String setting6Value = setting6Snapshot.setting6;
                // From here the id is written inline rather than through a local, with the same
                // rule that the id equals the setting number.
                SettingKey setting6Key = new SettingKey(setting6Snapshot, optimal, setting6Value, 6);
                DeviceSettingsSnapshot setting16Snapshot = getSettings();
                setting16Snapshot.getClass();
                String setting16Value = setting16Snapshot.setting16;
                int setting16Id = 16;
                SettingKey setting16Key = new SettingKey(setting16Snapshot, optimal, setting16Value, setting16Id);
                DeviceSettingsSnapshot setting22Snapshot = getSettings();
                setting22Snapshot.getClass();
                String setting22Value = setting22Snapshot.setting22;
                SettingKey setting22Key = new SettingKey(setting22Snapshot, optimal, setting22Value, 22);
                DeviceSettingsSnapshot setting2Snapshot = getSettings();
                setting2Snapshot.getClass();
                String setting2Value = setting2Snapshot.setting2;
                SettingKey setting2Key = new SettingKey(setting2Snapshot, optimal, setting2Value, 2);
                DeviceSettingsSnapshot setting5Snapshot = getSettings();
                setting5Snapshot.getClass();
                String setting5Value = setting5Snapshot.setting5;
                SettingKey setting5Key = new SettingKey(setting5Snapshot, optimal, setting5Value, 5);
                DeviceSettingsSnapshot setting9Snapshot = getSettings();
                setting9Snapshot.getClass();
                String setting9Value = setting9Snapshot.setting9;
                SettingKey setting9Key = new SettingKey(setting9Snapshot, optimal, setting9Value, 9);
                DeviceSettingsSnapshot setting11Snapshot = getSettings();
                setting11Snapshot.getClass();
                String setting11Value = setting11Snapshot.setting11;
                SettingKey setting11Key = new SettingKey(setting11Snapshot, optimal, setting11Value, 11);
                DeviceSettingsSnapshot setting17Snapshot = getSettings();
                setting17Snapshot.getClass();
                String setting17Value = setting17Snapshot.setting17;
                int setting17Id = 17;
                SettingKey setting17Key = new SettingKey(setting17Snapshot, optimal, setting17Value, setting17Id);
                DeviceSettingsSnapshot setting19Snapshot = getSettings();
                setting19Snapshot.getClass();
                String setting19Value = setting19Snapshot.setting19;
                SettingKey setting19Key = new SettingKey(setting19Snapshot, optimal, setting19Value, 19);
                DeviceSettingsSnapshot setting18Snapshot = getSettings();
                setting18Snapshot.getClass();
                String setting18Value = setting18Snapshot.setting18;
                SettingKey setting18Key = new SettingKey(setting18Snapshot, optimal, setting18Value, 18);
                DeviceSettingsSnapshot setting20Snapshot = getSettings();
                setting20Snapshot.getClass();
                String setting20Value = setting20Snapshot.setting20;
                int setting20Id = 20;
                SettingKey setting20Key = new SettingKey(setting20Snapshot, optimal, setting20Value, setting20Id);
                DeviceSettingsSnapshot booleanSnapshot = getSettings();
                booleanSnapshot.getClass();
                boolean booleanValue = booleanSnapshot.booleanSetting;
                // The boolean setting uses a constructor with no id, unlike the string settings.
                SettingKey booleanKey = new SettingKey(booleanSnapshot, optimal, booleanValue);
                DeviceSettingsSnapshot setting10Snapshot = getSettings();
                setting10Snapshot.getClass();
                String setting10Value = setting10Snapshot.setting10;
                SettingKey setting10Key = new SettingKey(setting10Snapshot, optimal, setting10Value, 10);
                DeviceSettingsSnapshot setting15Snapshot = getSettings();
                setting15Snapshot.getClass();
                String setting15Value = setting15Snapshot.setting15;
                SettingKey setting15Key = new SettingKey(setting15Snapshot, optimal, setting15Value, 15);
                DeviceSettingsSnapshot listSnapshot = getSettings();
                listSnapshot.getClass();
                List listValue = listSnapshot.listSetting;
                SignalStability resolvedMode = SignalStability.OPTIMAL;

                // The list setting likewise has no id and is tagged OPTIMAL through resolvedMode.
                SettingKey listKey = new SettingKey(listSnapshot, resolvedMode, listValue);

                // The level passed to filterAndJoin is always UNIQUE here, whatever mode the
                // caller passed, so for version 1 a call with OPTIMAL and a call with UNIQUE
                // produce the same string.
                String filtered = Fingerprinter.filterAndJoin(CollectionsKt2.listOf(new Signal[]{setting1Key, setting8Key, setting12Key, setting23Key, setting24Key, setting4Key, setting0Key, setting6Key, setting16Key, setting22Key, setting2Key, setting5Key, setting9Key, setting11Key, setting17Key, setting19Key, setting18Key, setting20Key, booleanKey, setting10Key, setting15Key, listKey}), SignalStability.UNIQUE);
                // The hasher receives only the filtered, joined string, never the raw values.
                signal = ((HasherImpl) output).hash(filtered);
                break;
            }
            // Unlike version 1, the caller's mode is passed to filterAndJoin, so the same settings
            // can hash differently at different stability levels.
            case 2: {
                List segments = buildSegments();
                String joined = Fingerprinter.filterAndJoin(segments, mode);
                signal = ((HasherImpl) output).hash(joined);
                break;
            }
            // Every version other than 1 and 2, including 0 and negative values, takes the same
            // path as version 2.
            default: {
                List segments = buildSegments();
                String joined = Fingerprinter.filterAndJoin(segments, mode);
                signal = ((HasherImpl) output).hash(joined);
                break;
            }
        }

        return signal;
    }

    /**
     * Builds the 22 keys used by every version other than 1. Each key calls getSettings again and
     * reads one field; only settings 12 and 4 are tagged UNIQUE, and the boolean and list settings
     * carry no id.
     */
    public final List buildSegments() {
        DeviceSettingsSnapshot setting1Snapshot = getSettings();
        setting1Snapshot.getClass();
        SignalStability optimal = SignalStability.OPTIMAL;
        String setting1Value = setting1Snapshot.setting1;
        int setting1Id = 1;
        SettingKey setting1Key = new SettingKey(setting1Snapshot, optimal, setting1Value, setting1Id);
        DeviceSettingsSnapshot setting8Snapshot = getSettings();
        setting8Snapshot.getClass();
        String setting8Value = setting8Snapshot.setting8;
        int setting8Id = 8;
        SettingKey setting8Key = new SettingKey(setting8Snapshot, optimal, setting8Value, setting8Id);
        DeviceSettingsSnapshot setting12Snapshot = getSettings();
        setting12Snapshot.getClass();
        SignalStability unique = SignalStability.UNIQUE;
        String setting12Value = setting12Snapshot.setting12;
        int setting12Id = 0xC;
        SettingKey setting12Key = new SettingKey(setting12Snapshot, unique, setting12Value, setting12Id);
        DeviceSettingsSnapshot setting23Snapshot = getSettings();
        setting23Snapshot.getClass();
        String setting23Value = setting23Snapshot.setting23;
        int setting23Id = 23;
        SettingKey setting23Key = new SettingKey(setting23Snapshot, optimal, setting23Value, setting23Id);
        DeviceSettingsSnapshot setting24Snapshot = getSettings();
        setting24Snapshot.getClass();
        String setting24Value = setting24Snapshot.setting24;
        int setting24Id = 24;
        SettingKey setting24Key = new SettingKey(setting24Snapshot, optimal, setting24Value, setting24Id);
        DeviceSettingsSnapshot setting4Snapshot = getSettings();
        setting4Snapshot.getClass();
        String setting4Value = setting4Snapshot.setting4;
        int setting4Id = 4;
        SettingKey setting4Key = new SettingKey(setting4Snapshot, unique, setting4Value, setting4Id);
        DeviceSettingsSnapshot setting0Snapshot = getSettings();
        setting0Snapshot.getClass();
        String setting0Value = setting0Snapshot.setting0;
        int setting0Id = 0;
        SettingKey setting0Key = new SettingKey(setting0Snapshot, optimal, setting0Value, setting0Id);
        DeviceSettingsSnapshot setting6Snapshot = getSettings();
        setting6Snapshot.getClass();
        String setting6Value = setting6Snapshot.setting6;
        SettingKey setting6Key = new SettingKey(setting6Snapshot, optimal, setting6Value, 6);
        DeviceSettingsSnapshot setting22Snapshot = getSettings();
        setting22Snapshot.getClass();
        String setting22Value = setting22Snapshot.setting22;
        SettingKey setting22Key = new SettingKey(setting22Snapshot, optimal, setting22Value, 22);
        DeviceSettingsSnapshot setting2Snapshot = getSettings();
        setting2Snapshot.getClass();
        String setting2Value = setting2Snapshot.setting2;
        SettingKey setting2Key = new SettingKey(setting2Snapshot, optimal, setting2Value, 2);
        DeviceSettingsSnapshot setting5Snapshot = getSettings();
        setting5Snapshot.getClass();
        String setting5Value = setting5Snapshot.setting5;
        SettingKey setting5Key = new SettingKey(setting5Snapshot, optimal, setting5Value, 5);
        DeviceSettingsSnapshot setting9Snapshot = getSettings();
        setting9Snapshot.getClass();
        String setting9Value = setting9Snapshot.setting9;
        SettingKey setting9Key = new SettingKey(setting9Snapshot, optimal, setting9Value, 9);
        DeviceSettingsSnapshot setting11Snapshot = getSettings();
        setting11Snapshot.getClass();
        String setting11Value = setting11Snapshot.setting11;
        SettingKey setting11Key = new SettingKey(setting11Snapshot, optimal, setting11Value, 11);
        DeviceSettingsSnapshot setting17Snapshot = getSettings();
        setting17Snapshot.getClass();
        String setting17Value = setting17Snapshot.setting17;
        int setting17Id = 17;
        SettingKey setting17Key = new SettingKey(setting17Snapshot, optimal, setting17Value, setting17Id);
        DeviceSettingsSnapshot setting20Snapshot = getSettings();
        setting20Snapshot.getClass();
        String setting20Value = setting20Snapshot.setting20;
        SettingKey setting20Key = new SettingKey(setting20Snapshot, optimal, setting20Value, 20);
        DeviceSettingsSnapshot booleanSnapshot = getSettings();
        booleanSnapshot.getClass();
        boolean booleanValue = booleanSnapshot.booleanSetting;
        SettingKey booleanKey = new SettingKey(booleanSnapshot, optimal, booleanValue);
        DeviceSettingsSnapshot setting10Snapshot = getSettings();
        setting10Snapshot.getClass();
        String setting10Value = setting10Snapshot.setting10;
        SettingKey setting10Key = new SettingKey(setting10Snapshot, optimal, setting10Value, 10);
        DeviceSettingsSnapshot setting15Snapshot = getSettings();
        setting15Snapshot.getClass();
        String setting15Value = setting15Snapshot.setting15;
        SettingKey setting15Key = new SettingKey(setting15Snapshot, optimal, setting15Value, 15);
        DeviceSettingsSnapshot listSnapshot = getSettings();
        listSnapshot.getClass();
        List listValue = listSnapshot.listSetting;
        SignalStability resolvedMode = SignalStability.OPTIMAL;

        SettingKey listKey = new SettingKey(listSnapshot, resolvedMode, listValue);

        // Settings 14, 21 and 7 come after the list key, which puts them at the end of the
        // returned list.
        DeviceSettingsSnapshot setting14Snapshot = getSettings();
        setting14Snapshot.getClass();
        String setting14Value = setting14Snapshot.setting14;
        SettingKey setting14Key = new SettingKey(setting14Snapshot, optimal, setting14Value, 14);
        DeviceSettingsSnapshot setting21Snapshot = getSettings();
        setting21Snapshot.getClass();
        String setting21Value = setting21Snapshot.setting21;
        SettingKey setting21Key = new SettingKey(setting21Snapshot, optimal, setting21Value, 21);
        DeviceSettingsSnapshot setting7Snapshot = getSettings();
        setting7Snapshot.getClass();
        String setting7Value = setting7Snapshot.setting7;
        SettingKey setting7Key = new SettingKey(setting7Snapshot, optimal, setting7Value, 7);
        // Adding, removing or moving an entry changes what filterAndJoin receives for every
        // version other than 1, while version 1 keeps its own list in fingerprint.
        return CollectionsKt2.listOf(new Signal[]{setting1Key, setting8Key, setting12Key, setting23Key, setting24Key, setting4Key, setting0Key, setting6Key, setting22Key, setting2Key, setting5Key, setting9Key, setting11Key, setting17Key, setting20Key, booleanKey, setting10Key, setting15Key, listKey, setting14Key, setting21Key, setting7Key});
    }
}
