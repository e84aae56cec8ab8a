/*
 * Contract for decoding typed byte data and supplying indexed records, a default record and a
 * version.
 */
package unnamed;

public interface ResponseParser {
    ByteChunk decode(int type, byte[] data);

    ByteOutputBuilder getRecord(int index);

    int getVersion();

    ByteOutputBuilder getDefaultRecord();
}
