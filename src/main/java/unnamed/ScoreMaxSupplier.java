/*
 * Computes the highest score among a group's paragraph items, using primaryScore when kind is 0
 * and secondaryScore for any other kind. Both branches scan the list once and keep the first item
 * with the strictly greatest score. They then read that item's score again and return it boxed as
 * a Float, or 0.0f when the list is empty.
 */
package unnamed;

import java.util.ArrayList;

public final class ScoreMaxSupplier implements Supplier2 {
    /**
     * The value 0 selects primaryScore, and every other value selects secondaryScore.
     */
    public final int kind;
    public final ScoredItemGroup intrinsics;

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                Float maxValue = null;
                ArrayList items = this.intrinsics.paragraphs;
                ScoredItem bestItem = null;
                // An empty paragraph list leaves bestItem null, so the method falls through to
                // 0.0f.
                if (!items.isEmpty()) {
                    bestItem = (ScoredItem) items.get(0);
                    float bestScore = bestItem.provider.primaryScore();
                    int lastIndex = CollectionsKt__CollectionsKt.getLastIndex(items);
                    if (1 <= lastIndex) {
                        int i = 1;
                        while (true) {
                            ScoredItem candidate = (ScoredItem) items.get(i);
                            float score = candidate.provider.primaryScore();
                            // Float.compare ranks NaN above every number and -0.0 below 0.0. Ties
                            // keep the earlier item: scores [2.0, 5.0, 5.0] pick index 1 and
                            // return 5.0.
                            if (Float.compare(bestScore, score) < 0) {
                                bestItem = candidate;
                                bestScore = score;
                            }
                            if (i == lastIndex) {
                                break;
                            }
                            i++;
                        }
                    }
                }
                ScoredItem result = bestItem;
                if (result != null) {
                    ScoredItemProvider scoredItemProvider = result.provider;
                    if (scoredItemProvider != null) {
                        // The result is read from the winning provider again rather than taken
                        // from bestScore, so that provider is called one more time.
                        maxValue = Float.valueOf(scoredItemProvider.primaryScore());
                    }
                }
                return maxValue != null ? maxValue : Float.valueOf(0.0f);
            }
            default: {
                Float maxValue = null;
                ArrayList items = this.intrinsics.paragraphs;
                ScoredItem bestItem = null;
                if (!items.isEmpty()) {
                    bestItem = (ScoredItem) items.get(0);
                    // This is the same scan as case 0, but it uses secondaryScore.
                    float bestScore = bestItem.provider.secondaryScore();
                    int lastIndex = CollectionsKt__CollectionsKt.getLastIndex(items);
                    if (1 <= lastIndex) {
                        int i = 1;
                        while (true) {
                            ScoredItem candidate = (ScoredItem) items.get(i);
                            float score = candidate.provider.secondaryScore();
                            if (Float.compare(bestScore, score) < 0) {
                                bestItem = candidate;
                                bestScore = score;
                            }
                            if (i == lastIndex) {
                                break;
                            }
                            i++;
                        }
                    }
                }
                ScoredItem result = bestItem;
                if (result != null) {
                    ScoredItemProvider scoredItemProvider = result.provider;
                    if (scoredItemProvider != null) {
                        maxValue = Float.valueOf(scoredItemProvider.secondaryScore());
                    }
                }
                return maxValue != null ? maxValue : Float.valueOf(0.0f);
            }
        }
    }

    public ScoreMaxSupplier(ScoredItemGroup intrinsics, int kind) {
        this.kind = kind;
        this.intrinsics = intrinsics;
    }
}
