package codec.envelope.errors;

/** The envelope has a format version this reader does not support. */
public class UnsupportedVersionException extends Exception {
    public UnsupportedVersionException() {
        super("The envelope has a format version this reader does not support.");
    }
}
