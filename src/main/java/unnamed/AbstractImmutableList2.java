/*
 * Random-access list base whose constructor always passes false to AbstractInternalList.
 */
package unnamed;

import java.util.RandomAccess;

public abstract class AbstractImmutableList2 extends AbstractInternalList implements RandomAccess, InternalList {
    protected AbstractImmutableList2() {
        super(false);
    }
}
