/*
 * Suspend extension helpers: one shows a security toast, waits, then either shows a reminder or
 * marks the app responded and exits; others delete one bookmark, drive appearance animations, and
 * clear tables before a WAL checkpoint and VACUUM. The functions share no state beyond their
 * receivers.
 */
package unnamed

import android.app.Activity
import androidx.room.RoomDatabase
import com.torberio.scoop.BaseApp
import com.torberio.scoop.presentation.uikit.extension.showCustomToast
import kotlinx.coroutines.delay

suspend fun BaseApp.showSecurityToastThenExit(
    activity: Activity,
    message: String,
    logout: Boolean
) {
    activity.showCustomToast(message)
    // The 350 ms pause lets the first toast show before the activity is checked and possibly
    // closed.
    delay(350)

    // Skips everything once the activity is finishing or destroyed, so no second toast or exit
    // runs against a dying activity.
    if (!activity.isFinishing && !activity.isDestroyed) {
        if (logout) {
            activity.showCustomToast("This is a friendly reminder for your security.")
        } else {
            responded = true
            activity.finishAffinity()
            this.killProcessNow()
        }
    }
}

suspend fun BookmarkRepositoryImpl.deleteBookmarkEntry(
    bookId: Int?,
    bookType: String,
    isNarration: Boolean
) {
    bookmarkDao.deleteBookmarkSingle(
        bookId = bookId,
        bookType = bookType,
        isNarration = isNarration
    )
}

suspend fun AppearanceView.animateAppearance(
    isShowing: Boolean,
    animationSpec: r14,
    onAnimationComplete: () -> Unit
) {
    try {
        // Snapping to 0 restarts the show animation from its beginning; otherwise it continues
        // from the current value.
        if (isShowing)
            animatable.snapTo(0f)

        animatable.animateTo(
            targetValue = 1f,
            animationSpec = animationSpec,
            block = { onAnimationComplete() }
        )
    } finally {
        // Runs even on cancellation or failure, so the progress flag cannot stay true.
        isAppearanceAnimationInProgress = false
    }
}

suspend fun SuspendDataSource.maintainDatabase(
    database: RoomDatabase,
    hasForeignKeys: Boolean,
    tables: Array<String>
) {
    if (!this.inTransaction()) {
        database.invalidationTracker.f()
    }
    this.withTransaction(TransactionMode.IMMEDIATE) {
        if (hasForeignKeys) {
            // Defers foreign key checks until commit, so the deletes may run in any table order.
            execSQL("PRAGMA defer_foreign_keys = TRUE")
        }
        tables.forEach { table ->
            execSQL("DELETE FROM `$table`")
        }
    }
    // Checkpoint and vacuum only once no transaction is left open
    if (this.inTransaction()) return
    execSQL("PRAGMA wal_checkpoint(FULL)")
    execSQL("VACUUM")
    database.invalidationTracker.d()
}

suspend fun Animatable3.animateThenInvoke(
    goTo: Boolean,
    animationSpec: jv,
    block: () -> Unit
) {
    animateTo(
        targetValue = if (goTo) 1f else 0f,
        animationSpec = animationSpec
    )
    block()
}
