/*
 * Caches one Matcher per Pattern so repeated matches reuse it, resetting it to the new input each
 * time.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class MatcherCache extends LinkedHashMap<Pattern, Matcher> {
    public static final int DEFAULT_FLAGS = 0;

    public MatcherCache(int initialCapacity, float loadFactor, boolean accessOrder) {
        super(initialCapacity, loadFactor, accessOrder);
    }

    /**
     * The returned matcher is shared: a later call with the same pattern resets it, so finish
     * using it first.
     */
    public final Matcher getMatcher(String content, Pattern pattern) {
        Matcher matcher = get(pattern);
        if (matcher != null) {
            matcher.reset(content);
            return matcher;
        }
        Matcher matcher2 = pattern.matcher(content);
        put(pattern, matcher2);
        return matcher2;
    }

    // Evicts the eldest matcher once more than 32 are cached.
    @Override // java.util.LinkedHashMap
    public final boolean removeEldestEntry(Map.Entry<Pattern, Matcher> eldest) {
        // With accessOrder true the least recently used pattern is dropped first; otherwise the
        // first inserted one.
        return size() > 32;
    }
}
