/*
 * Compose views for the product detail screen: two fixed text labels, a progress bar fed by the
 * view model's progressDownload observed as state, and an error block whose retry button calls
 * back to its caller.
 */
package com.torberio.scoop.presentation.detailProduct

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.torberio.scoop.R
import com.torberio.scoop.presentation.detailProduct.viewModel.DetailProductViewModel
import unnamed.observeAsState

// Plain labels and smart pin views of the detail screen.

@Composable
fun AudioSummaryLabel() {
    Column(modifier = Modifier.padding(4.dp)) {
        Text(text = stringResource(R.string.detail_product_audio_summary_info_title))
        Text(text = stringResource(R.string.detail_product_audio_summary_info_subtitle))
    }
}

/** The download progress of the smart pin content, as bytes so far of the total. */
@Composable
fun SmartPinDownloadState(viewModel: DetailProductViewModel) {
    val progress by viewModel.progressDownload.observeAsState()
    // Nothing is drawn while the observed value is null; otherwise it splits into bytes so far,
    // total and a caption.
    progress?.let { (soFar, total, description) ->
        Column(modifier = Modifier.padding(8.dp)) {
            // A zero total shows an empty bar instead of dividing by zero; 512 of 2048 gives 0.25.
            LinearProgressIndicator(progress = { if (total > 0) soFar.toFloat() / total else 0f })
            Text(text = description)
        }
    }
}

@Composable
fun SmartPinProductError(message: String, onRetry: () -> Unit) {
    // An empty message draws nothing, so this call can stay in place when there is no error.
    if (message.isEmpty()) return
    Column(modifier = Modifier.padding(8.dp)) {
        Text(text = message)
        Button(onClick = onRetry) { Text(text = "Retry") }
    }
}
