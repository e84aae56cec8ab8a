/*
 * Compose bottom sheets for the audio summary player: book information, bookmark list, sleep timer
 * and playback speed. All four draw on the shared sheetModifier. None holds state except the
 * slider position in SliderTime. Each hands the user's choice back only through its callbacks, so
 * closing the sheet or acting on the choice is left to the caller. The speed and timer option
 * lists are read straight from AudioSummaryViewModel.
 */
package unnamed

import android.content.res.Resources
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.RadioButton
import androidx.compose.material.Slider
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.torberio.scoop.R
import com.torberio.scoop.presentation.reader.viewModel.AudioSummaryViewModel

/** The selected playback speed option of the audio summary. */
typealias AudioSummaryDetail = RadioBottomSheetItem<Float>

/**
 * Shared by every sheet here: full width, a dark fill with rounded top corners, then 16dp of inner
 * padding. A caller may chain more modifiers after it, as SliderTime does, and that padding lands
 * inside these 16dp.
 */
private val sheetModifier = Modifier
    .fillMaxWidth()
    .background(Color(0xFF1F1F1F), RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp))
    .padding(16.dp)

/** Tells about the full book behind the summary; the button leads to it. */
@Composable
fun InformationSheet(
    productAuthor: String,
    resources: Resources,
    onInformationClicked: () -> Unit
) {
    Column(modifier = sheetModifier, horizontalAlignment = Alignment.CenterHorizontally) {
        Image(painterResource(R.drawable.img_audio_summary_info), contentDescription = null)
        // The texts come from the passed Resources rather than stringResource, so the caller
        // decides which resources are read.
        Text(resources.getString(R.string.detail_product_audio_summary_info_title), color = Color.White)
        Text(productAuthor, color = Color.White)
        Text(resources.getString(R.string.detail_product_audio_summary_info_subtitle), color = Color.White)
        // The OK button only calls onInformationClicked; the sheet does not dismiss itself.
        TextButton(onClick = onInformationClicked) {
            Text(resources.getString(R.string.ok), color = Color.White)
        }
    }
}

/** Lists the bookmarked positions; picking one hands its position on. */
@Composable
fun BookmarkDialog(
    onClose: () -> Unit,
    timerListProvider: () -> List<Long>,
    onSelect: (Long) -> Unit
) {
    Column(modifier = sheetModifier) {
        Text(stringResource(R.string.bookmark), color = Color.White)
        // The provider is read again on every recomposition of this sheet; an empty list leaves
        // only the title and the close button. Each row is clickable across its full width, and
        // because clickable comes before the vertical padding, the padding is part of the touch
        // area.
        timerListProvider().forEach { position ->
            Text(
                text = formatTimer(position),
                color = Color.White,
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable { onSelect(position) }
                    .padding(vertical = 12.dp)
            )
        }
        TextButton(onClick = onClose, modifier = Modifier.align(Alignment.End)) {
            Text(stringResource(R.string.close), color = Color.White)
        }
    }
}

/**
 * Picks a sleep timer length among [AudioSummaryViewModel.sleepTimerOptions] with a slider and
 * hands it on in milliseconds; the "off" option gives 0.
 */
@Composable
fun SliderTime(
    horizontalPaddingPx: Float,
    onDismiss: () -> Unit,
    onConfirm: (Long) -> Unit
) {
    val options = AudioSummaryViewModel.sleepTimerOptions
    // The slider position is held as a float index into options, starting at the first option. It
    // is kept with remember, so it resets when the sheet leaves composition.
    var index by remember { mutableFloatStateOf(0f) }
    // toInt truncates the float and coerceIn keeps it inside the list, so 2.0 picks options[2].
    // Both the label and the confirmed value follow this option.
    val option = options[index.toInt().coerceIn(0, options.lastIndex)]
    // The pixel padding is turned into dp with the current density, so 48px at density 3 gives
    // 16dp, added inside sheetModifier's own padding.
    val horizontalPadding = with(LocalDensity.current) { horizontalPaddingPx.toDp() }
    Column(modifier = sheetModifier.padding(horizontal = horizontalPadding)) {
        Text(stringResource(R.string.audio_summary_sleep_timer_title), color = Color.White)
        Text(stringResource(option.textResId), color = Color.White)
        // steps counts the stops between the two ends, so size - 2 gives one stop per option: with
        // 5 options the range 0..4 snaps to 0, 1, 2, 3 and 4.
        Slider(
            value = index,
            onValueChange = { index = it },
            valueRange = 0f..options.lastIndex.toFloat(),
            steps = options.size - 2
        )
        Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End) {
            TextButton(onClick = onDismiss) { Text(stringResource(R.string.cancel), color = Color.White) }
            // option.key is taken as minutes: 15 becomes 900000 ms, and an option with key 0 gives
            // 0.
            TextButton(onClick = { onConfirm(option.key * 60_000L) }) {
                Text(stringResource(R.string.ok), color = Color.White)
            }
        }
    }
}

/** Lists [AudioSummaryViewModel.speedOptions]; picking one hands its speed on. */
@Composable
fun SpeedSelectorSheet(
    onDismiss: () -> Unit,
    onSelect: (Float) -> Unit
) {
    Column(modifier = sheetModifier) {
        Text(stringResource(R.string.audio_summary_playback_speed_title), color = Color.White)
        // Each option's selected flag is shown as the list holds it. This sheet never changes it;
        // it only reports the tapped key.
        AudioSummaryViewModel.speedOptions.forEach { option ->
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable { onSelect(option.key) },
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The radio button and the whole row report the same key, so a tap on either
                // selects the option.
                RadioButton(selected = option.selected, onClick = { onSelect(option.key) })
                Text(stringResource(option.textResId), color = Color.White)
            }
        }
        TextButton(onClick = onDismiss, modifier = Modifier.align(Alignment.End)) {
            Text(stringResource(R.string.close), color = Color.White)
        }
    }
}
