/*
 * Routes a click to one of three MaterialDatePicker actions, chosen by the action code given at
 * construction.
 */
package unnamed;

import android.view.View;

import com.google.android.material.datepicker.MaterialDatePicker;

public final class DatePickerClickListener implements View.OnClickListener {
    public final int action;
    public final MaterialDatePicker picker;

    public DatePickerClickListener(MaterialDatePicker materialDatePicker, int i) {
        this.action = i;
        this.picker = materialDatePicker;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.action;
        MaterialDatePicker materialDatePicker = this.picker;
        // Action 0 goes to the static MaterialDatePicker.j, action 1 to the positive-button
        // handler, and any other value to the negative-button handler.
        switch (i) {
            case 0:
                MaterialDatePicker.j(materialDatePicker, view);
                break;
            case 1:
                materialDatePicker.onPositiveButtonClick(view);
                break;
            default:
                materialDatePicker.onNegativeButtonClick(view);
                break;
        }
    }
}
