/*
 * Top-level helpers compiled into one JVM class. The two suspend wrappers await a Deferred network
 * call and turn its outcome into a ResponseApi: Success with the body, Error with the HTTP code
 * and the error body parsed by Gson into ApiFailureMessage, or Exceptions with the thrown failure,
 * while cancellation is rethrown. The remaining functions are independent extensions for LiveData,
 * spannable text, keyboards, locale, EditText watchers and MaterialDialog builders. Each EditText
 * helper adds a new TextWatcher per call, so calling one twice on the same field stacks two
 * listeners.
 */
@file:JvmName("AppExtensionsKt")

package com.torberio.scoop.application

import android.app.Activity
import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.text.Editable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextWatcher
import android.text.style.CharacterStyle
import android.util.Patterns
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.MutableLiveData
import com.afollestad.materialdialogs.MaterialDialog
import com.torberio.scoop.R
import com.torberio.scoop.data.remote.network.ResponseApi
import com.torberio.scoop.model.util.ApiFailureMessage
import com.google.gson.Gson
import java.util.Locale
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import retrofit2.HttpException

/**
 * For Deferreds that yield the body directly, a non-2xx reply arrives as HttpException and its
 * error body is parsed into Error; if that parse itself throws, the parse failure is returned as
 * Exceptions instead.
 */
suspend fun <T> requestApiAsync(request: () -> Deferred<T>): ResponseApi<T> {
    try {
        val resultResponse = request().await()
        return ResponseApi.Success(resultResponse)
    } catch (e: HttpException) {
        return try {
            ResponseApi.Error(e.code(), Gson()
                .fromJson(
                    e.response()?.errorBody()?.string().orEmpty(),
                    ApiFailureMessage::class.java
                ))
        } catch (t: Exception) {
            ResponseApi.Exceptions(t)
        }
    } catch (e: CancellationException) {
        // Must stay ahead of the Exception catch, or coroutine cancellation would be swallowed
        // into Exceptions instead of propagating.
        throw e
    } catch (t: Exception) {
        return ResponseApi.Exceptions(t)
    }

}

/**
 * For Deferreds of retrofit2.Response, HTTP failures come back as values, so isSuccessful alone
 * picks Success or Error; a Gson failure while parsing the error body falls to the outer catch and
 * becomes Exceptions.
 */
suspend fun <T> requestApi(request: () -> Deferred<retrofit2.Response<T>>): ResponseApi<T> {
    try {
        val resultResponse = request().await()
        return if (resultResponse.isSuccessful) {
            ResponseApi.Success(resultResponse.body() as T)
        } else {
            ResponseApi.Error(
                resultResponse.code(),
                Gson().fromJson(
                    resultResponse.errorBody()?.string().orEmpty(),
                    ApiFailureMessage::class.java
                )
            )
        }
    } catch (e: CancellationException) {
        throw e
    } catch (t: Exception) {
        return ResponseApi.Exceptions(t)
    }
}

/**
 * Uses setValue, so it must run on the main thread; returns the same LiveData for chaining at
 * declaration, e.g. MutableLiveData<Int>() default 0.
 */
infix fun <T> MutableLiveData<T>.default(initialValue: T) = apply { setValue(initialValue) }

// Spans the string from start (0 by default) up to the first occurrence of lastCharacter.
// If lastCharacter is blank or not found, the span runs to the end of the string.
fun SpannableString.format(
    characterStyle: CharacterStyle,
    start: Int = 0,
    lastCharacter: String = ""
): SpannableString {
    // The blank check stops a blank lastCharacter from ever setting the end. Example: for "Total:
    // 5" with ":" the end is index 5, so only "Total" is styled, since the end is exclusive.
    val endFrom =
        if (toString().contains(lastCharacter) && lastCharacter.isNotBlank()) toString().indexOf(
            lastCharacter
        ) else toString().lastIndex + 1
    setSpan(
        characterStyle,
        start,
        endFrom,
        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
    )
    return this
}

/**
 * Casts the Context to Activity, so any other Context throws ClassCastException; returns without
 * effect when no view has focus.
 */
fun Context.hideKeyboard() {
    //Find the currently focused view, so we can grab the correct window token from it.
    val view = (this as Activity).currentFocus ?: return

    val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager

    imm.hideSoftInputFromWindow(view.windowToken, 2)

}

/**
 * True only when a foreground-importance process lists this package in pkgList; a missing
 * ActivityManager or a null process list counts as not opened.
 */
fun Application.isAppOpened(): Boolean {
    val activityManager = getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager?
    val runningProcesses = activityManager?.runningAppProcesses ?: emptyList()
    for (processInfo in runningProcesses) {
        if (processInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
            for (activeProcess in processInfo.pkgList) {
                if (activeProcess == packageName) {
                    return true
                }
            }
        }
    }
    return false
}

/**
 * Keeps an "en" or "in" default language and replaces any other non-blank one with Locale.US; this
 * changes the JVM-wide default for all later locale-dependent formatting.
 */
fun setDefaultLocale() {
    val locale = Locale.getDefault().language
    if (!locale.isNullOrBlank() && !locale.equals(
            "en",
            true
        ) && !locale.equals("in", true)
    ) {
        Locale.setDefault(Locale.US)
    }
}

fun EditText.formatWhitespace(text: (String) -> Unit) {
    addTextChangedListener(object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        }

        override fun afterTextChanged(s: Editable?) {

            // A trailing space is dropped before regrouping, so a separator never stays at the end
            // of the text.
            if (s?.endsWith(" ") == true) {
                s.delete(s.lastIndex, s.length)
            }
            var count = 0
            while (s != null && count < s.length) {
                // Every fifth position holds a space and spaces elsewhere are removed, so "12345"
                // becomes "1234 5", giving groups of four.
                if ((count + 1) % 5 == 0 && s[count] != ' ') {
                    // After inserting, count moves past the new space; the length grew by one, so
                    // the loop still reaches the original last character.
                    s.insert(count, " ")
                } else if ((count + 1) % 5 != 0 && s[count] == ' ') {
                    s.delete(count, count + 1)
                    // Skips the increment because the next character has shifted into this index.
                    continue
                }
                count += 1
            }
            // The callback receives the grouped text with its spaces.
            text.invoke(s.toString())
        }
    })
}

fun EditText.afterTextChanged(text: (String) -> Unit) {
    addTextChangedListener(object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        }

        override fun afterTextChanged(s: Editable?) {
            // A null Editable reaches the callback as the string "null".
            text.invoke(s.toString())
        }
    })
}

/**
 * Indeterminate spinner that neither outside taps nor back can dismiss, so the caller must dismiss
 * it; the dialog is built but not shown.
 */
fun AppCompatActivity.buildLoadingDialog(): MaterialDialog {
    return MaterialDialog.Builder(this)
        .progress(true, 0)
        .canceledOnTouchOutside(false)
        .cancelable(false)
        .content(getString(R.string.scoop_general_please_wait))
        .build()
}

fun AppCompatActivity.showDialog(
    title: String = "",
    message: String,
    buttonText: String = ""
) {
    // Blank buttonText falls back to the close string and a blank title leaves the dialog
    // untitled; outside taps and back cannot cancel it.
    MaterialDialog.Builder(this)
        .canceledOnTouchOutside(false)
        .cancelable(false)
        .content(message)
        .positiveText(if (buttonText.isBlank()) getString(R.string.scoop_general_close_text) else buttonText)
        .apply {
            if (title.isNotBlank()) {
                title(title)
            }
        }.show()
}

/**
 * The whole string must match Android's WEB_URL pattern, so a URL with surrounding text fails.
 */
fun String.isValidUrl(): Boolean = Patterns.WEB_URL.matcher(this).matches()

fun View.hideKeyboard(): Unit? {
    val windowInsetsController = ViewCompat.getWindowInsetsController(this)
    // Returns null when the view has no insets controller, otherwise Unit after asking for the IME
    // to be hidden.
    return windowInsetsController?.hide(WindowInsetsCompat.Type.ime())
}

fun EditText.afterTextChangedDebounce(delayMillis: Long, input: (String) -> Unit) {
    // lastInput, debounceJob and uiScope are created per call and captured by this one watcher
    // only.
    var lastInput: String = ""
    var debounceJob: Job? = null
    // SupervisorJob keeps a failure in one input call from cancelling the scope for later
    // keystrokes.
    val uiScope = CoroutineScope(Dispatchers.Main + SupervisorJob())

    this.addTextChangedListener(object : TextWatcher {
        override fun onTextChanged(cs: CharSequence?, start: Int, before: Int, count: Int) {}
        override fun beforeTextChanged(cs: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun afterTextChanged(editable: Editable?) {
            editable?.toString()?.let {
                // Only text that differs from the last seen value cancels the pending job and
                // starts a new delay, so only the latest text reaches input after delayMillis of
                // quiet.
                if (lastInput != it) {
                    // Example: with delayMillis 300, typing "a" then "ab" 100 ms apart cancels the
                    // "a" job, and "ab" is delivered 300 ms after the last keystroke.
                    debounceJob?.cancel()
                    lastInput = it
                    debounceJob = uiScope.launch {
                        delay(delayMillis)
                        // Delivers only if no newer text replaced lastInput during the delay.
                        if (lastInput == it) input(it)
                    }
                }
            }
        }
    })
}
