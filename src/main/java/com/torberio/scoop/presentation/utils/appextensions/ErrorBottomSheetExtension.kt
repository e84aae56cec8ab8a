package com.torberio.scoop.presentation.utils.appextensions

import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.torberio.scoop.R
import unnamed.showGeneralErrorBottomSheet

/**
 * The general error sheet of a screen: a title in titleColor over the message. With ctaCallback or
 * showRetry it gets an action button, which closes the sheet and then runs ctaCallback.
 */
fun AppCompatActivity.showGeneralErrorBottomSheet(
    title: String,
    message: String? = "",
    inflater: LayoutInflater,
    isDismissAble: Boolean = true,
    titleColor: Int = R.color.red,
    showRetry: Boolean = false,
    ctaCallback: (() -> Unit)? = null,
) = showGeneralErrorBottomSheet(
    title = title,
    description = message.orEmpty(),
    inflater = inflater,
    showWithAction = showRetry || ctaCallback != null,
    action = ctaCallback,
    cancelable = isDismissAble,
    colorRes = titleColor,
)

/**
 * The same sheet shown from a fragment; nothing is shown once it is detached or being removed.
 */
fun Fragment.showGeneralErrorBottomSheet(
    title: String,
    message: String? = "",
    inflater: LayoutInflater,
    isDismissAble: Boolean = true,
    ctaCallback: (() -> Unit)? = null,
) = showGeneralErrorBottomSheet(
    title = title,
    description = message.orEmpty(),
    inflater = inflater,
    showWithAction = ctaCallback != null,
    action = ctaCallback,
    cancelable = isDismissAble,
)
