/*
 * Base for strategies that combine a list of Data inputs into one Data.
 */
package unnamed;

import androidx.work.Data;

import java.util.List;

public abstract class InputMerger {
    public abstract Data merge(List<Data> list);
}
