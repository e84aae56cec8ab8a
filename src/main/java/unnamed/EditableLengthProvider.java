package unnamed;

import android.text.Editable;

/**
 * Provides a length for a {@link android.text.Editable} character sequence.
 */
public interface EditableLengthProvider {

    /**
     * Measures the length of a given {@link Editable}.
     *
     * @param editable an {@link Editable} instance
     */
    int measureLength(Editable editable);
}
