package unnamed

/** The device reports a mock (fake) location. */
data object MockLocationErrorState : ErrorPayload

/** The device is farther from the location than its radius. */
data object OutOfRadiusErrorState : ErrorPayload

/** The smart pin (QR code) names no location that can be used. */
data object QrErrorState : ErrorPayload

/** The request could not reach the server. */
data object NoInternetErrorState : ErrorPayload

/**
 * The error screen for a failed smart pin request: no connection gets its own screen, any other
 * failure the general one with the exception's message as code.
 */
fun Throwable.toSmartPinLocationErrorState(): ErrorPayload =
    if (isNoInternetError()) NoInternetErrorState else GeneralError(message)
