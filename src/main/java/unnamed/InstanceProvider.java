/*
 * Provider and dagger.Lazy that always returns the one instance it was built with.
 */
package unnamed;

public final class InstanceProvider implements ObjectProvider , dagger.Lazy {

    final public Object instance;

    public final static InstanceProvider NULL_PROVIDER = new InstanceProvider(null);

    public InstanceProvider(Object instance) {
        this.instance = instance;
    }

    @Override
    public Object get() {
        return this.instance;
    }

    /**
     * Dagger's checkNotNull throws with the given message when instance is null.
     */
    public final static <T> ObjectProvider create(T instance) {
        return new InstanceProvider(
            dagger.internal.Preconditions.checkNotNull(instance,
                "instance cannot be null"));
    }

    public final static <T> ObjectProvider createNullable(T instance) {
        // Every null request shares the single NULL_PROVIDER instead of allocating a new one.
        return (instance == null) ? (ObjectProvider) NULL_PROVIDER
            : new InstanceProvider(instance);
    }

}
