/*
 * Creates a DefaultNamedLogger for each requested name.
 */
package unnamed;

public final class JsFactory implements LoggerFactory
{
    @Override
    public final NamedLogger create(final String s) {
        return new DefaultNamedLogger(s);
    }
}
