/*
 * Builds a bottom sheet with a title, a cover image, two text blocks, a highlighted notice and two
 * buttons. The outer composable hosts the content composable inside ModalBottomSheet3 with no drag
 * handle. It wraps each action in a new lambda that just calls it. The content composable stacks
 * everything in a horizontally centered column. Tapping the filled button calls primaryAction, and
 * tapping the outlined one calls secondaryAction.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.res.painterResource
import coil.compose.AsyncImage
import com.torberio.scoop.R

/**
 * sheetState is handed to ModalBottomSheet3 unchanged, and contentPadding is fixed at 0 dp, so
 * only the column's own 16 dp inset applies inside the sheet.
 */
@Composable
fun ReaderSmartPinPreviewLimitReachedBottomSheet(
    sheetState: ProductCallback,
    title: String,
    imageUrl: String,
    isNew: Boolean,
    primaryAction: Supplier2<Unit>,
    secondaryAction: Supplier2<Unit>
) {
    ModalBottomSheet3(
        sheetState = sheetState,
        showDragHandle = false,
        content = {
            ReaderSmartPinPreviewLimitReachedBottomSheetContent(
                title = title,
                imageUrl = imageUrl,
                contentPadding = PaddingValues(0.dp),
                isNew = isNew,
                primaryAction = { primaryAction() },
                secondaryAction = { secondaryAction() }
            )
        }
    )
}

/**
 * contentPadding is added inside the fixed 16 dp on every side; with PaddingValues(0.dp), as the
 * sheet above passes, the total inset stays 16 dp.
 */
@Composable
fun ReaderSmartPinPreviewLimitReachedBottomSheetContent(
    contentPadding: PaddingValues,
    title: String,
    imageUrl: String,
    isNew: Boolean,
    primaryAction: Supplier2<Unit>,
    secondaryAction: Supplier2<Unit>
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp)
            .padding(contentPadding),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = title,
            style = SmartPinTypography.titleStyle,
            color = SmartPinThemeColors.neutral700,
            textAlign = TextAlign.Center,
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 40.dp)
        )

        // The same drawable serves as the placeholder while loading and as the fallback on error:
        // the new variant when isNew is true, otherwise the book variant. contentDescription is
        // null, so accessibility services treat the image as decorative.
        AsyncImage(
            model = imageUrl,
            contentDescription = null,
            modifier = Modifier
                .padding(top = 32.dp)
                .size(192.dp),
            placeholder = painterResource(
                if (isNew) R.drawable.img_product_placeholder_new
                else R.drawable.img_product_placeholder_book_new
            ),
            error = painterResource(
                if (isNew) R.drawable.img_product_placeholder_new
                else R.drawable.img_product_placeholder_book_new
            )
        )

        Text(
            text = buildAnnotatedString {
                append("Kamu sudah sampai di akhir preview. Lanjutkan membaca dengan membeli buku ini di ")
                // Only the closing phrase is bold; the leading sentence keeps the plain body
                // style.
                withStyle(SpanStyle(fontWeight = FontWeight.Bold)) {
                    append("Toko Pustaka.")
                }
            },
            style = SmartPinTypography.bodyStyle,
            color = SmartPinThemeColors.neutral500,
            textAlign = TextAlign.Center,
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 16.dp)
        )

        // The modifier order draws a left accent bar. The 16 dp top padding stays outside the
        // colors. yellow500 fills the box, and the 8 dp start padding leaves a stripe of it
        // visible. yellow50 then fills the rest, where 8 dp horizontal and 12 dp vertical padding
        // surround the text.
        Text(
            text = "Dengan membeli buku ini, sesi SmartPin akan berakhir. Tenang, kamu bisa scan kembali kapan saja untuk mengaksesnya lagi.",
            style = SmartPinTypography.noticeStyle,
            color = SmartPinThemeColors.neutral700,
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 16.dp)
                .background(SmartPinThemeColors.yellow500)
                .padding(start = 8.dp)
                .background(SmartPinThemeColors.yellow50)
                .padding(horizontal = 8.dp, vertical = 12.dp)
        )

        // Zero elevation keeps the button flat, and heightIn sets only a 44 dp minimum, so the
        // button can grow taller for larger text.
        Button(
            onClick = { primaryAction() },
            shape = RoundedCornerShape(12.dp),
            elevation = ButtonDefaults.elevation(0.dp),
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 24.dp)
                .heightIn(min = 44.dp)
        ) {
            Text(
                text = "Beli Buku",
                style = SmartPinTypography.buttonStyle,
                color = SmartPinThemeColors.neutral0
            )
        }

        // The outlined button's content color is set to the theme primary, but the label's
        // explicit color overrides it with brandPrimary.
        OutlinedButton(
            onClick = { secondaryAction() },
            shape = RoundedCornerShape(12.dp),
            elevation = ButtonDefaults.elevation(0.dp),
            colors = ButtonDefaults.outlinedButtonColors(contentColor = MaterialTheme.colors.primary),
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 12.dp)
                .heightIn(min = 44.dp)
        ) {
            Text(
                text = "Nanti Dulu",
                style = SmartPinTypography.buttonStyle,
                color = SmartPinThemeColors.brandPrimary
            )
        }

        // The spacer gets its size only from navigationBarsPadding, so the column's bottom is
        // pushed above the system navigation bar.
        Spacer(modifier = Modifier.navigationBarsPadding())
    }
}
