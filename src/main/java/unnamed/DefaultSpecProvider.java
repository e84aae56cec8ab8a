/*
 * Singleton SpecProvider whose get ignores the index and returns the one SpringSpec built in the
 * static initializer, so every caller shares it.
 */
package unnamed;

public final class DefaultSpecProvider implements SpecProvider {
    public static final DefaultSpecProvider INSTANCE;
    public static final SpringSpec defaultSpec;

    static {
        DefaultSpecProvider provider = new DefaultSpecProvider();
        INSTANCE = provider;
        defaultSpec = new SpringSpec(1.0F, 1500.0F, 0.0F, 4, (DefaultConstructorMarker) null);
    }

    public final AnimationSpec get(int index) {
        return defaultSpec;
    }
}
