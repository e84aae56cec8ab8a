/*
 * Single-method function from one object to another; equals is redeclared as part of the contract.
 */
package unnamed;

public interface Mapper2 {
    Object apply(Object obj);

    @Override
    boolean equals(Object obj);
}
