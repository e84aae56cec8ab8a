/*
 * Draws a centered coach mark about reading limits at an Onsite location. It shows a 140 dp
 * illustration, a title, a body line and a highlighted note. The remaining value picks one of two
 * wordings for the title and the body, while the image and the note never change. Colors and text
 * styles come from AppColors and AppTextStyles, imported under the aliases MaterialColors and
 * SmartPinThemeColors.
 */
package unnamed

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import unnamed.AppColors as MaterialColors
import unnamed.AppTextStyles as SmartPinThemeColors

@Composable
@Suppress("FunctionName")
fun ReaderSmartPinCoachMark(
    remaining: Int,
    modifier: Modifier = Modifier,
) {
    // Any value of 100 or more selects the zero state, which hides the number. Below 100,
    // including negative values, the number is shown, so 40 gives a body that reads "hingga 40%".
    val isZeroState = remaining >= 100

    val smartpinImage: Painter = painterResource(id = DrawableIds.img_smartpin_reader_coachmark)

    Column(
        modifier = modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Image(
            painter = smartpinImage,
            contentDescription = null,
            modifier = Modifier.size(140.dp),
        )

        // The title and the body both switch on isZeroState, so their wordings always change
        // together.
        Text(
            text = if (isZeroState) "Akses Fitur Lengkap" else "Batas Membaca Buku",
            modifier =
                Modifier
                    .fillMaxWidth()
                    .padding(start = 0.dp, top = 12.dp),
            style = SmartPinThemeColors.titleStyle,
            color = MaterialColors.neutral700,
            textAlign = TextAlign.Center,
        )

        // The remaining value is inserted as it is, with no clamping or rounding, before the
        // percent sign.
        Text(
            text = if (isZeroState) {
                "Nikmati akses fitur e-reader lengkap tanpa batasan selama membaca di lokasi Onsite."
            } else {
                "Kamu dapat membaca hingga $remaining% dari total halaman buku ini di lokasi Onsite."
            },
            modifier =
                Modifier
                    .fillMaxWidth()
                    .padding(start = 0.dp, top = 4.dp),
            style = SmartPinThemeColors.bodyStyle,
            color = MaterialColors.neutral500,
            textAlign = TextAlign.Center,
        )

        // The yellow500 background behind the start padding forms a stripe on the left edge.
        Text(
            text = "Catatan: Progress membaca, catatan, bookmark, dan highlight tidak akan tersimpan.",
            modifier =
                Modifier
                    .fillMaxWidth()
                    .padding(start = 0.dp, top = 12.dp)
                    .background(MaterialColors.yellow500)
                    .padding(start = 8.dp)
                    .background(MaterialColors.yellow50)
                    .padding(horizontal = 8.dp, vertical = 12.dp),
            style = SmartPinThemeColors.captionStyle,
            color = MaterialColors.neutral700,
        )
    }
}
