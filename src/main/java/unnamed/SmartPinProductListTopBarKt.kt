/*
 * Draws a top bar padded below the status bar, holding a rounded search field followed by a 40dp
 * IconButton that calls onBackClick. The search field is only a static icon and hint text, not an
 * input. Tapping anywhere in its Box calls onSearchClick, and there is no ripple because
 * indication is null.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

@Composable
fun SmartPinProductListTopBar(
    onSearchClick: () -> Unit,
    onBackClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .statusBarsPadding()
            .padding(horizontal = 16.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {

        // weight(1f) gives this area all the width left after the IconButton, which keeps its
        // fixed 40dp size plus 4dp of start padding.
        Box(
            modifier = Modifier
                .weight(1f)
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                    onClick = onSearchClick
                ),
            contentAlignment = Alignment.CenterStart
        ) {
            // The modifier order matters here. Clipping before background cuts the surface colour
            // to the rounded shape, and since the padding is horizontal only, the field stays 40dp
            // tall.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(50))
                    .background(MaterialTheme.colors.surface)
                    .border(1.dp, neutral200, RoundedCornerShape(50))
                    .padding(horizontal = 16.dp)
                    .height(40.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // A null contentDescription makes accessibility services treat the icon as
                // decorative.
                Icon(
                    modifier = Modifier.size(20.dp),
                    painter = painterResource(R.drawable.ic_search),
                    contentDescription = null,
                    tint = neutral500
                )
                // weight(1f) lets the hint text take the row width left after the 20dp icon.
                Text(
                    modifier = Modifier
                        .weight(1f)
                        .padding(start = 8.dp),
                    text = "Cari Judul Ebook atau Penulis",
                    style = AppTypography.searchTextStyle,
                    color = neutral200
                )
            }
        }

        IconButton(
            onClick = onBackClick,
            modifier = Modifier
                .padding(start = 4.dp)
                .size(40.dp)
        ) {
        }
    }
}
