/*
 * Exception that takes no arguments and carries neither a code nor a custom message.
 */
package com.torberio.scoop.core.models

class TimeoutException : Exception()
