/*
 * Acts as a single-argument function whose behavior is picked by kind: invoke casts the captured
 * target and the argument p1 to the types that branch expects, then runs that branch's action.
 * Integers 0 to 18 each select their own branch, and any other kind falls to the final branch. The
 * value of the chosen branch becomes the result, so branches that end in a call returning nothing
 * yield Unit. If target or p1 does not match the types for its kind, the cast throws
 * ClassCastException before any work is done.
 */
package unnamed

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.viewModelScope
import com.zallador.talsec.security.b0
import com.torberio.scoop.SmartPinProductListViewModelFactory
import com.torberio.scoop.domain.model.smartpin.InitialLocationModel
import com.torberio.scoop.presentation.login.identity.UserIdentityActivity
import com.torberio.scoop.presentation.profile.reminder.StreakReadingReminderActivity
import com.torberio.scoop.presentation.reader.core.model.NavigationItem
import com.torberio.scoop.presentation.reader.fragment.tab.ReaderTabFragment
import com.torberio.scoop.presentation.reader.fragment.tab.tableOfContent.TableOfContentFragment
import com.torberio.scoop.presentation.smartpin.productlist.SmartPinProductListActivity
import com.torberio.scoop.presentation.smartpin.scanner.SmartPinScannerActivity
import com.torberio.scoop.presentation.uikit.bottomsheet.TimePickerBottomSheetDialog
import com.torberio.scoop.presentation.uikit.extension.onActivityErrorMessage
import com.torberio.scoop.presentation.uikit.extension.onFragmentErrorMessage
import com.torberio.scoop.presentation.uikit.wheeldate.WheelDateDialog
import kotlin.reflect.KTypeProjection
import kotlinx.coroutines.launch

// Dispatches to one of several captured actions, selected by [kind].
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
class ActionDispatcher2(val target: Any?, val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        return when (this.kind) {
            0 -> {
                SmartPinProductListActivity.Companion
                val model = this.target as InitialLocationModel
                val factory = p1 as SmartPinProductListViewModelFactory
                // The factory builds its product from the captured location model, and that
                // product is returned as the result.
                return factory.create(model)
            }
            1 -> {
                val state = this.target as SmartPinProductListState
                val isLoading = p1 as Boolean
                // This is true while loading or once content is ProductListLoaded; for example,
                // isLoading=false with any other content gives false.
                return isLoading || state.content is ProductListLoaded
            }
            2 -> {
                SmartPinScannerActivity.Companion
                val activity = this.target as SmartPinScannerActivity
                val locationId = p1 as String
                val intent = Intent()
                intent.putExtra("location_id", locationId)
                // -1 is Activity.RESULT_OK, so the caller receives the scanned id under
                // "location_id" in the result intent before this activity closes.
                activity.setResult(-1, intent)
                activity.finish()
            }
            3 -> {
                val key = this.target as AutoDismissState
                val item = p1 as bv3
                // The Boolean comparison is the branch value and is returned to the caller.
                item.a == key
            }
            4 -> {
                val mutable = this.target as s1b
                // All access to the placement is done while holding mutable.g; the !! on i and b
                // throws NullPointerException if either is unset.
                synchronized(mutable.g) {
                    val placement = mutable.i!!
                    val interval = placement.b!!
                    val provider = placement.d
                    var scopeMap = placement.c
                    // The scope map is created only once: the first call stores it on the
                    // placement and hands it to f.n together with the interval, and later calls
                    // reuse the stored map.
                    if (scopeMap == null) {
                        scopeMap = fm7()
                        placement.c = scopeMap
                        placement.f.n(interval, scopeMap)
                    }
                    placement.b(p1, provider, interval, scopeMap)
                }
                Unit
            }
            5 -> {
                StreakReadingReminderActivity.Companion
                val activity = this.target as StreakReadingReminderActivity
                val view = p1 as View
                TimePickerBottomSheetDialog.Companion
                // A new dialog is built on each click, and its save callback is registered before
                // show so that no save can be missed.
                val dialog = TimePickerBottomSheetDialog()
                dialog.onSaveTime(MultiCaseLambda(3, activity, dialog))
                dialog.show(activity.supportFragmentManager, dialog.tag)
            }
            6 -> {
                val modifier = this.target as rgb
                val props = p1 as fq4
                // Each graphics property below takes the box value only when its flag check
                // passes, and otherwise uses the identity default: 1 for the first three values, 0
                // for the offsets and rotations, no clip and RectangleShape.
                val box = modifier.resolveAnimatedStyleFor(4)
                val elevation = if (box.u(21)) box.H else 1.0f
                val graphicsElevation = props as xv9
                graphicsElevation.e(elevation)
                val scaleX = if (box.u(22)) box.I else 1.0f
                graphicsElevation.o(scaleX)
                val scaleY = if (box.u(23)) box.J else 1.0f
                graphicsElevation.r(scaleY)
                val translationX = if (box.u(24)) box.K else 0.0f
                graphicsElevation.B(translationX)
                val translationY = if (box.u(25)) box.L else 0.0f
                graphicsElevation.C(translationY)
                val shadowElevation = if (box.u(26)) box.M else 0.0f
                graphicsElevation.h(shadowElevation)
                val rotationX = if (box.u(27)) box.N else 0.0f
                graphicsElevation.i(rotationX)
                val rotationZ = if (box.u(28)) box.O else 0.0f
                graphicsElevation.n(rotationZ)
                // If flag 54 is set while T is null, the !! throws.
                val blurRadius = if (box.v(54)) box.T!! else null
                graphicsElevation.g(blurRadius)
                val pivotFraction = OffsetValue.b
                // When only one pivot flag is set, the other axis keeps its default; for example,
                // with only flag 29 set and P=0.2, the origin is (0.2, pivotFractionY).
                val origin = if (box.u(29) || box.u(30)) {
                    val fallbackX = pivotFraction.pivotFractionX
                    val pivotX = if (box.u(29)) box.P else fallbackX
                    val fallbackY = pivotFraction.pivotFractionY
                    val pivotY = if (box.u(30)) box.Q else fallbackY
                    TransformOrigin(pivotX, pivotY)
                } else {
                    pivotFraction
                }
                graphicsElevation.A(origin)
                val clip = if (box.u(31)) box.D else false
                graphicsElevation.d(clip)
                val shape = if (box.v(53)) box.E else RectangleShape
                graphicsElevation.y(shape)
            }
            7 -> {
                TableOfContentFragment.Companion
                val fragment = this.target as TableOfContentFragment
                val navItem = p1 as NavigationItem
                val vm = fragment.coreViewModel
                // The navigation is launched asynchronously in the view model scope, and the
                // reader tab is dismissed right away without waiting for it to finish.
                vm.viewModelScope.launch(block = MultiCaseSuspendLambda2(vm, navItem, null, 22))
                // If the lazy value holds no fragment, the safe call skips the dismiss;
                // dismissAllowingStateLoss also works after the host has saved its state.
                val dialog = fragment.lazyValue.value as ReaderTabFragment?
                dialog?.dismissAllowingStateLoss()
                Unit
            }
            8 -> {
                val source = this.target as CancellationSource
                val cause = p1 as Throwable
                return kotlinx.coroutines.tasks.b(source, cause)
            }
            9 -> {
                val item = this.target as PartialState
                val action = p1 as TextValue.SpanEntry
                val link = action.a
                // The item is attached only to Url or Clickable links whose b is still null, so an
                // existing b is never overwritten and every other span entry is returned
                // unchanged.
                if (link is AnnotatedLink.Url && link.b == null) {
                    action.copy(a = link.copy(b = item))
                } else if (link is AnnotatedLink.Clickable && link.b == null) {
                    action.copy(a = link.copy(b = item))
                } else action
            }
            10 -> {
                val animatable = this.target as AnimatableValue
                val marker = p1 as StableMarker5
                return ValueFactories.AnimatableFactory(animatable)
            }
            11 -> {
                val wrapper = this.target as ValueWrapper2
                val marker = p1 as StableMarker5
                return ValueFactories.WrapperFactory(wrapper)
            }
            12 -> {
                val tuple = this.target as n9c
                val builder = p1 as ElementBuilder
                // Elements are registered in this order, so first, second and third take positions
                // 0, 1 and 2.
                builder.element("first", tuple.a.descriptor)
                builder.element("second", tuple.b.descriptor)
                builder.element("third", tuple.c.descriptor)
            }
            13 -> {
                val map = this.target as xac
                val tuple = p1 as KTypeProjection
                return xac.a(map, tuple)
            }
            14 -> {
                UserIdentityActivity.Companion
                val activity = this.target as UserIdentityActivity
                val state = p1 as Int
                // Writing the value straight into the view model's selectedPosition makes any
                // observers of that value react.
                activity.viewModel.selectedPosition.value = state
            }
            15 -> {
                val event = this.target as ComposeEvent
                val marker = p1 as StableMarker5
                return EventFactories.EventFactory(event)
            }
            16 -> {
                val fragment = this.target as Fragment
                val messageArgs = p1 as StringPair
                return onFragmentErrorMessage(fragment, messageArgs)
            }
            17 -> {
                val activity = this.target as Activity
                val messageArgs = p1 as StringPair
                return onActivityErrorMessage(activity, messageArgs)
            }
            18 -> {
                val dialog = this.target as WheelDateDialog
                val view = p1 as View
                return WheelDateDialog.onSaveClick(dialog, view)
            }
            else -> {
                val config = this.target as b0
                val request = p1 as yy2
                // Any kind outside 0 to 18 lands here.
                b0.a(config, request)
            }
        }
    }
}
