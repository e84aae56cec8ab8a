/*
 * Keeps a TextView's transformation method and input filters in step with one enabled flag. When
 * the flag is on, the current transformation is wrapped in a WrappedTransformationMethod and this
 * helper's TextViewInputFilter is appended; when it is off, one layer of wrapping is removed and
 * filters of that type are dropped. setEnabled stores the flag and then reapplies both, and both
 * helpers read the flag. The constructor starts in the enabled state but does not touch the view;
 * nothing changes until setEnabled or updateTransformation is called.
 */
package unnamed;

import android.text.InputFilter;
import android.text.method.PasswordTransformationMethod;
import android.text.method.TransformationMethod;
import android.util.SparseArray;
import android.widget.TextView;

public final class TextViewPasswordHelper extends Checks {
    public final TextView textView;
    public boolean transformationEnabled;
    /**
     * One filter instance per helper: adding checks for this exact instance, but disabling removes
     * every TextViewInputFilter, including those from other helpers.
     */
    public final TextViewInputFilter inputFilter;

    public TextViewPasswordHelper(TextView textView) {
        this.textView = textView;
        this.transformationEnabled = true;
        this.inputFilter = new TextViewInputFilter(textView);
    }

    @Override // unnamed.Checks
    public final void setEnabled(boolean enabled) {
        // The flag must be stored first because wrapTransformation and applyFilters both decide by
        // it.
        this.transformationEnabled = enabled;
        TextView textView = this.textView;
        textView.setTransformationMethod(wrapTransformation(textView.getTransformationMethod()));
        textView.setFilters(applyFilters(textView.getFilters()));
    }

    @Override // unnamed.Checks
    public final TransformationMethod wrapTransformation(TransformationMethod transformationMethod) {
        if (!this.transformationEnabled) {
            // Disabled: a wrapped method loses one layer and any other method is returned
            // unchanged.
            return transformationMethod instanceof WrappedTransformationMethod ? ((WrappedTransformationMethod) transformationMethod).wrapped : transformationMethod;
        }
        // Already wrapped, so it is returned as is and repeated calls do not stack wrappers.
        if (transformationMethod instanceof WrappedTransformationMethod) {
            return transformationMethod;
        }
        // A PasswordTransformationMethod is left unwrapped even while enabled.
        if (transformationMethod instanceof PasswordTransformationMethod) {
            return transformationMethod;
        }
        return new WrappedTransformationMethod(transformationMethod);
    }

    @Override // unnamed.Checks
    public final InputFilter[] applyFilters(InputFilter[] filters) {
        if (!this.transformationEnabled) {
            // Drop every filter of our own type, keeping the others in order
            SparseArray sparseArray = new SparseArray(1);
            for (int i = 0; i < filters.length; i++) {
                InputFilter inputFilter = filters[i];
                if (inputFilter instanceof TextViewInputFilter) {
                    sparseArray.put(i, inputFilter);
                }
            }
            // When there is nothing to remove, the same array instance is returned.
            if (sparseArray.size() == 0) {
                return filters;
            }
            int length = filters.length;
            InputFilter[] keptFilters = new InputFilter[filters.length - sparseArray.size()];
            int writeIndex = 0;
            for (int readIndex = 0; readIndex < length; readIndex++) {
                if (sparseArray.indexOfKey(readIndex) < 0) {
                    keptFilters[writeIndex] = filters[readIndex];
                    writeIndex++;
                }
            }
            return keptFilters;
        }
        // Adds the filter only when this exact instance is absent, so repeated calls do not
        // duplicate it.
        for (InputFilter existing : filters) {
            if (existing == this.inputFilter) {
                return filters;
            }
        }
        // The helper's filter goes last, after all the existing ones.
        InputFilter[] extendedFilters = new InputFilter[filters.length + 1];
        System.arraycopy(filters, 0, extendedFilters, 0, filters.length);
        extendedFilters[filters.length] = this.inputFilter;
        return extendedFilters;
    }

    @Override // unnamed.Checks
    public final boolean isEnabled() {
        return this.transformationEnabled;
    }

    @Override // unnamed.Checks
    public final void updateTransformation(boolean shouldUpdate) {
        // When false nothing happens; in either case only the transformation is refreshed, never
        // the filters.
        if (shouldUpdate) {
            TextView textView = this.textView;
            textView.setTransformationMethod(wrapTransformation(textView.getTransformationMethod()));
        }
    }
}
