/*
 * Builds one device signal chosen by an integer index when invoked, reading from the sources held
 * by the owner. Indices 0 to 21 read fresh values. Some of them read a named secure, global or
 * system setting directly. The others run a query through SafeCalls and substitute a fallback when
 * the result box reports failure. Indices 22 to 28 return the values held by the owner's signal
 * holders instead, and every other index falls to the build fingerprint holder. Each branch casts
 * the source to its reader type first, so a source of another type throws ClassCastException.
 */
package unnamed

class SettingsSnapshotProvider(
    val owner: SignalSources,
    val index: Int,
) : LambdaBase(0), Function0<Any> {
    override fun invoke(): Any {
        val signalIndex = index
        // Value used when a guarded read fails or times out
        var fallback: Any = ""
        val sources = owner
        when (signalIndex) {
            0 -> {
                val s = (sources.settings as SettingsReader).readSecure("accessibility_enabled")
                return AccessibilityEnabledSignal(s)
            }

            1 -> {
                val s = (sources.settings as SettingsReader).readGlobal("adb_enabled")
                return AdbEnabledSignal(s)
            }

            2 -> {
                val s = (sources.settings as SettingsReader).readSystem("alarm_alert")
                return AlarmAlertSignal(s)
            }

            3 -> {
                // The cast result is not kept; it only checks the source's type before the version
                // query runs.
                sources.buildInfo as BuildInfoReader
                // In this call the mask 1 selects the parameter's default for the first argument,
                // so the 0L is replaced by the default timeout. The same pattern appears in each
                // query branch except index 4.
                val result = SafeCalls.`safeWithTimeout$default`(0L, AndroidVersionQuery.INSTANCE, 1, null)
                // Success values are cast to String as well, so a non-String result throws
                // ClassCastException.
                val s = (if (!ResultBox.isFailure_impl(result)) result else fallback) as String
                return AndroidVersionSignal(s)
            }

            4 -> {
                val packageInfo = sources.packageInfo as PackageInfoReader
                // Listing applications gets an explicit 3000 ms limit, and a failed result becomes
                // an empty list.
                val result = SafeCalls.safeWithTimeout(3000L, PackageInfoQuery(packageInfo, 0))
                val fallbackList = ListHelpers.emptyList()
                val values = (if (ResultBox.isFailure_impl(result)) fallbackList else result) as List<*>
                return ApplicationsListSignal(values)
            }

            5 -> {
                val localeInfo = sources.localeInfo as LocaleInfoReader
                val result = SafeCalls.`safeWithTimeout$default`(0L, LocaleInfoQuery(localeInfo, 0), 1, null)
                val emptyNames = arrayOf<String>()
                // A failure yields an empty array, so the signal holds an empty list rather than
                // null.
                val list = ArrayHelpers.toList((if (ResultBox.isFailure_impl(result)) emptyNames else result) as Array<String>)
                return AvailableLocalesSignal(list)
            }

            6 -> {
                val s = (sources.batteryInfo as BatteryInfoReader).readHealth()
                return BatteryHealthSignal(s)
            }

            7 -> {
                val s = (sources.batteryInfo as BatteryInfoReader).readStatus()
                return BatteryStatusSignal(s)
            }

            8 -> {
                val batteryInfo = sources.batteryInfo as BatteryInfoReader
                val result = SafeCalls.`safeWithTimeout$default`(0L, BatteryInfoQuery(batteryInfo, 0), 1, null)
                val s = (if (!ResultBox.isFailure_impl(result)) result else fallback) as String
                return BatteryCapacitySignal(s)
            }

            9 -> {
                val cameraInfo = sources.cameraInfo as CameraInfoReader
                val result = SafeCalls.`safeWithTimeout$default`(0L, ReaderCall(cameraInfo, 3), 1, null)
                val fallbackList = ListHelpers.emptyList()
                val values = (if (ResultBox.isFailure_impl(result)) fallbackList else result) as List<*>
                return CameraListSignal(values)
            }

            10 -> {
                val codecSource = sources.codecInfo
                var list: List<*>?
                if (codecSource != null) {
                    val codecReader = codecSource as CodecInfoReader
                    val result = SafeCalls.`safeWithTimeout$default`(0L, ReaderCall(codecReader, 4), 1, null)
                    val fallbackList = ListHelpers.emptyList()
                    list = (if (ResultBox.isFailure_impl(result)) fallbackList else result) as List<*>?
                    if (list == null) {
                        list = ListHelpers.emptyList()
                    }
                } else {
                    list = ListHelpers.emptyList()
                }
                return CodecListSignal(list)
            }

            11 -> {
                sources.cpuInfo as CpuInfoReader
                val result = SafeCalls.`safeWithTimeout$default`(0L, CoresCountQuery.INSTANCE, 1, null)
                val fallbackCount = 0
                // A failed core count becomes 0, and any Number result is narrowed with toInt.
                val intValue = (if (ResultBox.isFailure_impl(result)) fallbackCount else result) as Number
                return CoresCountSignal(intValue.toInt())
            }

            12 -> {
                val s = (sources.settings as SettingsReader).readGlobal("data_roaming")
                return DataRoamingSignal(s)
            }

            13 -> {
                val s = (sources.settings as SettingsReader).readSystem("date_format")
                return DateFormatSignal(s)
            }

            14 -> {
                val s = (sources.settings as SettingsReader).readSecure("default_input_method")
                return DefaultInputMethodSignal(s)
            }

            15 -> {
                sources.localeInfo as LocaleInfoReader
                val result = SafeCalls.`safeWithTimeout$default`(0L, DefaultLanguageQuery.INSTANCE, 1, null)
                val s = (if (!ResultBox.isFailure_impl(result)) result else fallback) as String
                return DefaultLanguageSignal(s)
            }

            16 -> {
                val s = (sources.settings as SettingsReader).readGlobal("development_settings_enabled")
                return DevelopmentSettingsEnabledSignal(s)
            }

            17 -> {
                val securityInfo = sources.securityInfo as SecurityInfoReader
                val result = SafeCalls.`safeWithTimeout$default`(0L, SecurityInfoQuery(securityInfo, 0), 1, null)
                val s = (if (!ResultBox.isFailure_impl(result)) result else fallback) as String
                return EncryptionStatusSignal(s)
            }

            18 -> {
                val s = (sources.settings as SettingsReader).readSystem("end_button_behavior")
                return EndButtonBehaviorSignal(s)
            }

            19 -> {
                val sensorInfo = sources.fingerprintSensorInfo as FingerprintSensorReader
                val result = SafeCalls.`safeWithTimeout$default`(0L, ReaderCall(sensorInfo, 5), 1, null)
                val unknownStatus = FingerprintSensorStatus.UNKNOWN
                // A failure maps to UNKNOWN before the description is taken, so the failure path
                // still produces a description string.
                val stringDescription = (if (ResultBox.isFailure_impl(result)) unknownStatus else result as FingerprintSensorStatus).getStringDescription()
                return FingerprintSensorStatusSignal(stringDescription)
            }

            20 -> {
                sources.buildInfo as BuildInfoReader
                val result = SafeCalls.`safeWithTimeout$default`(0L, BuildFingerprintQuery.INSTANCE, 1, null)
                val s = (if (!ResultBox.isFailure_impl(result)) result else fallback) as String
                return BuildFingerprintSignal(s)
            }

            21 -> {
                val s = (sources.settings as SettingsReader).readSystem("font_scale")
                return FontScaleSignal(s)
            }

            // Indices from 22 upward return values already held by the owner's holders instead of
            // reading again. Each value is cast to the expected signal type, so a holder that
            // returns another type throws ClassCastException.
            22 -> return sources.batteryCapacitySignal.getValue() as BatteryCapacitySignal
            23 -> return sources.batteryHealthSignal.getValue() as BatteryHealthSignal
            24 -> return sources.batteryStatusSignal.getValue() as BatteryStatusSignal
            25 -> return sources.cameraListSignal.getValue() as CameraListSignal
            26 -> return sources.glesVersionSignal.getValue() as GlesVersionSignal
            27 -> return sources.abiTypeSignal.getValue() as AbiTypeSignal
            28 -> return sources.coresCountSignal.getValue() as CoresCountSignal
            else -> return sources.buildFingerprintSignal.getValue() as BuildFingerprintSignal
        }
    }
}
