/*
 * Renders a log record's message into a StringBuilder. formatArguments runs the template's parser
 * with a new formatter, whose formatValue override checks that each argument suits its specifier
 * and then appends it. Afterwards it verifies that the arguments were used and appends the
 * template text after the last consumed position. Records without a template context print their
 * single literal argument instead.
 */
package unnamed;

import com.google.android.gms.internal.measurement.zzabo;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Formattable;
import java.util.Locale;

public final class LogMessageFormatter extends LogFormatterBase {
    public int position = 0;
    public final Object[] arguments;
    public final StringBuilder builder;

    public LogMessageFormatter(TemplateContext templateContext, Object[] arguments, StringBuilder builder) {
        super(templateContext);
        this.arguments = arguments;
        this.builder = builder;
    }

    /**
     * Writes a bracketed marker with the specifier text, the value's canonical class name and its
     * string form; obj must be non-null, because getClass is called on it.
     */
    public static void appendInvalid(StringBuilder sb, Object obj, String format) {
        sb.append("[INVALID: format=");
        sb.append(format);
        sb.append(", type=");
        sb.append(obj.getClass().getCanonicalName());
        sb.append(", value=");
        sb.append(FormatUtil.stringOf(obj));
        sb.append("]");
    }

    /**
     * Returns the same sb it was given, or null after Failures.fail when the record has no
     * arguments yet.
     */
    public static StringBuilder formatArguments(LogRecord logRecord, StringBuilder sb) {
        if (((LogRecordImpl) logRecord).templateContext != null) {
            LogRecordImpl logRecordImpl = (LogRecordImpl) logRecord;
            TemplateContext recordContext = logRecordImpl.templateContext;
            Preconditions2.checkState(recordContext != null, "cannot get arguments unless a template context exists");
            Object[] args = logRecordImpl.args;
            if (args != null) {
                LogMessageFormatter logMessageFormatter = new LogMessageFormatter(recordContext, args, sb);
                TemplateContext templateContext = logMessageFormatter.context;
                templateContext.parser.parse(logMessageFormatter);
                int usedMask = logMessageFormatter.usedMask;
                // Every argument up to the highest referenced index must have been used
                if (((usedMask + 1) & usedMask) != 0 || logMessageFormatter.maxIndex > 31 && usedMask != -1) {
                    // For usedMask 0b101, ~usedMask ends in ...010, whose single trailing zero
                    // reports index 1 as the first missing argument.
                    throw zzabo.zzd(String.format("unreferenced arguments [first missing index=%d]", Integer.valueOf(Integer.numberOfTrailingZeros(~usedMask))), templateContext.template);
                }
                MessageParser parser = templateContext.parser;
                String template = templateContext.template;
                int position = logMessageFormatter.position;
                int length = template.length();
                StringBuilder builder = logMessageFormatter.builder;
                // Copies the template from the last consumed position to its end with escapes
                // undone, so literal text after the final placeholder still appears.
                parser.unescape(position, length, template, builder);
                Preconditions2.checkState(logRecordImpl.templateContext != null, "cannot get arguments unless a template context exists");
                Object[] args2 = logRecordImpl.args;
                if (args2 != null) {
                    // Arguments past maxIndex were never referenced: 3 arguments with maxIndex 1
                    // append the error marker, yet the message is still returned.
                    if (args2.length > logMessageFormatter.maxIndex + 1) {
                        builder.append(" [ERROR: UNUSED LOG ARGUMENTS]");
                    }
                    return builder;
                }
                Failures.fail("cannot get arguments before calling log()");
                return null;
            }
            Failures.fail("cannot get arguments before calling log()");
            return null;
        }
        LogRecordImpl logRecordImpl2 = (LogRecordImpl) logRecord;
        // Without a template context the record carries one literal value, and only args[0] is
        // rendered through stringOf.
        Preconditions2.checkState(logRecordImpl2.templateContext == null, "cannot get literal argument if a template context exists");
        Object[] args3 = logRecordImpl2.args;
        if (args3 != null) {
            sb.append(FormatUtil.stringOf(args3[0]));
            return sb;
        }
        Failures.fail("cannot get literal argument before calling log()");
        return null;
    }

    /**
     * Validation runs first and depends on the specifier's kind ordinal: 0 accepts any value, 1
     * needs a Boolean, 2 a Character or an int-like code point, 3 an integral type including
     * BigInteger, and 4 Double, Float or BigDecimal. A mismatch writes the invalid marker and
     * nothing else.
     */
    @Override
    public final void formatValue(Object obj, FormatSpecifier formatSpecifier, FormatFlags formatFlags) {
        int ordinal = formatSpecifier.kind().ordinal();
        StringBuilder sb = this.builder;
        if (ordinal != 0) {
            boolean valid;
            if (ordinal != 1) {
                valid = false;
                if (ordinal != 2) {
                    if (ordinal != 3) {
                        if (ordinal != 4) {
                            throw null;
                        }
                        if (obj instanceof Double || obj instanceof Float || obj instanceof BigDecimal) {
                            valid = true;
                        }
                    } else if (obj instanceof Integer || obj instanceof Long || obj instanceof Byte || obj instanceof Short
                            || obj instanceof BigInteger) {
                        valid = true;
                    }
                } else if (!(obj instanceof Character)) {
                    if (obj instanceof Integer || obj instanceof Byte || obj instanceof Short) {
                        // Integer, Byte or Short qualify only as valid Unicode code points: 0x41
                        // passes, while -1 or 0x110000 is rejected.
                        valid = Character.isValidCodePoint(((Number) obj).intValue());
                    }
                } else {
                    valid = true;
                }
            } else {
                valid = obj instanceof Boolean;
            }
            if (!valid) {
                appendInvalid(sb, obj, formatSpecifier.formatString());
                return;
            }
        }
        int specOrdinal = formatSpecifier.ordinal();
        formatted: {
            // The specifier's own ordinal picks a fast path: 0 uses Formattable or the plain
            // string form, 2 writes characters, 5 writes hex, and 1 and 3 append obj directly.
            // Apart from Formattable, each needs default flags, with hex also allowing upper case;
            // anything else breaks out to String.format below.
            if (specOrdinal != 0) {
                if (specOrdinal != 1) {
                    if (specOrdinal == 2) {
                        if (formatFlags.isDefault()) {
                            if (obj instanceof Character) {
                                sb.append(obj);
                                return;
                            }
                            int intValue = ((Number) obj).intValue();
                            // A value with no bits above the low 16 fits in one char; a larger
                            // code point such as 0x1F600 needs the surrogate pair from
                            // Character.toChars.
                            if (intValue >>> 16 == 0) {
                                sb.append((char) intValue);
                                return;
                            }
                            sb.append(Character.toChars(intValue));
                            return;
                        }
                        break formatted;
                    }
                    if (specOrdinal != 3) {
                        if (specOrdinal != 5) {
                            break formatted;
                        }
                        // Only the upper-case flag is allowed for the direct hex path
                        FormatFlags hexFlags;
                        if (!formatFlags.isDefault()) {
                            int flags = formatFlags.flags;
                            int upperCaseFlag = flags & 0x80;
                            if (upperCaseFlag == 0) {
                                hexFlags = FormatFlags.DEFAULT;
                            } else if (upperCaseFlag != flags || formatFlags.width != -1 || formatFlags.precision != -1) {
                                hexFlags = new FormatFlags(upperCaseFlag, -1, -1);
                            } else {
                                hexFlags = formatFlags;
                            }
                        } else {
                            hexFlags = formatFlags;
                        }
                        // hexFlags keeps only the upper-case bit, with no width or precision; the
                        // direct hex append runs only when that equals formatFlags, so any other
                        // option goes to String.format.
                        if (hexFlags.equals(formatFlags)) {
                            Number number = (Number) obj;
                            Locale locale = FormatUtil.locale;
                            boolean upperCase = formatFlags.isUpperCase();
                            long longValue = number.longValue();
                            if (number instanceof Long) {
                                FormatUtil.appendHex(sb, longValue, upperCase);
                                return;
                            }
                            if (number instanceof Integer) {
                                // Masking gives the unsigned bit pattern of the original width, so
                                // Integer -1 is passed as 0xffffffff instead of the sign-extended
                                // long -1; Byte and Short mask to 8 and 16 bits the same way.
                                FormatUtil.appendHex(sb, longValue & 0xffffffffL, upperCase);
                                return;
                            }
                            if (number instanceof Byte) {
                                FormatUtil.appendHex(sb, longValue & 0xffL, upperCase);
                                return;
                            }
                            if (number instanceof Short) {
                                FormatUtil.appendHex(sb, longValue & 0xffffL, upperCase);
                                return;
                            }
                            if (number instanceof BigInteger) {
                                // BigInteger keeps its sign in base 16, so -255 becomes -ff,
                                // upper-cased with the shared locale when asked.
                                String hex = ((BigInteger) number).toString(16);
                                sb.append(upperCase ? hex.toUpperCase(FormatUtil.locale) : hex);
                                return;
                            }
                            Failures.fail("unsupported number type: ".concat(String.valueOf(number.getClass())));
                            return;
                        }
                        break formatted;
                    }
                }
                if (formatFlags.isDefault()) {
                    sb.append(obj);
                    return;
                }
            } else {
                if (obj instanceof Formattable) {
                    FormatUtil.formatFormattable((Formattable) obj, sb, formatFlags);
                    return;
                }
                if (formatFlags.isDefault()) {
                    sb.append(FormatUtil.stringOf(obj));
                    return;
                }
            }
        }
        String formatString = formatSpecifier.formatString();
        // Non-default flags rebuild the pattern from %, the flag characters and the type letter;
        // default flags keep the specifier's own format string.
        if (!formatFlags.isDefault()) {
            int typeChar = formatSpecifier.typeChar();
            if (formatFlags.isUpperCase()) {
                // Clearing bit 0x20 upper-cases an ASCII letter, e.g. 'x' (0x78) becomes 'X'
                // (0x58).
                typeChar &= -33;
            }
            StringBuilder specBuilder = new StringBuilder("%");
            formatFlags.appendFlags(specBuilder);
            specBuilder.append((char) typeChar);
            formatString = specBuilder.toString();
        }
        sb.append(String.format(FormatUtil.locale, formatString, obj));
    }
}
