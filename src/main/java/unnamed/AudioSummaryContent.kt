/*
 * Renders a stateless audio player screen: a square cover, a one-line title and subtitle, a seek
 * slider with time labels, rewind, play-pause and forward controls, and bookmark and sleep-timer
 * actions. Every value shown arrives as a parameter, and every tap or drag goes straight to a
 * caller callback, so playback, seek and timer state stay with the caller. The two provider
 * lambdas are called during composition, so the slider and the left time label show whatever they
 * return at each recomposition. The showRemaining flag picks which of the two providers both of
 * them read.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.IconButton
import androidx.compose.material3.SliderColors
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Icon
import androidx.compose.ui.text.style.TextOverflow

@Composable
fun AudioSummaryContent(
    title: String,
    subtitle: String,
    showRemaining: Boolean,
    remainingMillisProvider: () -> Long,
    elapsedMillisProvider: () -> Long,
    durationMillis: Long,
    onSeekChange: (Float) -> Unit,
    onSeekFinished: () -> Unit,
    sliderColors: SliderColors,
    coverPainter: Painter,
    onRewind: () -> Unit,
    onPlayPause: () -> Unit,
    onForward: () -> Unit,
    isPlaying: Boolean,
    onBookmark: () -> Unit,
    chapter: RadioBottomSheetItem?,
    onSleepTimer: () -> Unit,
    sleepTimerMillis: Long?,
    contentPadding: PaddingValues
) {
    // The outer Box fills the screen and centers the column, so on wide screens, where the column
    // stops at 1024dp, it sits in the middle.
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        // Content padding is applied before fillMaxHeight, so the column fills only the height
        // left inside that padding. The cover box below takes weight(1f), so it gets all the
        // height that the fixed-size rows under it leave over.
        Column(
            modifier = Modifier
                .padding(contentPadding)
                .fillMaxHeight()
                .widthIn(max = 1024.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Cover image
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f)
                    .widthIn(max = 976.dp)
                    .padding(24.dp),
                contentAlignment = Alignment.Center
            ) {
                // aspectRatio(1f) keeps the cover square inside its weighted box. Crop fills that
                // square from a non-square painter by cutting off its edges, and the clip then
                // rounds the corners to 24dp.
                Image(
                    painter = coverPainter,
                    contentDescription = null,
                    modifier = Modifier
                        .aspectRatio(1f)
                        .clip(RoundedCornerShape(24.dp)),
                    contentScale = ContentScale.Crop
                )
            }

            // Title & subtitle
            Text(
                text = title,
                style = AppTypography.title,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp),
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
            // Like the title, the subtitle is held to one line and ends in an ellipsis, so long
            // text never pushes the controls down.
            Text(
                text = subtitle,
                style = AppTypography.subtitle,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp),
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )

            // The slider below uses the same showRemaining choice as the left label, over the
            // range 0..durationMillis. With a 60000 ms duration, 15000 ms elapsed and 45000 ms
            // remaining, the thumb sits at 25% in elapsed mode and at 75% in remaining mode, where
            // it moves right to left as playback goes on. onSeekChange receives values on that
            // same scale, so the caller must read them as remaining or elapsed according to
            // showRemaining.
            Spacer(modifier = Modifier.height(16.dp))

            // Seek bar
            GramediaSlider(
                value = if (showRemaining) remainingMillisProvider().toFloat() else elapsedMillisProvider()
                    .toFloat(),
                onValueChange = { onSeekChange(it) },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 13.dp),
                valueRange = 0f..durationMillis.toFloat(),
                onValueChangeFinished = onSeekFinished,
                colors = sliderColors
            )

            // Time labels
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp),
                horizontalArrangement = Arrangement.SpaceEvenly
            ) {
                // The provider is called again here rather than reusing the slider's value, so the
                // label and the thumb agree only as long as the provider returns the same value
                // within one composition.
                Text(
                    style = AppTypography.label,
                    text = formatDuration(
                        if (showRemaining) remainingMillisProvider() else elapsedMillisProvider()
                    )
                )
                // The right label always shows the total duration, whichever mode the left label
                // is in.
                Text(
                    style = AppTypography.label,
                    text = formatDuration(durationMillis)
                )
            }

            Spacer(modifier = Modifier.height(16.dp))

            // Controls
            Row(
                modifier = Modifier
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Rewind
                IconButton(onClick = onRewind) {
                    // Rewind and forward only pass the click on; how far to jump is up to onRewind
                    // and onForward.
                    Icon(painterResource(R.drawable.ic_rewind), contentDescription = null)
                }

                // Play/Pause
                IconButton(
                    onClick = onPlayPause,
                    modifier = Modifier
                        .padding(horizontal = 24.dp)
                        .clip(CircleShape)
                        .background(MaterialTheme.colorScheme.primary)
                        .size(80.dp)
                ) {
                    // The icon only reflects isPlaying: pause while playing, play otherwise.
                    // Toggling is left to onPlayPause. In the modifier chain above, clip comes
                    // before background so the primary fill is circular, and size comes after
                    // padding so the 80dp circle keeps 24dp clear on each side.
                    Icon(
                        painterResource(if (isPlaying) R.drawable.ic_pause else R.drawable.ic_play),
                        contentDescription = null
                    )
                }

                // Forward
                IconButton(onClick = onForward) {
                    Icon(painterResource(R.drawable.ic_forward), contentDescription = null)
                }
            }

            Spacer(modifier = Modifier.height(24.dp))

            // Bottom actions
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = 0.dp, horizontal = 16.dp)
                    .padding(bottom = 8.dp),
                horizontalArrangement = Arrangement.SpaceEvenly
            ) {
                // Bookmark button
                Column(
                    modifier = Modifier
                        .width(88.dp),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // Both bottom columns are fixed at 88dp, so SpaceEvenly spaces them the same
                    // and long labels wrap inside that width instead of shifting the icons.
                    IconButton(onClick = onBookmark) {
                        Icon(painterResource(R.drawable.ic_bookmark), contentDescription = null)
                    }
                    Text(
                        text = if (chapter != null) {
                            // When altTextResId is not null it is shown in place of textResId.
                            // With no chapter the label is an empty string, so the column keeps
                            // its shape.
                            stringResource(chapter.altTextResId ?: chapter.textResId)
                        } else "",
                        modifier = Modifier.fillMaxWidth(),
                        textAlign = TextAlign.Center,
                        style = AppTypography.label
                    )
                }

                // Sleep timer button
                Column(
                    modifier = Modifier.width(88.dp),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // The sleep timer button only reports the tap; picking or cancelling a timer
                    // happens in onSleepTimer.
                    IconButton(onClick = onSleepTimer) { Icon(painterResource(R.drawable.ic_sleep_timer), contentDescription = null) }

                    Text(
                        text = if (sleepTimerMillis != null && sleepTimerMillis > 0) {
                            // A positive countdown is shown as a formatted duration. Null, zero or
                            // a negative value falls back to the sleep timer title string.
                            formatDuration(sleepTimerMillis)
                        } else {
                            stringResource(id = R.string.audio_summary_sleep_timer_title)
                        },
                        modifier = Modifier.fillMaxWidth(),
                        textAlign = TextAlign.Center,
                        style = AppTypography.label
                    )
                }
            }
        }
    }
}
