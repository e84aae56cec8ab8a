/*
 * Draws a read-only download progress panel. A header row pairs a fixed "being prepared" label
 * with the title, and a disabled slider shows progress. Below it, a row shows the status and, when
 * given, the thumbnail text. A highlighted notice at the end asks the user to stay on the page
 * while content is prepared.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * progress is handed to the slider unchanged as its value. The caller's modifier is applied to the
 * outer column before the column adds its own full width and vertical padding.
 */
@Composable
fun DetailProductSmartPinDownloadItem(
    progress: Float,
    title: String,
    status: String,
    thumbnail: String?,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier =
            modifier
                .fillMaxWidth()
                .padding(top = 44.dp, bottom = 28.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Row(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp),
            horizontalArrangement = Arrangement.spacedBy(4.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // weight(1f) gives the label all the free width, so the title keeps its natural width
            // and sits at the end of the row.
            Text(
                modifier = Modifier.weight(1f),
                text = "Konten sedang disiapkan",
                color = GramediaTheme.colors.getNeutral700(),
                style = GramediaTheme.styles.getStyle(),
            )
            Text(
                text = title,
                color = GramediaTheme.colors.getBrand500(),
                style = GramediaTheme.styles.getTitleStyle(),
            )
        }
        // The slider is disabled and onValueChange is empty, so it only displays progress. Only
        // the disabled colors apply: the filled part uses the brand color, the rest uses
        // neutral150, and the thumb color is Unspecified.
        GramediaSlider(
            modifier = Modifier.padding(horizontal = 14.dp),
            value = progress,
            onValueChange = { },
            colors =
                GramediaSliderDefaults.colors(
                    disabledThumbColor = Color.Unspecified,
                    disabledActiveTrackColor = GramediaTheme.colors.getBrand500(),
                    disabledInactiveTrackColor = GramediaTheme.colors.getNeutral150(),
                ),
            enabled = false,
        )
        Row(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp),
            horizontalArrangement = Arrangement.spacedBy(4.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                modifier = Modifier.weight(1f),
                text = status,
                color = GramediaTheme.colors.getNeutral600(),
                style = GramediaTheme.styles.getSubtitleStyle(),
            )

            // A null thumbnail leaves the status text alone in the row. A non-null value is shown
            // as plain text, not as an image.
            if (thumbnail != null) {
                Text(
                    text = thumbnail,
                    color = GramediaTheme.colors.getNeutral500(),
                    style = GramediaTheme.styles.getSubtitleStyle(),
                )
            }
        }
        // The modifier order builds a start-side accent bar. After the outer padding, the
        // yellow500 background fills the box. The 8dp start padding then insets the yellow50
        // background, which leaves an 8dp yellow500 strip visible, and the last padding spaces the
        // text inside.
        Text(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp)
                    .padding(top = 16.dp)
                    .background(GramediaTheme.colors.getYellow500())
                    .padding(start = 8.dp)
                    .background(GramediaTheme.colors.getYellow50())
                    .padding(horizontal = 8.dp, vertical = 12.dp),
            text = "Harap tidak meninggalkan halaman ini. Konten sedang disiapkan untuk bisa kamu baca pada jangkauan on-site.",
            color = GramediaTheme.colors.getNeutral700(),
            style = GramediaTheme.styles.getDescriptionStyle(),
        )
    }
}
