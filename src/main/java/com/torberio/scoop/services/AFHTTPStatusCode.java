package com.torberio.scoop.services;

/**
 * The HTTP status codes that the COR responses are checked against.
 */
public enum AFHTTPStatusCode {
    OK(200),
    Created(201),
    NoContent(204),
    NotModified(304);

    private final int value;

    AFHTTPStatusCode(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
