/*
 * Reads Parcelable values from an Intent or Bundle, using the class-checked getters on Android 14
 * (UPSIDE_DOWN_CAKE) and later and the older untyped getters before it.
 */
package com.torberio.scoop.presentation.uikit.extension

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable

/**
 * reified T supplies the class for the typed getter. On older versions the safe cast turns a value
 * of the wrong type into null.
 */
inline fun <reified T : Parcelable> Intent.parcelable(key: String): T? = when {
    Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE -> getParcelableExtra(key, T::class.java)
    else -> getParcelableExtra(key) as? T
}

/**
 * Before Android 14 the elements' type is not checked against T.
 */
inline fun <reified T: Parcelable> Bundle.parcelableArrayList(key: String): java.util.ArrayList<T>? = when {
    Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE -> getParcelableArrayList(key, T::class.java)
    else -> getParcelableArrayList(key)
}

inline fun <reified T : Parcelable> Bundle.parcelable(key: String): T? =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
        getParcelable(key, T::class.java)
    } else {
        @Suppress("DEPRECATION")
        getParcelable(key) as? T
    }
