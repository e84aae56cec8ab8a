package unnamed

/** The wait before the next licence request; doubled after each failure. */
class Backoff {
    var delayMs: Long = 0
}
