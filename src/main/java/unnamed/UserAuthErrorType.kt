package unnamed

/** Why the server refused a sign-in, registration or password request. */
enum class UserAuthErrorType {
    MAX_LOGGED_IN_DEVICES,
    TOO_MANY_AUTH_ATTEMPTS,
    ACCOUNT_NOT_VERIFIED,
    ACCOUNT_BANNED,
    EMAIL_NOT_EXIST,
    INCORRECT_PASSWORD,
    UNKNOWN,
}
