/*
 * Shows a modal bottom sheet with a title followed by one clickable text row for each option.
 * Tapping a row passes that option to onSelect. A back press hides the sheet, but only while it is
 * visible. The sheet passes its content padding to the list, which adds the navigation-bar insets
 * on top of it.
 */
package unnamed

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import kotlinx.coroutines.launch

@Composable
fun <T> RadioBottomSheet(
    sheetState: ModalSheetState,
    title: String,
    options: List<RadioOption>,
    onSelect: (RadioOption) -> Unit
) {
    val scope = rememberCoroutineScope()
    // closes the sheet on back press while it is shown
    BackHandler(enabled = sheetState.isVisible) {
        // hide is launched in a coroutine from the remembered scope, because the back callback
        // itself is not a coroutine.
        scope.launch { sheetState.hide() }
    }
    ModalBottomSheet3(sheetState = sheetState) { contentPadding ->
        RadioBottomSheetContent(title, options, onSelect, contentPadding)
    }
}

@Composable
fun RadioBottomSheetContent(
    title: String,
    options: List<RadioOption>,
    onSelect: (RadioOption) -> Unit,
    contentPadding: PaddingValues,
    modifier: Modifier = Modifier
) {
    LazyColumn(
        modifier = modifier.fillMaxWidth(),
        contentPadding = contentPadding + WindowInsets.navigationBars.asPaddingValues()
    ) {
        // The title is the first lazy item, so it scrolls together with the options rather than
        // staying fixed.
        item { Text(text = title, modifier = modifier) }
        items(options) { option ->
            Text(text = option.label, modifier = modifier.clickable { onSelect(option) })
        }
    }
}
