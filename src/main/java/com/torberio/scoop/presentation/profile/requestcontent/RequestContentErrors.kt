package com.torberio.scoop.presentation.profile.requestcontent

import android.content.Context
import com.torberio.scoop.presentation.uikit.extension.getErrorMessage

/** Failures of the request list that the screen tells apart. */
sealed class RepositoryError

/** The request never reached the server; [appException] says why. */
class ConnectionError(val appException: Exception) : RepositoryError()

/** Carries a [RepositoryError] through paging, which passes only Throwables. */
class RepositoryConversionError(val error: RepositoryError) : Exception()

/** A text for the user, resolved when it is shown. */
fun interface UserErrorMessage {
    fun asString(context: Context): String
}

/** The user-facing description of this exception, as the error dialogs word it. */
fun Exception.getUserErrorMessage(): UserErrorMessage = UserErrorMessage {
    var text = ""
    getErrorMessage(this) { text = it.second }
    text
}
