package codec.envelope.errors;

/** The envelope's payload is shorter than its header needs. */
public class PayloadTooShortException extends Exception {
    public PayloadTooShortException() {
        super("The envelope's payload is shorter than its header needs.");
    }
}
