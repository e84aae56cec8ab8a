/*
 * Draws a row of small colored tags for a product: a format tag chosen from the label type, plus
 * optional headphones and 17+ tags. Each tag is a rounded, padded row that shows an optional
 * tinted icon and optional text.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.shape.RoundedCornerShape
import unnamed.AppColors.accent50
import unnamed.AppColors.accent500
import unnamed.AppColors.green50
import unnamed.AppColors.green500
import unnamed.AppColors.neutral50
import unnamed.AppColors.neutral500

@Composable
fun ProductLabels(
    type: ProductLabelType,
    hasHeadphones: Boolean,
    is17Plus: Boolean,
    modifier: Modifier = Modifier
) {
    // Each format picks its own text and color pair; for example, EPUB gives the text "EPUB" on
    // green50 with green500 content. The when has no else branch, so a new enum value needs a
    // branch here.
    val (text, background, contentColor) = when (type) {
        ProductLabelType.PDF -> Triple("PDF", neutral50, neutral500)
        ProductLabelType.EPUB -> Triple("EPUB", green50, green500)
    }
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(4.dp)
    ) {
        // The format tag is always shown and always uses the phone icon, with the format name as
        // its content description.
        ProductLabel(
            text = text,
            backgroundColor = background,
            contentColor = contentColor,
            icon = painterResource(id = R.drawable.ic_phone_filled)
        )
        if (hasHeadphones) {
            // Icon only, so this icon has a null content description.
            ProductLabel(
                backgroundColor = accent50,
                contentColor = accent500,
                icon = painterResource(id = R.drawable.ic_headphones_filled)
            )
        }
        if (is17Plus) {
            // Text only; no icon is drawn.
            ProductLabel(
                text = "17+",
                backgroundColor = neutral50,
                contentColor = neutral500
            )
        }
    }
}

/**
 * Shows only the EPUB tag, since both optional flags are false.
 */
@Preview(showBackground = true)
@Composable
fun ProductLabelsPreview() {
    GramediaLightTheme {
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            ProductLabels(
                is17Plus = false,
                hasHeadphones = false,
                type = ProductLabelType.EPUB
            )
        }
    }
}

@Composable
internal fun ProductLabel(
    backgroundColor: Color,
    contentColor: Color,
    modifier: Modifier = Modifier,
    icon: Painter? = null,
    text: String? = null,
) {
    // heightIn keeps every tag at least 18dp tall, and the background comes before padding, so the
    // color also fills the padded area.
    Row(
        modifier = modifier
            .heightIn(min = 18.dp)
            .background(backgroundColor, RoundedCornerShape(4.dp))
            .padding(horizontal = 4.dp, vertical = 2.dp),
        horizontalArrangement = Arrangement.spacedBy(2.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // When both icon and text are set, the text also serves as the icon's content description,
        // and the two sit 2dp apart.
        icon?.let {
            Icon(
                painter = it,
                contentDescription = text,
                modifier = Modifier.size(12.dp),
                tint = contentColor
            )
        }
        text?.let {
            Text(
                text = it,
                color = contentColor,
                style = AppTextStyles.label,
            )
        }
    }
}
