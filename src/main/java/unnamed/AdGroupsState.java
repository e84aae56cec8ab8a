/*
 * Holds one content period's ad schedule (an AdPlaybackState) with its duration, position and live
 * flag, and answers index- and position-based questions about its ad groups. fromBundle restores
 * the values from a Bundle and funnels them through setContents, which writes all seven content
 * fields together. The query methods read adGroups and durationUs as they stand at call time, so
 * they see whatever setContents last stored. A group time of Long.MIN_VALUE marks a postroll.
 */
package unnamed;

import android.os.Bundle;

import java.util.Objects;

public final class AdGroupsState {
    public static final String KEY_WINDOW_INDEX = Bytes.intToStringMaxRadix(0);
    public static final String KEY_DURATION_US = Bytes.intToStringMaxRadix(1);
    public static final String KEY_POSITION_US = Bytes.intToStringMaxRadix(2);
    public static final String KEY_PLAYED_FLAG = Bytes.intToStringMaxRadix(3);
    public static final String KEY_AD_GROUPS = Bytes.intToStringMaxRadix(4);
    public AdPlaybackState adGroups = AdPlaybackState.NONE;
    public Object adsId;
    public Object contentId;
    public long durationUs;
    public int groupCount;
    public boolean isLive;
    public long positionUs;

    public AdGroupsState() {
    }

    @Deprecated
    public static AdGroupsState fromBundle(Bundle bundle) {
        // Delegates with a fixed minGroups of 9, passed unchanged to AdPlaybackState.fromBundle.
        return fromBundle(bundle, 9);
    }

    /**
     * Missing keys fall back to defaults: group count 0, position 0, not live, and
     * AdPlaybackState.NONE when no nested ad bundle is present; adsId and contentId are always
     * left null.
     */
    public static AdGroupsState fromBundle(Bundle bundle, int minGroups) {
        // The count is read from KEY_WINDOW_INDEX and the live flag from KEY_PLAYED_FLAG, so
        // whatever writes the bundle must use the same pairing.
        int groupCount = bundle.getInt(KEY_WINDOW_INDEX, 0);
        // -9223372036854775807L marks an unset time.
        long durationUs = bundle.getLong(KEY_DURATION_US, -9223372036854775807L);
        long positionUs = bundle.getLong(KEY_POSITION_US, 0L);
        boolean isLive = bundle.getBoolean(KEY_PLAYED_FLAG, false);
        Bundle bundle2 = bundle.getBundle(KEY_AD_GROUPS);
        AdPlaybackState adGroups = bundle2 != null ? AdPlaybackState.fromBundle(bundle2, minGroups) : AdPlaybackState.NONE;
        AdGroupsState adState = new AdGroupsState();
        adState.setContents(null, null, groupCount, durationUs, positionUs, adGroups, isLive);
        return adState;
    }

    public final long getAdDurationUs(int adGroupIndex, int adIndexInAdGroup) {
        AdPlaybackState.AdGroup adGroup = this.adGroups.getAdGroup(adGroupIndex);
        // A group whose count is -1 has no known ads, so the unset time is returned without
        // touching durationsUs; otherwise adIndexInAdGroup must be a valid index into that array.
        return adGroup.count != -1 ? adGroup.durationsUs[adIndexInAdGroup] : -9223372036854775807L;
    }

    public final int getAdGroupAdState(int adGroupIndex, int adIndexInAdGroup) {
        AdPlaybackState.AdGroup adGroup = this.adGroups.getAdGroup(adGroupIndex);
        if (adGroup.count != -1) {
            return adGroup.states[adIndexInAdGroup];
        }
        // Groups with count -1 report state 0 for every ad index.
        return 0;
    }

    /**
     * Finds the latest group at or before positionUs, then accepts it only if it can still play.
     * Example: groups at 0 and 10,000,000 us and position 15,000,000: the scan starts at index 1,
     * 15,000,000 >= 10,000,000 breaks the loop, and index 1 is kept if it still has a playable ad.
     */
    public final int getAdGroupIndexAfterPositionUs(long positionUs) {
        long duration = this.durationUs;
        AdPlaybackState adGroupArray = this.adGroups;
        int lastIndex = adGroupArray.adGroupCount - 1;
        int adGroupIndex;
        // A trailing live postroll placeholder is skipped before the backward scan begins.
        for (adGroupIndex = lastIndex - (adGroupArray.isLivePostrollPlaceholder(lastIndex) ? 1 : 0); adGroupIndex >= 0 && positionUs != Long.MIN_VALUE; adGroupIndex--) {
            AdPlaybackState.AdGroup adGroup = adGroupArray.getAdGroup(adGroupIndex);
            long adGroupTimeUs = adGroup.timeUs;
            boolean postroll = adGroupTimeUs == Long.MIN_VALUE;
            if (postroll) {
                boolean livePostrollPlaceholder = adGroup.isPlaceholder && adGroupTimeUs == Long.MIN_VALUE && adGroup.count == -1;
                // A postroll counts as reached only when the duration is known, the group is not a
                // live placeholder and the position is at or past the end.
                if (duration != -9223372036854775807L && !livePostrollPlaceholder && positionUs >= duration) {
                    break;
                }
            } else if (positionUs >= adGroupTimeUs) {
                break;
            }
        }
        if (adGroupIndex < 0) {
            return -1;
        }
        AdPlaybackState.AdGroup adGroup = adGroupArray.getAdGroup(adGroupIndex);
        int count = adGroup.count;
        if (count != -1) {
            // Only a group that still has an unavailable or available ad is returned.
            for (int i = 0; i < count; i++) {
                int state = adGroup.states[i];
                if (state == 0 || state == 1) {
                    return adGroupIndex;
                }
            }
            return -1;
        }
        return adGroupIndex;
    }

    /**
     * Scans forward past removed groups for the first group that is a postroll or lies after
     * positionUs and still has an ad to play. Example: duration 30,000,000, groups at 5,000,000
     * and 20,000,000, position 10,000,000: index 0 is skipped, index 1 is chosen, and 20,000,000
     * <= 30,000,000 keeps it.
     */
    public final int getAdGroupIndexForPositionUs(long positionUs) {
        long duration = this.durationUs;
        AdPlaybackState adGroupArray = this.adGroups;
        int adGroupCount = adGroupArray.adGroupCount;
        // No group can follow a position of Long.MIN_VALUE or one at or past a known end.
        if (positionUs == Long.MIN_VALUE || (duration != -9223372036854775807L && positionUs >= duration)) {
            return -1;
        }
        int index = adGroupArray.removedAdGroupCount;
        while (index < adGroupCount) {
            if (adGroupArray.getAdGroup(index).timeUs == Long.MIN_VALUE || adGroupArray.getAdGroup(index).timeUs > positionUs) {
                AdPlaybackState.AdGroup adGroup = adGroupArray.getAdGroup(index);
                // A count of -1, or a next ad index below count, means the group still has
                // something to play.
                if (adGroup.count == -1 || adGroup.getNextAdIndexToPlay(-1) < adGroup.count) {
                    break;
                }
            }
            index++;
        }
        if (index < adGroupCount) {
            // A postroll time of Long.MIN_VALUE always passes this bound.
            return (duration == -9223372036854775807L || adGroupArray.getAdGroup(index).timeUs <= duration) ? index : -1;
        }
        return -1;
    }

    public final long getAdGroupTimeUs(int adGroupIndex) {
        return this.adGroups.getAdGroup(adGroupIndex).timeUs;
    }

    public final int getFirstAdIndexToPlay(int adGroupIndex) {
        return this.adGroups.getAdGroup(adGroupIndex).getNextAdIndexToPlay(-1);
    }

    public final boolean isLastAdGroupPending(int adGroupIndex) {
        // True only for the last index, and only when that group is a live postroll placeholder.
        return adGroupIndex == this.adGroups.adGroupCount - 1 && this.adGroups.isLivePostrollPlaceholder(adGroupIndex);
    }

    public final boolean isServerSideInserted(int adGroupIndex) {
        return this.adGroups.getAdGroup(adGroupIndex).isServerSideInserted;
    }

    public final void setContents(Object adsId, Object contentId, int groupCount, long durationUs, long positionUs, AdPlaybackState adGroups, boolean isLive) {
        this.adsId = adsId;
        this.contentId = contentId;
        this.groupCount = groupCount;
        this.durationUs = durationUs;
        this.positionUs = positionUs;
        this.adGroups = adGroups;
        this.isLive = isLive;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || !AdGroupsState.class.equals(obj.getClass())) {
            return false;
        }
        AdGroupsState that = (AdGroupsState) obj;
        return Objects.equals(this.adsId, that.adsId) && Objects.equals(this.contentId, that.contentId) && this.groupCount == that.groupCount && this.durationUs == that.durationUs && this.positionUs == that.positionUs && this.isLive == that.isLive && Objects.equals(this.adGroups, that.adGroups);
    }

    @Override
    public final int hashCode() {
        Object obj = this.adsId;
        int hash = (217 + (obj == null ? 0 : obj.hashCode())) * 31;
        Object obj2 = this.contentId;
        int groupCount = ((hash + (obj2 != null ? obj2.hashCode() : 0)) * 31) + this.groupCount;
        // Each long is folded to an int by XOR of its high and low halves, over the same fields
        // that equals compares.
        int groupCount2 = (int) (this.durationUs ^ (this.durationUs >>> 32));
        int groupCount3 = (31 * ((groupCount * 31) + groupCount2)) + ((int) (this.positionUs ^ (this.positionUs >>> 32)));
        return (31 * ((groupCount3 * 31) + (this.isLive ? 1 : 0))) + this.adGroups.hashCode();
    }
}
