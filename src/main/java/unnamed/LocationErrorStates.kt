package unnamed

/** Only a coarse location is available, too imprecise for a smart pin. */
data object LowAccuracyErrorState : ErrorPayload

/** Fine location was refused for good, so it can only be granted in the system settings. */
data object LocationErrorWithSettingsState : ErrorPayload

/** Fine location was refused, and the permission can be asked for again. */
data object LocationErrorWithRetryState : ErrorPayload
