/*
 * Applies each value from a settings flow to the reader, with the setting chosen by the
 * constructor's settingType code. Font family, font size and line height rebuild the reader view
 * options by copying the current publication style options with one field changed. Alignment and
 * renderer are handed to view model methods. A value of the wrong type for its code throws
 * ClassCastException.
 */
package unnamed

import com.torberio.scoop.presentation.reader.core.model.FontResource
import com.torberio.scoop.presentation.reader.utils.FontResourceParser
import com.torberio.scoop.presentation.reader.viewModel.ReaderCoreViewModel
import kotlinx.coroutines.flow.FlowCollector

class ReaderSettingsCollector(
    private val viewModel: ReaderCoreViewModel,
    private val settingType: Int
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        // settingType selects which reader setting the emitted value updates
        when (settingType) {
            0 -> {
                // The value must be a String, and the FontResource whose fontName equals the
                // family's oldKeyName is used; first throws NoSuchElementException if none
                // matches.
                val family = FontFamily.fromValue(value as String)
                val fontSet = FontResourceParser(viewModel.getApplication())
                    .fontSetFromFontResource(FontResource.entries.first { it.fontName == family.oldKeyName })
                // The whole options object is replaced, keeping every other option from the
                // current one.
                viewModel.getReaderView().options = viewModel.getReaderViewOptions()
                    .copy(
                        publicationStyleOptions = viewModel.getReaderViewOptions().publicationStyleOptions
                            .copy(fontSet = fontSet)
                    )
            }

            1 -> {
                // The value is a percentage, so 150 becomes a scale factor of 1.5.
                val fontSize = (value as Number).toDouble()
                viewModel.getReaderView().options = viewModel.getReaderViewOptions()
                    .copy(
                        publicationStyleOptions = viewModel.getReaderViewOptions().publicationStyleOptions
                            .copy(fontSizeScaleFactor = fontSize / 100.0)
                    )
            }

            2 -> {
                val space = (value as Number).toDouble()
                viewModel.getReaderView().options = viewModel.getReaderViewOptions()
                    .copy(
                        publicationStyleOptions = viewModel.getReaderViewOptions().publicationStyleOptions
                            .copy(
                                lineHeightScaleFactor = space / 100.0
                            )
                    )
            }

            3 -> {
                viewModel.setTextAlignment(value as String)
            }

            4 -> {
                viewModel.selectRenderer((value as Number).toInt())
            }

            else -> {
                // Any code other than 0 to 3 also selects a renderer, so a code such as 7 acts
                // like 4.
                viewModel.selectRenderer((value as Number).toInt())
            }
        }
    }

}
