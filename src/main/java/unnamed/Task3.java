/*
 * A single-method interface whose implementers run their work when performExplicitWork is called.
 */
package unnamed;

public interface Task3 {
    void performExplicitWork();
}
