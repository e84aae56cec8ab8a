/*
 * Table indexed by Alignment ordinal that gives START 1, END 2 and CENTER 3; a constant missing at
 * run time throws NoSuchFieldError, which is caught, and its slot stays 0.
 */
package unnamed;

public abstract class AlignmentSwitchMap {

    public static final int[] $SwitchMap$unnamed$Alignment = new int[Alignment.values().length];

    static {
        try {
            $SwitchMap$unnamed$Alignment[Alignment.START.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$unnamed$Alignment[Alignment.END.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$unnamed$Alignment[Alignment.CENTER.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
    }
}
