package unnamed

import com.torberio.scoop.presentation.reader.ReaderActivity
import com.torberio.scoop.presentation.uikit.bottomsheet.InformationVerticalBottomSheetDialog
import com.torberio.scoop.presentation.uikit.extension.Event
import com.torberio.scoop.presentation.uikit.extension.hideDialog

class ReadingReminderObserver(
    private val activity: ReaderActivity,
) : Function1<Event<*>, Unit> {
    override operator fun invoke(event: Event<*>) {
        // getContentIfNotHandled makes the dialog show at most once per event, even if the
        // observer fires again.
        event.getContentIfNotHandled()?.let { value ->
            val reminderCount = (value as Number).toInt()
            val dialog =
                InformationVerticalBottomSheetDialog.newInstance(
                    firstTitle = activity.getString(StringResources.reading_reminder_title),
                    firstDesc = activity.getString(StringResources.reading_reminder_desc),
                    firstImageDrawable = DrawableIds.ic_reading_reminder,
                    firstActionTitle = activity.getString(StringResources.activate),
                    secondActionTitle = activity.getString(StringResources.reminde_later),
                    thirdActionTitle =
                        if (reminderCount > 2) {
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
            // The same tag string is passed to both calls; keep the two identical.
            dialog.show(
                activity.hideDialog("information-dialog-tag"),
                "information-dialog-tag",
            )
        }
    }
}
