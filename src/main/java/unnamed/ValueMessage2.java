/*
 * A message holding a name and one value that can be a long, boolean, double, string or d4e, with
 * valueCase recording which kind is stored. Each setter replaces the value and its case together.
 * Each typed getter returns the value only when the case matches, and otherwise a zero, false or
 * empty default. u answers the base class's numbered requests, such as creating a builder,
 * returning the default instance or returning the shared parser.
 */
package unnamed;

public final class ValueMessage2 extends e5e {
    private static volatile t6e PARSER;
    private static final ValueMessage2 DEFAULT_INSTANCE = new ValueMessage2();
    private int bitField;
    private Object value;
    /**
     * A valueCase of 0 means no value; 2 to 6 mark long, boolean, double, string and d4e, in that
     * order.
     */
    private int valueCase = 0;
    private String name = "";

    static {
        // Registers the default instance with the base class when the class loads, before
        // newBuilder or u can hand it out.
        q(ValueMessage2.class, DEFAULT_INSTANCE);
    }

    public static ValueMessageBuilder newBuilder() {
        return (ValueMessageBuilder) DEFAULT_INSTANCE.l();
    }

    public final d4e getMessageValue() {
        if (this.valueCase == 6) {
            return (d4e) this.value;
        }
        return d4e.zza;
    }

    public final String getName() {
        return this.name;
    }

    public final int getKindNumber() {
        // Maps the stored case to a second numbering. For example, after setDoubleValue, case 4
        // gives 3; with no value set, case 0 gives 6; unknown cases give 0.
        switch (this.valueCase) {
            case 0:
                return 6;
            default:
                return 0;
            case 2:
                return 1;
            case 3:
                return 2;
            case 4:
                return 3;
            case 5:
                return 4;
            case 6:
                return 5;
        }
    }

    public final void setName(String str) {
        // getClass() rejects null with NullPointerException, as it does in the string and bytes
        // setters; bit 0 of bitField records that the name was set.
        str.getClass();
        this.bitField |= 1;
        this.name = str;
    }

    public final void setLongValue(long j) {
        this.valueCase = 2;
        this.value = Long.valueOf(j);
    }

    public final void setBooleanValue(boolean z) {
        this.valueCase = 3;
        this.value = z ? Boolean.TRUE : Boolean.FALSE;
    }

    public final void setDoubleValue(double d) {
        this.valueCase = 4;
        this.value = Double.valueOf(d);
    }

    public final void setStringValue(String str) {
        str.getClass();
        this.valueCase = 5;
        this.value = str;
    }

    public final void setBytesValue(d4e byteString) {
        byteString.getClass();
        this.valueCase = 6;
        this.value = byteString;
    }

    @Override
    public final Object u(int i) {
        // Requests are numbered from 1, hence i - 1. Request 7 builds the parser once, rechecking
        // PARSER inside the class lock so concurrent callers share one instance; the volatile
        // field publishes that instance.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 1:
                throw null;
            case 2:
                return new x6e(DEFAULT_INSTANCE, "", new Object[]{"", "", "", ""});
            case 3:
                return new ValueMessage2();
            case 4:
                return new ValueMessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                t6e parser = PARSER;
                if (parser == null) {
                    synchronized (ValueMessage2.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new c5e(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                throw null;
        }
    }

    /**
     * Reading a type other than the one last set gives the default; for example, after
     * setStringValue, getLongValue returns 0.
     */
    public final long getLongValue() {
        if (this.valueCase == 2) {
            return ((Long) this.value).longValue();
        }
        return 0L;
    }

    public final boolean getBooleanValue() {
        if (this.valueCase == 3) {
            return ((Boolean) this.value).booleanValue();
        }
        return false;
    }

    public final double getDoubleValue() {
        if (this.valueCase == 4) {
            return ((Double) this.value).doubleValue();
        }
        return 0.0d;
    }

    public final String getStringValue() {
        if (this.valueCase == 5) {
            return (String) this.value;
        }
        return "";
    }
}
