package com.torberio.scoop.presentation.auth

import unnamed.ApiResult

/** What the auth screens receive for a request about an email address. */
typealias AuthEmailResult = ApiResult<Any?>
