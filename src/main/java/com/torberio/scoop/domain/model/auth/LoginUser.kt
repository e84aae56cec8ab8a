/*
 * Bundles a user's access and refresh tokens with their identity and first-login flag.
 */
package com.torberio.scoop.domain.model.auth

data class LoginUser(
    val accessToken: String,
    val email: String,
    val firstName: String,
    val id: Int,
    val isFirstLogin: Boolean,
    val lastName: String,
    val refreshToken: String
)
