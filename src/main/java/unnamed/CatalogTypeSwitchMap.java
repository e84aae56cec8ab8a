/*
 * Builds a table that maps each CatalogType ordinal to a fixed case number from 1 to 4. Any
 * ordinal not listed keeps the value 0.
 */
package unnamed;

import com.torberio.scoop.domain.model.collection.uimodel.type.CatalogType;

public abstract class CatalogTypeSwitchMap {
	public static final int[] $EnumSwitchMapping$0;

	static {
		int[] mapping = new int[CatalogType.values().length];
		// Each assignment has its own try. If a constant is missing from CatalogType at run time,
		// the NoSuchFieldError is ignored and that slot stays 0, while the other slots are still
		// filled.
		try {
			mapping[CatalogType.ContinueReadingSection.ordinal()] = 1;
		} catch (NoSuchFieldError ignored) {}
		try {
			mapping[CatalogType.OwnedSection.ordinal()] = 2;
		} catch (NoSuchFieldError ignored) {}
		try {
			mapping[CatalogType.PremiumPackageSection.ordinal()] = 3;
		} catch (NoSuchFieldError ignored) {}
		try {
			mapping[CatalogType.UserCollection.ordinal()] = 4;
		} catch (NoSuchFieldError ignored) {}
		$EnumSwitchMapping$0 = mapping;
	}
}
