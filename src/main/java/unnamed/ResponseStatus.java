/*
 * Four response outcomes: success, transient, fatal, invalid payload.
 */
package unnamed;

public enum ResponseStatus {
    OK,
    TRANSIENT_ERROR,
    FATAL_ERROR,
    INVALID_PAYLOAD
}
