/*
 * Shows the reading-reminder bottom sheet when an Event carrying the reminder count arrives,
 * taking the content through getContentIfNotHandled so nothing happens when that returns null. The
 * sheet offers activate and remind-later buttons and adds a third button once the count is above
 * 2. It is shown under a fixed tag, and the first argument of show comes from hideDialog for that
 * same tag.
 */
package unnamed

import com.torberio.scoop.presentation.reader.ReaderActivity
import com.torberio.scoop.presentation.uikit.bottomsheet.InformationVerticalBottomSheetDialog
import com.torberio.scoop.presentation.uikit.extension.Event
import com.torberio.scoop.presentation.uikit.extension.hideDialog

class ReadingReminderObserver(
    private val activity: ReaderActivity,
) : Function1<Event<*>, Unit> {
    override operator fun invoke(event: Event<*>) {
        event.getContentIfNotHandled()?.let { value ->
            val reminderCount = (value as Number).toInt()
            val dialog =
                InformationVerticalBottomSheetDialog.newInstance(
                    title = activity.getString(StringResources.reading_reminder_title),
                    desc = activity.getString(StringResources.reading_reminder_desc),
                    imageRes = DrawableIds.ic_reading_reminder,
                    firstBtnText = activity.getString(StringResources.activate),
                    secondBtnText = activity.getString(StringResources.reminde_later),
                    thirdBtnText =
                        if (reminderCount > 2) {
                            // Example: a count of 3 adds the don't-show-again button, while a
                            // count of 2 leaves thirdBtnText null.
                            activity.getString(
                                StringResources.dont_show_again,
                            )
                        } else {
                            null
                        },
                )
            dialog.apply {
                setOnDismissDialog {
                }
                setOnFirstActionClicked {
                }
                setOnSecondActionClicked {
                }
                setOnThirdActionClicked {
                }
            }
            dialog.show(
                activity.hideDialog("information-dialog-tag"),
                "information-dialog-tag",
            )
        }
    }
}
