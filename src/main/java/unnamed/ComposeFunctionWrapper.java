/*
 * Stores the arguments of one composable call across six generic fields, so the call can run again
 * whenever invoke is given a composer. Each constructor places its arguments into those fields in
 * its own arrangement, and invoke casts them back to the types its selected target expects, so a
 * kind paired with the wrong constructor fails with a ClassCastException. Apart from kind 4, each
 * case passes one stored flag word through updateChangedFlags with its lowest bit set, and returns
 * Unit rather than the target's result.
 */
package unnamed;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.compose.LifecycleEffectKt;

// Re-invokes one of several composables with its captured arguments; kind selects which.
public final class ComposeFunctionWrapper implements Function2 {

    /**
     * Values 0 to 8 pick a named target in invoke; any other value falls through to
     * SubcomposeLayout.
     */
    public final int kind;
    public final Object receiver;
    public final Object state;
    /**
     * changed and changed1 are flag words: kinds 0, 1 and 5 to 8 and the default case re-mark
     * changed and pass changed1 as is, while kinds 2 and 3 pass changed as a plain argument and
     * re-mark changed1.
     */
    public final int changed;
    public final Object content;
    public final int changed1;

    /**
     * Used for kind 2, where receiver holds the slot storage and state and content are passed on
     * untouched.
     */
    public ComposeFunctionWrapper(SlotStorage slotStorage, Object state, int changed, Object content, int changed1) {
        this.kind = 2;
        this.receiver = slotStorage;
        this.state = state;
        this.changed = changed;
        this.content = content;
        this.changed1 = changed1;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        switch (this.kind) {
            case 0:
                AndroidViewBindingKt.AndroidViewBinding((TriFunction) this.receiver, (Modifier3) this.state, (Function1) this.content, composer, ComposeRuntimeUtils.updateChangedFlags(this.changed | 1), this.changed1);
                return Unit.INSTANCE;
            case 1:
                // Kind 1 reads content first and receiver last, the reverse of kind 0.
                ViewExtractor.AndroidView((Function1) this.content, (Modifier3) this.state, (Function1) this.receiver, composer, ComposeRuntimeUtils.updateChangedFlags(this.changed | 1), this.changed1);
                return Unit.INSTANCE;
            case 2:
                SlotStorageKt.SlotStorageContent(
                        (SlotStorage) this.receiver,
                        this.state,
                        this.changed,
                        this.content,
                        composer,
                        ComposeRuntimeUtils.updateChangedFlags(this.changed1 | 1)
                );
                return Unit.INSTANCE;
            case 3:
                LazyLayoutPinnableItemKt.LazyLayoutPinnableItem(
                        this.receiver,
                        this.changed,
                        (LazyItemProvider) this.state,
                        (Function2) this.content,
                        composer,
                        ComposeRuntimeUtils.updateChangedFlags(this.changed1 | 1)
                );
                return Unit.INSTANCE;
            case 4:
                // Only kind 4 returns the callee's result and uses the int handed to invoke, cast
                // from Integer, instead of rebuilding flags; both stored words go through
                // unchanged.
                return LifecycleEffectKt.q(
                        (Lifecycle.Event) this.receiver,
                        (LifecycleOwner) this.state,
                        (Supplier2) this.content,
                        this.changed,
                        this.changed1,
                        composer,
                        ((Integer) changedObject).intValue()
                );
            case 5:
                SearchResultSmartPinEmptyKt.SearchResultSmartPinEmpty(
                        (String) this.receiver,
                        (Supplier2) this.content,
                        (Modifier3) this.state,
                        composer,
                        ComposeRuntimeUtils.updateChangedFlags(this.changed | 1),
                        this.changed1
                );
                return Unit.INSTANCE;
            case 6:
                TimeConverter.SnackbarHost(
                        (DismissScheduler) this.content,
                        (Modifier3) this.state,
                        (TriFunction) this.receiver,
                        composer,
                        ComposeRuntimeUtils.updateChangedFlags(this.changed | 1),
                        this.changed1
                );
                return Unit.INSTANCE;
            case 7:
                RecommendedSectionKt.StoreRecommendedSection(
                        (SuccessResult) this.receiver,
                        (Function2) this.content,
                        (Modifier3) this.state,
                        composer,
                        ComposeRuntimeUtils.updateChangedFlags(this.changed | 1),
                        this.changed1
                );
                return Unit.INSTANCE;
            case 8:
                // Same target as kind 7; the LiveValue cast selects a different overload.
                RecommendedSectionKt.StoreRecommendedSection(
                        (LiveValue) this.receiver,
                        (Function2) this.content,
                        (Modifier3) this.state,
                        composer,
                        ComposeRuntimeUtils.updateChangedFlags(this.changed | 1),
                        this.changed1
                );
                return Unit.INSTANCE;
            default:
                SubcomposeLayoutKt.SubcomposeLayout(
                        (SubcomposeLayoutState) this.receiver,
                        (Modifier3) this.state,
                        (Function2) this.content,
                        composer,
                        ComposeRuntimeUtils.updateChangedFlags(this.changed | 1),
                        this.changed1
                );
                return Unit.INSTANCE;
        }
    }

    /**
     * Used for kind 3: the LazyItemProvider goes into state, and changed is the int passed right
     * after receiver.
     */
    public ComposeFunctionWrapper(Object receiver, int changed, LazyItemProvider lazyItemProvider, Function2 content, int changed1) {
        this.kind = 3;
        this.receiver = receiver;
        this.changed = changed;
        this.state = lazyItemProvider;
        this.content = content;
        this.changed1 = changed1;
    }

    /**
     * Receiver comes first and the ComponentBase lands in content; the caller supplies kind and
     * must choose one whose case casts those fields to matching types.
     */
    public ComposeFunctionWrapper(Object receiver, ComponentBase componentBase, Modifier3 modifier3, int changed, int changed1, int kind) {
        this.kind = kind;
        this.receiver = receiver;
        this.content = componentBase;
        this.state = modifier3;
        this.changed = changed;
        this.changed1 = changed1;
    }

    /**
     * Swaps the roles of the constructor above: the first argument becomes content and the
     * ComponentBase becomes receiver.
     */
    public ComposeFunctionWrapper(Object content, Modifier3 modifier3, ComponentBase componentBase, int changed, int changed1, int kind) {
        this.kind = kind;
        this.content = content;
        this.state = modifier3;
        this.receiver = componentBase;
        this.changed = changed;
        this.changed1 = changed1;
    }

    /**
     * Like the first of these three constructors, but state may be any object rather than a
     * Modifier3, leaving its cast to the case that kind selects.
     */
    public ComposeFunctionWrapper(Object receiver, Object state, ComponentBase componentBase, int changed, int changed1, int kind) {
        this.kind = kind;
        this.receiver = receiver;
        this.state = state;
        this.content = componentBase;
        this.changed = changed;
        this.changed1 = changed1;
    }
}
