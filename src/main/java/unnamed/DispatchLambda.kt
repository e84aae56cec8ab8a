/*
 * Routes one argument to one of many unrelated actions chosen by an integer kind fixed at
 * construction, casting both the captured target and the argument to the types that branch
 * expects. Each branch's result is returned as is, with Unit for branches that only have side
 * effects. A target or argument of the wrong type for the kind fails with a cast exception. Every
 * kind outside 0 to 28 falls through to the last branch.
 */
package unnamed

import android.content.Intent
import android.view.View
import androidx.paging.PagedList
import androidx.room.RoomDatabase
import com.torberio.scoop.databinding.ActivityPremiumPackageBinding
import com.torberio.scoop.domain.model.smartpin.InitialLocationModel
import com.torberio.scoop.presentation.reader.fragment.footnote.viewModel.ReaderFootnoteViewModel
import com.torberio.scoop.presentation.reader.fragment.search.ReaderSearchFragment
import com.torberio.scoop.presentation.reader.fragment.tab.ReaderTabFragment
import com.torberio.scoop.presentation.smartpin.landing.SmartPinLandingActivity
import com.torberio.scoop.presentation.smartpin.productlist.SmartPinProductListActivity
import com.torberio.scoop.presentation.uikit.bottomsheet.NetworkConnectionBottomSheetDialog
import com.telnetro.readingsystem.base.SearchResultItem
import com.telnetro.readingsystem.exception.TelnetroException
import java.lang.ref.WeakReference
import kotlinx.coroutines.CancellationException

// Shared one-argument function: [kind] selects which action runs on the captured [target].
class DispatchLambda(val target: Any?, val kind: Int) : (Any?) -> Any? {
    override fun invoke(actualGetter: Any?): Any? = when (kind) {
        0 -> NetworkConnectionBottomSheetDialog.onReloadClick(target as NetworkConnectionBottomSheetDialog, actualGetter as View)
        // Accepts the text item and always reports true, whatever accept returns.
        1 -> (target as MultiValue).accept(actualGetter as TextItem).let { true }
        2 -> run {
            // Copies the serializer's annotations onto the descriptor being built.
            val builder = actualGetter as ElementBuilder; val annotations = (target as AnnotatedSerializer).annotations
            builder.annotations = annotations
            Unit
        }
        3 -> run {
            val paddings = actualGetter as PropertyInspector
            val paddingState = target as ComposableHolder
            paddings.properties.set("paddingValues", paddingState)
            Unit
        }
        4 -> PagedList.b(target as PagedList.Callback, actualGetter as WeakReference<*>)
        5 -> run {
            // Formats an element index as "name: serialName"; index 0 named "id" with an Int
            // descriptor gives "id: kotlin.Int".
            val descriptor = target as GeneratedSerialDescriptor; val index = actualGetter as Int
            "${descriptor.elementNames[index]}: ${descriptor.getElementDescriptor(index).serialName}"
        }
        6 -> run {
            val linedValues = actualGetter as ElementBuilder
            val key = target as PolymorphicTypeSerializer
            val stringDescriptor = String.serializer().descriptor
            // Describes the polymorphic shape as a "type" string element followed by a "value"
            // element whose descriptor is named after the base class, so base class Shape gives
            // Polymorphic<Shape>.
            linedValues.element("type", stringDescriptor)
            val descriptor = "kotlinx.serialization.Polymorphic<" + key.baseClass.simpleName + ">"
            linedValues.element("value", buildSerialDescriptor(descriptor, OpenPolymorphicKind))
            linedValues.annotations = key.annotations
            Unit
        }
        7 -> run {
            // The pair carries the title first and the description second, and both must be
            // strings or the cast throws.
            val binding = target as ActivityPremiumPackageBinding; val error = actualGetter as Pair<*, *>
            val title = error.first as String; val description = error.second as String
            binding.tvEmptyContent.setText(title)
            binding.tvEmptyContentDesc.setText(description)
            Unit
        }
        8 -> {
            // The exception is only type-checked; its contents are not used.
            val filter = target as ReaderFootnoteViewModel; actualGetter as TelnetroException
            filter.showLoadError()
            Unit
        }
        9 -> ReaderSearchFragment.onSearchResultSelected(target as ReaderSearchFragment, actualGetter as SearchResultItem)
        10 -> ReaderTabFragment.notifyNotesClicked(target as ReaderTabFragment, actualGetter as Edit)
        11 -> run {
            ((target as AwaitingContinuation) as ResumableContinuationImpl).resume(actualGetter)
            Unit
        }
        12 -> run {
            val convert = target as CompositionRegistry
            val remap = actualGetter as Throwable
            val unresolved = CancellationException("Recomposer effect job completed", remap)
            // Under the state lock, an existing runner job moves the state to ShuttingDown, is
            // cancelled with a CancellationException whose cause is the effect's throwable, drops
            // the pending work continuation, and leaves further handling to its completion; with
            // no runner job the cause is stored and the state goes straight to ShutDown.
            synchronized(convert.stateLock) {
                val value = convert.runnerJob
                if (value != null) {
                    convert.stateFlow.value = RecomposerState.ShuttingDown
                    value.cancel(unresolved)
                    convert.workContinuation = null; value.invokeOnCompletion(SwitchedLambda(1, convert, remap))
                } else {
                    convert.closeCause = unresolved; convert.stateFlow.value = RecomposerState.ShutDown
                }
            }
            Unit
        }
        13 -> run {
            (target as androidx.room.c_2).h = actualGetter as MigrationResult
            Unit
        }
        14 -> RoomDatabase.c(target as RoomDatabase, actualGetter as androidx.room.b)
        15 -> run {
            val query = target as BindingQuery
            val statement = actualGetter as SqliteStatement
            // SQLite parameter slots start at 1, so the loop runs over 1..argCount and reads each
            // binding array at the same slot; type codes 1 to 5 bind null, long, double, text and
            // blob, and any other code leaves the slot unbound.
            for (slot in 1..query.argCount) {
                when (query.bindingTypes[slot]) {
                    1 -> statement.bindNull(slot)
                    2 -> statement.bindLong(slot, query.longBindings[slot])
                    3 -> statement.bindDouble(slot, query.doubleBindings[slot])
                    4 -> {
                        val ivySerializerCollection = query.stringBindings[slot]
                        if (ivySerializerCollection == null) {
                            // A text or blob slot with no stored value throws instead of binding
                            // null.
                            PreconditionThrowers.throwIllegalArgument("Required value was null.")
                        }
                        statement.bindText(slot, ivySerializerCollection)
                    }
                    5 -> {
                        val bombCounter = query.blobBindings[slot]
                        if (bombCounter == null) {
                            PreconditionThrowers.throwIllegalArgument("Required value was null.")
                        }
                        statement.bindBlob(slot, bombCounter)
                    }
                }
            }
            Unit
        }
        // Without a registry every value counts as saveable.
        16 -> (target as SaveableHolder).registry?.canBeSaved(actualGetter) ?: true
        17 -> run {
            val scroller = target as ScrollState2; val delta = actualGetter as Float
            // Adds the sub-pixel remainder carried from earlier calls; position 10, delta 1.3,
            // remainder 0.4 and max 20 give 11.7, in range, so 1.7 rounds to 2, the position
            // becomes 12 and -0.3 is carried forward.
            val desiredDelta = scroller.scrollPosition + delta + scroller.accumulatedDelta
            val newScrollPosition = desiredDelta.coerceIn(0f, (scroller.maxScrollPosition as InsetsState).intValue.toFloat())
            // When clamping changed the target, the pixels actually consumed are returned instead
            // of the request: position 10, max 12 and desired 13.7 move the position by 2 and
            // return 2.0.
            val changed = desiredDelta != newScrollPosition
            val targetToInt = newScrollPosition - scroller.scrollPosition
            val currentValueOf = Math.round(targetToInt)
            (scroller.scrollPositionState as InsetsState).intValue = scroller.scrollPosition + currentValueOf
            scroller.accumulatedDelta = targetToInt - currentValueOf.toFloat()
            if (changed) targetToInt else delta
        }
        18 -> run {
            val currency = actualGetter as Offset; val boundsInRoot = target as NestedScrollDelegate
            // The offset travels packed into a single value, and the scroll result is wrapped back
            // into an Offset.
            Offset(boundsInRoot.performScroll(boundsInRoot.scrollScope, currency.packedValue, boundsInRoot.priority))
        }
        19 -> run {
            (actualGetter as SemanticsReceiver).role = (target as Role).role
            Unit
        }
        20 -> (target as Class<*>).isInstance(actualGetter)
        21 -> run {
            val toMutableSet = target as NullableSequence
            // A null element fails; any other element is passed through unchanged.
            if (actualGetter == null) Errors.failWithSubject(toMutableSet, 46, "null element found in ")
            actualGetter
        }
        22 -> run { val left = target as Array<*>; left.contains(actualGetter) }
        23 -> run { val left = target as List<*>; left.contains(actualGetter) }
        24 -> run {
            val descriptor = target as BuiltSerialDescriptor; val index = actualGetter as Int
            "${descriptor.elementNames[index]}: ${descriptor.elementDescriptors[index].serialName}"
        }
        25 -> run {
            val revertModel = actualGetter as GraphicsLayerReceiver; val tableOfForeignKeys = target as ShadowGraphicsLayerElement; val privateKey = tableOfForeignKeys.elevation; val entity = revertModel as ReusableLayerScope
            // Elevation is scaled by the layer's density, so 4 at density 2.5 becomes a shadow
            // elevation of 10.
            entity.setShadowElevation(entity.graphicsDensity.density * privateKey)
            tableOfForeignKeys.shape.let { entity.setShape(it) }
            tableOfForeignKeys.clip.let { entity.setClip(it) }
            tableOfForeignKeys.ambientColor.let { entity.setAmbientShadowColor(it) }
            entity.setSpotShadowColor(tableOfForeignKeys.spotColor)
            Unit
        }
        26 -> run {
            // Copies every layer property onto the scope, using its setters where they exist.
            val key = actualGetter as GraphicsLayerReceiver; val throttle = target as LayerPropertiesElement; val timeoutMs = throttle.scaleX
            key as ReusableLayerScope; key.setScaleX(timeoutMs)
            key.setScaleY(throttle.scaleY); key.setAlpha(throttle.alpha); key.setTranslationX(throttle.translationX); key.setTranslationY(throttle.translationY)
            key.setShadowElevation(throttle.shadowElevation); key.setRotationX(throttle.rotationX); key.setRotationY(throttle.rotationY); key.setRotationZ(throttle.rotationZ)
            // Fields without a setter are compared first, so their bit in mutatedFields is set
            // only when the value really changes.
            val cameraDistance = throttle.cameraDistance; if (key.cameraDistance != cameraDistance) {
                key.mutatedFields = key.mutatedFields or 0x800; key.cameraDistance = cameraDistance
            }
            key.setTransformOrigin(throttle.transformOrigin)
            key.setShape(throttle.shape)
            val localPackage = throttle.clip; key.setClip(localPackage)
            val annotations = throttle.renderEffect; if (key.renderEffect != annotations) {
                key.mutatedFields = key.mutatedFields or 0x20000; key.renderEffect = annotations
            }
            val assertBuilderAvailability = throttle.ambientShadowColor; key.setAmbientShadowColor(assertBuilderAvailability)
            key.setSpotShadowColor(throttle.spotShadowColor)
            val className = throttle.compositingStrategy; if (key.compositingStrategy != className) {
                key.mutatedFields = key.mutatedFields or 0x8000; key.compositingStrategy = className
            }
            val modifier = throttle.blendMode; if (key.blendMode != modifier) {
                key.mutatedFields = key.mutatedFields or 0x80000; key.blendMode = modifier
            }
            key.setColorFilter(throttle.colorFilter)
            val sourceRoot = throttle.layerHint; if (key.layerHint != sourceRoot) {
                key.mutatedFields = key.mutatedFields or 0x100000; key.layerHint = sourceRoot
            }
            Unit
        }
        27 -> run {
            val pluginsToFilter = target as SingleSubscriptionManager
            val firstElement = pluginsToFilter.sendChannel; if (pluginsToFilter.sendChannel != firstElement) {
                StateChecks.throwIllegalStateException("Requested a SingleSubscriptionSnapshotFlowManager to manage multiple subscriptions")
            }
            // A single watched object is kept in its own slot until a second arrives; the second
            // moves both into a new set and clears the slot, later ones join the set, and finding
            // both slot and set filled is an error.
            val tmpLocal = pluginsToFilter.workingWatchSet; val existingCurrency = pluginsToFilter.workingSoleWatchedObject; if (tmpLocal != null) {
                if (existingCurrency != null) StateChecks.throwIllegalStateException("workingSoleWatchedObject must be null when workingWatchSet is non-null")
                tmpLocal.add(actualGetter)
            } else
                if (existingCurrency == null) pluginsToFilter.workingSoleWatchedObject = actualGetter
                else {
                    val mutableScatterSetOf = mutableScatterSetOf<Any?>()
                    mutableScatterSetOf.add(existingCurrency); mutableScatterSetOf.add(actualGetter); pluginsToFilter.workingWatchSet = mutableScatterSetOf
                    pluginsToFilter.workingSoleWatchedObject = null
                }
            Unit
        }
        // Tests whether the holder's anchor, taken as a gap anchor, is present in the slot
        // storage.
        28 -> (target as SlotStorage).containsAnchor((actualGetter as AnchorHolder).anchor.asGapAnchor())
        else -> run {
            // Opens the product list with the location stored under "location_info", then finishes
            // the landing activity.
            val activity = target as SmartPinLandingActivity; val location = actualGetter as InitialLocationModel
            val intent = Intent(activity, SmartPinProductListActivity::class.java)
            intent.putExtra("location_info", location)
            activity.startActivity(intent); activity.finish()
            Unit
        }
    }
}
