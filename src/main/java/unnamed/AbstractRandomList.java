/*
 * Base for random-access lists, passing false to the ListBase constructor.
 */
package unnamed;

import java.util.RandomAccess;

public abstract class AbstractRandomList extends ListBase implements RandomAccess {
    protected AbstractRandomList() {
        super(false);
    }
}
