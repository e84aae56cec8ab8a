/*
 * Puts several composable and coroutine callbacks behind one three-argument function object, and
 * type picks which one runs. Branches 0, 2 and 5 only cast their arguments and pass them to
 * BufferedChannel, MutexImpl and RouteSerializerKt helpers. Branches 1, 3, 4, 6 and 7 take a
 * ComposerImpl in p2 and an Int change mask in p3, and they bracket their work with trace start
 * and end calls. Any other type sets a typeface span on a Spannable. What first and second hold
 * depends on the branch.
 */
package unnamed

import android.graphics.Typeface
import android.text.Spannable
import androidx.navigation.NavType
import androidx.navigation.serialization.RouteBuilder
import androidx.navigation.serialization.RouteSerializerKt
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.channels.BufferedChannel
import kotlinx.coroutines.sync.MutexImpl

/** Several lambda bodies merged into one class; [type] selects which one runs. */
class ComposeLambda2(val type: Int, val first: Any?, val second: Any?) : (Any?, Any?, Any?) -> Any? {

  /**
   * Builds branch 7 with onResult in first and state in second, the order the casts in branch 7
   * expect.
   */
  constructor(state: SmartPinScannerState, onResult: (Float) -> Unit) : this(7, onResult, state)

  override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
    // Read once per call; branches 1 and 3 compare the U() result with it by identity.
    val empty = ez1.b
    when (type) {
      0 -> {
        return BufferedChannel.a(first as Function1<*, *>, second, p1 as Throwable?, p2, p3 as CoroutineContext?)
      }
      1 -> {
        val indication = first as ec5
        val interactionSource = second as jj5
        val changed: Int = p3 as Int
        val composer1: ComposerImpl = p2 as ComposerImpl
        composer1.l0(-353972293)
        if (ComposerKt.isTraceInProgress()) {
          ComposerKt.traceEventStart(-353972293, changed, -1, "androidx.compose.foundation.indication.<anonymous> (Indication.kt:176)")
        }
        val instance = indication.b(interactionSource, composer1)
        val invalid: Boolean = composer1.o(instance)
        var value: Any? = composer1.U()
        // A new hc5 is built from instance and passed to w0 when o(instance) returns true or U()
        // returned the empty marker; otherwise the earlier hc5 is returned unchanged.
        if (invalid || value === empty) {
          value = hc5(instance)
          composer1.w0(value)
        }
        val modifier = value as hc5
        if (ComposerKt.isTraceInProgress()) {
          ComposerKt.traceEventEnd()
        }
        composer1.z(false)
        return modifier
      }
      2 -> {
        return MutexImpl.c(first as MutexImpl?, second, p1 as Throwable?, p2, p3 as CoroutineContext?)
      }
      3 -> {
        val onEvent = first as Function1<*, *>
        val disallowIntercept = second as ct9?
        val changed = p3 as Int
        val c1 = p2 as ComposerImpl
        c1.l0(374375707)
        if (ComposerKt.isTraceInProgress())
          ComposerKt.traceEventStart(374375707, changed, -1,
            "androidx.compose.ui.input.pointer.pointerInteropFilter.<anonymous> (PointerInteropFilter.android.kt:78)")
        var h = c1.U()
        // A ds8 is created only when U() gives the empty marker, so the same filter object is
        // reused and only rewired below.
        if (h === empty) {
          h = ds8()
          c1.w0(h)
        }
        val filter = h as ds8
        filter.a = onEvent
        // Clears the back link on the previous ct9 before replacing it, so an old ct9 no longer
        // points at this filter; the new one is then linked both ways. A null ct9 skips both
        // steps.
        filter.b?.a = null
        filter.b = disallowIntercept
        disallowIntercept?.a = filter
        if (ComposerKt.isTraceInProgress())
          ComposerKt.traceEventEnd()
        c1.z(false)
        return filter
      }
      4 -> {
        val function: () -> Unit = first as () -> Unit
        val changed: Int = p3 as Int
        // The body is skipped only when bit 4 is set and bit 0 is clear. For example, changed 16
        // gives 16 and is skipped, 17 gives 17 and runs, and 0 gives 0 and runs.
        val shouldRun: Boolean = (changed and 0x11) != 16
        val g: Int = changed and 1
        val composer2: ComposerImpl = p2 as ComposerImpl

        if (composer2.Z(g, shouldRun)) {
          if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-498777827, changed, -1, "com.torberio.scoop.presentation.reader.compose.core.ReaderTopAppBar.<anonymous>.<anonymous> (ReaderTopAppBar.kt:131)")
          }

          val buttonModifier: Modifier = SizeKt.size_3ABfNKs(Modifier.Companion, Dp.constructor_impl(40.0f))

          // A 40 dp IconButton with function as its click handler; its content is LambdaSwitch2
          // case 17 over second.
          IconButtonKt.IconButton(function, buttonModifier, false, null,
            ComposableLambdaKt.rememberComposableLambda(-1483800647, true, LambdaSwitch2(second, 17), composer2, 54),
            composer2, 24624, 12)
          if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd()
          }
        }
        else {
          composer2.c0()
        }
        return Unit
      }
      5 -> {
        return RouteSerializerKt.a(first as Map<String, NavType<Any?>>, second as RouteBuilder<*>, p1 as Int, p2 as String?, p3 as NavType<*>?)
      }
      6 -> {
        val function: () -> Unit = first as () -> Unit
        val secondFunction: () -> Unit = second as () -> Unit
        val sheetScope = p1 as mc8
        val composer2: ComposerImpl = p2 as ComposerImpl
        var changed: Int = p3 as Int

        // When bits 1 and 2 are both clear, sets one of them from o(sheetScope): 4 when it returns
        // true, 2 otherwise.
        if ((changed and 6) == 0) {
          changed = changed or if (composer2.o(sheetScope)) 4 else 2
        }
        // Mask 0x13 keeps bits 0, 1 and 4, and the body is skipped only when bits 1 and 4 are set
        // and bit 0 is clear. For example, changed 16 with o false becomes 18 and is skipped; with
        // o true it becomes 20, masks to 16 and runs.
        val shouldRun: Boolean = (changed and 0x13) != 18
        val g: Int = changed and 1

        if (composer2.Z(g, shouldRun)) {
          if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1381220093, changed, -1, "com.torberio.scoop.presentation.smartpin.productlist.core.SmartPinProductListEndSessionBottomSheet.<anonymous> (SmartPinProductListEndSessionBottomSheet.kt:46)")
          }
          EndSessionBottomSheetKt.EndSessionSheetContent(sheetScope, function, secondFunction, composer2, changed and 14)

          if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd()
          }
        }
        else {
          composer2.c0()
        }
        return Unit
      }
      7 -> {
        val state = second as SmartPinScannerState
        val onResult = first as (Float) -> Unit
        val changed = p3 as Int

        val shouldRun = (changed and 0x11) != 16
        val g: Int = changed and 1
        val composer2: ComposerImpl = p2 as ComposerImpl

        if (composer2.Z(g, shouldRun)) {
          if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1177778257, changed, -1, "com.torberio.scoop.presentation.smartpin.scanner.SmartPinScannerScreen.<anonymous> (SmartPinScannerScreen.kt:175)")
          }

          val modifier = Modifier.Companion

          // A full-size background in Color.b; the same Modifier.Companion base is reused for the
          // viewfinder and the crosshair below.
          val backgroundModifier: Modifier = BackgroundKt.`background_bw27NRU$default`(SizeKt.`fillMaxSize$default`(modifier, 0.0f, 1, null),
            Color.b, null, 2, null)

          val measurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(gh.b, false)

          val currentCompositeKeyHash: Int = java.lang.Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(composer2, 0))

          val localMap = composer2.s()

          val materialized: Modifier = ComposedModifierKt.materializeModifier(composer2, backgroundModifier)

          val nodeFactory = xy1.b
          if (composer2.a == null) ComposablesKt.invalidApplier()
          composer2.p0()
          if (composer2.S) {
            composer2.r(nodeFactory)
          }
          else {
            composer2.z0()
          }

          // Writes the measure policy, locals, key hash and modifier into the node under the xy1
          // keys, with a reconcile between the hash and the modifier.
          val composer22 = Updater.constructor_impl(composer2)
          Updater.set_impl_2(composer22, measurePolicy, xy1.e)
          Updater.set_impl_2(composer22, localMap, xy1.d)
          Updater.set_impl_2(composer22, currentCompositeKeyHash, xy1.f)
          Updater.reconcile_impl(composer22, xy1.g)
          Updater.set_impl_2(composer22, materialized, xy1.c)

          val boxScope = BoxScopeInstance

          // Only an explicit true shows the viewfinder, so false or null takes the else branch.
          // That branch still calls l0 with its own key and then z(false), so both branches make
          // the same pattern of calls.
          if ((state.value as SmartPinScannerUiState).isViewfinderVisible == true) {
            composer2.l0(1669280439)
            SmartPinScannerViewfinder(SizeKt.`fillMaxSize$default`(modifier, 0.0f, 1, null), onResult, composer2, 48)
            composer2.z(false)
          }
          else {
            composer2.l0(1669497625)
            composer2.z(false)
          }
          // The 300 dp crosshair is drawn in every case, placed by boxScope.a with gh.f, and it
          // comes after the viewfinder in the box.
          ImageKt.Image(
            PainterResources_androidKt.painterResource(DrawableIds.ic_smartpin_crosshair, composer2, 0),
            null,
            boxScope.a(SizeKt.size_3ABfNKs(modifier, Dp.constructor_impl(300.0f)), gh.f),
            null, null,
            0.0f,
            null,
            composer2,
            Painter.`$stable` or 0x30,
            120)
          composer2.z(true)
          if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd()
          }
        }
        else {
          composer2.c0()
        }
        return Unit
      }
      else -> {
        val spannable = first as Spannable
        val resolveTypeface = second as Function4<Any?, Any?, Any?, Any?, Any?>
        val spanStyle = p1 as y3b
        val start = p2 as Int
        val end = p3 as Int
        // Null style fields fall back to ma4.n, da4.b and fa4.e before the four values go to
        // resolveTypeface, whose result must be a Typeface.
        val fontWeight = spanStyle.c ?: ma4.n
        val fontStyle = da4.box_impl(spanStyle.d?.a ?: da4.b)
        val fontSynthesis = fa4.box_impl(spanStyle.e?.a ?: fa4.e)
        val typeface = resolveTypeface(spanStyle.f, fontWeight, fontStyle, fontSynthesis) as Typeface
        spannable.setSpan(xbc(typeface), start, end, 33)
        return Unit
      }
    }
  }
}
