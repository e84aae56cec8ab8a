/*
 * Draws one feature row: a 48 dp circular box beside a column with a bold title and a description.
 * Each of the three pieces is wrapped in ShimmerOverlay, which gets the same visible flag and a
 * shape matching that piece's outline. A caller therefore switches all three overlays with one
 * argument.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

@Composable
fun SmartPinFeatureItem(
    visible: Boolean,
    title: String,
    description: String,
    modifier: Modifier = Modifier
) {
    // The caller's modifier is applied first, then full width and 16 dp padding. Children sit 16
    // dp apart and are centred vertically.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(16.dp),
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        ShimmerOverlay(
            visible = visible,
            shape = CircleShape
        ) {
            // The Box draws nothing itself; it only gives the circular overlay's content a 48 dp
            // size.
            Box(modifier = Modifier.size(48.dp))
        }

        // weight(1f) gives the text column all the width left after the 48 dp box and the 16 dp
        // gap.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.spacedBy(4.dp)
        ) {
            ShimmerOverlay(
                visible = visible,
                shape = RoundedCornerShape(8.dp)
            ) {
                Text(
                    text = title,
                    style = MaterialTheme.typography.h6,
                    fontWeight = FontWeight.Bold
                )
            }
            ShimmerOverlay(
                visible = visible,
                shape = RoundedCornerShape(8.dp)
            ) {
                // Limited to two lines and ended with an ellipsis, so a long description cannot
                // make the row taller than two lines of body2 text.
                Text(
                    text = description,
                    style = MaterialTheme.typography.body2,
                    maxLines = 2,
                    overflow = TextOverflow.Ellipsis
                )
            }
        }
    }
}
