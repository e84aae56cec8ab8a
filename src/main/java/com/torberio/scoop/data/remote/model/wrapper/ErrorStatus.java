/*
 * Pairs an error flag with a message; both are set in the constructor and stay publicly writable.
 */
package com.torberio.scoop.data.remote.model.wrapper;

public class ErrorStatus {
    public boolean isError;
    public String message;

    public ErrorStatus(boolean isError, String message) {
        this.isError = isError;
        this.message = message;
    }
}
