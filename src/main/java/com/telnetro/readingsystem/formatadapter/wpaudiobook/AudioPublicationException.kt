package com.telnetro.readingsystem.formatadapter.wpaudiobook

import com.telnetro.readingsystem.exception.TelnetroException

/**
 * Represents an error related to an audio publication, identified by an `AudioPublicationErrorType`.
 *
 * @param errorType The type of error that caused the exception.
 * @param message The message describing the error.
 */
public class AudioPublicationException(
    errorType: AudioPublicationErrorType,
    message: String,
) : TelnetroException(message, errorType = errorType.value)
