/*
 * Lays out a full-screen error view in a single column aligned to the top. It shows a 200dp image,
 * then a centred title and message, then up to two optional action slots. The title and message
 * take their look from LocalTextStyle instead of being styled directly, so the caller only
 * supplies the content. Action slots that are null are left out entirely.
 */
package unnamed

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.LocalTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

@Composable
fun SmartPinErrorContent(
    paddingValues: PaddingValues,
    imageRes: Int,
    title: @Composable (() -> Unit),
    message: @Composable (() -> Unit),
    primaryAction: @Composable (() -> Unit)?,
    secondaryAction: @Composable (() -> Unit)?
) {
    // The caller's paddingValues are applied before the fixed 16dp inset, so the two add up. For
    // example, a top inset of 8dp places the image 24dp from the top.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(paddingValues)
            .padding(horizontal = 16.dp, vertical = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // With a null contentDescription, accessibility services get no description for the image.
        Image(
            painter = painterResource(id = imageRes),
            contentDescription = null,
            modifier = Modifier.size(200.dp)
        )

        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 16.dp),
            contentAlignment = Alignment.Center
        ) {
            // The title style is provided rather than applied, so only text that reads
            // LocalTextStyle picks up the neutral700 colour and centred alignment.
            CompositionLocalProvider(LocalTextStyle provides AppTypography.titleStyle.copy(color = neutral700, textAlign = TextAlign.Center)) {
                title()
            }
        }

        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 4.dp, bottom = 16.dp),
            contentAlignment = Alignment.Center
        ) {
            // The message works the same way as the title, but uses messageStyle and neutral500.
            CompositionLocalProvider(LocalTextStyle provides AppTypography.messageStyle.copy(color = neutral500, textAlign = TextAlign.Center)) {
                message()
            }
        }

        // spacedBy adds the 12dp gap only between actions that are present. If both actions are
        // null, this column still takes its 16dp top padding.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            if (primaryAction != null) {
                // propagateMinConstraints passes the full-width minimum down to the action, so a
                // button fills the row instead of wrapping its content.
                Box(
                    modifier = Modifier.fillMaxWidth(),
                    contentAlignment = Alignment.Center,
                    propagateMinConstraints = true
                ) {
                    primaryAction()
                }
            }

            if (secondaryAction != null) {
                Box(
                    modifier = Modifier.fillMaxWidth(),
                    contentAlignment = Alignment.Center,
                    propagateMinConstraints = true
                ) {
                    secondaryAction()
                }
            }
        }
    }
}
