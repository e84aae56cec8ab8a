/*
 * Immutable value for one section of utterance data: its order within the full data, a character
 * offset, its text, a skip flag and the data it came from. Equality, hashing and toString all
 * cover the same five fields, so two sections are equal only when every field matches.
 */
package unnamed;

import com.telnetro.core.base.LocalizableString;
import com.telnetro.readingsystem.base.TtsUtteranceData;

import kotlin.jvm.internal.Intrinsics;

public final class TtsUtteranceSection {

    public final int sectionOrderInFullData;
    public final int charOffset;

    public final LocalizableString text;
    public final boolean shouldSkip;

    public final TtsUtteranceData originTtsUtteranceData;

    public TtsUtteranceSection(int sectionOrderInFullData, int charOffset, LocalizableString text, boolean shouldSkip, TtsUtteranceData originTtsUtteranceData) {
        this.sectionOrderInFullData = sectionOrderInFullData;
        this.charOffset = charOffset;
        this.text = text;
        this.shouldSkip = shouldSkip;
        this.originTtsUtteranceData = originTtsUtteranceData;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof TtsUtteranceSection)) {
            return false;
        } else {
            TtsUtteranceSection that = (TtsUtteranceSection) other;
            // Cheap int checks run first; object fields use areEqual, which treats two nulls as
            // equal.
            if (this.sectionOrderInFullData != that.sectionOrderInFullData) {
                return false;
            } else if (this.charOffset != that.charOffset) {
                return false;
            } else if (!Intrinsics.areEqual(this.text, that.text)) {
                return false;
            } else if (this.shouldSkip != that.shouldSkip) {
                return false;
            } else {
                return Intrinsics.areEqual(this.originTtsUtteranceData, that.originTtsUtteranceData);
            }
        }
    }


    @Override
    public int hashCode() {
        // Combines the fields in declaration order with multiplier 31; text and
        // originTtsUtteranceData have hashCode called on them directly, so neither may be null
        // here.
        int result = Integer.hashCode(this.sectionOrderInFullData) * 31;
        result = IntHashing.combine(this.charOffset, result, 31);
        int textHash = this.text.hashCode();
        result = BooleanHashing.combine(this.shouldSkip, (result + textHash) * 31, 31);
        return this.originTtsUtteranceData.hashCode() + result;
    }

    @Override
    public String toString() {
        // The printed label is TtsUtteranceSectionData, not the class name, so log searches need
        // that form.
        return "TtsUtteranceSectionData(sectionOrderInFullData=" + this.sectionOrderInFullData + ", charOffset=" + this.charOffset + ", text=" + this.text + ", shouldSkip=" + this.shouldSkip + ", originTtsUtteranceData=" + this.originTtsUtteranceData + ')';
    }
}
