package com.torberio.scoop.core

import unnamed.UserAuthErrorType

/**
 * An authentication request that the server refused; [type] tells the screens which field or
 * dialog the refusal belongs to, and the message is the server's own text (may be empty).
 */
class UserAuthException(val type: UserAuthErrorType, message: String?) : Exception(message)
