package unnamed

import androidx.compose.ui.graphics.Color

/**
 * The colour slots of the reader's top app bar; ReaderTopAppBarColors holds one set a reader theme.
 */
object TopAppBarStyle {
    data class Colors(
        val containerColor: Color,
        val scrolledContainerColor: Color,
        val navigationIconContentColor: Color,
        val titleContentColor: Color,
        val actionIconContentColor: Color,
        val subtitleContentColor: Color
    )
}
