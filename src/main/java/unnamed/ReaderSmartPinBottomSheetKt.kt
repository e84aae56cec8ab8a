/*
 * Shows a modal bottom sheet with a title, a product or book image loaded from a URL, a message
 * whose last phrase is bold, and two full-width buttons. The public function only sets up the
 * sheet. It passes the callback as the dismiss request and hands the sheet's padding values to the
 * private content function, which lays everything out in a centered column. Button labels come
 * from prebuilt composable lambdas, so callers supply only the two click handlers and the image
 * choice.
 */
package unnamed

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
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage

@Composable
fun ReaderSmartPinOutOfRadiusBottomSheet(
    callback: ProductCallback,
    imageUrl: String,
    isProduct: Boolean,
    onPrimaryClick: () -> Unit,
    onSecondaryClick: () -> Unit,
) {
    // The drag handle is turned off, and closing the sheet goes through callback as the dismiss
    // request.
    ModalBottomSheet3(
        onDismissRequest = callback,
        showDragHandle = false,
    ) { paddingValues ->
        ReaderSmartPinOutOfRadiusBottomSheetContent(
            paddingValues,
            imageUrl,
            isProduct,
            onPrimaryClick,
            onSecondaryClick,
        )
    }
}

@Composable
private fun ReaderSmartPinOutOfRadiusBottomSheetContent(
    paddingValues: PaddingValues,
    imageUrl: String,
    isProduct: Boolean,
    onPrimaryClick: () -> Unit,
    onSecondaryClick: () -> Unit,
) {

    // The fixed 16dp padding comes first and the sheet's padding values are added inside it, so
    // both insets apply.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp)
            .padding(paddingValues),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // With the drag handle off, the 40dp top padding is the only space above the title.
        Text(
            text = "Di Luar Jangkauan Baca SmartPin",
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 40.dp),
            color = NeutralColors.neutral700,
            textAlign = TextAlign.Center,
            style = AppTypography.titleStyle,
        )
        // The same placeholder drawable is shown while loading and on error
        val placeholder = painterResource(
            if (isProduct) DrawableIds.img_product_placeholder_new else DrawableIds.img_product_placeholder_book_new
        )
        // A fixed 192dp square keeps the layout stable while the image loads. The null content
        // description means accessibility services skip it.
        AsyncImage(
            model = imageUrl,
            contentDescription = null,
            modifier = Modifier
                .padding(top = 32.dp)
                .size(192.dp),
            placeholder = placeholder,
            error = placeholder,
        )
        Text(
            text = buildAnnotatedString {
                // The newline forces a line break, so the space after it starts the second line.
                append("Bacaan ini hanya bisa diakses di area tertentu.\n Tapi tenang, kamu tetap bisa membaca melalui ")
                // Only the closing phrase is bold; the rest of the message keeps the body style's
                // weight.
                withStyle(style = SpanStyle(fontWeight = FontWeight.Bold)) {
                    append("Gramedia Digital.")
                }
            },
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 16.dp),
            color = NeutralColors.neutral500,
            textAlign = TextAlign.Center,
            style = AppTypography.bodyStyle,
        )
        // Zero elevation keeps the button flat. heightIn sets only a minimum, so the button can
        // grow taller for larger text.
        Button(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 24.dp)
                .heightIn(min = 44.dp),
            shape = RoundedCornerShape(12.dp),
            elevation = ButtonDefaults.elevation(defaultElevation = 0.dp),
            content = SmartPinOutOfRadiusSingletons.primaryButtonContent,
            onClick = onPrimaryClick

        )
        // The background is set to the theme background so the outlined button is not drawn over a
        // transparent fill.
        OutlinedButton(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 12.dp)
                .heightIn(min = 44.dp),
            shape = RoundedCornerShape(12.dp),
            elevation = ButtonDefaults.elevation(defaultElevation = 0.dp),
            colors = ButtonDefaults.outlinedButtonColors(backgroundColor = MaterialTheme.colors.background),
            content = SmartPinOutOfRadiusSingletons.secondaryButtonContent,
            onClick = onSecondaryClick,
        )
        // This spacer reserves room equal to the navigation bar, so the last button is not drawn
        // underneath it.
        Spacer(modifier = Modifier.navigationBarsPadding())

    }

}
