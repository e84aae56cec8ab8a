package com.torberio.scoop.data.retrofit.exception

import java.io.IOException

/**
 * Thrown by the connectivity interceptor when the device has no connected network, before the
 * request is sent. An IOException, so OkHttp and Retrofit hand it to the caller unchanged.
 */
class NoInternetException : IOException("No internet connection")
