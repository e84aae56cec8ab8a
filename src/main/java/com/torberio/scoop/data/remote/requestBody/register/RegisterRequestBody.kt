/*
 * With no SerializedName annotations, a name-based serializer writes these property names as keys,
 * including phone_number.
 */
package com.torberio.scoop.data.remote.requestBody.register

data class RegisterRequestBody(
    val email: String,
    val password: String,
    val phone_number: String
)
