/*
 * Reads one of three identifiers from the owner's providers, chosen by kind. Each read runs inside
 * safeWithTimeout, and a failed read becomes an empty string.
 */
package unnamed

internal class IdProviderLambda(
    val owner: DeviceIdentifiers,
    val kind: Int,
) : Function0<Any> {
    override fun invoke(): Any {
        when (kind) {
            0 -> {
                val deviceIdProvider = owner.deviceIdProvider
                val id = safeWithTimeout { deviceIdProvider.readId() }.getOrNull()
                return DeviceId(id.orEmpty())
            }
            1 -> {
                val appInstanceIdProvider = owner.appInstanceIdProvider
                val id = safeWithTimeout { appInstanceIdProvider.readId() }.getOrNull()
                return AppInstanceId(id.orEmpty())
            }
            else -> {
                val mediaDrmIdProvider = owner.mediaDrmIdProvider
                val id = safeWithTimeout(MEDIA_DRM_ID_TIMEOUT_MS) { mediaDrmIdProvider.readId() }.getOrNull()
                return MediaDrmId(id.orEmpty())
            }
        }
    }
}
