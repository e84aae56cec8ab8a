/*
 * Wraps a composable function body so it runs inside its own restart group and can be re-run
 * later. Each invoke overload unboxes the changed flags and forwards to the matching composeN.
 * That method opens a restart group under key, records which scopes read this lambda, and merges
 * change bits. It then calls block, cast to a function of N arguments plus composer and flags, and
 * stores a recompose callback on the closing scope. updateValue swaps block and invalidates the
 * scopes that recordRead collected, so those recorded reads drive later recompositions.
 */
package unnamed;

import java.util.ArrayList;

public final class ComposableLambdaImpl
        implements ComposableLambda {
    public final int key;
    /**
     * When false, recordRead records nothing and updateValue swaps block without invalidating any
     * scope.
     */
    public final boolean tracked;
    /**
     * Function body. Every composeN dereferences it, so it must be set before the first call, and
     * each composeN casts it to a function of arity N plus two.
     */
    public Object block;
    /**
     * Primary reader scope, replaced in place when replacableWith allows it; other readers go to
     * scopes. updateValue invalidates and resets both.
     */
    public ComposeScope recomposeScope;
    /**
     * Additional reader scopes, created lazily for the first reader that cannot replace
     * recomposeScope.
     */
    public ArrayList scopes;

    public ComposableLambdaImpl(int key, boolean tracked, Object block) {
        this.key = key;
        this.tracked = tracked;
        this.block = block;
    }

    /**
     * Runs the block with no extra arguments. The recompose callback is a reference to the
     * two-argument invoke on this instance, so a restart re-enters through invoke and then
     * compose0.
     */
    public final Object compose0(Composer composer, int changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(key);
        recordRead(composerImpl);

        int changedInt;
        // Asking the composer whether this instance changed selects either the differentBits or
        // the sameBits mask for zero arguments. The mask is ORed with the caller's flags before
        // the block sees them.
        if (composerImpl.changed(this)) {
            changedInt = ComposableLambdaKt.differentBits(0);
        } else {
            changedInt = ComposableLambdaKt.sameBits(0);
        }

        int newChange = changed | changedInt;
        Object block = this.block;
        // Null check: throws NullPointerException before the cast if block was never set.
        block.getClass();

        // The helper checks that block has arity 2 (composer and flags) before the cast to
        // TwoArgFunction; the body's result is returned to the caller.
        block = ((TwoArgFunction) FunctionArity.beforeCheckcastToFunctionOfArity(block, 2))
                .invoke(composerImpl, Integer.valueOf(newChange));

        // endRestartGroup pairs with the startRestartGroup at the top of the method; when it
        // returns null, no callback is stored.
        ComposeScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.recompose = new FunctionReferenceAdapter(
                    2,
                    this,
                    ComposableLambdaImpl.class,
                    "invoke",
                    "invoke(Landroidx/compose/runtime/Composer;I)Ljava/lang/Object;",
                    8,
                    0
            );
        }
        return block;
    }

    public final Object compose1(Object arg1, Composer composer, int changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(key);
        recordRead(composerImpl);

        int changedInt;
        if (composerImpl.changed(this)) {
            changedInt = ComposableLambdaKt.differentBits(1);
        } else {
            changedInt = ComposableLambdaKt.sameBits(1);
        }


        int changedFormatted = changedInt | changed;
        Object block = this.block;
        block.getClass();

        block = ((TriFunction) FunctionArity.beforeCheckcastToFunctionOfArity(block, 3))
                .invoke(arg1, composerImpl, Integer.valueOf(changedFormatted));

        ComposeScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            // The restart lambda captures arg1 and the caller's original changed value rather than
            // the merged changedFormatted.
            scope.recompose = new ComposeLambda1(this, arg1, changed, 2);
        }

        return block;
    }

    public final Object compose2(Object arg1, Object arg2, Composer composer, int changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(key);
        recordRead(composerImpl);

        int changedInt;
        if (composerImpl.changed(this)) {
            changedInt = ComposableLambdaKt.differentBits(2);
        } else {
            changedInt = ComposableLambdaKt.sameBits(2);
        }


        int newChange = changedInt | changed;
        Object block = this.block;
        block.getClass();

        block = ((QuadFunction) FunctionArity.beforeCheckcastToFunctionOfArity(block, 4))
                .invoke(arg1, arg2, composerImpl, Integer.valueOf(newChange));

        ComposeScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.recompose = new ComposeLambda2(changed, 2, this, arg1, arg2);
        }

        return block;
    }

    /**
     * Same sequence as compose0 and compose1 with three captured arguments; compose2, compose4 and
     * compose5 differ only in arity, cast type and callback class.
     */
    public final Object compose3(Object arg1, Object arg2, Object arg3, Composer composer, int changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(key);
        recordRead(composerImpl);

        int changedInt;
        if (composerImpl.changed(this)) {
            changedInt = ComposableLambdaKt.differentBits(3);
        } else {
            changedInt = ComposableLambdaKt.sameBits(3);
        }

        int newChange = changedInt | changed;

        Object block = this.block;
        block.getClass();

        block = ((FiveArgFunction) FunctionArity.beforeCheckcastToFunctionOfArity(block, 5))
                .invoke(arg1, arg2, arg3, composerImpl, Integer.valueOf(newChange));

        ComposeScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.recompose = new ComposableContentProvider(this, arg1, arg2, arg3, changed, 0);
        }

        return block;
    }

    public final Object compose4(Object arg1, Object arg2, Object arg3, Object arg4, Composer composer, int changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(key);
        recordRead(composerImpl);

        int changedInt;
        if (composerImpl.changed(this)) {
            changedInt = ComposableLambdaKt.differentBits(4);
        } else {
            changedInt = ComposableLambdaKt.sameBits(4);
        }

        int newChange = changed | changedInt;

        Object block = this.block;
        block.getClass();

        block = ((SixArgFunction) FunctionArity.beforeCheckcastToFunctionOfArity(block, 6))
                .invoke(arg1, arg2, arg3, arg4, composerImpl, Integer.valueOf(newChange));

        ComposeScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.recompose = new ComposeLambda4(this, arg1, arg2, arg3, arg4, changed, 0);
        }

        return block;
    }

    public final Object compose5(Object arg1, Object arg2, Object arg3, Object arg4, Object arg5, Composer composer, int changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(key);
        recordRead(composerImpl);

        int changedInt;
        if (composerImpl.changed(this)) {
            changedInt = ComposableLambdaKt.differentBits(5);
        } else {
            changedInt = ComposableLambdaKt.sameBits(5);
        }

        int newChange = changed | changedInt;

        Object block = this.block;
        block.getClass();

        block = ((SevenArgFunction) FunctionArity.beforeCheckcastToFunctionOfArity(block, 7))
                .invoke(arg1, arg2, arg3, arg4, arg5, composerImpl, Integer.valueOf(newChange));

        ComposeScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.recompose = new ComposeInvokeLambda(this, arg1, arg2, arg3, arg4, arg5, changed, 0);
        }

        return block;
    }

    /**
     * Registers the composer's current scope as a reader of this lambda, but only when tracked is
     * true and a current scope exists. It sets bit 1 in that scope's flags, then reuses a slot if
     * it can. It replaces recomposeScope, or else replaces the first replaceable entry in scopes,
     * or else appends the scope.
     */
    public final void recordRead(Composer composer) {
        if (tracked) {
            ComposeScope currentScope = ((ComposerImpl) composer).currentRecomposeScope();
            if (currentScope != null) {
                currentScope.flags |= 1;

                if (ComposableLambdaKt.replacableWith(recomposeScope, currentScope)) {
                    recomposeScope = currentScope;
                    return;
                }

                ArrayList scopes = this.scopes;
                // First extra reader: create the list holding just this scope.
                if (scopes == null) {
                    scopes = new ArrayList();
                    this.scopes = scopes;
                    scopes.add(currentScope);
                    return;
                }

                int size = scopes.size();
                for (int i = 0; i < size; i++) {
                    ComposeScopeBase scopeToCheck = (ComposeScopeBase) scopes.get(i);
                    if (ComposableLambdaKt.replacableWith(scopeToCheck, currentScope)) {
                        scopes.set(i, currentScope);
                        return;
                    }
                }

                scopes.add(currentScope);
            }
        }
    }

    /**
     * Replaces the body when the new value differs by Intrinsics.areEqual. Invalidation is skipped
     * when the old body was null or the lambda is untracked. Otherwise every recorded scope that
     * has an owner is invalidated, and all records are dropped.
     */
    public final void updateValue(Object value) {
        if (!Intrinsics.areEqual(block, value)) {
            boolean doInvalidate = block == null;
            block = value;

            if (doInvalidate || !tracked) {
                return;
            }

            ComposeScope scopeToInvalidate;
            if (recomposeScope != null) {
                scopeToInvalidate = recomposeScope;
                ScopeOwner scopeToInvalidate1 = scopeToInvalidate.owner;

                if (scopeToInvalidate1 != null) {
                    scopeToInvalidate1.invalidate(scopeToInvalidate, null);
                }

                recomposeScope = null;
            }

            ArrayList scopes = this.scopes;
            if (scopes != null) {
                int size = scopes.size();

                for (int i = 0; i < size; i++) {
                    scopeToInvalidate = (ComposeScope) (ComposeScopeBase) scopes.get(i);
                    ScopeOwner owner = scopeToInvalidate.owner;

                    if (owner != null) {
                        owner.invalidate(scopeToInvalidate, null);
                    }
                }

                // Clearing after invalidation means a second update does not invalidate the same
                // scopes again unless they read the lambda again in between.
                scopes.clear();
            }
        }
    }

    /**
     * Boxed entry point for zero arguments; changed must be a Number, otherwise the cast throws
     * ClassCastException.
     */
    @Override
    public final Object invoke(Object composer, Object changed) {
        return compose0((Composer) composer, ((Number) changed).intValue());
    }

    @Override
    public final Object invoke(Object arg1, Object composer, Object changed) {
        return compose1(arg1, (Composer) composer, ((Number) changed).intValue());
    }

    @Override
    public final Object invoke(Object arg1, Object arg2, Object composer, Object changed) {
        return compose2(arg1, arg2, (Composer) composer, ((Number) changed).intValue());
    }

    @Override
    public final Object invoke(Object arg1, Object arg2, Object arg3, Object composer, Object changed) {
        return compose3(arg1, arg2, arg3, (Composer) composer, ((Number) changed).intValue());
    }

    @Override
    public final Object invoke(Object arg1, Object arg2, Object arg3, Object arg4, Object composer, Object changed) {
        return compose4(arg1, arg2, arg3, arg4, (Composer) composer, ((Number) changed).intValue());
    }

    @Override
    public final Object invoke(Object arg1, Object arg2, Object arg3, Object arg4, Object arg5,
                         Object composer, Object changed) {
        return compose5(arg1, arg2, arg3, arg4, arg5, (Composer) composer, ((Number) changed).intValue());
    }
}
