/*
 * Subtype of CueDecoderBase that declares no members of its own.
 */
package unnamed;

public interface ExtendedCueDecoder extends CueDecoderBase {
}
