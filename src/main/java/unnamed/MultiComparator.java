/*
 * A single Comparator class in which kind, fixed at construction, selects the ordering. Every
 * compare call switches on kind and casts both arguments to the type that kind expects, so each
 * instance must only sort elements of that type. Kinds 0 to 28 each have a case, and any other
 * kind orders Marker objects by ascending timestamp. Several kinds pass the pair to static methods
 * of report-handling classes and return the result unchanged.
 */
package unnamed;

import com.facebook.internal.instrument.InstrumentData;
import com.facebook.internal.instrument.anrreport.ANRHandler;
import com.facebook.internal.instrument.crashreport.CrashHandler;
import com.facebook.internal.instrument.errorreport.ErrorReportData;
import com.facebook.internal.instrument.errorreport.ErrorReportHandler;
import com.google.firebase.crashlytics.internal.common.SessionReportingCoordinator;
import com.google.firebase.crashlytics.internal.model.CrashlyticsReport;
import com.google.firebase.crashlytics.internal.persistence.CrashlyticsReportPersistence;

import java.io.File;
import java.util.Comparator;
import java.util.List;

public final class MultiComparator implements Comparator {
    public final int kind;

    public MultiComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object o1, Object o2) {
        switch (this.kind) {
            case 16:
                // Longer strings come first: "abc" against "a" gives 1 - 3 = -2.
                return ((String) o2).length() - ((String) o1).length();
            case 17:
                return ErrorReportHandler.c((ErrorReportData) o1, (ErrorReportData) o2);
            case 24:
                return SessionReportingCoordinator.d((CrashlyticsReport.CustomAttribute) o1, (CrashlyticsReport.CustomAttribute) o2);
            case 23:
                return CompareUtils.compare(((CollectionLayout) o1).getIndex(), ((CollectionLayout) o2).getIndex());
            case 0:
                return ANRHandler.a((InstrumentData) o1, (InstrumentData) o2);
            case 22:
                LayoutNode o12 = (LayoutNode) o1;
                LayoutNode o22 = (LayoutNode) o2;
                LayoutNode.Companion companion = LayoutNode.Companion;
                // Lower zIndex comes first; equal zIndex falls back to ascending place order.
                float f = o12.layoutDelegate.outerCoordinator.zIndex;
                float f2 = o22.layoutDelegate.outerCoordinator.zIndex;
                return f == f2 ? CompareUtils.compare(o12.getPlaceOrder(), o22.getPlaceOrder()) : Float.compare(f, f2);
            case 18:
                // Shorter arrays come first. For equal lengths, the first differing byte decides
                // as a signed value, so 0x80 (-128) sorts before 0x01. Example: {1, 2} against {1,
                // -1} gives 2 - (-1) = 3.
                byte[] bArr = (byte[]) o1;
                byte[] bArr2 = (byte[]) o2;
                int length = bArr.length;
                int length2 = bArr2.length;
                if (length != length2) {
                    return length - length2;
                } else {
                    for (int i = 0; i < length; i++) {
                        byte b = bArr[i];
                        byte b2 = bArr2[i];
                        if (b != b2) {
                            return b - b2;
                        }
                    }
                    return 0;
                }
            case 2:
                // More set bits come first: 7 (three bits) against 8 (one bit) gives 1 - 3 = -2.
                return Integer.bitCount(((Integer) o2).intValue()) - Integer.bitCount(((Integer) o1).intValue());
            case 19:
                return CompareUtils.compare(((Labeled) o1).value, ((Labeled) o2).value);
            case 20:
                return ((androidx.media3.exoplayer.hls.playlist.c_2.a) o1).a.compareTo(((androidx.media3.exoplayer.hls.playlist.c_2.a) o2).a);
            case 5:
                return ((CrashHandler.Companion) null).b((InstrumentData) o1, (InstrumentData) o2);
            case 27:
                Grouping.Entry left = (Grouping.Entry) o1;
                Grouping.Entry right = (Grouping.Entry) o2;
                ComparisonChain start = ComparisonChain.start();
                // A tie on primary falls through to secondary, and then to tertiary.
                ComparisonChain chain2 = start.compare(left.primary, right.primary).compare(left.secondary, right.secondary);
                return chain2.compare(left.tertiary, right.tertiary).result();
            case 28:
                return Integer.compare(((Placement) o1).key.index, ((Placement) o2).key.index);
            case 6:
                return CrashlyticsReportPersistence.f((File) o1, (File) o2);
            case 7:
                return CrashlyticsReportPersistence.e((File) o1, (File) o2);
            case 15:
                TimestampedItem item1 = (TimestampedItem) o1;
                TimestampedItem item2 = (TimestampedItem) o2;
                int defaultValue = ((ConfigHolder.Defaults) null).defaultValue;
                // Ascending timestamp; Long.compare avoids the overflow a subtraction could cause.
                return Long.compare(item1.timestamp, item2.timestamp);
            case 21:
                IndexSpan o13 = (IndexSpanEntry) o1;
                IndexSpan o23 = (IndexSpanEntry) o2;
                // Shorter spans come first: a span 2..5 against 0..10 gives 3 - 10 = -7.
                return (o13.end - o13.start) - (o23.end - o23.start);
            case 25:
                // Kind 25 sorts by ascending offset, and kind 26 by ascending weight.
                return ((OffsetWeight) o1).offset - ((OffsetWeight) o2).offset;
            case 26:
                return Float.compare(((OffsetWeight) o1).weight, ((OffsetWeight) o2).weight);
            case 3:
                // Higher priority comes first: 5 against 2 gives 2 - 5 = -3.
                return ((PrioritizedItem) o2).priority - ((PrioritizedItem) o1).priority;
            default:
                Marker left2 = (Marker) o1;
                Marker right2 = (Marker) o2;
                return Long.compare(left2.timestamp, right2.timestamp);
            case 1:
                Item left3 = (Item) o1;
                Item right3 = (Item) o2;
                ItemSorting.Factory factory = ItemSorting.Companion;
                // The arguments are swapped, so sortKey is descending.
                return CompareUtils.compare(right3.sortKey, left3.sortKey);
            case 4:
                // Higher score comes first, again because the arguments are swapped.
                return Integer.compare(((CandidateList.Candidate) o2).score, ((CandidateList.Candidate) o1).score);
            case 11:
                return ((SelectionComparators.SecondaryComparator) null).compareSelections((List) o1, (List) o2);
            case 9:
                return ((SelectionComparators.PrimaryComparator) null).compareSelections((List) o1, (List) o2);
            case 10:
                return ((SelectionComparators.SelectionState) null).compareSelections((List) o1, (List) o2);
            case 14:
                SelectionComparators.SelectionState left4 = (SelectionComparators.SelectionState) o1;
                SelectionComparators.SelectionState right4 = (SelectionComparators.SelectionState) o2;
                // Only the left element's flags choose the comparator and which keys take part.
                // sizeKey and the final index use natural order when left is both descending and
                // primaryKey, and reversed order otherwise.
                boolean reverseChecked = left4.descending;
                int index = left4.index;
                NaturalOrdering comparator;
                NaturalOrdering base;
                if (reverseChecked && left4.primaryKey) {
                    comparator = SelectionComparators.naturalOrder;
                    base = comparator;
                } else {
                    base = SelectionComparators.naturalOrder;
                    comparator = base.reverse();
                }
                ComparisonChain chain1 = ComparisonChain.start();
                // When the left owner is enabled, indexes are compared first, in descending order,
                // because base is always natural order.
                if (left4.owner.enabled) {
                    chain1 = chain1.compare(Integer.valueOf(index), Integer.valueOf(right4.index), base.reverse());
                }
                chain1 = chain1.compareFalseFirst(left4.sizeRank, right4.sizeRank).compare(left4.sizeKey, right4.sizeKey, comparator);
                // extraKey takes part only when the left element is both visible and selected.
                if (left4.visible && left4.selected) {
                    chain1 = chain1.compare(left4.extraKey, right4.extraKey);
                }
                chain1 = chain1.compareFalseFirst(left4.extraRank, right4.extraRank).compare(index, right4.index, comparator);
                index = chain1.result();
                return index;
            case 13:
                SelectionComparators.SelectionState left5 = (SelectionComparators.SelectionState) o1;
                SelectionComparators.SelectionState right5 = (SelectionComparators.SelectionState) o2;
                // In this chain the first unequal key decides. compareFalseFirst puts false before
                // true. primaryRank, tertiaryKey and labelRank use reversed natural order, so
                // larger values come first.
                ComparisonChain chain = ComparisonChain.start();
                NaturalOrdering natural2 = NaturalOrdering.natural();
                NaturalOrdering comparator2 = natural2.reverse();
                chain = chain.compareFalseFirst(left5.primaryKey, right5.primaryKey).compare(left5.primaryRank, right5.primaryRank, comparator2);
                chain = chain.compare(left5.secondaryKey, right5.secondaryKey).compare(left5.secondaryRank, right5.secondaryRank);
                NaturalOrdering natural3 = NaturalOrdering.natural();
                NaturalOrdering comparator3 = natural3.reverse();
                chain = chain.compare(left5.tertiaryKey, right5.tertiaryKey, comparator3);
                chain = chain.compareFalseFirst(left5.tertiaryRank, right5.tertiaryRank).compare(left5.quaternaryRank, right5.quaternaryRank);
                chain = chain.compareFalseFirst(left5.flagged, right5.flagged).compareFalseFirst(left5.descending, right5.descending);
                chain = chain.compareFalseFirst(left5.groupKey, right5.groupKey);
                NaturalOrdering natural4 = NaturalOrdering.natural();
                NaturalOrdering comparator4 = natural4.reverse();
                chain = chain.compare(left5.labelRank, right5.labelRank, comparator4);
                chain = chain.compareFalseFirst(left5.visible, right5.visible).compareFalseFirst(left5.selected, right5.selected);
                int result = chain.result();
                return result;
            case 12:
                return SelectionComparators.tertiaryComparator.compareSelections((List) o1, (List) o2);
            case 8:
                int i2 = ((Integer) o1).intValue();
                int i3 = ((Integer) o2).intValue();
                NaturalOrdering natural5 = SelectionComparators.naturalOrder;
                // -1 sorts before every other value and equals only itself. For example, (-1, 5)
                // gives -1, (3, -1) gives 1, and (4, 2) gives 2.
                if (i2 == -1) {
                    return i3 == -1 ? 0 : -1;
                }
                if (i3 == -1) {
                    return 1;
                }
                return i2 - i3;
        }
    }
}
