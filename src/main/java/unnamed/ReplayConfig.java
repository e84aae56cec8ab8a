/*
 * The constructor accepts a ConfigSource but keeps no state from it.
 */
package unnamed;

public final class ReplayConfig {

    public ReplayConfig(ConfigSource source) {
    }

}
