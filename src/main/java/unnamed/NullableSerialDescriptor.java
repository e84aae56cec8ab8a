/*
 * Wraps a SerialDescriptor so that it describes the nullable form of the same type. Its serial
 * name is the delegate's with '?' appended, isNullable always answers true, and the element, kind,
 * annotation and inline queries are forwarded unchanged to the delegate. Equality, hashing and
 * toString are also defined through the delegate, so two wrappers of equal descriptors are
 * interchangeable.
 */
package unnamed;

import java.lang.annotation.Annotation;
import java.util.List;
import java.util.Set;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialKind;
import kotlinx.serialization.internal.CachedNames;
import kotlinx.serialization.internal.Platform_commonKt;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class NullableSerialDescriptor implements SerialDescriptor, CachedNames {
    @NotNull
    public final SerialDescriptor delegate;
    @NotNull
    public final String serialName;
    @NotNull
    public final Set<String> serialNames;

    public NullableSerialDescriptor(@NotNull SerialDescriptor delegate) {
        this.delegate = delegate;
        // Built once here, so a delegate named kotlin.Int gives kotlin.Int?.
        this.serialName = this.delegate.getSerialName() + '?';
        // These names are taken from the delegate through cachedSerialNames, not from the
        // '?'-suffixed serialName, and are exposed through CachedNames.getSerialNames.
        this.serialNames = Platform_commonKt.cachedSerialNames(this.delegate);
    }

    @NotNull
    @Override
    public Set<String> getSerialNames() {
        return this.serialNames;
    }

    @Override
    public boolean isNullable() {
        return true;
    }

    @NotNull
    @Override
    public SerialKind getKind() {
        return this.delegate.getKind();
    }

    @Override
    public int getElementsCount() {
        return this.delegate.getElementsCount();
    }

    @Override
    public int getElementIndex(@NotNull String name) {
        return this.delegate.getElementIndex(name);
    }

    @NotNull
    @Override
    public String getElementName(int index) {
        return this.delegate.getElementName(index);
    }

    @NotNull
    @Override
    public List<Annotation> getElementAnnotations(int index) {
        return this.delegate.getElementAnnotations(index);
    }

    @NotNull
    @Override
    public SerialDescriptor getElementDescriptor(int index) {
        return this.delegate.getElementDescriptor(index);
    }

    @Override
    public boolean isElementOptional(int index) {
        return this.delegate.isElementOptional(index);
    }

    @NotNull
    @Override
    public List<Annotation> getAnnotations() {
        return this.delegate.getAnnotations();
    }

    @Override
    public boolean isInline() {
        return this.delegate.isInline();
    }

    @NotNull
    @Override
    public String getSerialName() {
        return this.serialName;
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof NullableSerialDescriptor)) {
            return false;
        } else {
            SerialDescriptor otherDelegate = ((NullableSerialDescriptor) other).delegate;
            // Two wrappers are equal exactly when their delegates are equal, and a wrapper never
            // equals a bare, unwrapped descriptor.
            return !Intrinsics.areEqual(this.delegate, otherDelegate) ? false : true;
        }
    }

    @Override
    public int hashCode() {
        // Multiplying by 31 stays consistent with equals, since equal delegates give equal hashes,
        // and it differs from the delegate's own hash unless that hash is 0.
        return this.delegate.hashCode() * 31;
    }

    @NotNull
    @Override
    public String toString() {
        // Uses the delegate's toString, not serialName, before adding '?'.
        return this.delegate + "?";
    }
}
