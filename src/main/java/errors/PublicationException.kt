package errors

/** A publication can't be built from its manifest and resources. */
class PublicationException(message: String, cause: Throwable? = null) : Exception(message, cause)
