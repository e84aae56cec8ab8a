/*
 * Contract for items that report their current selection, where zero marks an invalid selectable
 * id.
 */
package unnamed;

public interface Selectable {
    public static final long InvalidSelectableId = 0;
    public static final SelectableDefaults Companion = SelectableDefaults.INSTANCE;

    dm6 currentSelection();
}
