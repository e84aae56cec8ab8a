/*
 * Declares one method that returns a Painter; implementations choose which one.
 */
package unnamed;

public interface ComponentProvider {

    Painter getComponent();
}
