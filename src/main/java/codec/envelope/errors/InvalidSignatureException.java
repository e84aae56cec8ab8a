package codec.envelope.errors;

/** The envelope's signature is not the expected one. */
public class InvalidSignatureException extends Exception {
    public InvalidSignatureException() {
        super("The envelope's signature is not the expected one.");
    }
}
