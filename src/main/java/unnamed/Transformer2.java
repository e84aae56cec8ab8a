/*
 * Turns a TransformSource into a TransformResult through a single method.
 */
package unnamed;

public interface Transformer2 {
    TransformResult transform(TransformSource input);
}
