/*
 * Composable function object that renders text in one of several layouts, chosen by kind. Kinds 0
 * and 1 are full-width title and subtitle lines. Kind 2 builds a welcome sentence around the text,
 * with a differently weighted tail. Kind 3 always shows the text, while kind 4 and every other
 * value show it only when it is not blank.
 */
package unnamed

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle

// `$kind` selects which of the text layouts is shown for `$text`.
class TextComposableLambda(
    val `$text`: String,
    val `$kind`: Int,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        when (`$kind`) {
            // Same full-width layout as kind 1 apart from the colour and the style.
            0 -> Text(
                `$text`,
                modifier = Modifier.fillMaxWidth(),
                color = SmartPinColors.neutral700,
                style = AppTextStyles.title,
            )
            1 -> Text(
                `$text`,
                modifier = Modifier.fillMaxWidth(),
                color = SmartPinColors.neutral500,
                style = AppTextStyles.subtitle
            )
            // No modifier is passed here, so the text wraps at its content width rather than
            // filling the row.
            2 -> Text(
                color = SmartPinColors.neutral500,
                textAlign = TextAlign.d,
                style = AppTextStyles.description,
                text = buildAnnotatedString {
                    // The empty SpanStyle keeps the inherited style; this run also inserts the
                    // text into the sentence.
                    withStyle(
                        style = SpanStyle()
                    ) {
                        append("Selamat datang di Titik Baca ${`$text`}. Nikmati akses langsung ke e-book pilihan dipersembahkan oleh")
                    }

                    // The closing phrase uses a separate span so that only its font weight
                    // changes.
                    withStyle(
                        style = SpanStyle(
                            fontWeight = FontWeight.r
                        )
                    ) {
                        append(" Contoh Pustaka.")
                    }
                }
            )
            3 -> {
                Text(
                    `$text`
                )
            }
            // Blank text, meaning empty or only whitespace, emits nothing, so no empty Text takes
            // up layout space.
            4 -> if (`$text`.isNotBlank()) {
                Text(
                    `$text`
                )
            }
            else -> if (`$text`.isNotBlank()) {
                // Same output as kind 4, with the same blank check.
                Text(
                    `$text`
                )
            }
        }
    }
}
