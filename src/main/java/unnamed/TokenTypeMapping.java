/*
 * Maps each HtmlTokenType ordinal to a fixed case number from 1 to 6. Each entry is set inside its
 * own try block, so a constant missing at runtime (NoSuchFieldError) is skipped and its slot stays
 * 0.
 */
package unnamed;

public abstract class TokenTypeMapping {
    /**
     * The array is sized by the enum's constant count at load time, so any ordinal not listed maps
     * to 0.
     */
    public static final int[] $SwitchMap$unnamed$HtmlTokenType = new int[HtmlTokenType.values().length];

    static {
        try {
            $SwitchMap$unnamed$HtmlTokenType[HtmlTokenType.Comment.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$HtmlTokenType[HtmlTokenType.Doctype.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$HtmlTokenType[HtmlTokenType.StartTag.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$HtmlTokenType[HtmlTokenType.EndTag.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$HtmlTokenType[HtmlTokenType.Character.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$HtmlTokenType[HtmlTokenType.EOF.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
    }
}
