package com.telnetro.readingsystem.formatadapter.wpaudiobook

/** Why an audio publication could not be loaded; [value] is the exception's error type. */
enum class AudioPublicationErrorType(val value: String) {
    INVALID_NAVIGATION_DOCUMENT("INVALID_NAVIGATION_DOCUMENT"),
    INVALID_URL_IN_PUBLICATION_RESOURCE("INVALID_URL_IN_PUBLICATION_RESOURCE"),
}
