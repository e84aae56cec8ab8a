/*
 * Turns view model UI events into the download bottom sheet. A ShowDownloadUI event builds a new
 * sheet on the activity and wires its cancel button to cancelDownload. A DownloadDismissed event
 * closes whichever sheet the activity currently holds.
 */
package com.torberio.scoop.presentation.detailProduct

import com.torberio.scoop.presentation.uikit.extension.hideDialog
import kotlinx.coroutines.flow.FlowCollector
import androidx.core.os.bundleOf

class DownloadStateCollector(private val activity: DetailProductActivity) : FlowCollector<DetailProductViewModel.UiEvent> {
    override suspend fun emit(value: DetailProductViewModel.UiEvent) {
        when (value) {
            is DetailProductViewModel.UiEvent.ShowDownloadUI -> activity.apply {
                // In a smart-pin session no sheet is built, so a later dismissal finds an older
                // sheet or null, and null does nothing.
                if (!isSmartPinSession) {
                    downloadDialog = DownloadItemBottomSheetDialog().apply {
                        arguments =
                            bundleOf("isPreviewFile" to value.isPreviewFile)
                    }
                    downloadDialog?.setOnCancelDownloadClicked {
                        activity.cancelDownload()
                    }
                    downloadDialog?.show(hideDialog("downloadTag"), "downloadTag")
                }
            }
            is DownloadDismissed -> activity.downloadDialog?.dismissAllowingStateLoss()
        }
    }
}
