package unnamed;

import java.util.Objects;
import java.util.stream.Collectors;
import java.util.stream.Stream;

/**
 * Stream support for {@link Element} and child nodes.
 */
public abstract class NodeStreams {

    /**
     * Collect a selection of elements.
     *
     * @param eval evaluator to select by
     * @param root root element to descend into
     * @return list of matching elements
     */
    public static ElementList collect(Evaluator eval, Element root) {
        var stream = eval.selectsNodes()
            ? streamNodes(eval, root, Element.class)
            : stream(eval, root);
        var result = (ElementList) stream
          .collect(Collectors.toCollection(new IndexedSupplier(14)));
          eval.reset();
        return result;
    }


    /**
     * Collect a selection of nodes, including non element nodes.
     * @param eval The evaluator to test elements against.
     * @param root root of the tree to descend
     * @return list of matches
     */
    public static <T extends Node> ReleasingList collectNodes(Evaluator eval, Element root, Class<T> nodeClass) {
        return (ReleasingList) streamNodes(eval, root, nodeClass)
                .collect(Collectors.toCollection(new IndexedSupplier(13)));
    }

    /**
     * Find the first Element that matches the query.
     * @param eval The evaluator to test elements against.
     * @param root root of the tree to descend
     * @return the first match; {@code null} if none.
     */
    public static Element findFirst(Evaluator eval, Element root) {
        var result = stream(eval, root).findFirst().orElse(null);
        eval.reset();
        return result;
    }

    /**
     * Find the first node that matches the query.
     * @param eval The evaluator to test elements against.
     * @param root root of the tree to descend
     * @param nodeClass the class of nodes to filter results to
     * @return the first match; {@code null} if none.
     */
    public static <T extends Node> T findFirstNode(Evaluator eval, Element root, Class<T> nodeClass) {
        T result = streamNodes(eval, root, nodeClass)
                .findFirst()
                .orElse(null);
        eval.reset();
        return result;
    }

    /**
     * Stream the elements below a root that match an evaluator.
     * @param eval evaluator
     * @param root the root node to start descending.
     * @return a stream of elements that match.
     */
    public static Stream<Element> stream(Evaluator eval, Element root) {
        eval.reset();
        Objects.requireNonNull(root);
        return NodeTraversal.stream(root, Element.class)
          .filter(new MatchPredicate(eval, root, 1));
    }

    /**
     * Stream a node's tree of descendant nodes, including non-Element nodes.
     * @param eval evaluator
     * @param root the root node to start descending.
     * @param nodeClass node subclass to filter on
     * @return a stream of nodes that match.
     */
    public static <T extends Node> Stream<T> streamNodes(Evaluator eval, Element root, Class<T> nodeClass) {
        eval.reset();
        Objects.requireNonNull(root);
        return NodeTraversal.stream(root, nodeClass)
          .filter(new MatchPredicate(eval, root, 0));
    }
}
