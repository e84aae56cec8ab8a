package com.torberio.scoop.presentation.reader.viewModel

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.torberio.scoop.domain.model.smartpin.InitialLocationModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import unnamed.ItemLibrarySource
import unnamed.PlaybackSpeedPreferenceFlow
import unnamed.RadioBottomSheetItem
import unnamed.StringResources
import unnamed.UserPreferences

@HiltViewModel
class AudioSummaryViewModel @Inject constructor(
    private val userPreferences: UserPreferences,
    private val itemLibraryRepository: ItemLibrarySource,
    private val savedStateHandle: SavedStateHandle
) : ViewModel() {

    /**
     * Strips the "[Audio Summary] " prefix, e.g. "[Audio Summary] Title" becomes "Title". A
     * missing name gives "".
     */
    private val productName = savedStateHandle.get<String>("productName")
        ?.replace("[Audio Summary] ", "") ?: ""
    private val productAuthor = savedStateHandle.get<String>("productAuthor") ?: ""
    private val imageUrl = savedStateHandle.get<String>("imageUrl") ?: ""
    /**
     * -1 when no item id was passed.
     */
    private val readerItemId = savedStateHandle.get<Int>("key_reader_item_id") ?: -1
    private val isPreviewFile = savedStateHandle.get<Boolean>("isPreviewFile") ?: false
    private val locationInfo = savedStateHandle.get<InitialLocationModel>("locationInfo")
    private val hasLocation = locationInfo != null
    /**
     * The resume dialog applies to previews or to saved progress below 100.
     */
    private val showResumeDialog = isPreviewFile || (locationInfo != null &&
            locationInfo.readingProgress < 100)
    private val addToPlaybackQueue = isPreviewFile || hasLocation
    val defaultPlaybackSpeed : Int = userPreferences.getDefaultPlaybackSpeed()

    /** Dominant color of the cover, kept in the saved state. */
    val dominantColor : StateFlow<String?> = savedStateHandle.getStateFlow("dominantColor", null)

    private val _playbackSpeed = MutableStateFlow(0L)
    val playbackSpeed: StateFlow<Long> = _playbackSpeed.asStateFlow()

    private val _currentPosition = MutableStateFlow(0L)
    val currentPosition: StateFlow<Long> = _currentPosition.asStateFlow()

    private val _sleepTimerMinutes = MutableStateFlow(0L)
    val sleepTimerMinutes: StateFlow<Long> = _sleepTimerMinutes.asStateFlow()

    private val _isPlaying = MutableStateFlow(false)
    val isPlaying: StateFlow<Boolean> = _isPlaying.asStateFlow()

    /**
     * Marks the option whose value equals the stored speed preference. The list stays empty until
     * the preference first emits, and collection continues for 5 s after the last subscriber
     * leaves.
     */
    val items: StateFlow<List<RadioBottomSheetItem>> = PlaybackSpeedPreferenceFlow(userPreferences.dataStore.data)
        .map { selected ->
            speedOptions.map { it.copy(isSelected = it.value == selected) }
        }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), emptyList())

    /**
     * mapNotNull drops lists with no selected option, so the value keeps the last selection (null
     * until the first one).
     */
    val itemsDetail: StateFlow<Any?> = items
        .mapNotNull { list -> list.firstOrNull { it.isSelected } }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), null)

    private val _sleepTimerEndTimeMs = MutableStateFlow<Long?>(null)
    val sleepTimerEndTimeMs: StateFlow<Long?> = _sleepTimerEndTimeMs.asStateFlow()

    private val _error = MutableStateFlow<Long?>(null)

    /**
     * Recomputed whenever the position or _error changes. Options are compared with _error as an
     * Int, so a null value selects nothing. The 0 option is selected only when _error holds 0.
     */
    val progress: StateFlow<List<RadioBottomSheetItem>> = combine(_currentPosition, _error) { _, selectedMinutes ->
        sleepTimerOptions.map { it.copy(isSelected = it.value == selectedMinutes?.toInt()) }
    }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), emptyList())

    private var sleepTimerJob: Job? = null

    /**
     * Cancels the previous countdown. Minutes become milliseconds, e.g. 30 × 60,000 = 1,800,000.
     * Zero or negative clears the end time immediately.
     */
    fun startSleepTimer(minutes: Long) {
        sleepTimerJob?.cancel()
        if (minutes > 0) {
            sleepTimerJob = viewModelScope.launch {
                delay(minutes * 60_000L)
                setSleepTimerEnd(null)
            }
        } else {
            setSleepTimerEnd(null)
        }
    }

    /**
     * Null, zero and negative values are ignored, so each flow keeps its last positive value.
     */
    fun updatePlaybackValues(speed: Long?, position: Long?) {
        speed?.takeIf { it > 0 }?.let { _playbackSpeed.value = it }
        position?.takeIf { it > 0 }?.let { _currentPosition.value = it }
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

    companion object {
        /**
         * 60,000 ms is one minute.
         */
        const val MAX_PREVIEW_DURATION_MILLIS = 60_000L

        /** Available playback speed options. */
        val speedOptions = listOf(
            RadioBottomSheetItem(
                value = 0.75f,
                nameResId = StringResources.audio_summary_playback_speed_0_75
            ),
            RadioBottomSheetItem(
                value = 1.0f,
                nameResId = StringResources.audio_summary_playback_speed_1_0,
                shortNameResId = StringResources.audio_summary_playback_speed_1_0_alt
            ),
            RadioBottomSheetItem(
                value = 1.5f,
                nameResId = StringResources.audio_summary_playback_speed_1_5
            ),
            RadioBottomSheetItem(
                value = 2.0f,
                nameResId = StringResources.audio_summary_playback_speed_2_0
            )
        )

        /** Available sleep timer duration options. */
        val sleepTimerOptions = listOf(
            RadioBottomSheetItem(
                value = 5,
                nameResId = StringResources.audio_summary_sleep_timer_5_minutes
            ),
            RadioBottomSheetItem(
                value = 10,
                nameResId = StringResources.audio_summary_sleep_timer_10_minutes
            ),
            RadioBottomSheetItem(
                value = 30,
                nameResId = StringResources.audio_summary_sleep_timer_30_minutes
            ),
            RadioBottomSheetItem(
                value = 45,
                nameResId = StringResources.audio_summary_sleep_timer_45_minutes
            ),
            RadioBottomSheetItem(
                value = 60,
                nameResId = StringResources.audio_summary_sleep_timer_60_minutes
            ),
            RadioBottomSheetItem(
                value = 0,
                nameResId = StringResources.audio_summary_sleep_timer_off
            )
        )
    }
}
