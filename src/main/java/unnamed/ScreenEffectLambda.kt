/*
 * Runs one of eight UI or component side effects on an object captured at construction, choosing
 * it by kind and driving it with a Boolean flag.
 */
package unnamed

import android.content.Context
import androidx.work.impl.background.systemalarm.RescheduleReceiver
import com.torberio.scoop.presentation.checkout.NewCheckoutViewModel
import com.torberio.scoop.presentation.detailProduct.DetailProductActivity
import com.torberio.scoop.presentation.detailProduct.viewModel.DetailProductViewModel
import com.torberio.scoop.presentation.library.allcontent.AllContentFragment
import com.torberio.scoop.presentation.library.allcontent.AllContentViewModel
import com.torberio.scoop.presentation.library.item.CollectionItemViewModel
import com.torberio.scoop.presentation.main.MainActivity
import com.torberio.scoop.presentation.uikit.extension.Event
import com.torberio.scoop.presentation.uikit.extension.setVisibleOrGone
import com.torberio.scoop.presentation.uikit.extension.showNetworkConnectionDialog

/**
 * kind fixes the runtime type that captured must have, so a mismatched pair throws
 * ClassCastException only when invoke runs, not at construction.
 */
class ScreenEffectLambda(
    private val kind: Int,
    private val captured: Any,
    private var flag: Boolean
) {
    suspend operator fun invoke(arg: Any?) {
        // Kinds 1, 5 and 6 keep the flag they were created with; the others take it from the argument.
        if (kind != 1 && kind != 5 && kind != 6) {
            // For these kinds arg must be a non-null Boolean or the cast throws, and the new value
            // stays in flag for later calls.
            flag = arg as Boolean
        }
        when (kind) {
            0 -> {
                val screen = captured as AllContentFragment
                // The retry dialog appears only when flag is false, and its positive button
                // reloads the content.
                if (!flag) {
                    screen.showNetworkConnectionDialog(
                        onPositiveButtonClicked = { screen.getAllContent() }
                    )
                }
            }
            1 -> {
                val vm = captured as AllContentViewModel
                // Assigning value directly must happen on the main thread, unlike the postValue
                // calls used for kinds 2 and 4.
                vm.messageLiveData.value = Event(flag)
            }
            2 -> {
                val vm = captured as CollectionItemViewModel
                vm.libraryEvent.postValue(Event(flag))
            }
            3 -> {
                val screen = captured as DetailProductActivity
                // The button shows only when flag is true and isSmartPinSession is false; for
                // example, flag true during an active session still hides it.
                screen.binding.btnPreview.setVisibleOrGone(flag && !screen.isSmartPinSession())
            }
            4 -> {
                val vm = captured as DetailProductViewModel
                vm.previewFileState.postValue(Event(flag))
            }
            5 -> {
                val screen = captured as MainActivity
                // The flag is inverted, so true passes false to toggleAppIcon.
                screen.toggleAppIcon(!flag)
            }
            6 -> {
                val vm = captured as NewCheckoutViewModel
                vm.loadingLiveData.value = Event(flag)
            }
            else -> {
                // Any kind outside 0 to 6 lands here, so captured must be a Context, and flag
                // enables or disables RescheduleReceiver.
                val ctx = captured as Context
                ComponentUtils.setComponentEnabled(ctx, RescheduleReceiver::class.java, flag)
            }
        }
    }
}
