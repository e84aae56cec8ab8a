/*
 * Single-method contract for objects switched on or off with setEnabled.
 */
package unnamed;

public interface Toggleable {
  void setEnabled(boolean enabled);
}
