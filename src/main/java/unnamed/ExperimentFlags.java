/*
 * Builds one deprecated flag once, at class load, through ConfigProvider's factory.
 */
package unnamed;

/**
 * Flags for experiments.
 */
public final class ExperimentFlags {
    @Deprecated
    public static final Flag2 experimentFlag =
            ConfigProvider.getFactory()
                    .createFlag("45752928", false);
}
