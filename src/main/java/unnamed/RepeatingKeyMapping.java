/*
 * Builds a RegistryHolder from a set of MetadataKey values, whose cachedRegistry is set to
 * repeatingKeyFactory. Each key is sorted by its c flag: with c set it goes into
 * extensionsByNumber mapped to emptyLiteRegistry, otherwise into extensionsByName mapped to
 * emptyRegistry. Before each put the key is removed from the other map, so it ends up in exactly
 * one of them.
 */
package unnamed;

import java.util.HashMap;
import java.util.Set;

public abstract class RepeatingKeyMapping {
    public static final tcf keyFactory = new tcf(1);
    public static final ucf repeatingKeyFactory = new ucf(1);

    public static RegistryHolder fromKeySet(Set set) {
        RegistryHolder registryLite = new RegistryHolder();
        registryLite.cachedRegistry = repeatingKeyFactory;
        for (MetadataKey metadatakey : (Set<MetadataKey>) set) {
            Preconditions2.zza(metadatakey, "key");
            HashMap extensionsByName = registryLite.extensionsByName;
            HashMap extensionsByNumber = registryLite.extensionsByNumber;
            if (metadatakey.c) {
                Preconditions2.zza(metadatakey, "key");
                Preconditions2.zzb(metadatakey.c, "key must be repeating");
                extensionsByName.remove(metadatakey);
                extensionsByNumber.put(metadatakey, RegistryHolder.emptyLiteRegistry);

            } else {
                Preconditions2.zza(metadatakey, "key");
                extensionsByNumber.remove(metadatakey);
                extensionsByName.put(metadatakey, RegistryHolder.emptyRegistry);

            }
        }
        return registryLite;
    }
}
