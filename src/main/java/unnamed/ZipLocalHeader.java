/*
 * Header whose constructor sets the local file header signature.
 */
package unnamed;

/**
 * The local file header.
 */
public class ZipLocalHeader extends ZipHeaderBase {
    public boolean streaming;

    public ZipLocalHeader() {
        signature = HeaderSignature.LOCAL_FILE_HEADER;
    }
}
