/*
 * Builds a device fingerprint: it gathers signals from a DeviceInfo snapshot, joins them for the
 * requested stability level, and returns the hash of that string. The snapshot comes from a
 * SnapshotLoader given to LazyFactory.lazy in the constructor and is read through getDeviceInfo.
 * The version passed to the superclass picks the signal set. Version 1 uses seven signals and
 * versions 2 and 3 use thirteen. Any other version uses fifteen, filters CPU info keys, and
 * narrows the list by stability level and version before joining.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public final class DeviceInfoFormatter extends Fingerprinter {
    /**
     * Turns the joined signal string into the returned fingerprint; fingerprint casts it to
     * DefaultStringHasher before use.
     */
    public final StringHasher hasher;
    /**
     * Holds the SnapshotLoader-backed lazy value that getDeviceInfo casts to DeviceInfo.
     */
    public final LazyValue infoLazy;

    public DeviceInfoFormatter(ContextSource context, LanguageSettings languageSettings, LocaleProvider localeProvider,
                               LanguageActivityCreator languageActivityCreator, FeatureFlagChecker featureFlagChecker,
                               CurrencyPreferences currencyPreferences, ApiClient apiClient, ProductsInfoStorage productsInfoStorage,
                               StringHasher hasher, int version) {
        super(version);

        // Calling getClass on null throws NullPointerException, so every argument must be
        // non-null, even those only handed on to the loader.
        context.getClass();
        languageSettings.getClass();
        localeProvider.getClass();
        languageActivityCreator.getClass();
        featureFlagChecker.getClass();
        currencyPreferences.getClass();
        apiClient.getClass();
        productsInfoStorage.getClass();
        hasher.getClass();

        this.hasher = hasher;

        this.infoLazy = LazyFactory.lazy(new SnapshotLoader(localeProvider, languageSettings, context, languageActivityCreator, featureFlagChecker, currencyPreferences, apiClient, productsInfoStorage));
    }

    /**
     * Returns the hasher's hash of the joined signals. stabilityLevel must be non-null. It is
     * passed to filterAndJoin in every branch, and in the default branch it also removes signals
     * before joining.
     */
    @Override
    public final String fingerprint(StabilityLevel stabilityLevel) {
        stabilityLevel.getClass();
        List items;
        // Versions 1 to 3 build fixed lists that reach filterAndJoin unfiltered; any other value,
        // including 0 or a negative one, takes the default branch.
        switch (this.version) {
            case 1: {
                // Each signal fetches the snapshot again through getDeviceInfo, and each getClass
                // call makes a null snapshot fail at that point with NullPointerException.
                DeviceInfo deviceInfo = this.getDeviceInfo();
                deviceInfo.getClass();
                StabilityLevel stable = StabilityLevel.STABLE;
                InfoSignal hs4a = new InfoSignal(deviceInfo, stable, deviceInfo.primaryName, 6);
                DeviceInfo deviceInfo1 = this.getDeviceInfo();
                deviceInfo1.getClass();
                InfoSignal hs4a1 = new InfoSignal(deviceInfo1, stable, deviceInfo1.secondaryName, 7);
                DeviceInfo deviceInfo2 = this.getDeviceInfo();
                deviceInfo2.getClass();
                InfoSignal hs4a2 = new InfoSignal(deviceInfo2, stable, deviceInfo2.firstCapacity, 11);
                DeviceInfo deviceInfo3 = this.getDeviceInfo();
                deviceInfo3.getClass();
                InfoSignal hs4a3 = new InfoSignal(deviceInfo3, stable, deviceInfo3.secondCapacity, 10);
                DeviceInfo deviceInfo5 = this.getDeviceInfo();
                deviceInfo5.getClass();
                InfoSignal hs4a5 = new InfoSignal(deviceInfo5, stable, deviceInfo5.infoMap);


                DeviceInfo deviceInfo6 = this.getDeviceInfo();
                deviceInfo6.getClass();
                InfoSignal hs4a6 = new InfoSignal(deviceInfo6, stable, deviceInfo6.entries, 9);
                // Seven signals, the last being the snapshot's own toSignal composite.
                items = ListUtils.listOf(hs4a, hs4a1, hs4a2, hs4a3, hs4a5, hs4a6, this.getDeviceInfo().toSignal());
                break;
            }
            // Versions 2 and 3 share one list: the seven version 1 signals plus six more.
            case 2:
            case 3: {
                DeviceInfo deviceInfo = this.getDeviceInfo();
                deviceInfo.getClass();
                StabilityLevel stable = StabilityLevel.STABLE;
                InfoSignal hs4a = new InfoSignal(deviceInfo, stable, deviceInfo.primaryName, 6);
                DeviceInfo deviceInfo1 = this.getDeviceInfo();
                deviceInfo1.getClass();
                InfoSignal hs4a1 = new InfoSignal(deviceInfo1, stable, deviceInfo1.secondaryName, 7);
                DeviceInfo deviceInfo2 = this.getDeviceInfo();
                deviceInfo2.getClass();
                InfoSignal hs4a2 = new InfoSignal(deviceInfo2, stable, deviceInfo2.firstCapacity, 11);
                DeviceInfo deviceInfo3 = this.getDeviceInfo();
                deviceInfo3.getClass();
                InfoSignal hs4a3 = new InfoSignal(deviceInfo3, stable, deviceInfo3.secondCapacity, 10);
                DeviceInfo deviceInfo5 = this.getDeviceInfo();
                deviceInfo5.getClass();
                InfoSignal hs4a5 = new InfoSignal(deviceInfo5, stable, deviceInfo5.infoMap);

                DeviceInfo deviceInfo6 = this.getDeviceInfo();
                deviceInfo6.getClass();
                InfoSignal hs4a6 = new InfoSignal(deviceInfo6, stable, deviceInfo6.entries, 9);
                // Unlike the default branch, the composite in this slot is toSignal rather than a
                // filtered CPU info group.
                CompositeSignal cpu = this.getDeviceInfo().toSignal();

                DeviceInfo deviceInfo7 = this.getDeviceInfo();
                deviceInfo7.getClass();
                InfoSignal hs4a7 = new InfoSignal(deviceInfo7, stable, deviceInfo7.textValue, 1);

                DeviceInfo deviceInfo8 = this.getDeviceInfo();
                deviceInfo8.getClass();
                // The only signal in this list built with StabilityLevel.OPTIMAL; every other one
                // is STABLE.
                InfoSignal hs4a8 = new InfoSignal(deviceInfo8, StabilityLevel.OPTIMAL, deviceInfo8.optimalValue, 2);

                DeviceInfo deviceInfo9 = this.getDeviceInfo();
                deviceInfo9.getClass();

                InfoSignal hs4a9 = new InfoSignal(deviceInfo9, stable, deviceInfo9.label, 5);

                DeviceInfo deviceInfo10 = this.getDeviceInfo();
                deviceInfo10.getClass();
                InfoSignal hs4a10 = new InfoSignal(deviceInfo10, stable, deviceInfo10.descriptor, 0);

                DeviceInfo deviceInfo11 = this.getDeviceInfo();
                deviceInfo11.getClass();
                InfoSignal hs4a11 = new InfoSignal(deviceInfo11, stable, deviceInfo11.count);

                DeviceInfo deviceInfo12 = this.getDeviceInfo();
                deviceInfo12.getClass();
                InfoSignal hs4a12 = new InfoSignal(deviceInfo12, stable, deviceInfo12.itemList, 3);


                items = ListUtils.listOf(hs4a, hs4a1, hs4a2, hs4a3, hs4a5, hs4a6, cpu, hs4a7, hs4a8, hs4a9, hs4a10, hs4a11, hs4a12);
                break;
            }
            default: {
                // Reads the snapshot once and builds every signal from that one object, unlike the
                // branches above.
                DeviceInfo deviceInfo = this.getDeviceInfo();
                deviceInfo.getClass();
                StabilityLevel stable = StabilityLevel.STABLE;
                InfoSignal hs4a = new InfoSignal(deviceInfo, stable, deviceInfo.primaryName, 6);
                InfoSignal hs4a1 = new InfoSignal(deviceInfo, stable, deviceInfo.secondaryName, 7);
                InfoSignal hs4a2 = new InfoSignal(deviceInfo, stable, deviceInfo.firstCapacity, 11);
                InfoSignal hs4a3 = new InfoSignal(deviceInfo, stable, deviceInfo.secondCapacity, 10);
                InfoSignal hs4a5 = new InfoSignal(deviceInfo, stable, deviceInfo.infoMap);

                // Drops excluded keys from the shared entries and from every group of entries.
                InfoGroups cpuInfo = deviceInfo.cpuInfo;
                ArrayList sharedEntries = new ArrayList<>();
                // Keys are lowercased with Locale.ROOT before lookup, so "Flags" is checked as
                // "flags" whatever the default locale; kept entries stay in their original order.
                for (Object entry : (Iterable) cpuInfo.shared) {
                    String key = ((String) ((NamedValue) entry).key).toLowerCase(Locale.ROOT);
                    if (!DeviceInfo.excludedSharedKeys.contains(key)) {
                        sharedEntries.add(entry);
                    }
                }
                Iterable groups = (Iterable) cpuInfo.groups;
                ArrayList filteredGroups = new ArrayList<>(IterableUtils.collectionSizeOrDefault(groups, 10));
                for (Object group : groups) {
                    ArrayList groupEntries = new ArrayList<>();
                    for (Object entry : (List) group) {
                        String key = ((String) ((NamedValue) entry).key).toLowerCase(Locale.ROOT);
                        if (!DeviceInfo.excludedGroupKeys.contains(key)) {
                            groupEntries.add(entry);
                        }
                    }
                    // Every group is kept, even one whose entries were all excluded, so the group
                    // count and order match the source.
                    filteredGroups.add(groupEntries);
                }
                // Uses a fresh InfoGroups built from the filtered lists; deviceInfo.cpuInfo itself
                // is not changed.
                CompositeSignal cpu = new CompositeSignal(4, null, stable, "cpuInfo", "CPU Info", new InfoGroups(sharedEntries, filteredGroups), 2);

                InfoSignal hs4a6 = new InfoSignal(deviceInfo, stable, deviceInfo.entries, 9);
                CompositeSignal summary = deviceInfo.toSignal();
                CompositeSignal inputDevices = new CompositeSignal(4, null, stable, "inputDevices", "Input devices", deviceInfo.inputDevices, 1);
                InfoSignal hs4a8 = new InfoSignal(deviceInfo, StabilityLevel.OPTIMAL, deviceInfo.optimalValue, 2);
                InfoSignal hs4a7 = new InfoSignal(deviceInfo, stable, deviceInfo.textValue, 1);
                InfoSignal hs4a12 = new InfoSignal(deviceInfo, stable, deviceInfo.itemList, 3);
                InfoSignal hs4a9 = new InfoSignal(deviceInfo, stable, deviceInfo.label, 5);
                InfoSignal hs4a10 = new InfoSignal(deviceInfo, stable, deviceInfo.descriptor, 0);
                InfoSignal hs4a11 = new InfoSignal(deviceInfo, stable, deviceInfo.count);

                // Fifteen signals: compared with versions 2 and 3, this adds the CPU info and
                // input devices composites and uses a different order.
                items = ListUtils.listOf(hs4a, hs4a1, hs4a2, hs4a3, hs4a5, cpu, hs4a6, summary, inputDevices, hs4a8, hs4a7, hs4a12, hs4a9, hs4a10, hs4a11);

                // Only this branch narrows the list by stability level and then by version before
                // joining.
                items = SignalFilters.filterByStabilityLevel(items, stabilityLevel);
                items = SignalFilters.filterByVersion(items, this.version);
            }
        }

        String fingerprint = Fingerprinter.filterAndJoin(items, stabilityLevel);

        // hasher must be a DefaultStringHasher at runtime, or this cast throws ClassCastException.
        return ((DefaultStringHasher) this.hasher).hash(fingerprint);
    }

    /**
     * Returns the value produced by the SnapshotLoader; every signal in fingerprint reads the
     * snapshot through here.
     */
    public final DeviceInfo getDeviceInfo() {
        return (DeviceInfo) this.infoLazy.getValue();
    }
}
