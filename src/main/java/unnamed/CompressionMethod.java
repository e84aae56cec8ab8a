/*
 * Maps zip compression method codes to enum constants and back.
 */
package unnamed;

import net.lingala.zip4j.exception.ZipException;

public enum CompressionMethod {
    STORE(0),
    DEFLATE(8),
    AES_INTERNAL_ONLY(99);

    public final int code;

    CompressionMethod(int code) {
        this.code = code;
    }

    /**
     * Scans the constants in declaration order; a code that is not listed, such as 12, throws
     * ZipException of type UNKNOWN_COMPRESSION_METHOD instead of returning null.
     */
    public static CompressionMethod getCompressionMethodFromCode(int code) throws ZipException {
        for (CompressionMethod compressionMethod : values()) {
            if (compressionMethod.getCode() == code) {
                return compressionMethod;
            }
        }
        throw new ZipException("Unknown compression method", ZipException.Type.UNKNOWN_COMPRESSION_METHOD);
    }

    public int getCode() {
        return this.code;
    }
}
