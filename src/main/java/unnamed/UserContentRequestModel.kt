package unnamed

/** A user's request for a title the store lacks. */
data class UserContentRequestModel(val title: String, val auth: String)
