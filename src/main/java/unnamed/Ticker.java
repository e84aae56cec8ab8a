/*
 * An abstract time source read as a long; systemTicker returns one shared SystemTicker.
 */
package unnamed;

public abstract class Ticker {
    public static final SystemTicker SYSTEM_TICKER = new SystemTicker();

    public abstract long read();

    public static Ticker systemTicker() {
        return SYSTEM_TICKER;
    }
}
