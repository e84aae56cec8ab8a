package drm

/** Failures of reading a publication's data envelope. */
sealed class EnvelopeException(message: String?, cause: Throwable? = null) : Exception(message, cause) {
    /** The data source's size differs from the size the envelope declares. */
    class SizeMismatch : EnvelopeException("The data source size does not match the envelope size.")

    /** Any other failure while reading the envelope, kept as the cause. */
    class Wrapped(exception: Throwable) : EnvelopeException(exception.message, exception)
}
