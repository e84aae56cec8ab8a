/*
 * Holds three separately created ModeState queues and a replaceable slot array of 32 entries, all
 * initially null.
 */
package unnamed;

public class QueueHolder {
    public final ModeState primaryQueue = new ModeState();
    public final ModeState secondaryQueue = new ModeState();
    public final ModeState tertiaryQueue = new ModeState();
    public QueueSlot[] slots = new QueueSlot[32];
}
