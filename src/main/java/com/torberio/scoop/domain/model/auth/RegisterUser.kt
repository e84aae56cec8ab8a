/*
 * Carries the id, email, phone number and username of a registered user.
 */
package com.torberio.scoop.domain.model.auth

data class RegisterUser(
    val id: Int,
    val email: String,
    val phoneNumber: String,
    val username: String,
)
