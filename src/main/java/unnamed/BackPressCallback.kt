/*
 * Reacts to system back presses with one of five behaviors, chosen by the integer kind that the
 * constructors set. Kind 0 forwards to an ObservingNode. Kind 1 launches a
 * RepeatOnStartedCollector in a DetailProductActivity's lifecycle scope. Kind 2 finishes a
 * LoginActivity with RESULT_OK. Kind 3 calls a caller-supplied lambda. Any other kind drives
 * ReaderActivity's exit. target holds the object that kind acts on. Gesture start, progress and
 * cancel go to the base class except for kind 0.
 */
package unnamed

import android.app.Activity
import android.content.Intent
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.torberio.scoop.presentation.detailProduct.DetailProductActivity
import com.torberio.scoop.presentation.login.LoginActivity
import com.torberio.scoop.presentation.reader.ReaderActivity
import kotlinx.coroutines.launch

/**
 * target must match kind, because handleOnBackPressed casts it; a mismatch throws
 * ClassCastException.
 */
class BackPressCallback private constructor(val kind: Int, val target: Any, enabled: Boolean) : OnBackPressedCallback(enabled) {
    /**
     * The caller picks kind here, so kinds 1, 2 and any reader kind all come through this
     * constructor.
     */
    constructor(activity: AppCompatActivity, kind: Int) : this(kind, activity, true)
    /**
     * Node callbacks start disabled and only receive back presses once isEnabled is set true.
     */
    constructor(node: ObservingNode) : this(0, node, false)
    /**
     * The lambda receives this callback, so it can, for example, disable itself.
     */
    constructor(enabled: Boolean, onBack: Function1<BackPressCallback, Unit>) : this(3, onBack, enabled)

    override fun handleOnBackPressed() {
        when (this.kind) {
            0 -> {
                val node = this.target
                node as ObservingNode?
                node!!.onBackPressed()
            }

            1 -> {
                val detailProductActivity = this.target
                detailProductActivity as DetailProductActivity?
                detailProductActivity!!.lifecycleScope.launch(
                    block = RepeatOnStartedCollector(detailProductActivity, null)
                )
            }

            2 -> {
                val loginActivity = this.target
                loginActivity as LoginActivity?
                loginActivity!!.setResult(Activity.RESULT_OK)
                loginActivity.finish()
            }

            3 -> {
                val onBack = this.target
                onBack as Function1<BackPressCallback, Unit>?
                onBack!!.invoke(this)
            }

            else -> {
                val readerActivity = this.target
                readerActivity as ReaderActivity?
                // Only report the reading progress back when neither flag is set.
                if (!readerActivity!!.getCoreViewModel().isSyncSkipped && !readerActivity.getCoreViewModel().isSyncBlocked) {
                    val intent = Intent()
                    // The activity's caller receives the current syncReading value as the
                    // "syncReading" extra.
                    intent.putExtra("syncReading", readerActivity.getCoreViewModel().syncReading)
                    readerActivity.setResult(Activity.RESULT_OK, intent)
                }
                // Analytics and the audio-service call run whether or not a result was set.
                readerActivity.sendInsiderAnalytics()
                readerActivity.connectAudioService { _, _, _, _, _, _ ->
                    null
                }
            }
        }
    }

    private fun reset() {}

    private fun ignoreStart(backEvent: xg0) {}

    private fun ignoreProgress(backEvent: xg0) {}

    override fun handleOnBackProgressed(backEvent: xg0) {
        // For kind 0 the start, progress and cancel events are swallowed, so only the final back
        // press reaches the node.
        if (this.kind != 0) {
            super.handleOnBackProgressed(backEvent)
        }
    }

    override fun handleOnBackStarted(backEvent: xg0) {
        if (this.kind != 0) {
            super.handleOnBackStarted(backEvent)
        }
    }

    override fun handleOnBackCancelled() {
        if (this.kind != 0) {
            super.handleOnBackCancelled()
        }
    }
}
