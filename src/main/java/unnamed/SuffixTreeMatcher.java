package unnamed;

import java.util.Arrays;
import java.util.Collection;

/**
 * Walks either a suffix tree built over an int sequence or an emoji trie, depending on the
 * constructor used.
 */
public final class SuffixTreeMatcher {
    public final int mode;          // 1 for the suffix tree, 0 for the emoji trie
    public final Object sequence;   // The input sequence, or the trie root in trie mode
    public int remaining;           // The number of characters remaining to be added; the last code point in trie mode
    public int index;               // Index into the sequence that selects the active edge; the state in trie mode
    public Object root;             // The root node of the tree, or the current trie node in trie mode
    public Object node;             // The active node
    public int j;                   // Current position; the trie depth in trie mode

    public SuffixTreeMatcher(int[] sequence) {
        this.mode = 1;
        this.sequence = sequence;
        // The tree root and the active node start as the same node, with start and end both -1.
        this.root = this.node = new SuffixTreeNode(-1, -1);
    }

    public SuffixTreeMatcher(EmojiNode rootNode) {
        this.mode = 0;
        // Matches reset(), so a new matcher and a reset one start in the same state.
        this.index = 1;
        this.sequence = rootNode;
        this.root = rootNode;
    }

    // Returns the trie walk to its initial state.
    public void reset() {
        index = 1;
        root = (EmojiNode) sequence;
        j = 0;
    }

    /**
     * Whether the flag at field offset 6 of the current trie node's metadata is set, or the last
     * code point is U+FE0F.
     */
    public boolean usesEmojiPresentation() {
        MetadataTable metadata = ((EmojiNode) root).data.getMetadata();
        int offset = metadata.fieldOffset(6);
        // An offset of 0 marks the field as absent, so the buffer is read only for a non-zero
        // offset.
        if (offset != 0 && metadata.buffer.get(offset + metadata.position) != 0) {
            return true;
        }
        return remaining == 65039;
    }

    public void descend() {
        // With nothing remaining there is no edge to walk. This also avoids a child lookup keyed
        // by sequence[index].
        if (remaining == 0) {
            return;
        }
        int[] sequence = (int[]) this.sequence;
        SuffixTreeNode next = (SuffixTreeNode) ((SuffixTreeNode) node).children.get(sequence[index]);
        // Edges are inclusive, so start 2 and end 4 span 3 elements. Whole edges are consumed
        // while remaining covers them, and the walk stops partway along the first edge it cannot
        // cover.
        while (next.end - next.start + 1 <= remaining) {
            // Move to the next node, which is the same as descending one edge
            index += next.end - next.start + 1;
            node = next;
            remaining -= (next.end - next.start + 1);
            // Once remaining hits 0, index may point past the last element, so no further lookup
            // is done.
            if (remaining > 0) {
                next = (SuffixTreeNode) next.children.get(sequence[index]);
            }
        }
    }

    public void step() {
        SuffixTreeNode current = (SuffixTreeNode) node;
        if (current.suffixLink != null) {
            // There is a sufix link from the current node, so follow it
            node = current.suffixLink;
        } else {
            // Reset to the root, like in the initial state for the next stage
            node = (SuffixTreeNode) this.root;
            // A new suffix has been added, so there is one less suffix to add
            if (remaining > 0) {
                remaining--;
            }
            // Without a suffix link, index moves forward only when j is positive.
            if (j > 0) {
                index++;
            }
        }
        // After moving, the active point is re-normalised against the current remaining count.
        descend();
    }

    public void appendGraph(SuffixTreeNode node, StringBuilder builder) {
        for (SuffixTreeNode child : (Collection<SuffixTreeNode>) node.children.values()) {
            builder.append("  ")
                    .append(node)
                    .append(" -> ")
                    .append(child)
                    .append(" [label=\"");
            int[] sequence = (int[]) this.sequence;
            // The end is clamped because an edge end may lie past the last element. The +1 is
            // needed because copyOfRange excludes its end index.
            builder.append(Arrays.toString(Arrays.copyOfRange(sequence, child.start, Math.min(sequence.length, child.end + 1))))
                    .append("\"]\n");
            appendGraph(child, builder);
        }
    }

    @Override
    public String toString() {
        switch (mode) {
            case 1: {
                StringBuilder builder = new StringBuilder();
                builder.append("digraph {\n");
                appendGraph((SuffixTreeNode) root, builder);
                builder.append("}");
                return builder.toString();
            }
            default:
                return super.toString();
        }
    }

    /**
     * Compares two slices of the sequence.
     *
     * @param offsetA index of the first character of the first slice
     * @param sizeA   end index (inclusive) of the first slice, clamped to the last index of the sequence
     * @param offsetB index of the first character of the second slice
     * @param sizeB   end index of the second slice, clamped to the last index of the sequence
     * @return `true` if the slices match, `false` otherwise
     */
    public boolean regionMatches(int offsetA, int sizeA, int offsetB, int sizeB) {
        // Negative offsets never match.
        if ((offsetA < 0) || (offsetB < 0)) {
            return false;
        }

        int[] sequence = (int[]) this.sequence;
        int seqLength = sequence.length;

        sizeA = Math.min(seqLength - 1, sizeA);
        sizeB = Math.min(seqLength - 1, sizeB);

        // Both slices must span the same count. For example, 2..4 and 5..7 each cover 3 elements.
        if (sizeA - offsetA != sizeB - offsetB) {
            return false;
        }

        int i = offsetA;
        int k = offsetB;

        // The end index is inclusive, and k + i - offsetA is the matching position in the second
        // slice.
        for (; i <= sizeA; i++) {
            if (sequence[i] != sequence[k + i - offsetA]) {
                return false;
            }
        }

        return true;
    }
}
