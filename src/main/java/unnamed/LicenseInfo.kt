package unnamed

/** The number of failed licence requests so far. */
class LicenseInfo {
    var attempts: Int = 0
}
