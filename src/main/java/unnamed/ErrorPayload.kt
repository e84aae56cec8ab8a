package unnamed

/**
 * An error that a smart pin screen shows. Each kind of error is its own type, and
 * SmartPinLocationErrorStateScreen picks the screen by that type.
 */
interface ErrorPayload
