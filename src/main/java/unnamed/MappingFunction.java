/*
 * A single Function whose behavior is picked by the kind fixed at construction. Kind 0 counts set
 * bits. Kinds 1 to 14 turn accumulators, counting sets and maps into immutable collections. Kinds
 * 15 to 19 and 24 read, wrap or render values such as files, lists, markup nodes and method names.
 * Kinds 20 to 23 and 25 to 27 ignore their input and return a new empty container, and kind 28
 * streams a list. Any other kind converts a BigDecimal to a long.
 */
package unnamed;

import com.fasterxml.jackson.databind.introspect.AnnotatedMethod;
import com.google.firebase.crashlytics.internal.persistence.CrashlyticsReportPersistence;

import java.io.File;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.WeakHashMap;
import java.util.function.Function;

public final class MappingFunction implements Function {
    public final int kind;

    public MappingFunction(int i) {
        this.kind = i;
    }

    @Override // java.util.function.Function
    public final Object apply(Object obj) {
        switch (this.kind) {
            case 0:
                // For example, 11 (binary 1011) maps to 3.
                return Integer.valueOf(Integer.bitCount(((Integer) obj).intValue()));
            case 1:
                return ((ImmutableListAccumulator) obj).build();
            case 2:
                return ((ImmutableSetAccumulator) obj).build();
            case 3:
                return ((SortedSetAccumulator) obj).build();
            case 4:
                return ImmutableCountingSet.copyOf((CountingSet) obj);
            case 5:
                return ImmutableSortedCountingSet.copyOf((SortedCountingSet) obj);
            case 6:
                EnumMap enumMap = ((EnumMapAccumulator) obj).map;
                // An accumulator that never received a map yields the empty mapping.
                return enumMap == null ? ImmutableMapping.of() : com.google.common.collect.b.i(enumMap);
            case 7:
                return ((MapAccumulator) obj).build();
            case 8:
                return ((ImmutableBiMapBuilder) obj).build();
            case 9:
                return ((RangeSetAccumulator) obj).build();
            case 10:
                return ((ListMultimapAccumulator) obj).build();
            case 11:
                return ((SetMultimapAccumulator) obj).build();
            case 12:
                return ImmutableMapping.copyOf((LinkedHashMap) obj);
            case 13:
                return ImmutableEntries.copyOfEntries(((ElementCollectionWrapper) obj).entrySet());
            case 14:
                EnumSetAccumulator enumSetAccumulator = (EnumSetAccumulator) obj;
                EnumSet enumSet = enumSetAccumulator.set;
                ImmutableSetBase immutableSet;
                if (enumSet == null) {
                    immutableSet = ImmutableSetBase.of();
                } else {
                    immutableSet = EnumSetHolder.fromEnumSet(enumSet);
                    // The accumulator drops its set after building, so applying again to the same
                    // accumulator returns the empty set.
                    enumSetAccumulator.set = null;
                }
                return immutableSet;
            case 15:
                return CrashlyticsReportPersistence.a((File) obj);
            case 16:
                // Returns a read-only view over the same list, so later changes to that list show
                // through.
                return Collections.unmodifiableList((List) obj);
            case 17:
                MarkupNode node = (MarkupNode) obj;
                List list = MarkupElement.EMPTY_NODES;
                // Text nodes give their whole text, a br element gives a newline, and every other
                // node gives an empty string.
                return node instanceof PlainTextNode ? ((PlainTextNode) node).getWholeText() : node.nameIs("br") ? "\n" : "";
            case 18:
                return ((MarkupNode) obj).render();
            case 19:
                return ((AnnotatedMethod) obj).getFullName();
            case 20:
                SafelistTag tag = (SafelistTag) obj;
                SafelistTag defaultKey = TagSafelist.DEFAULT_KEY;
                // The input is not read; each call returns a new empty container, so no two calls
                // share one.
                return new HashSet();
            case 21:
                SafelistTag tag2 = (SafelistTag) obj;
                SafelistTag defaultKey2 = TagSafelist.DEFAULT_KEY;
                return new HashMap();
            case 22:
                MessageException messageException = (MessageException) obj;
                SafelistTag defaultKey3 = TagSafelist.DEFAULT_KEY;
                return new HashSet();
            case 23:
                SafelistTag tag3 = (SafelistTag) obj;
                SafelistTag defaultKey4 = TagSafelist.DEFAULT_KEY;
                return new HashMap();
            case 24:
                StringUtilities.PooledBuilder pooledBuilder = (StringUtilities.PooledBuilder) obj;
                // The holder's reference is cleared after its builder is released, so the holder
                // no longer points at that builder.
                String strReleaseBuilder = StringUtilities.releaseBuilder(pooledBuilder.builder);
                pooledBuilder.builder = null;
                return strReleaseBuilder;
            case 25:
                MarkupNode node2 = (MarkupNode) obj;
                return new WeakHashMap();
            case 26:
                String str = (String) obj;
                RegistryDefaults registryDefaults = RegistryDefaults.INSTANCE;
                return new HashMap();
            case 27:
                String str2 = (String) obj;
                return new ArrayList();
            case 28:
                return ((ArrayList) obj).stream();
            default:
                // longValue drops any fraction toward zero, so 3.9 gives 3 and -3.9 gives -3.
                return Long.valueOf(((BigDecimal) obj).longValue());
        }
    }
}
