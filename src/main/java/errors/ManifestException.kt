package errors

import unnamed.ManifestErrorType

/** A publication manifest is missing, can't be parsed or is invalid. */
class ManifestException(val errorType: ManifestErrorType, message: String) : Exception(message) {
    override fun toString(): String = "ManifestException(${errorType.name}): $message"
}
