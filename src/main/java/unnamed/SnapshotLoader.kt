/*
 * A zero-argument function that gathers device, storage, user, package, version, flag and locale
 * details into one SnapshotData. It reads the sources one after another, in the order written.
 * Most reads go through safeWithTimeout and fall back to an empty or zero default.
 * getStorageMetadata, getAvailableVersions and getAppVersionName are called directly, so any
 * exception they throw leaves invoke. Each source is cast to its concrete Impl class, so any other
 * implementation fails with a ClassCastException.
 */
package unnamed

import kotlin.jvm.internal.Lambda

class SnapshotLoader(
    private val settingsSource: SettingsSource,
    private val deviceInfo: DeviceInfoSource,
    private val storage: StorageSource,
    private val userInfo: UserInfoSource,
    private val packageList: PackageListSource,
    private val appVersionSource: AppVersionSource,
    private val flagSource: FlagSource,
    private val localeSource: LocaleSource,
) : Lambda<SnapshotData>(0), () -> SnapshotData {
    override fun invoke(): SnapshotData {
        // Each value is read with a timeout and falls back to an empty default on failure
        val deviceModel: String = safeWithTimeout(block = DeviceModelNameQuery).getOrDefault("")
        val deviceMarketingName: String = safeWithTimeout(block = DeviceReadableNameQuery).getOrDefault("")
        val deviceInfoImpl = deviceInfo as DeviceInfoSourceImpl
        // The two DeviceInfoQuery reads differ only in their integer selector. Either one falls
        // back to 0L on its own.
        val lowestVersion: Long = safeWithTimeout(block = DeviceInfoQuery(deviceInfoImpl, 1)).getOrDefault(0L)
        val highestVersion: Long = safeWithTimeout(block = DeviceInfoQuery(deviceInfoImpl, 0)).getOrDefault(0L)
        val storageImpl = storage as StorageSourceImpl

        val storageSnapshot = safeWithTimeout(block = StorageInfoQuery(storageImpl, 0)).getOrDefault(emptyMap())
        // Not wrapped in a timeout, unlike the storage read above.
        val storageMetaMap = storageImpl.getStorageMetadata()
        val userInfoImpl = userInfo as UserInfoSourceImpl

        val userStorageList = safeWithTimeout(block = SourceQuery(userInfoImpl, 13)).getOrDefault(emptyList())
        // The package source is used through its interface, without the cast applied to the other
        // sources.
        val versionsList = packageList.getAvailableVersions()
        val appVersionImpl = appVersionSource as AppVersionSourceImpl
        val targetSdkVersion: String = safeWithTimeout(block = AppVersionQuery(appVersionImpl, 0)).getOrDefault("")
        val appVersionName: String = appVersionImpl.getAppVersionName()
        val flagSourceImpl = flagSource as FlagSourceImpl

        val flagsList = safeWithTimeout(block = SourceQuery(flagSourceImpl, 3)).getOrDefault(emptyList())
        val localeSourceImpl = localeSource as LocaleSourceImpl
        val localeName: String = safeWithTimeout(block = SourceQuery(localeSourceImpl, 7)).getOrDefault("")
        val osVersion: String = safeWithTimeout(block = OsVersionQuery).getOrDefault("")

        // A failed read yields 0, so the snapshot always carries a value even when the level is
        // unknown.
        val apiLevel: Int = safeWithTimeout(block = ApiLevelQuery).getOrDefault(0)

        // The arguments are positional, so their order must match the SnapshotData constructor
        // parameter for parameter.
        return SnapshotData(
            deviceModel,
            deviceMarketingName,
            lowestVersion,
            highestVersion,
            storageSnapshot,
            storageMetaMap,
            userStorageList,
            versionsList,
            targetSdkVersion,
            appVersionName,
            flagsList,
            localeName,
            osVersion,
            apiLevel
        )
    }
}
