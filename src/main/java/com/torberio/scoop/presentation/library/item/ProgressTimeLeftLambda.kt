/*
 * Posts bytes so far, the total and calculateTimeLeft's estimate of seconds left as a progress
 * snackbar state, using postValue so that background threads may call it.
 */
package com.torberio.scoop.presentation.library.item

import com.torberio.scoop.presentation.uikit.extension.Event

suspend fun CollectionItemViewModel.progressTimeLeftLambda(currentProgress: Int, total: Int) {
    progressEvent.postValue(Event(SnackbarDownloadState.Progress(currentProgress, total, calculateTimeLeft(currentProgress, total))))
}
