/*
 * Single-method test that answers true or false for a PredicateSubject.
 */
package unnamed;

public interface Predicate2 {
    boolean test(PredicateSubject subject);
}
