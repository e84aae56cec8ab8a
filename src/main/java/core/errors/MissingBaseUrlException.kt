package core.errors

/** A publication's resource URL can't be resolved because its manifest has no base URL. */
class MissingBaseUrlException : Exception("The publication has no base URL.")
