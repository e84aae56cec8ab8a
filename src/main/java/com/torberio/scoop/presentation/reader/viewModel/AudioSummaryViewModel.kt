package com.torberio.scoop.presentation.reader.viewModel

import android.content.ComponentName
import android.content.Context
import android.graphics.Bitmap
import android.os.Bundle
import android.os.SystemClock
import androidx.core.os.bundleOf
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.floatPreferencesKey
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.media3.session.MediaController
import androidx.media3.session.SessionCommand
import androidx.media3.session.SessionToken
import androidx.palette.graphics.Palette
import coil3.Image
import coil3.toBitmap
import com.torberio.scoop.data.utils.preferences.UserPreferences
import com.torberio.scoop.domain.model.smartpin.InitialLocationModel
import com.torberio.scoop.domain.repository.local.ItemLibraryRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.RadioBottomSheetItem
import unnamed.StringResources

@HiltViewModel
class AudioSummaryViewModel @Inject constructor(
    val userPreferences: UserPreferences,
    val itemLibraryRepository: ItemLibraryRepository,
    private val savedStateHandle: SavedStateHandle
) : ViewModel() {

    /**
     * Strips the "[Audio Summary] " prefix, e.g. "[Audio Summary] Title" becomes "Title". A
     * missing name gives "".
     */
    val productName = savedStateHandle.get<String>("productName")
        ?.replace("[Audio Summary] ", "") ?: ""
    val authorName = savedStateHandle.get<String>("productAuthor") ?: ""
    val productAuthor: StateFlow<String> = savedStateHandle.getStateFlow("productAuthor", "")
    val imageUrl = savedStateHandle.get<String>("imageUrl") ?: ""
    /**
     * -1 when no item id was passed.
     */
    val readerItemId = savedStateHandle.get<Int>("key_reader_item_id") ?: -1
    private val isPreviewFile = savedStateHandle.get<Boolean>("isPreviewFile") ?: false
    private val locationInfo = savedStateHandle.get<InitialLocationModel>("locationInfo")
    private val hasLocation = locationInfo != null
    /**
     * The resume dialog applies to previews or to saved progress below 100.
     */
    private val showResumeDialog = isPreviewFile || (locationInfo != null &&
            locationInfo.readingProgress < 100)
    private val addToPlaybackQueue = isPreviewFile || hasLocation

    /** Playback speed kept in the user's preferences; 1.0 until one is chosen. */
    private val savedPlaybackSpeed: Flow<Float> = userPreferences.dataStore.data
        .map { it[AUDIO_SUMMARY_PLAYBACK_SPEED] ?: 1.0f }

    /** Dominant color of the cover as an ARGB value, kept in the saved state. */
    val dominantColor : StateFlow<Long?> = savedStateHandle.getStateFlow<Long?>("dominantColor", null)

    private val _speed = MutableStateFlow(1.0f)
    val speedFlow: StateFlow<Float> = _speed.asStateFlow()

    private val _position = MutableStateFlow(0L)
    val positionFlow: StateFlow<Long> = _position.asStateFlow()

    private val _duration = MutableStateFlow(0L)
    val durationFlow: StateFlow<Long> = _duration.asStateFlow()

    private val _isPlaying = MutableStateFlow(false)
    val isPlayingFlow: StateFlow<Boolean> = _isPlaying.asStateFlow()

    /** Positions (ms) the listener bookmarked, in the order they were added. */
    val itemsFlow: StateFlow<List<Long>?> = savedStateHandle.getStateFlow<List<Long>?>("bookmarks", null)

    private val _closeEvent = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
    /** Emits once a preview reaches its allowed length. */
    val closeEvent: Flow<Unit> = _closeEvent.asSharedFlow()

    /** The controller connected to the playback service, set while the screen is resumed. */
    private var controller: MediaController? = null

    /**
     * Marks the option whose value equals the stored speed preference; a speed not among the
     * options marks 1.0. Collection continues for 5 s after the last subscriber leaves.
     */
    val items: StateFlow<List<RadioBottomSheetItem<Float>>> = savedPlaybackSpeed
        .map { selected ->
            val norm = if (speedOptions.any { it.key == selected }) selected else 1.0f
            speedOptions.map { it.copy(selected = it.key == norm) }
        }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), emptyList())

    /**
     * mapNotNull drops lists with no selected option, so the value keeps the last selection (null
     * until the first one).
     */
    val itemsDetailFlow: StateFlow<RadioBottomSheetItem<Float>?> = items
        .mapNotNull { list -> list.firstOrNull { it.selected } }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), null)

    private val _sleepTimerEndTimeMs = MutableStateFlow<Long?>(null)
    /** Time left on the sleep timer in ms, null when none runs. */
    val sleepTimerEndFlow: StateFlow<Long?> = _sleepTimerEndTimeMs.asStateFlow()

    private val _error = MutableStateFlow<Long?>(null)

    /**
     * Recomputed whenever the position or _error changes. Options are compared with _error as an
     * Int, so a null value selects nothing. The 0 option is selected only when _error holds 0.
     */
    val progress: StateFlow<List<RadioBottomSheetItem<Int>>> = combine(_position, _error) { _, selectedMinutes ->
        sleepTimerOptions.map { it.copy(selected = it.key == selectedMinutes?.toInt()) }
    }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), emptyList())

    private var sleepTimerJob: Job? = null

    /** Token of the session that [AudioSummaryPlaybackService] publishes. */
    fun sessionToken(context: Context): SessionToken =
        SessionToken(context, ComponentName(context, PLAYBACK_SERVICE))

    /**
     * Asks the playback service to pause after [millis] and counts the time left down once per
     * second. Zero or negative clears the timer.
     */
    fun startSleepTimer(millis: Long) {
        controller?.sendCustomCommand(
            SessionCommand(CMD_SET_TIMER, Bundle.EMPTY),
            bundleOf(EXTRA_DURATION_MS to millis)
        )
        startCountdown(if (millis > 0) SystemClock.elapsedRealtime() + millis else 0L)
        _error.value = millis.coerceAtLeast(0L) / 60_000L
    }

    /** [endTime] is on the elapsedRealtime clock; 0 or less only clears the published time. */
    private fun startCountdown(endTime: Long) {
        sleepTimerJob?.cancel()
        if (endTime <= 0L) {
            setSleepTimerEnd(null)
            return
        }
        sleepTimerJob = viewModelScope.launch {
            while (isActive) {
                val remaining = endTime - SystemClock.elapsedRealtime()
                if (remaining <= 0L) {
                    setSleepTimerEnd(null)
                    break
                }
                setSleepTimerEnd(remaining)
                delay(1000L)
            }
        }
    }

    /**
     * Follows [controller] until cancelled: applies the saved speed, resumes the countdown of a
     * timer the service still runs, then publishes the player's state twice a second. A changed
     * speed is saved; a preview that reaches its allowed length emits [closeEvent].
     */
    suspend fun updatePlaybackValues(controller: MediaController) {
        this.controller = controller
        controller.setPlaybackSpeed(savedPlaybackSpeed.first())
        val endTime = controller.sessionExtras.getLong(EXTRA_END_TIME_MS, 0L)
        if (endTime > SystemClock.elapsedRealtime()) startCountdown(endTime)
        var closed = false
        while (currentCoroutineContext().isActive) {
            _isPlaying.value = controller.isPlaying
            _position.value = controller.currentPosition
            _duration.value = controller.duration.coerceAtLeast(0L)
            val speed = controller.playbackParameters.speed
            if (speed != _speed.value) {
                _speed.value = speed
                userPreferences.dataStore.edit { it[AUDIO_SUMMARY_PLAYBACK_SPEED] = speed }
            }
            if (isPreviewFile && !closed && controller.currentPosition >= MAX_PREVIEW_DURATION_MILLIS) {
                closed = true
                _closeEvent.tryEmit(Unit)
            }
            delay(500L)
        }
    }

    /** Seeks the connected player to [millis]. */
    fun setTargetElapsed(millis: Long) {
        _position.value = millis
        controller?.seekTo(millis)
    }

    /** Adds [position] (ms) to the bookmarks. */
    fun bookmark(position: Long) {
        savedStateHandle["bookmarks"] = itemsFlow.value.orEmpty() + position
    }

    /** Takes the cover's dominant color; the fallback is the screen's light grey. */
    fun updateDominantColor(image: Image) {
        viewModelScope.launch {
            val color = withContext(Dispatchers.Default) {
                // A hardware bitmap cannot be read, so the pixels are copied first.
                val bitmap = image.toBitmap().copy(Bitmap.Config.ARGB_8888, false)
                Palette.from(bitmap).generate().getDominantColor(DEFAULT_COLOR)
            }
            savedStateHandle["dominantColor"] = color.toLong() and 0xFFFFFFFFL
        }
    }

    /**
     * A null or non-positive end also clears _error. A positive end leaves it unchanged.
     */
    fun setSleepTimerEnd(endTimeMs: Long?) {
        _sleepTimerEndTimeMs.value = endTimeMs
        if (endTimeMs == null || endTimeMs <= 0) {
            _error.value = null
        }
    }

    override fun onCleared() {
        controller = null
        super.onCleared()
    }

    companion object {
        /**
         * 60,000 ms is one minute.
         */
        const val MAX_PREVIEW_DURATION_MILLIS = 60_000L

        private const val PLAYBACK_SERVICE =
            "com.torberio.scoop.presentation.reader.service.AudioSummaryPlaybackService"
        private const val CMD_SET_TIMER = "cmd_set_timer"
        private const val EXTRA_DURATION_MS = "extra_duration_ms"
        private const val EXTRA_END_TIME_MS = "extra_end_time_ms"
        private const val DEFAULT_COLOR = 0xFFF1F2F2.toInt()
        private val AUDIO_SUMMARY_PLAYBACK_SPEED = floatPreferencesKey("audioSummaryPlaybackSpeed")

        /** Available playback speed options. */
        val speedOptions = listOf(
            RadioBottomSheetItem(
                key = 0.75f,
                textResId = StringResources.audio_summary_playback_speed_0_75
            ),
            RadioBottomSheetItem(
                key = 1.0f,
                textResId = StringResources.audio_summary_playback_speed_1_0,
                altTextResId = StringResources.audio_summary_playback_speed_1_0_alt
            ),
            RadioBottomSheetItem(
                key = 1.5f,
                textResId = StringResources.audio_summary_playback_speed_1_5
            ),
            RadioBottomSheetItem(
                key = 2.0f,
                textResId = StringResources.audio_summary_playback_speed_2_0
            )
        )

        /** Available sleep timer duration options, in minutes. */
        val sleepTimerOptions = listOf(
            RadioBottomSheetItem(
                key = 5,
                textResId = StringResources.audio_summary_sleep_timer_5_minutes
            ),
            RadioBottomSheetItem(
                key = 10,
                textResId = StringResources.audio_summary_sleep_timer_10_minutes
            ),
            RadioBottomSheetItem(
                key = 30,
                textResId = StringResources.audio_summary_sleep_timer_30_minutes
            ),
            RadioBottomSheetItem(
                key = 45,
                textResId = StringResources.audio_summary_sleep_timer_45_minutes
            ),
            RadioBottomSheetItem(
                key = 60,
                textResId = StringResources.audio_summary_sleep_timer_60_minutes
            ),
            RadioBottomSheetItem(
                key = 0,
                textResId = StringResources.audio_summary_sleep_timer_off
            )
        )
    }
}
