/*
 * While the reader activity is at least resumed, collects reader UI state and mirrors the playing
 * flag into the media overlay manager. The accelerometer listener is registered while playback
 * runs and unregistered when it stops. Collection is cancelled when the activity leaves the
 * resumed state and restarts on resume. The call suspends until the lifecycle is destroyed.
 */
package unnamed

import android.hardware.Sensor
import android.hardware.SensorManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.torberio.scoop.presentation.reader.ReaderActivity

internal suspend fun collectReaderState(
    activity: ReaderActivity,
    stateFlow: ReaderUiStateFlow
) {
    activity.repeatOnLifecycle(Lifecycle.State.RESUMED) {
        stateFlow.collect { state ->
            activity.daisyMediaOverlayManager.isPlaying = state.isPlaying
            if (state.isPlaying) {
                // Registration happens on every collected state where playback is on, not only on
                // a change.
                activity.sensorManager.registerListener(
                    activity.motionDetector,
                    activity.sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
                    SensorManager.SENSOR_DELAY_NORMAL
                )
            } else {
                activity.sensorManager.unregisterListener(activity.motionDetector)
            }
        }
    }
}
