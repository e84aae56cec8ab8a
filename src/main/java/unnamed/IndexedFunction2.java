/*
 * Runs one of several unrelated two-argument function bodies, returning Unit for cases that act
 * only by side effect and a computed value otherwise. invoke passes both arguments to the static
 * invokeCase, which casts them to the types the selected case expects, so an argument pairing that
 * does not match the id fails with a ClassCastException. Cases 0 to 9 are composable bodies driven
 * by a Compose Composer. Cases 10 to 13 assign one property on a layout node, and 14 to 18
 * delegate to ConcurrentWeakMap, CoroutineContext.DefaultImpls and CoroutineContextKt helpers. The
 * remaining cases fail a data-store update, save UI state, give grid spans and rethrow file
 * errors, and any throwable from a case leaves invoke without wrapping.
 */
package unnamed;

import java.io.File;
import java.io.IOException;
import java.util.Map;
import java.util.concurrent.CancellationException;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineContextKt;
import kotlinx.coroutines.debug.internal.ConcurrentWeakMap;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

// Shared two-argument lambda; the id chosen at construction selects which body runs.
public final class IndexedFunction2 implements SuspendFunction2 {
   /**
    * Set only by the constructor. Any value outside 0 to 28 reaches the default case, which
    * expects a SaverScope and a SaveableRegistry.
    */
   public final int id;

   /**
    * Declares IOException because case 21 throws the one it is given; the per-case casts come
    * first, so mismatched arguments fail before any side effect.
    */
   static Object invokeCase(int id, Object first, Object second) throws IOException {
      // Remains null and is what the default case returns when the registry saved nothing.
      Map emptyResult = null;
      // Compose's marker for a remembered slot that has never been written; the remember blocks
      // below test for it by identity.
      ComposerEmptyMarker empty = ComposableEmptyValues.EMPTY;
      switch(id) {
      case 0: {
         Composer composer = (Composer)first;
         int changed = (Integer)second;
         StoreSmartPinBannerSingletons singletons = StoreSmartPinBannerSingletons.INSTANCE;
         // shouldRun is false only when the two low bits of changed equal exactly 2. Example:
         // changed 6 (binary 110) gives false and forceFlag 0, while changed 7 gives true and
         // forceFlag 1; the composer makes the final decision in shouldExecute.
         boolean shouldRun = (changed & 3) != 2;
         int forceFlag = changed & 1;
         ComposerImpl impl = (ComposerImpl)composer;
         if (impl.shouldExecute(shouldRun, forceFlag)) {
            // Start and end tracing are each guarded separately by isTraceInProgress, and the key
            // and label are passed through unchanged.
            if (ComposerKt.isTraceInProgress()) {
               ComposerKt.traceEventStart(-365389157, changed, -1, "com.torberio.scoop.presentation.store.compose.ComposableSingletons$StoreSmartPinBannerKt.lambda$-365389157.<anonymous> (StoreSmartPinBanner.kt:96)");
            }

            // Remember pattern: on the first composition the slot holds the empty marker, so a
            // handler is built and stored, and later recompositions reuse that same instance.
            Object handler = impl.rememberedValue();
            Composer.Companion companion = Composer.Companion;
            if (handler == empty) {
               handler = new SingletonInvoker(28);
               impl.updateRememberedValue(handler);
            }

            StoreSmartPinBannerKt.StoreSmartPinBanner((Supplier2)handler, null, impl, 6, 2);
            if (ComposerKt.isTraceInProgress()) {
               ComposerKt.traceEventEnd();
            }
         } else {
            // Skipping moves the composer past this group's recorded content instead of running
            // the body again.
            impl.skipToGroupEnd();
         }

         return Unit.INSTANCE;
      }
      // Renders a Surface around StoreSmartPinBannerSingletons.surfaceContent, supplying only the
      // content and the composer; cases 4 and 7 have the same shape with other content.
      case 1: {
         Composer composer = (Composer)first;
         int changed = (Integer)second;
         StoreSmartPinBannerSingletons singletons = StoreSmartPinBannerSingletons.INSTANCE;
         boolean shouldRun = (changed & 3) != 2;
         int forceFlag = changed & 1;
         ComposerImpl impl = (ComposerImpl)composer;
         if (impl.shouldExecute(shouldRun, forceFlag)) {
            if (ComposerKt.isTraceInProgress()) {
               ComposerKt.traceEventStart(-1321721249, changed, -1, "com.torberio.scoop.presentation.store.compose.ComposableSingletons$StoreSmartPinBannerKt.lambda$-1321721249.<anonymous> (StoreSmartPinBanner.kt:95)");
            }

            SurfaceKt.Surface_F_jzlyU(null, null, 0L, 0L, null, 0.0F, StoreSmartPinBannerSingletons.surfaceContent, impl, 1572864, 63);
            if (ComposerKt.isTraceInProgress()) {
               ComposerKt.traceEventEnd();
            }
         } else {
            impl.skipToGroupEnd();
         }

         return Unit.INSTANCE;
      }
      // Renders a single spotlight item, passing nothing but the composer.
      case 2: {
         Composer composer = (Composer)first;
         int changed = (Integer)second;
         StoreSpotlightSingletons singletons = StoreSpotlightSingletons.INSTANCE;
         boolean shouldRun = (changed & 3) != 2;
         int forceFlag = changed & 1;
         ComposerImpl impl = (ComposerImpl)composer;
         if (impl.shouldExecute(shouldRun, forceFlag)) {
            if (ComposerKt.isTraceInProgress()) {
               ComposerKt.traceEventStart(-460991809, changed, -1, "com.torberio.scoop.presentation.store.compose.ComposableSingletons$StoreSpotlightContentSectionKt.lambda$-460991809.<anonymous> (StoreSpotlightContentSection.kt:51)");
            }

            SpotlightContentSectionKt.SpotlightContentItem(impl, 0);
            if (ComposerKt.isTraceInProgress()) {
               ComposerKt.traceEventEnd();
            }
         } else {
            impl.skipToGroupEnd();
         }

         return Unit.INSTANCE;
      }
      // Two remembered slots are read in sequence. Each rememberedValue call reads the next slot,
      // so their order must stay fixed: swapping them would give each caller the other's stored
      // object on recomposition.
      case 3: {
         Composer composer = (Composer)first;
         int changed = (Integer)second;
         StoreSpotlightSingletons singletons = StoreSpotlightSingletons.INSTANCE;
         boolean shouldRun = (changed & 3) != 2;
         int forceFlag = changed & 1;
         ComposerImpl impl = (ComposerImpl)composer;
         if (impl.shouldExecute(shouldRun, forceFlag)) {
            if (ComposerKt.isTraceInProgress()) {
               ComposerKt.traceEventStart(607852333, changed, -1, "com.torberio.scoop.presentation.store.compose.ComposableSingletons$StoreSpotlightContentSectionKt.lambda$607852333.<anonymous> (StoreSpotlightContentSection.kt:131)");
            }

            LoadingState4 state = LoadingState4.INSTANCE;
            Object itemHandler = impl.rememberedValue();
            Composer.Companion companion = Composer.Companion;
            if (itemHandler == empty) {
               itemHandler = new CategoryLambdaFactory(19);
               impl.updateRememberedValue(itemHandler);
            }

            Function1 itemCallback = (Function1)itemHandler;
            Object action = impl.rememberedValue();
            if (action == empty) {
               action = new SingletonInvoker(29);
               impl.updateRememberedValue(action);
            }

            // The section gets a fixed title, an empty subtitle, the LoadingState4 singleton and
            // the two remembered callbacks.
            SpotlightContentSectionKt.StoreSpotlightContentSection("Spotlight", "", state, itemCallback, (Supplier2)action, null, impl, 28086, 32);
            if (ComposerKt.isTraceInProgress()) {
               ComposerKt.traceEventEnd();
            }
         } else {
            impl.skipToGroupEnd();
         }

         return Unit.INSTANCE;
      }
      case 4: {
         Composer composer = (Composer)first;
         int changed = (Integer)second;
         StoreSpotlightSingletons singletons = StoreSpotlightSingletons.INSTANCE;
         boolean shouldRun = (changed & 3) != 2;
         int forceFlag = changed & 1;
         ComposerImpl impl = (ComposerImpl)composer;
         if (impl.shouldExecute(shouldRun, forceFlag)) {
            if (ComposerKt.isTraceInProgress()) {
               ComposerKt.traceEventStart(427406833, changed, -1, "com.torberio.scoop.presentation.store.compose.ComposableSingletons$StoreSpotlightContentSectionKt.lambda$427406833.<anonymous> (StoreSpotlightContentSection.kt:130)");
            }

            SurfaceKt.Surface_F_jzlyU(null, null, 0L, 0L, null, 0.0F, StoreSpotlightSingletons.surfaceContent, impl, 1572864, 63);
            if (ComposerKt.isTraceInProgress()) {
               ComposerKt.traceEventEnd();
            }
         } else {
            impl.skipToGroupEnd();
         }

         return Unit.INSTANCE;
      }
      case 5: {
         Composer composer = (Composer)first;
         int changed = (Integer)second;
         StoreTopPicksSingletons singletons = StoreTopPicksSingletons.INSTANCE;
         boolean shouldRun = (changed & 3) != 2;
         int forceFlag = changed & 1;
         ComposerImpl impl = (ComposerImpl)composer;
         if (impl.shouldExecute(shouldRun, forceFlag)) {
            if (ComposerKt.isTraceInProgress()) {
               ComposerKt.traceEventStart(-1643501033, changed, -1, "com.torberio.scoop.presentation.store.compose.ComposableSingletons$StoreTopPicksHighlightSectionKt.lambda$-1643501033.<anonymous> (StoreTopPicksHighlightSection.kt:51)");
            }

            StoreTopPicksHighlightSectionKt.TopPicksHighlightItem(impl, 0);
            if (ComposerKt.isTraceInProgress()) {
               ComposerKt.traceEventEnd();
            }
         } else {
            impl.skipToGroupEnd();
         }

         return Unit.INSTANCE;
      }
      // Same shape as case 3 for the top-picks section, with a different item factory id, a
      // PointerEventLambda as the action and fixed title and subtitle strings.
      case 6: {
         Composer composer = (Composer)first;
         int changed = (Integer)second;
         StoreTopPicksSingletons singletons = StoreTopPicksSingletons.INSTANCE;
         boolean shouldRun = (changed & 3) != 2;
         int forceFlag = changed & 1;
         ComposerImpl impl = (ComposerImpl)composer;
         if (impl.shouldExecute(shouldRun, forceFlag)) {
            if (ComposerKt.isTraceInProgress()) {
               ComposerKt.traceEventStart(672460187, changed, -1, "com.torberio.scoop.presentation.store.compose.ComposableSingletons$StoreTopPicksHighlightSectionKt.lambda$672460187.<anonymous> (StoreTopPicksHighlightSection.kt:135)");
            }

            LoadingState4 state = LoadingState4.INSTANCE;
            Object itemHandler = impl.rememberedValue();
            Composer.Companion companion = Composer.Companion;
            if (itemHandler == empty) {
               itemHandler = new CategoryLambdaFactory(20);
               impl.updateRememberedValue(itemHandler);
            }

            Function1 itemCallback = (Function1)itemHandler;
            Object action = impl.rememberedValue();
            if (action == empty) {
               action = new PointerEventLambda(0);
               impl.updateRememberedValue(action);
            }

            StoreTopPicksHighlightSectionKt.StoreTopPicksHighlightSection("Buku Populer", "Buku yang paling banyak dibaca.", state, itemCallback, (Supplier2)action, null, impl, 28086, 32);
            if (ComposerKt.isTraceInProgress()) {
               ComposerKt.traceEventEnd();
            }
         } else {
            impl.skipToGroupEnd();
         }

         return Unit.INSTANCE;
      }
      case 7: {
         Composer composer = (Composer)first;
         int changed = (Integer)second;
         StoreTopPicksSingletons singletons = StoreTopPicksSingletons.INSTANCE;
         boolean shouldRun = (changed & 3) != 2;
         int forceFlag = changed & 1;
         ComposerImpl impl = (ComposerImpl)composer;
         if (impl.shouldExecute(shouldRun, forceFlag)) {
            if (ComposerKt.isTraceInProgress()) {
               ComposerKt.traceEventStart(-936973473, changed, -1, "com.torberio.scoop.presentation.store.compose.ComposableSingletons$StoreTopPicksHighlightSectionKt.lambda$-936973473.<anonymous> (StoreTopPicksHighlightSection.kt:134)");
            }

            SurfaceKt.Surface_F_jzlyU(null, null, 0L, 0L, null, 0.0F, StoreTopPicksSingletons.surfaceContent, impl, 1572864, 63);
            if (ComposerKt.isTraceInProgress()) {
               ComposerKt.traceEventEnd();
            }
         } else {
            impl.skipToGroupEnd();
         }

         return Unit.INSTANCE;
      }
      // Cases 8 and 9 do nothing but trace or skip, so composing them emits no content.
      case 8: {
         Composer composer = (Composer)first;
         int changed = (Integer)second;
         SubcomposeLayoutSingletons singletons = SubcomposeLayoutSingletons.INSTANCE;
         boolean shouldRun = (changed & 3) != 2;
         int forceFlag = changed & 1;
         ComposerImpl impl = (ComposerImpl)composer;
         if (impl.shouldExecute(shouldRun, forceFlag)) {
            if (ComposerKt.isTraceInProgress()) {
               ComposerKt.traceEventStart(641200809, changed, -1, "androidx.compose.ui.layout.ComposableSingletons$SubcomposeLayoutKt.lambda$641200809.<anonymous> (SubcomposeLayout.kt:640)");
            }

            if (ComposerKt.isTraceInProgress()) {
               ComposerKt.traceEventEnd();
            }
         } else {
            impl.skipToGroupEnd();
         }

         return Unit.INSTANCE;
      }
      case 9: {
         Composer composer = (Composer)first;
         int changed = (Integer)second;
         ComposableSingletons singletons = ComposableSingletons.INSTANCE;
         boolean shouldRun = (changed & 3) != 2;
         int forceFlag = changed & 1;
         ComposerImpl impl = (ComposerImpl)composer;
         if (impl.shouldExecute(shouldRun, forceFlag)) {
            if (ComposerKt.isTraceInProgress()) {
               ComposerKt.traceEventStart(-1759434350, changed, -1, "androidx.compose.ui.platform.ComposableSingletons$Wrapper_androidKt.lambda$-1759434350.<anonymous> (Wrapper.android.kt:101)");
            }

            if (ComposerKt.isTraceInProgress()) {
               ComposerKt.traceEventEnd();
            }
         } else {
            impl.skipToGroupEnd();
         }

         return Unit.INSTANCE;
      }
      // Cases 10 to 13 downcast the node to LayoutNode and assign one property on it, so the first
      // argument must be a LayoutNode.
      case 10: {
         UiNode node = (UiNode)first;
         Modifier3 modifier = (Modifier3)second;
         ((LayoutNode)node).setModifier(modifier);
         return Unit.INSTANCE;
      }
      case 11: {
         UiNode node = (UiNode)first;
         LayoutConstraints constraints = (LayoutConstraints)second;
         ((LayoutNode)node).setConstraints(constraints);
         return Unit.INSTANCE;
      }
      case 12: {
         UiNode node = (UiNode)first;
         MeasurePolicy policy = (MeasurePolicy)second;
         ((LayoutNode)node).setMeasurePolicy(policy);
         return Unit.INSTANCE;
      }
      case 13: {
         UiNode node = (UiNode)first;
         int depth = (Integer)second;
         ((LayoutNode)node).depth = depth;
         return Unit.INSTANCE;
      }
      // Cases 14 and 15 pass both arguments through uncast; cases 16 to 18 cast them for the
      // coroutine-context helpers, and 17 expects a Boolean first argument.
      case 14:
         return ConcurrentWeakMap.b(first, second);
      case 15:
         return ConcurrentWeakMap.a(first, second);
      case 16:
         return CoroutineContext.DefaultImpls.a((CoroutineContext)first, (CoroutineContext.Element)second);
      case 17:
         return CoroutineContextKt.b((Boolean)first, (CoroutineContext.Element)second);
      case 18:
         return CoroutineContextKt.a((CoroutineContext)first, (CoroutineContext.Element)second);
      case 19: {
         StoreMessage.Update update = (StoreMessage.Update)first;
         Throwable cause = (Throwable)second;
         Outcome.Companion outcomeCompanion = Outcome.Companion;
         // Fails the update's ack so that whoever waits on it sees an error: the given cause when
         // there is one, otherwise a CancellationException stating that the scope was cancelled
         // before the update finished.
         update.ack.completeExceptionally(cause == null
               ? new CancellationException("DataStore scope was cancelled before updateData could complete")
               : cause);
         return Unit.INSTANCE;
      }
      case 20: {
         SaverScope scope = (SaverScope)first;
         // The saved value is read from the holder's current state; the scope argument plays no
         // part.
         return (SavedValue)((StateHolder)second).holder.state.getValue();
      }
      case 21: {
         File file = (File)first;
         IOException error = (IOException)second;
         // Throws the given IOException unchanged, so an error on any file propagates out of
         // invoke to the caller.
         throw error;
      }
      case 22: {
         GridItemSpanScope scope = (GridItemSpanScope)first;
         ((Integer)second).intValue();
         int stable = GridSpanDefaults.$stable;
         // Every item gets a span of one cell, whatever index is passed.
         return ItemSpan.box_impl(GridSpanKt.GridItemSpan(1));
      }
      case 23: {
         SaverScope scope = (SaverScope)first;
         Integer[] values = new Integer[2];
         GridState state = (GridState)second;
         // Saves the scroll position as a two-element list of index then offset; cases 24 to 28
         // repeat this for grid and list states. Example: item 12 scrolled by offset 40 saves [12,
         // 40].
         values[0] = state.scrollPosition.getIndex();
         values[1] = state.scrollPosition.getScrollOffset();
         return Lists.listOf(values);
      }
      case 24: {
         SaverScope scope = (SaverScope)first;
         Integer[] values = new Integer[2];
         GridState state = (GridState)second;
         values[0] = state.scrollPosition.getIndex();
         values[1] = state.scrollPosition.getScrollOffset();
         return Lists.listOf(values);
      }
      case 25: {
         SaverScope scope = (SaverScope)first;
         Integer[] values = new Integer[2];
         GridState state = (GridState)second;
         values[0] = state.scrollPosition.getIndex();
         values[1] = state.scrollPosition.getScrollOffset();
         return Lists.listOf(values);
      }
      case 26: {
         SaverScope scope = (SaverScope)first;
         Integer[] values = new Integer[2];
         ListState state = (ListState)second;
         values[0] = state.scrollPosition.getIndex();
         values[1] = state.scrollPosition.getScrollOffset();
         return Lists.listOf(values);
      }
      case 27: {
         SaverScope scope = (SaverScope)first;
         Integer[] values = new Integer[2];
         ListState state = (ListState)second;
         values[0] = state.scrollPosition.getIndex();
         values[1] = state.scrollPosition.getScrollOffset();
         return Lists.listOf(values);
      }
      case 28: {
         SaverScope scope = (SaverScope)first;
         Integer[] values = new Integer[2];
         ListState state = (ListState)second;
         values[0] = state.scrollPosition.getIndex();
         values[1] = state.scrollPosition.getScrollOffset();
         return Lists.listOf(values);
      }
      default: {
         SaverScope scope = (SaverScope)first;
         Map saved = ((SaveableRegistry)second).performSave();
         // Returns the registry's saved map, or null when that map is empty.
         return !saved.isEmpty() ? saved : emptyResult;
      }
      }
   }

   /**
    * The id is not checked here; an unknown id only shows when invoke runs and falls into the
    * default case.
    */
   public IndexedFunction2(int id) {
      this.id = id;
   }

   @Override
   public final Object invoke(Object first, Object second) {
      // The call is wrapped so that invoke need not declare the IOException that invokeCase
      // declares; whatever is thrown leaves as the same object.
      try {
         return invokeCase(this.id, first, second);
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   // Rethrows any throwable, checked or not, without wrapping it.
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      // The cast to T is erased at run time, so the original throwable propagates as is; the
      // RuntimeException return type lets the caller write throw rethrow(...) so the compiler sees
      // that the method always ends.
      throw (T) thrown;
   }
}
