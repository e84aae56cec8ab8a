/*
 * A stateless StringConverter that ignores both arguments and always returns null; callers share
 * the single INSTANCE.
 */
package unnamed;

public final class NullStringMapper implements StringConverter {

    public static final NullStringMapper INSTANCE = new NullStringMapper();

    @Override
    public final String convert(String value, String columnName) {
        return null;
    }
}
