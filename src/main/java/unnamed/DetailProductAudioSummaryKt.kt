/*
 * Draws an info banner for the audio summary: a full-width, padded row on a light background, with
 * an illustration on the left and a title over a grey subtitle on the right. The caller's modifier
 * comes first, so the width, background and padding are added after whatever the caller supplies.
 */
package unnamed

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

@Composable
fun DetailProductAudioSummaryInfo(modifier: Modifier = Modifier) {
    // Padding is applied after the background, so the colour fills the 16 dp inset as well.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .background(SmartPinColors.neutral50)
            .padding(16.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.k,
    ) {
        // Decorative image, so contentDescription is null and screen readers skip it.
        Image(
            painterResource(DrawableIds.img_audio_summary_info),
            contentDescription = null
        )
        // The column fills the width that remains after the image and the 8 dp gap.
        Column(
            modifier = Modifier.fillMaxWidth(),
            Arrangement.c,
            Alignment.n
        ) {
            Text(
                stringResource(StringResources.detail_product_audio_summary_info_title),
                modifier = Modifier.fillMaxWidth(),
                style = AppTextStyles.title
            )
            // The subtitle differs from the title only in its neutral500 colour and its style.
            Text(
                stringResource(StringResources.detail_product_audio_summary_info_subtitle),
                modifier = Modifier.fillMaxWidth(),
                color = SmartPinColors.neutral500,
                style = AppTextStyles.subtitle
            )
        }
    }
}
