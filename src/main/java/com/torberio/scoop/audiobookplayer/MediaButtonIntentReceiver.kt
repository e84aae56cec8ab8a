/*
 * Turns media-button broadcasts into action intents for AudioBookPlayerService. handleIntent maps
 * a key code to a PlayerConstant command and acts only on the first ACTION_DOWN of a press.
 * Play/pause and headset-hook presses are counted within a 400 ms window and decided later by
 * mHandler, while other mapped keys start the service at once. A partial wake lock is held while a
 * click decision is pending and released once the handler has no timeout message left. The click
 * counter, last click time, handler and wake lock live in the companion object, so all receiver
 * instances share them.
 */
package com.torberio.scoop.audiobookplayer

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Message
import android.os.PowerManager
import android.util.Log
import android.view.KeyEvent
import androidx.core.content.ContextCompat

class MediaButtonIntentReceiver : BroadcastReceiver() {
    
    override fun onReceive(context: Context, intent: Intent) {
        // A press that handleIntent turned into a command ends the ordered broadcast.
        if (handleIntent(context, intent) && isOrderedBroadcast) {
            abortBroadcast()
        }
    }
    
    companion object {
        private val TAG = MediaButtonIntentReceiver::class.java.simpleName
        
        /**
         * Time of the previous counted press. Each new press is compared with it, so the window is
         * measured from the latest press, not the first one.
         */
        private var mLastClickTime: Long = 0
        private var mClickCounter = 0
        /**
         * Created lazily and set back to null after each release.
         */
        private var wakeLock: PowerManager.WakeLock? = null
        
        private const val DOUBLE_CLICK_TIMER = 400 // this is in ms
        
        private const val HEADSET_DOUBLE_CLICK_TIMEOUT = 2
        
        /**
         * Receives the delayed click-count message: arg1 holds the press count captured when the
         * message was queued, and obj holds the receiving context.
         */
        private val mHandler: Handler = object : Handler() {
            override fun handleMessage(msg: Message) {
                when (msg.what) {
                    HEADSET_DOUBLE_CLICK_TIMEOUT -> {
                        val clickCount: Int = msg.arg1
                        Log.v(TAG, "Handling headset click, count = $clickCount")
                        var command: String? = null
                        // Only a single press maps to a command. A count of 2 or 3 leaves command
                        // null, so no service start happens.
                        when (clickCount) {
                            1 -> {
                                command = PlayerConstant.PLAYER_TOGGLE_PAUSE
                            }
                        }
                        
                        if (command != null) {
                            val context: Context = msg.obj as Context
                            startService(context, command)
                        }
                    }
                }
                // Runs after every message, so the lock is dropped only when no later press has
                // queued another timeout.
                releaseWakeLockIfHandlerIdle()
            }
        }
        
        /**
         * Returns true only when the event was consumed, which onReceive uses to abort an ordered
         * broadcast.
         */
        fun handleIntent(context: Context, intent: Intent): Boolean {
            val intentAction = intent.action
            if (Intent.ACTION_MEDIA_BUTTON != intentAction) {
                return false
            }
            
            val event = intent.getParcelableExtra<KeyEvent>(Intent.EXTRA_KEY_EVENT)
                ?: return false
            val keycode = event.keyCode
            var action = event.action
            // A zero event time falls back to wall-clock time.
            val eventtime = if (event.eventTime != 0L) event.eventTime else System.currentTimeMillis()
            
            var command: String? = null
            when (keycode) {
                KeyEvent.KEYCODE_HEADSETHOOK, KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE -> {
                    command = PlayerConstant.PLAYER_TOGGLE_PAUSE
                }
                KeyEvent.KEYCODE_MEDIA_STOP -> {
                    command = PlayerConstant.PLAYER_STOP
                }
                KeyEvent.KEYCODE_MEDIA_PLAY -> {
                    command = PlayerConstant.PLAYER_PLAY
                }
                
                KeyEvent.KEYCODE_MEDIA_SKIP_FORWARD -> {
                    command = PlayerConstant.PLAYER_FAST_FORWARD
                }
                KeyEvent.KEYCODE_MEDIA_SKIP_BACKWARD -> {
                    command = PlayerConstant.PLAYER_FAST_BACKWARD
                }
            }
            if (command != null) {
                // Only the first ACTION_DOWN of a press is handled; key-up and repeat events
                // return false.
                if (action == KeyEvent.ACTION_DOWN) {
                    if (event.repeatCount == 0) {
                        // Only consider the first event in a sequence, not the repeat events
                        if (keycode == KeyEvent.KEYCODE_HEADSETHOOK || keycode == KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE) {
                            // Example with 400 ms: presses at 0 and 300 give count 2 because 300 -
                            // 0 < 400. A press at 800 after one at 300 resets the counter to 0 and
                            // then counts 1.
                            if (eventtime - mLastClickTime >= DOUBLE_CLICK_TIMER) {
                                mClickCounter = 0
                            }
                            
                            mClickCounter++
                            mHandler.removeMessages(HEADSET_DOUBLE_CLICK_TIMEOUT)
                            // Replacing any pending timeout means only the last press's count is
                            // delivered, 400 ms after that press unless the count reached 3.
                            val msg: Message = mHandler.obtainMessage(
                                HEADSET_DOUBLE_CLICK_TIMEOUT, mClickCounter, 0,
                                context
                            )
                            
                            var delay = DOUBLE_CLICK_TIMER.toLong()
                            // Hack to handle three-click in a row: handle them right away
                            // (by passing a 0ms delay to acquireWakeLockAndSendMessage()), but
                            // only if we're already in the middle of a three-click sequence.
                            if (mClickCounter >= 3) delay = 0

                            // The message already carries count 3 in arg1, so resetting here
                            // affects only the next press.
                            if (mClickCounter >= 3) mClickCounter = 0

                            mLastClickTime = eventtime

                            acquireWakeLockAndSendMessage(context, msg, delay)
                            
                        } else {
                            // Non-toggle keys skip counting and start the service immediately.
                            startService(context, command)
                        }
                        return true
                    }
                }
            }
            return false
        }
        
        private fun startService(context: Context, command: String) {
            val targetServiceClass = AudioBookPlayerService::class.java
            
            val intent = Intent(context, targetServiceClass)
            intent.action = command
            // Android can refuse a background startService with IllegalStateException; the
            // fallback starts the same intent as a foreground service instead.
            try {
                context.startService(intent)
            } catch (e: IllegalStateException) {
                ContextCompat.startForegroundService(context, intent)
            }
        }
        
        private fun acquireWakeLockAndSendMessage(context: Context, msg: Message, delay: Long) {
            if (wakeLock == null) {
                val appContext = context.applicationContext
                val pm = appContext.getSystemService(Context.POWER_SERVICE) as PowerManager
                wakeLock =
                    pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "GramediaDigital:Wakelock headset button")
                // Reference counting is off, so one release frees the lock no matter how many
                // presses acquired it.
                wakeLock?.setReferenceCounted(false)
            }
            
            // Make sure we don't indefinitely hold the wake lock under any circumstances.
            // Acquire for 10 seconds max.
            wakeLock?.acquire(10000)
            // Acquiring before queuing keeps the device awake until the handler runs, and the
            // 10-second timeout frees the lock even if no message ever releases it.
            mHandler.sendMessageDelayed(msg, delay)
            
        }
        
        private fun releaseWakeLockIfHandlerIdle() {
            // A pending timeout means another press is still waiting, so the lock stays held for
            // it.
            if (mHandler.hasMessages(HEADSET_DOUBLE_CLICK_TIMEOUT)) {
                return
            }
            if (wakeLock != null) {
                wakeLock?.release()
                wakeLock = null
            }
        }
    }
}
