/*
 * Holds one date-picker strategy. datePicker and dateRangePicker build single-date and range
 * strategies, while customDatePicker wraps one supplied by the caller.
 */
package unnamed;

public final class DatePickerWrapper {
    public final DatePickerStrategy pickerStrategy;

    public DatePickerWrapper( DatePickerStrategy pickerStrategy ) {
        this.pickerStrategy = pickerStrategy;
    }

    /**
     * Wraps the given strategy as it is; null is not rejected here.
     */
    public static <S> DatePickerWrapper customDatePicker(DatePickerStrategy pickerStrategy) {
        return new DatePickerWrapper( pickerStrategy );
    }

    public static DatePickerWrapper datePicker() {
        SingleDatePickerStrategy pickerStrategy = new SingleDatePickerStrategy();
        return new DatePickerWrapper( pickerStrategy );
    }

    public static DatePickerWrapper dateRangePicker() {
        DateRangePickerStrategy pickerStrategy = new DateRangePickerStrategy();
        return new DatePickerWrapper( pickerStrategy );
    }
}
