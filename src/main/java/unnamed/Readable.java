/*
 * Makes transform read state by handing this object to StateReaders.read.
 */
package unnamed;

public interface Readable extends StateElement, StateReader, Transformer {
    @Override // unnamed.Transformer
    default Object transform(StateSource state) {
        return StateReaders.read(this, state);
    }
}
