/*
 * Draws the small badges on product covers and detail screens. ProductLabelContainer turns a list
 * of LabelType values into a row of coloured badges. The catalog ProductLabels works out a format
 * type, a headphones flag and a 17+ flag from a DetailProductResponse and passes them to the
 * ProductLabels overload that takes those values, optionally followed by a clipped description.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.torberio.scoop.R
import com.torberio.scoop.core.extensions.orFalse
import com.torberio.scoop.data.remote.responses.detailProduct.DetailProductResponse
import com.torberio.scoop.domain.model.metaitem.MetaFileType
import com.torberio.scoop.domain.model.metaitem.MetaFileType.Companion.toPublicationType
import unnamed.AppColors.accent50
import unnamed.AppColors.accent500
import unnamed.AppColors.brand500
import unnamed.AppColors.neutralWhite

/** The labels a continue-reading cover can carry. */
enum class LabelType {
    PREMIUM,
    AUDIO_BOOK,
}

/** [labels] in a row, 4dp apart. */
@Composable
fun ProductLabelContainer(labels: List<LabelType>, modifier: Modifier = Modifier) {
    Row(modifier = modifier, horizontalArrangement = Arrangement.spacedBy(4.dp)) {
        // Badges follow list order: a repeated value draws its badge again, and an empty list
        // gives an empty row.
        labels.forEach { label ->
            when (label) {
                LabelType.PREMIUM -> ProductLabel(
                    backgroundColor = brand500,
                    contentColor = neutralWhite,
                    icon = painterResource(id = R.drawable.ic_crown),
                    text = "Premium",
                )
                // The audio-book badge has no text, so it shows only the headphones icon in accent
                // colours.
                LabelType.AUDIO_BOOK -> ProductLabel(
                    backgroundColor = accent50,
                    contentColor = accent500,
                    icon = painterResource(id = R.drawable.ic_headphones_filled),
                )
            }
        }
    }
}

/**
 * The format, audio and 17+ labels of a catalog [item]; [hasThumbnail] marks an item with an audio
 * summary. With [showDescription], the item's description follows the labels.
 */
@Composable
fun ProductLabels(
    item: DetailProductResponse,
    hasThumbnail: Boolean,
    showDescription: Boolean,
    modifier: Modifier = Modifier,
) {
    Column(modifier = modifier, verticalArrangement = Arrangement.spacedBy(4.dp)) {
        // This calls the overload that takes a type and flags, not itself. The format string is
        // mapped to a MetaFileType and then to a publication type, and a null isAdultContent
        // counts as false.
        ProductLabels(
            type = MetaFileType.getType(item.format).toPublicationType(),
            hasHeadphones = hasThumbnail,
            is17Plus = item.isAdultContent.orFalse(),
        )
        if (showDescription) {
            // A description longer than two lines is cut off with an ellipsis.
            Text(text = item.description, maxLines = 2, overflow = TextOverflow.Ellipsis)
        }
    }
}
