/*
 * Maps each reader theme name from upstream to the matching top app bar colors and emits them
 * downstream; any unknown name falls back to the light colors, as WHITE does.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

class ReaderThemeColorCollector(
    private val downstream: FlowCollector<Any?>,
) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        downstream.emit(
            value = when (value) {
                "WHITE" -> ReaderTopAppBarColors.readerTopAppBarLightColors
                "BROWN" -> ReaderTopAppBarColors.readerTopAppBarSepiaColors
                "GREEN" -> ReaderTopAppBarColors.readerTopAppBarGreenColors
                "BLACK" -> ReaderTopAppBarColors.readerTopAppBarDarkColors
                else -> ReaderTopAppBarColors.readerTopAppBarLightColors
            },
        )
    }
}
