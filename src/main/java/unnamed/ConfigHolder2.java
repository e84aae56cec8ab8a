/*
 * Exposes the single ConfigDefaults instance as the interface constant Companion.
 */
package unnamed;

public interface ConfigHolder2 {
  ConfigDefaults Companion = ConfigDefaults.INSTANCE;
}
