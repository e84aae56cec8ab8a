/*
 * Maps a StateSource to a result object.
 */
package unnamed;

public interface Transformer {
    Object transform(StateSource stateSource);
}
