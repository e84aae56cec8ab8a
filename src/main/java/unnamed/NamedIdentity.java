/*
 * Pairs an object with a name, comparing by object identity plus name equality and printing as
 * name@identityHash.
 */
package unnamed;

public final class NamedIdentity {
    public final Object target;
    public final String name;

    public NamedIdentity(Object target, String name) {
        this.target = target;
        this.name = name;
    }

    public final String toIdentityString() {
        int identityHash = System.identityHashCode(this.target);
        String name = this.name;
        // Lengths presize the builder; e.g. name view with hash 12345 reserves 10 chars and yields
        // view@12345.
        int nameLength = String.valueOf(name).length();
        int hashLength = String.valueOf(identityHash).length();
        StringBuilder builder = new StringBuilder(nameLength + 1 + hashLength);
        builder.append(name).append("@").append(identityHash);
        return builder.toString();
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof NamedIdentity)) {
            return false;
        } else {
            NamedIdentity identity = (NamedIdentity)other;
            // Identity comparison means two equal but distinct targets never match; a null name on
            // this instance throws NullPointerException.
            return this.target == identity.target && this.name.equals(identity.name);
        }
    }

    @Override
    public final int hashCode() {
        // Agrees with equals because both use the target's identity and the name.
        return System.identityHashCode(this.target) * 31 + this.name.hashCode();
    }
}
