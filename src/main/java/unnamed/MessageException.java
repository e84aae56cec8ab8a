/*
 * Unchecked-style exception that carries only a message string.
 */
package unnamed;

public final class MessageException extends MessageBaseException
{
    public MessageException(final String s) {
        super(s);
    }
}
