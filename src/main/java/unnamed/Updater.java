/*
 * Value-class wrapper around a Composer. The static _impl methods take the raw Composer, cast it
 * to ComposerImpl and drive its S flag and its U(), w0 and l members, while the instance methods
 * box the composer and delegate. init, set and update differ only in when they call w0 and l, as
 * traced below.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public final class Updater {
    @NotNull
    public final Composer composer;

    public Updater(Composer composer) {
        this.composer = composer;
    }

    @NotNull
    public static final Updater box_impl(@NotNull Composer composer) {
        return new Updater(composer);
    }

    @NotNull
    public static <T> Composer constructor_impl(@NotNull Composer composer) {
        return composer;
    }

    public static boolean equals_impl(Composer $this, Object other) {
        if (!(other instanceof Updater)) {
            return false;
        } else {
            // Equal only to another Updater whose composer is equal.
            return !Intrinsics.areEqual($this, ((Updater) other).composer) ? false : true;
        }
    }

    public static final boolean equals_impl0(Composer p1, Composer p2) {
        return Intrinsics.areEqual(p1, p2);
    }

    public static void getComposer$annotations() {
    }

    public static int hashCode_impl(Composer $this) {
        return $this.hashCode();
    }

    public static final void init_impl(Composer $this, @NotNull Function1 block) {
        // Only while S is true, runs l with Unit as the value and the block wrapped in a
        // ResultDispatcher of kind 2; otherwise nothing happens.
        if (((ComposerImpl) $this).S) {
            Unit unit = Unit.INSTANCE;
            ResultDispatcher dispatcher = new ResultDispatcher(2, block);
            ((ComposerImpl) $this).l(unit, dispatcher);
        }

    }

    public static final <V> void init_impl_2(Composer $this, V value, @NotNull Function2 block) {
        if (((ComposerImpl) $this).S) {
            ((ComposerImpl) $this).l(value, block);
        }

    }

    public static final void reconcile_impl(Composer $this, @NotNull Function1 block) {
        // Unlike init, calls l unconditionally, with a ResultDispatcher of kind 3.
        Unit unit = Unit.INSTANCE;
        ResultDispatcher dispatcher = new ResultDispatcher(3, block);
        ((ComposerImpl) $this).l(unit, dispatcher);
    }

    @IntSpecialized
    public static final void set_impl(Composer $this, int value, @NotNull Function2 block) {
        // Acts when S is true or U() differs from value. With S false and value 5, a U() returning
        // Integer 5 skips both calls, while a U() returning 4 leads to w0(5) and then l(5, block).
        // The int is boxed to Integer for the comparison, so a stored Long 5 would not match.
        if (((ComposerImpl) $this).S || !Intrinsics.areEqual(((ComposerImpl) $this).U(), value)) {
            Integer boxed = value;
            ComposerImpl composerImpl = (ComposerImpl) $this;
            composerImpl.w0(boxed);
            composerImpl.l(value, block);
        }

    }

    public static final <V> void set_impl_2(Composer $this, V value, @NotNull Function2 block) {
        if (((ComposerImpl) $this).S || !Intrinsics.areEqual(((ComposerImpl) $this).U(), value)) {
            ComposerImpl composerImpl = (ComposerImpl) $this;
            composerImpl.w0(value);
            composerImpl.l(value, block);
        }

    }

    @NotNull
    public static String toString_impl(Composer $this) {
        return "Updater(composer=" + $this + ')';
    }

    @IntSpecialized
    public static final void update_impl(Composer $this, int value, @NotNull Function2 block) {
        boolean isInserting = ((ComposerImpl) $this).S;
        // Uses the same test as set_impl, but when S is true only w0 runs; l runs only when S is
        // false and the value changed.
        if (isInserting || !Intrinsics.areEqual(((ComposerImpl) $this).U(), value)) {
            Integer boxed = value;
            ComposerImpl composerImpl = (ComposerImpl) $this;
            composerImpl.w0(boxed);
            if (!isInserting) {
                composerImpl.l(value, block);
            }
        }

    }

    public static final <V> void update_impl_2(Composer $this, V value, @NotNull Function2 block) {
        boolean isInserting = ((ComposerImpl) $this).S;
        if (isInserting || !Intrinsics.areEqual(((ComposerImpl) $this).U(), value)) {
            ComposerImpl composerImpl = (ComposerImpl) $this;
            composerImpl.w0(value);
            if (!isInserting) {
                composerImpl.l(value, block);
            }
        }

    }

    @Override
    public boolean equals(Object other) {
        return equals_impl(this.composer, other);
    }

    @Override
    public int hashCode() {
        return hashCode_impl(this.composer);
    }

    @NotNull
    @Override
    public String toString() {
        return toString_impl(this.composer);
    }
}
