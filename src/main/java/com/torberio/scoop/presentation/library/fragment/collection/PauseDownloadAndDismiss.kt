/*
 * Callback that pauses the given download task, then dismisses the fragment's bottom sheet dialog.
 */
package com.torberio.scoop.presentation.library.fragment.collection

import com.liulishuo.filedownloader.BaseDownloadTask

internal class PauseDownloadAndDismiss(
		private val downloadTask: BaseDownloadTask,
		private val fragment: LibraryCollectionFragment
) : () -> Unit {
	override fun invoke() {
		downloadTask.pause()
		fragment.bottomSheetDialog.dismiss()
	}
}
