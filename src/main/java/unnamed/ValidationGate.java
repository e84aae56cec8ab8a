/*
 * Holds a validator and a flag that makes validate return at once; the target passed to the
 * constructors is not stored.
 */
package unnamed;

public final class ValidationGate {
    public static final int $stable = 8;
    public final Validator validator;
    public final boolean skipValidation;

    public final void validate() {
        if (this.skipValidation) {
            return;
        }
        this.validator.getClass();
        // result unused
        Intrinsics.areEqual((Object) null, (Object) null);
    }

    public ValidationGate(ValidationTarget target, boolean z, Validator validator, int i, DefaultConstructorMarker defaultConstructorMarker) {
        // Bit 1 of i replaces target with null and bit 2 replaces z with false; i = 3 therefore
        // yields a gate that does not skip validation.
        this((i & 1) != 0 ? null : target, (i & 2) != 0 ? false : z, validator);
    }

    public ValidationGate(ValidationTarget target, boolean z, Validator validator) {
        this.skipValidation = z;
        this.validator = validator;
    }
}
