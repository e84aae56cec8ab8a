/*
 * Disposes one registry entry by removing it from the owner and saving its state.
 */
package unnamed;

public final class MapEntryDisposable implements EffectDisposer {
    public final SavedStateHolder owner;
    public final Object key;
    public final EntryRegistry value;

    public MapEntryDisposable(SavedStateHolder owner, Object key, EntryRegistry value) {
        this.owner = owner;
        this.key = key;
        this.value = value;
    }

    @Override
    public final void dispose() {
        SavedStateHolder owner = this.owner;
        // This is an identity check. If the key now maps to a different registry or to nothing,
        // the removed entry is not saved.
        if (owner.registries.remove(this.key) == this.value) {
            SavedStateHolder._access$saveTo(owner, this.value, owner.savedStates, this.key);
        }
    }
}
