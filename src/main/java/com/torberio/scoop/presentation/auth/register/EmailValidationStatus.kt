package com.torberio.scoop.presentation.auth.register

/** What the server knows of an email typed on the registration screen. */
enum class EmailValidationStatus {
    EMAIL_DO_NOT_EXIST,
    EMAIL_NOT_VERIFIED,
    EMAIL_EXIST;

    companion object {
        /** Maps the status of the check-email request; an unknown one counts as taken. */
        fun of(userStatus: String): EmailValidationStatus = when (userStatus) {
            "new_user" -> EMAIL_DO_NOT_EXIST
            "unverified_user" -> EMAIL_NOT_VERIFIED
            else -> EMAIL_EXIST
        }
    }
}
