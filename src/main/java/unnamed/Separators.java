package unnamed;

public abstract class Separators {
    public static final String REPEATED = StringReplacer.repeat("", 10);
    public static final String SEPARATOR = HashCombiner.concat(REPEATED, "\n", REPEATED);
}
