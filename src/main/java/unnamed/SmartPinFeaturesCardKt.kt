/*
 * Draws a full-width card, padded 16dp and then outlined with a 1dp Neutral150 border rounded at
 * 16dp. It holds three feature rows in a fixed order, separated by dividers inset 16dp on each
 * side. Because padding comes before border in the modifier chain, the outline sits inside the
 * outer padding. isBasicTier is passed unchanged to each row, and the card itself does not branch
 * on it.
 */
package unnamed

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
public fun SmartPinFeaturesCard(isBasicTier: Boolean, modifier: Modifier = Modifier) {
    Column(
        modifier = modifier.fillMaxWidth().padding(16.dp)
            .border(1.dp, Neutral150, RoundedCornerShape(16.dp)),
    ) {
        SmartPinFeatureItem(
            isBasicTier,
            "Akses Koleksi Digital Pilihan",
            "Jelajahi e-book terpopuler yang tersedia selama kamu berada di area ini.",
        )
        Divider(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
            color = Neutral150,
        )
        SmartPinFeatureItem(
            isBasicTier,
            "Fitur Membaca Lengkap",
            "Nikmati pengalaman membaca buku digital yang interaktif.",
        )
        Divider(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
            color = Neutral150,
        )
        SmartPinFeatureItem(
            isBasicTier,
            "Miliki & Baca Kapan Saja",
            "Temukan buku favoritmu dan beli satuan atau langganan Premium untuk membaca tanpa batas.",
        )
    }
}
