package com.torberio.scoop.constant

import com.torberio.scoop.application.AppDelegate

/**
 * Where downloads are kept: the app's files folder, to which ".scoop_android/<itemId>" is appended,
 * as the detail page, the readers and the audio player build the path of a downloaded item.
 */
object Download {
    @JvmField
    val DEFAULT_DOWNLOAD_PATH: String = AppDelegate.context.filesDir.absolutePath
}
