package util.exception

/** A URI can't be resolved: a relative reference without an absolute base, or an opaque base. */
class InvalidUriException : Exception("Invalid URI.")
