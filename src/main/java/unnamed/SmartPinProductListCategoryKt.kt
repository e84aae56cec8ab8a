/*
 * Draws a book-category section: a header row with a title and a see-all link, both shimmering
 * while shimmerMode is on, above a grid that renders one caller-supplied cell per category.
 * SmartPinProductListCategory is one such cell: a rounded, bouncing card with a gradient
 * background, an image at its end and the title at its start.
 */
package unnamed

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.torberio.scoop.domain.model.smartpin.OnsiteCatalogModel

/**
 * The section title shown at the start of the header row.
 */
const val SMART_PIN_CATEGORY_TITLE = "Kategori Buku Populer"

/**
 * The caller's modifier is applied to the header row only; the grid always uses its own 16dp
 * padding and count fixed columns.
 */
@Composable
fun SmartPinProductListCategorySection(
    shimmerMode: Boolean,
    count: Int,
    caseIndex: Int,
    categories: List<OnsiteCatalogModel.Category>,
    content: @Composable (
        category: OnsiteCatalogModel.Category
    ) -> Unit,
    onSeeAll: () -> Unit,
    modifier: Modifier = Modifier
) {
    Column {
        Row(
            modifier = modifier
                .fillMaxWidth()
                .padding(vertical = 8.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            ShimmerOverlay(
                shimmerMode,
                modifier = Modifier
                    .padding(start = 16.dp),
                content = {
                    Text(SMART_PIN_CATEGORY_TITLE)
                }
            )

            // The weighted spacer takes the leftover width, which pushes the see-all link to the
            // end of the row.
            Spacer(modifier = Modifier.weight(1f))

            // The click handler sits on the text inside the overlay, so only the text area
            // triggers onSeeAll.
            ShimmerOverlay(
                shimmerMode,
                modifier = Modifier.padding(end = 8.dp),
                content = {
                    Text(
                        stringResource(R.string.see_all),
                        modifier = Modifier.clickable(onClick = onSeeAll)
                    )
                }
            )
        }

        // Both spacing arguments are 8dp, so the gaps between cells are the same along both axes.
        VerticalGrid(
            FixedGridColumns(count),
            Modifier
                .padding(16.dp),
            Arrangement.spacedBy(8.dp),
            Arrangement.spacedBy(8.dp)
        ) {
            // content runs once per category in list order; an empty list leaves the grid empty.
            categories.forEach {
                content.invoke(it)
            }
        }
    }
}

@Composable
fun SmartPinProductListCategory(
    title: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The clip comes before bounceClickable in the chain, so it applies to everything
    // bounceClickable and the card draw.
    Box(
        modifier = modifier
            .clip(
                shape = RoundedCornerShape(16.dp)
            )
            .bounceClickable(onClick),
    ) {
        // The card is 96dp tall and full width. The gradient runs from 0xFFE5EFF7 to white along
        // Brush.linearGradient's default diagonal, and the 1dp border reuses the 16dp shape so it
        // follows the clipped corners.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(96.dp)
                .clip(
                    shape = RoundedCornerShape(16.dp)
                )
                .background(
                    brush = Brush.linearGradient(
                        listOf(
                            Color(color = 0xFFE5EFF7),
                            Color.White
                        )
                    )
                )
                .border(
                    width = 1.dp,
                    color = Neutral150,
                    shape = RoundedCornerShape(16.dp)
                )
        ) {
            // The image is drawn first, so the title paints over it; a null contentDescription
            // marks it as decorative for accessibility.
            Image(
                painter = painterResource(R.drawable.bg_book_category),
                contentDescription = null,
                modifier = Modifier
                    .align(Alignment.CenterEnd)
                    .fillMaxHeight(),
                contentScale = ContentScale.Fit
            )
            // The title fills the card width inside 16dp padding and is centred vertically at the
            // start edge.
            Text(
                text = title,
                modifier = Modifier
                    .align(Alignment.CenterStart)
                    .fillMaxWidth()
                    .padding(16.dp),
                color = Neutral700,
                style = AppTextStyles.categoryTitle
            )
        }
    }
}
