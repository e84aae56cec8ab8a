package unnamed

class WeightFilter {
    /**
     * Among the receivers whose weight lies within the given bounds, keeps those with the single
     * closest weight. If no weight qualifies, bestCandidate is null and the result is empty.
     */
    internal inline fun <T : AsyncTimeoutConfig> List<T>.filterByClosestWeight(
        target: FontWeight,
        preferLower: Boolean,
        lowerBound: FontWeight? = null,
        upperBound: FontWeight? = null
    ): List<T> {
        var selectedBelow: FontWeight? = null
        var selectedAbove: FontWeight? = null
        for (i in indices) {
            val candidate = this[i].weight
            if (lowerBound != null && candidate.weight < lowerBound.weight) continue
            if (upperBound != null && candidate.weight > upperBound.weight) continue
            val relativeToTarget = candidate.distanceTo(target)
            if (relativeToTarget < 0) {
                // Among candidates with a negative distance, the heaviest is kept.
                if (selectedBelow == null || candidate.weight > selectedBelow.weight) {
                    selectedBelow = candidate
                }
                continue
            }
            // The first such candidate at or under target fills both slots and ends the search.
            if (candidate.weight <= target.weight) {
                selectedBelow = candidate
                selectedAbove = candidate
                break
            } else {
                if (selectedAbove == null || candidate.weight < selectedAbove.weight) {
                    selectedAbove = candidate
                }
            }
        }

        // preferLower only picks a side; the other side is the fallback when the preferred one is
        // empty.
        val bestCandidate = if (preferLower) {
            selectedBelow ?: selectedAbove
        } else {
            selectedAbove ?: selectedBelow
        }

        return filter { it.weight == bestCandidate }
    }
}
