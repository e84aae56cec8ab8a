package unnamed;

import java.util.Arrays;
import java.util.Random;

/**
 * Permutations based on an original permutation and an internal {@link Random} instance.
 *
 * <p>Permutations are implemented using two arrays: {@link #permutation} and its inverse
 * {@link #inverse}. {@link #permutation} maps current to original indices and vice versa for
 * {@link #inverse}.
 */
public class RandomPermutation implements IndexPermutation {
    public final Random random;
    public final int[] permutation;
    public final int[] inverse;

    /**
     * Initializes this random permutation with the given {@code permutation}.
     *
     * @param permutation The current to original index mapping.
     * @param random The {@link Random} used to insert elements.
     */
    public RandomPermutation(int[] permutation, Random random) {
        // The array is stored without copying. The (int[], long) constructor is the one that
        // copies.
        this.permutation = permutation;
        this.random = random;
        this.inverse = new int[permutation.length];
        for (int index = 0; index < permutation.length; index++) {
            // The array must hold each of 0 to length-1 exactly once. Otherwise inverse is wrong
            // or indexing goes out of bounds.
            inverse[permutation[index]] = index;
        }
    }

    /**
     * Creates an instance with the given {@code length} and {@code randomSeed}.
     *
     * @param length The number of elements in the permutation.
     * @param randomSeed Random seed for the {@link Random} in this instance.
     */
    public RandomPermutation(int length, long randomSeed) {
        this(length, new Random(randomSeed));
    }

    /**
     * Creates an instance with the given {@code permutation} and {@code randomSeed}.
     *
     * @param permutation The permutation.
     * @param randomSeed Random seed for the {@link Random} in this instance.
     */
    public RandomPermutation(int[] permutation, long randomSeed) {
        this(Arrays.copyOf(permutation, permutation.length), new Random(randomSeed));
    }

    /**
     * Creates an instance with the given {@code length}.
     *
     * @param length The number of elements in the permutation.
     */
    public RandomPermutation(int length) {
        this(length, new Random());
    }

    /**
     * Creates an instance with the given {@code length} and {@code random}.
     *
     * @param length The number of elements in the permutation.
     * @param random The {@link Random} used for shuffling.
     */
    public RandomPermutation(int length, Random random) {
        this(createShuffledPermutation(length, random), random);
    }

    /**
     * Returns a permutation that is insertionCount longer. Old values at or above startIndex move
     * up by insertionCount. The new values startIndex to startIndex+insertionCount-1 are shuffled
     * and placed at random positions. This instance is unchanged, but its random advances.
     */
    public final RandomPermutation withInsertions(int startIndex, int insertionCount) {
        int[] newInsertionIndices = new int[insertionCount];
        int[] insertValue = new int[insertionCount];
        for (int i = 0; i < insertionCount; i++) {
            // The bound is length+1, so an insertion may land after the last element. Repeated
            // positions put several insertions next to each other.
            newInsertionIndices[i] = random.nextInt(permutation.length + 1);
            // This is an inside-out shuffle of the new values.
            int otherIndex = random.nextInt(i + 1);
            insertValue[i] = insertValue[otherIndex];
            insertValue[otherIndex] = i + startIndex;
        }
        Arrays.sort(newInsertionIndices);
        int[] newPermutation = new int[permutation.length + insertionCount];
        int oldIndex = 0;
        int currentInsertionIndex = 0;
        for (int i = 0; i < permutation.length + insertionCount; i++) {
            // For example, with length 3 and sorted positions [1, 1], output slots 1 and 2 get new
            // values, and old element 1 moves to slot 3.
            if (currentInsertionIndex < insertionCount && oldIndex == newInsertionIndices[currentInsertionIndex]) {
                newPermutation[i] = insertValue[currentInsertionIndex++];
            } else {
                newPermutation[i] = permutation[oldIndex++];
                if (newPermutation[i] >= startIndex) {
                    newPermutation[i] += insertionCount;
                }
            }
        }
        // The new Random is seeded from this one, so a seeded instance gives reproducible results.
        return new RandomPermutation(newPermutation, new Random(random.nextLong()));
    }

    /**
     * Inside-out Fisher-Yates shuffle. Each i goes to a random slot at or below i, and the value
     * it displaces moves to slot i.
     */
    private static int[] createShuffledPermutation(int length, Random random) {
        int[] permutation = new int[length];
        for (int i = 0; i < length; i++) {
            int swapIndex = random.nextInt(i + 1);
            permutation[i] = permutation[swapIndex];
            permutation[swapIndex] = i;
        }
        return permutation;
    }
}
