/*
 * Stacks one ProductLabels row per checkout item in a column, in list order, with 4 dp between
 * rows.
 */
package com.torberio.scoop.presentation.checkout

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.torberio.scoop.core.extensions.orFalse
import com.torberio.scoop.domain.model.metaitem.MetaFileType.Companion.toPublicationType
import com.torberio.scoop.domain.model.params.CheckoutParams
import unnamed.ProductLabels

/**
 * The format, audio and age labels of each checkout item; an item without a format shows none.
 */
@Composable
fun CheckoutProductLabels(products: List<CheckoutParams>, modifier: Modifier = Modifier) {
    Column(modifier = modifier, verticalArrangement = Arrangement.spacedBy(4.dp)) {
        // An item with a null format is skipped entirely, while null audio or adult flags are
        // passed through orFalse before reaching ProductLabels.
        products.forEach { product ->
            product.format?.let { format ->
                ProductLabels(
                    type = format.toPublicationType(),
                    hasHeadphones = product.isAudioSummary.orFalse(),
                    is17Plus = product.isAdultContent.orFalse()
                )
            }
        }
    }
}
