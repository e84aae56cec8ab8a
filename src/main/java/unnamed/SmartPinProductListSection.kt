/*
 * Draws a recommendation block: a header row with a title and a "See all" action, both wrapped in
 * ShimmerOverlay and driven by the same visible flag, above a horizontally scrolling row of
 * product cards. Clicks leave through the two callbacks: a card click passes its product, and the
 * header action passes nothing.
 */
package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.torberio.scoop.data.remote.responses.detailProduct.DetailProductResponse

const val SMART_PIN_RECOMMENDATION_TITLE = "Rekomendasi Hari Ini"

@Composable
fun SmartPinProductListRecommendationSection(visible: Boolean, list: List<DetailProductResponse>, onProductClick: (DetailProductResponse) -> Unit, onSeeAllClick: () -> Unit, modifier : Modifier = Modifier) {
    Column(
        modifier = modifier.fillMaxWidth(),
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The title's 16dp start inset lines up with the 16dp content padding of the card row
            // below.
            ShimmerOverlay(
                visible = visible,
                modifier = Modifier.padding(start = 16.dp),

                content = {
                    Text(text = SMART_PIN_RECOMMENDATION_TITLE)
                },
            )
            // The weighted spacer takes all leftover width, which pushes "See all" against the
            // right edge.
            Spacer(modifier = Modifier.weight(1f))
            ShimmerOverlay(
                visible = visible,
                modifier = Modifier.padding(
                    end = 8.dp
                ),
                content = {
                    Text(
                        text = "See all",
                        fontWeight = FontWeight.Bold,
                        color = ThemePrimaryColor,
                        textAlign = TextAlign.Center,
                        modifier = Modifier
                            .clickable {
                                // clickable comes before padding, so the 4dp padding is part of
                                // the tap area. The click does not check visible.
                                onSeeAllClick()
                            }
                            .padding(4.dp),
                        fontFamily = semiBoldFont,
                        style = TextStyle(fontSize = 12.sp)
                    )
                }
            )
        }
        // contentPadding adds 16dp around the whole row, so the first card starts 16dp in, and
        // spacedBy puts 16dp between cards.
        LazyRow(
            modifier = Modifier.fillMaxWidth(),
            contentPadding = PaddingValues(16.dp),
            horizontalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            // One card is drawn per element, and an empty list still draws the header.
            items(list) { product ->
                ProductCardItem(104, 154, 294, product, onProductClick)
            }
        }
    }
}
