/*
 * Composes one crossfade layer for a single target state. It compares the transition's current
 * state and derived target state with that state to pick start and end alphas of 0 or 1, then
 * animates between them on the transition. The result is applied through a graphics layer on a box
 * node that hosts the content. The current state, the derived target holder and the derived
 * segment holder are each cached in composer slots keyed on the transition, and the layer block is
 * keyed on the alpha holder, so each is rebuilt only when its key changes.
 */
package unnamed;

public final class CrossfadeContent2 extends LambdaBase implements SuspendBlock {
    public final AnimatableValue transition;
    public final DataSourceFactory contentForState;
    public final Object targetState;
    public final TriFunction content;

    public CrossfadeContent2(AnimatableValue transition, DataSourceFactory contentForState, Object targetState, TriFunction content) {
        super(2);
        this.transition = transition;
        this.contentForState = contentForState;
        this.targetState = targetState;
        this.content = content;
    }

    /**
     * Unboxes the derived state's value as a float; the value must be a Number, or the cast throws
     * ClassCastException.
     */
    public static final float _access$invoke$lambda$1(DerivedStateHolder state) {
        return ((Number) state.getValue()).floatValue();
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer composerArg = (Composer) composer;
        int changedFlags = ((Number) changed).intValue();
        Integer zero = 0;
        // When the low two bits of the changed mask equal 2, no input changed and the composer may
        // skip; bit 0 is passed along as the force flag.
        boolean shouldRun = (changedFlags & 3) != 2;
        int forceFlag = changedFlags & 1;
        ComposerImpl composerImpl = (ComposerImpl) composerArg;
        // When the composer declines, the whole group is skipped in the else branch and no node or
        // content is emitted.
        if (composerImpl.shouldExecute(shouldRun, forceFlag)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-934471669, changedFlags, -1,
                        "androidx.compose.animation.Crossfade.<anonymous>.<anonymous> (Crossfade.kt:125)");
            }
            SpecProvider specProvider = new SpecProvider(this.contentForState);
            TypeConverter vectorConverter = VectorConverters2.getVectorConverter(FloatConverter.INSTANCE);
            AnimatableValue transition = this.transition;
            boolean seeking = transition.isSeeking();
            TransitionState transitionState = transition.transitionState;
            Updater empty = ComposableEmptyValues.EMPTY;
            Object currentState;
            // When not seeking, the current state is read once per transition and cached, so later
            // recompositions reuse the captured value instead of reading it again.
            if (!seeking) {
                composerImpl.startReplaceGroup(1666573488);
                boolean invalid = composerImpl.changed(transition);
                currentState = composerImpl.rememberedValue();
                rememberCurrentState: {
                    // The cached value is reused only when the transition is unchanged and the
                    // slot holds something other than the empty marker; otherwise it is recomputed
                    // below.
                    if (!invalid) {
                        Composer.Companion.getClass();
                        if (currentState != empty) {
                            break rememberCurrentState;
                        }
                    }
                    Snapshot.Companion.getClass();
                    Snapshot snapshot = ((Snapshot.Companion) null).getCurrentThreadSnapshot();
                    UnaryFunction readObserver;
                    if (snapshot != null) {
                        readObserver = snapshot.getReadObserver();
                    } else {
                        readObserver = null;
                    }
                    // The state is read with the snapshot made non-observable, so the read does
                    // not subscribe this scope to it. The finally block restores the previous
                    // snapshot and read observer even if the read throws.
                    Snapshot previous = ((Snapshot.Companion) null).makeCurrentNonObservable(snapshot);
                    try {
                        currentState = transitionState.getCurrentState();
                    } finally {
                        ((Snapshot.Companion) null).restoreNonObservable(snapshot, previous, readObserver);
                    }
                    composerImpl.updateRememberedValue(currentState);
                }
                composerImpl.end(false);
            } else {
                // While seeking, an empty group with its own key is still opened and closed, and
                // the state is read fresh on every pass.
                composerImpl.startReplaceGroup(1666827533);
                composerImpl.end(false);
                currentState = transitionState.getCurrentState();
            }
            composerImpl.startReplaceGroup(1378811975);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1378811975, 0, -1,
                        "androidx.compose.animation.Crossfade.<anonymous>.<anonymous>.<anonymous> (Crossfade.kt:127)");
            }
            Object targetState = this.targetState;
            // For example, when crossfading from A to B, B's layer starts at 0 because the current
            // state A differs from B, while A's layer starts at 1.
            float initialAlpha = Intrinsics.areEqual(currentState, targetState) ? 1.0F : 0.0F;
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            composerImpl.end(false);
            Float initialValue = initialAlpha;
            boolean targetInvalid = composerImpl.changed(transition);
            Object targetStateHolder = composerImpl.rememberedValue();
            rememberTargetState: {
                if (!targetInvalid) {
                    Composer.Companion.getClass();
                    if (targetStateHolder != empty) {
                        break rememberTargetState;
                    }
                }
                // The target value comes from a derived state over the transition, which is
                // created once per transition and read just below.
                targetStateHolder = ComposeStateFactory.derivedStateOf(new LazyInvoker(transition));
                composerImpl.updateRememberedValue(targetStateHolder);
            }
            Object targetValue = ((DerivedStateHolder) targetStateHolder).getValue();
            composerImpl.startReplaceGroup(1378811975);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1378811975, 0, -1,
                        "androidx.compose.animation.Crossfade.<anonymous>.<anonymous>.<anonymous> (Crossfade.kt:127)");
            }
            // Continuing the example, B's layer targets 1 once the derived target is B, and A's
            // layer targets 0, so the two layers fade in opposite directions.
            float targetAlpha = Intrinsics.areEqual(targetValue, targetState) ? 1.0F : 0.0F;
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            composerImpl.end(false);
            Float targetAlphaValue = targetAlpha;
            boolean segmentInvalid = composerImpl.changed(transition);
            Object segmentHolder = composerImpl.rememberedValue();
            rememberSegment: {
                if (!segmentInvalid) {
                    Composer.Companion.getClass();
                    if (segmentHolder != empty) {
                        break rememberSegment;
                    }
                }
                // The segment holder's value goes to the spec provider, which returns the
                // animation spec used for this alpha animation.
                segmentHolder = ComposeStateFactory.derivedStateOf(new TargetValueInvoker(transition));
                composerImpl.updateRememberedValue(segmentHolder);
            }
            // Animates a float from the initial alpha to the target alpha on the transition, using
            // the float vector converter and the label FloatAnimation.
            DerivedStateHolder alpha = TransitionAnimations.createTransitionAnimation(transition, initialValue, targetAlphaValue,
                    (DataSourceFactory) specProvider.invoke(((DerivedStateHolder) segmentHolder).getValue(), composerImpl, zero),
                    vectorConverter, "FloatAnimation", composerImpl, 0);
            ModifierCompanion modifierCompanion = Modifier.Companion;
            boolean alphaInvalid = composerImpl.changed(alpha);
            Object layerBlock = composerImpl.rememberedValue();
            rememberLayerBlock: {
                if (!alphaInvalid) {
                    Composer.Companion.getClass();
                    if (layerBlock != empty) {
                        break rememberLayerBlock;
                    }
                }
                // The graphics-layer block wraps the alpha holder and is rebuilt only when the
                // alpha holder itself changes.
                layerBlock = new SwitchingLambda(alpha, 3);
                composerImpl.updateRememberedValue(layerBlock);
            }
            Modifier modifier = GraphicsLayers.graphicsLayer(modifierCompanion, (UnaryFunction) layerBlock);
            Alignment.Companion.getClass();
            MeasurePolicy measurePolicy = BoxLayouts.maybeCachedBoxMeasurePolicy(AlignmentDefaults.boxAlignment, false);
            int hashCode = Long.hashCode(Composables.getCurrentCompositeKeyHashCode(composerImpl, 0));
            CompositionLocalMap localMap = composerImpl.getCurrentCompositionLocalMap();
            Modifier materializedModifier = ComposedModifiers.materializeModifier(composerImpl, modifier);
            ComposeUiNode.Companion.getClass();
            NodeFactory nodeFactory = UiNodeOps.constructor;
            // A missing applier is reported before any node is started.
            if (composerImpl.applier == null) {
                Composables.invalidApplier();
            }
            composerImpl.startReusableNode();
            // A new node is created only while inserting; on recomposition the existing node is
            // reused and updated.
            if (composerImpl.inserting) {
                composerImpl.createNode(nodeFactory);
            } else {
                composerImpl.useNode();
            }
            // The measure policy, composition locals, composite key hash and modifier are written
            // to the node through the updater before the content runs.
            Composer nodeComposer = NodeUpdater.constructor_impl(composerImpl);
            NodeUpdater.set_impl_2(nodeComposer, measurePolicy, UiNodeOps.setMeasurePolicy);
            NodeUpdater.set_impl_2(nodeComposer, localMap, UiNodeOps.setCompositionLocalMap);
            NodeUpdater.init_impl_2(nodeComposer, hashCode, UiNodeOps.setCompositeKeyHash);
            NodeUpdater.reconcile_impl(nodeComposer, UiNodeOps.applyOnDeactivatedNodeAssertion);
            NodeUpdater.set_impl_2(nodeComposer, materializedModifier, UiNodeOps.setModifier);
            // The content is composed for this target state inside the box node, and end(true)
            // then closes that node group.
            content.invoke(targetState, composerImpl, zero);
            composerImpl.end(true);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composerImpl.skipToGroupEnd();
        }
        // The return value is always Unit and carries no data.
        return Unit.INSTANCE;
    }
}
