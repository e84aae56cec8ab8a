/*
 * Supplies one text label to callers through getLabel.
 */
package unnamed;

public interface LabelProvider {
   String getLabel();
}
