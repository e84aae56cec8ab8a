/*
 * Pairs a verification chance with a due verification time, both kept as plain strings.
 */
package com.torberio.scoop.domain.model.auth

data class VerificationEmail(
    val verificationChance: String,
    val dueVerificationTime: String,
)
