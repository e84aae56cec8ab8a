/*
 * Supplier whose kind decides what each get call newly builds from source. Kinds 0 and 1 build
 * list and set multimaps over a map from the MultimapKeySpec's key builder, using ListSupplier 0
 * or 1 for the values. Kind 2 builds an OrderedCollection with source as its Comparator, kind 3 an
 * Accumulator with source as its BinaryOperator, and any other kind a StringUtilities.Token from
 * source as a String.
 */
package unnamed;

import java.util.Comparator;
import java.util.Map;
import java.util.function.BinaryOperator;
import java.util.function.Supplier;

public final class SwitchingSupplier implements Supplier {
    public final int kind;
    public final Object source;

    public SwitchingSupplier(Object source0, int i) {
        kind = i;
        source = source0;
    }

    @Override
    public final Object get() {
        if (kind == 0) {
            Map map = ((MultimapKeySpec) source).keyBuilder.createMap();
            ListSupplier supplier = new ListSupplier(0);
            ArgChecks.checkNonNegative(2, "expectedValuesPerKey");
            return MultimapFactory.newListMultimap(map, supplier);
        } else if (kind == 1) {
            Map map = ((MultimapKeySpec) source).keyBuilder.createMap();
            ListSupplier supplier = new ListSupplier(1);
            ArgChecks.checkNonNegative(2, "expectedValuesPerKey");
            return MultimapFactory.newSetMultimap(map, supplier);
        } else if (kind == 2) {
            return new OrderedCollection((Comparator) source);
        } else if (kind == 3) {
            return new Accumulator((BinaryOperator) source);
        }

        String[] tokens = StringUtilities.TOKENS;
        return new StringUtilities.Token((String) source);
    }
}
