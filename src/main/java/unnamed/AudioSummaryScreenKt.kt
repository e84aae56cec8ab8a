/*
 * Renders an audio summary player screen and wires it to a media session controller that the
 * composable holds itself. The stateful AudioSummaryScreen collects the view model's flows, builds
 * a MediaController when the lifecycle starts, loads the cover image and derives a background
 * color from it. It then hands plain values, provider lambdas and callbacks to the stateless
 * overload that draws the layout. Resume effects keyed on the controller restart once it connects:
 * one turns close events into back navigation, one pushes playback values into the model, and one
 * loads the uri into the controller.
 */
package unnamed

import android.app.Activity
import android.net.Uri
import androidx.activity.compose.LocalActivity
import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsDraggedAsState
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Scaffold
import androidx.compose.material.Slider
import androidx.compose.material.Text
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalResources
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import androidx.lifecycle.compose.LifecycleResumeEffect
import androidx.lifecycle.compose.LifecycleStartEffect
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.media3.common.MediaItem
import androidx.media3.session.MediaController
import coil3.compose.AsyncImagePainter
import coil3.compose.rememberAsyncImagePainter
import coil3.request.ImageRequest
import coil3.request.error
import coil3.request.placeholder
import com.torberio.scoop.R
import com.torberio.scoop.presentation.reader.ReaderActivity
import com.torberio.scoop.presentation.reader.viewModel.AudioSummaryViewModel
import java.util.Locale
import kotlinx.coroutines.launch

/**
 * Stateful entry point. Player commands go straight to the controller while it is connected, and
 * act as no-ops while it is still null. Slider seeks, bookmarks and the sleep timer go through the
 * model instead.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AudioSummaryScreen(
    model: AudioSummaryViewModel,
    uri: Uri?,
    onBack: () -> Unit
) {
    val context = LocalContext.current
    val activity = LocalActivity.current
    val resources = LocalResources.current
    val density = LocalDensity.current
    val scope = rememberCoroutineScope()
    // Each of the four sheets has its own state, and each sheet below is composed only while its
    // state reports visible.
    val sheetInformationState = rememberModalBottomSheetState()
    val sheetBookmarkState = rememberModalBottomSheetState()
    val sheetSleepSlideState = rememberModalBottomSheetState()
    val sheetSpeedState = rememberModalBottomSheetState()

    // The controller stays null until the async build completes. It is held in Compose state so
    // that effects keyed on it restart with the connected instance.
    var mediaController: MediaController? by remember { mutableStateOf(null) }

    val painter = rememberAsyncImagePainter(
        ImageRequest.Builder(context)
            .data(model.imageUrl)
            .placeholder(R.drawable.img_product_placeholder_new)
            .error(R.drawable.img_product_placeholder_new)
            .build()
    )
    val painterState = painter.state.collectAsState()
    val dominantColor by model.dominantColor.collectAsState()
    val isPlaying by model.isPlayingFlow.collectAsState()
    val position by model.positionFlow.collectAsState()
    val duration by model.durationFlow.collectAsState()
    val speed by model.speedFlow.collectAsState()
    val items by model.itemsFlow.collectAsStateWithLifecycle()
    val itemsDetail by model.itemsDetailFlow.collectAsStateWithLifecycle()
    val productAuthor by model.productAuthor.collectAsStateWithLifecycle()
    val sleepTimerEnd by model.sleepTimerEndFlow.collectAsStateWithLifecycle()
    // A null dominant color falls back to a fixed ARGB value, so the gradient always has a start
    // color before the image has been analysed.
    val targetColor = Color(dominantColor ?: 0xFFF1F2F2)
    val backgroundColor = animateColorAsState(targetColor)
    // Converts 16dp to pixels at the current density, so a density of 2.0 gives 32f for the sleep
    // slider.
    val horizontalPaddingPx = with(density) { 16.dp.toPx() }
    // Connects to the playback session while started and releases it on stop
    LifecycleStartEffect(Unit) {
        // The build is asynchronous. Its future is handed to the stop effect so it is released
        // even if it has not completed yet.
        val future = MediaController.Builder(context, model.sessionToken(context)).buildAsync()
        // The listener runs on the main executor after the future completes, so get() returns
        // without blocking and the state write happens on the UI thread.
        future.addListener({ mediaController = future.get() }, ContextCompat.getMainExecutor(context))
        AudioSummaryStopEffect(this, model, future)
    }
    // While resumed, each close event pauses playback and waits for the speed sheet's hide
    // animation to finish before calling onBack. The collector is cancelled on pause.
    LifecycleResumeEffect(mediaController) {
        val job = scope.launch {
            model.closeEvent.collect {
                mediaController?.pause()
                sheetSpeedState.hide()
                onBack()
            }
        }
        JobCancelOnPause(this, job)
    }

    // Once the controller is connected, passes it to the model on every resume. Before that, the
    // launched job does nothing.
    LifecycleResumeEffect(mediaController) {
        val job = scope.launch {
            mediaController?.let { model.updatePlaybackValues(it) }
        }
        JobCancelOnDispose(this, job)
    }

    // Runs when both uri and controller are present, again on every later resume, and when either
    // key changes. A run sets the item and prepares it only when the controller does not already
    // hold that uri. The launched job is not cancelled on pause.
    LifecycleResumeEffect(uri, mediaController) {
        val controller = mediaController
        if (uri != null && controller != null &&
            controller.currentMediaItem?.localConfiguration?.uri != uri
        ) {
            scope.launch {
                controller.setMediaItem(MediaItem.fromUri(uri))
                controller.prepare()
            }
        }
        EmptyPauseEffect(this)
    }
    // Samples the dominant color only after the cover image has loaded successfully and no color
    // is set yet. Because the color is a key, the effect reruns after it is set, and the null
    // check stops a second sample.
    LaunchedEffect(painterState.value, dominantColor) {
        val state = painterState.value
        if (state is AsyncImagePainter.State.Success && dominantColor == null) {
            model.updateDominantColor(state.result.image)
        }
    }
    LifecycleResumeEffect(itemsDetail, mediaController) {
        EmptyDisposeEffect(this)
    }

    GramediaDarkTheme {
        if (sheetInformationState.isVisible) {
            ModalBottomSheet(
                { scope.launch { sheetInformationState.hide() } },
                containerColor = Color.Transparent,
                sheetState = sheetInformationState
            ) {
                InformationSheet(
                    productAuthor = productAuthor,
                    resources = resources,
                    onInformationClicked = { onInformationClickedAction(activity) }
                )
            }
        }
        if (sheetBookmarkState.isVisible) {
            ModalBottomSheet(
                { scope.launch { sheetBookmarkState.hide() } },
                containerColor = Color.Transparent,
                sheetState = sheetBookmarkState
            ) {
                BookmarkDialog(
                    onClose = { scope.launch { sheetBookmarkState.hide() } },
                    timerListProvider = { items.orEmpty() },
                    onSelect = { mediaController?.seekTo(it) }
                )
            }
        }
        if (sheetSleepSlideState.isVisible) {
            ModalBottomSheet(
                { scope.launch { sheetSleepSlideState.hide() } },
                containerColor = Color.Transparent,
                sheetState = sheetSleepSlideState
            ) {
                SliderTime(
                    horizontalPaddingPx = horizontalPaddingPx,
                    onDismiss = { scope.launch { sheetSleepSlideState.hide() } },
                    onConfirm = { millis ->
                        model.startSleepTimer(millis)
                        scope.launch { sheetSleepSlideState.hide() }
                    }
                )
            }
        }
        if (sheetSpeedState.isVisible) {
            ModalBottomSheet(
                { scope.launch { sheetSpeedState.hide() } },
                containerColor = Color.Transparent,
                sheetState = sheetSpeedState
            ) {
                SpeedSelectorSheet(
                    onDismiss = { scope.launch { sheetSpeedState.hide() } },
                    onSelect = { selected ->
                        mediaController?.setPlaybackSpeed(selected)
                        scope.launch { sheetSpeedState.hide() }
                    }
                )
            }
        }
    }
    // Delegates drawing to the stateless overload. Color, position and speed are passed as lambdas
    // that read the current state values.
    AudioSummaryScreen(
        painter = painter,
        title = model.productName,
        subtitle = model.authorName,
        durationMillis = duration,
        isPlaying = isPlaying,
        itemsDetail = itemsDetail,
        onSeekChange = model::setTargetElapsed,
        sleepTimerMillis = sleepTimerEnd,
        backgroundColorProvider = { backgroundColor.value },
        elapsedMillisProvider = { position },
        speedProvider = { speed },
        onPlayPause = { mediaController?.let { if (isPlaying) it.pause() else it.play() } },
        onRewind = { mediaController?.seekBack() },
        onForward = { mediaController?.seekForward() },
        onBookmark = { mediaController?.let { model.bookmark(it.currentPosition) } },
        onInformationClick = { scope.launch { sheetInformationState.show() } },
        onSleepTimer = {
            scope.launch {
                // Both calls run in one coroutine, so the sleep sheet starts showing only after
                // the bookmark sheet has finished hiding.
                sheetBookmarkState.hide()
                sheetSleepSlideState.show()
            }
        }
    )
}

/**
 * Formats milliseconds as hh:mm:ss when at least one hour is given, else as mm:ss. For example,
 * 3,725,000 gives hours 1, minutes 2, seconds 5, so "01:02:05". 125,000 gives "02:05". Below one
 * hour the total minute count is always under 60, so the short branch needs no modulo.
 */
fun formatTimer(milis: Long): String {
    val hours = milis / 3_600_000
    val minute = milis / 60000
    val minutes = minute % 60
    val seconds = milis / 1000 % 60
    return if (hours > 0) {
        "%02d:%02d:%02d".format(Locale.getDefault(), hours, minutes, seconds);
    } else
        "%02d:%02d".format(Locale.getDefault(), minute, seconds);
}

/**
 * Stateless layout that holds no playback state of its own. It shows the cover, title, subtitle,
 * optional sleep timer countdown, a seek slider with elapsed, speed and remaining labels, and a
 * row of control buttons.
 */
@Composable
fun AudioSummaryScreen(
    painter: AsyncImagePainter,
    backgroundColorProvider: () -> Color,
    title: String,
    subtitle: String,
    elapsedMillisProvider: () -> Long,
    speedProvider: () -> Float,
    durationMillis: Long,
    isPlaying: Boolean,
    itemsDetail: AudioSummaryDetail?,
    sleepTimerMillis: Long?,
    onPlayPause: () -> Unit,
    onRewind: () -> Unit,
    onForward: () -> Unit,
    onSeekChange: (Long) -> Unit,
    onBookmark: () -> Unit,
    onInformationClick: () -> Unit,
    onSleepTimer: () -> Unit
) {
    // The slider shares this source, so pressing or dragging its thumb recolors the elapsed label.
    val interactionSource = remember { MutableInteractionSource() }
    val isPressed by interactionSource.collectIsPressedAsState()
    val isDragged by interactionSource.collectIsDraggedAsState()
    val isDraggingThumb = isPressed || isDragged
    // The gradient runs from the animated dominant color at the top to a 20 percent alpha dark
    // tone at the bottom.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(
                Brush.verticalGradient(
                    listOf(backgroundColorProvider(), Color(0xFF151515).copy(alpha = 0.2f))
                )
            )
    ) {
        Scaffold(
            topBar = { Spacer(modifier = Modifier.statusBarsPadding()) },
            backgroundColor = Color.Transparent
        ) { paddingValues ->
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(paddingValues)
                    .padding(24.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.Bottom
            ) {
                // Weight 1 lets the cover take all the vertical space left over by the fixed rows
                // below it.
                Image(
                    painter = painter,
                    contentDescription = title,
                    modifier = Modifier
                        .fillMaxWidth()
                        .weight(1f)
                )
                Spacer(modifier = Modifier.height(16.dp))
                Text(text = title, color = Color.White)
                Text(text = subtitle, color = Color.White)
                sleepTimerMillis?.let {
                    Text(text = formatTimer(it) + " Left", color = Color.White)
                }
                val elapsedMillis = elapsedMillisProvider()
                // The slider works on a 0 to 1 fraction. For example, 30,000 ms of 120,000 ms
                // shows as 0.25, and dragging to 0.5 reports 60,000 ms to onSeekChange. A zero
                // duration pins the slider at 0 and avoids dividing by zero.
                Slider(
                    value = if (durationMillis > 0L) elapsedMillis.toFloat() / durationMillis else 0f,
                    onValueChange = { onSeekChange((it * durationMillis).toLong()) },
                    interactionSource = interactionSource
                )
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween
                ) {
                    Text(
                        text = formatTimer(elapsedMillis),
                        color = if (isDraggingThumb) Color(0xFF3ACCBE) else Color.White
                    )
                    Text(text = "${speedProvider()}x", color = Color.White)
                    // Remaining time is the duration minus the elapsed value read once above, so
                    // the elapsed and remaining labels stay consistent within a frame.
                    Text(text = formatTimer(durationMillis - elapsedMillis), color = Color.White)
                }
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceEvenly,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    IconButton(onClick = onInformationClick) {
                        Icon(
                            painter = painterResource(id = R.drawable.simplecons___grm_circle_information),
                            contentDescription = "Information",
                            tint = Color.White
                        )
                    }
                    IconButton(onClick = onSleepTimer) {
                        Icon(
                            painter = painterResource(id = R.drawable.stash___outline_clock__stash_fill),
                            contentDescription = "Sleep timer",
                            tint = Color.White
                        )
                    }
                    IconButton(onClick = onRewind) {
                        // Reuses the forward icon mirrored horizontally with scaleX -1.
                        Icon(
                            painterResource(id = R.drawable.forward_30_sec),
                            contentDescription = "Rewind",
                            tint = Color.White,
                            modifier = Modifier.scale(scaleX = -1f, scaleY = 1f)
                        )
                    }
                    IconButton(onClick = onPlayPause) {
                        Icon(
                            painterResource(id = if (isPlaying) R.drawable.baseline_pause_24 else R.drawable.baseline_play_arrow_24),
                            contentDescription = if (isPlaying) "Pause" else "Play",
                            tint = Color.White
                        )
                    }
                    IconButton(onClick = onForward) {
                        Icon(
                            painterResource(id = R.drawable.forward_30_sec),
                            contentDescription = "replay",
                            tint = Color.White
                        )
                    }
                    IconButton(onClick = onBookmark) {
                        Icon(
                            painter = painterResource(id = R.drawable.inline___gramedia_bookmark_outline),
                            contentDescription = "Bookmark",
                            tint = Color.White
                        )
                    }
                }
            }
        }
    }
}

/**
 * Acts only when the host activity is a ReaderActivity. It logs the event and then triggers a back
 * press. For a null or any other activity, nothing happens.
 */
private fun onInformationClickedAction(activity: Activity?) {
    val activity = activity as? ReaderActivity
    activity?.let {
        activity.trackingService.insiderLog("preview_to_purchase")
        activity.onBackPressedDispatcher.onBackPressed()
    }
}
