/*
 * Text watcher for typed date entry. While the user types forward it fills in the pattern's
 * separators, and once the text is complete it checks it against a date format and an allowed
 * range. Each change withdraws queued runnables, clears the error and reports null. Then, if the
 * text is at least as long as the pattern, it parses it. An in-range date goes to onDateValidated,
 * an out-of-range one posts a RangeErrorRunnable, and a parse failure posts the shared validation
 * runnable. beforeTextChanged records the old length so afterTextChanged can tell growth from
 * deletion.
 */
package unnamed;

import android.text.Editable;
import android.text.TextUtils;

import com.google.android.material.textfield.TextInputLayout;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public abstract class DateTextWatcher extends SimpleTextWatcher {
    public RangeErrorRunnable pendingValidation;
    /**
     * Length just before the latest edit; separators are appended only when the text did not
     * shrink, so deleting a separator does not bring it straight back.
     */
    public int previousLength = 0;
    public final String pattern;
    public final SimpleDateFormat dateFormat;
    public final TextInputLayout inputLayout;
    public final DateConstraints constraints;
    public final String rangeErrorMessage;
    /**
     * Created once and reused; posted whenever full-length text fails to parse.
     */
    public final DispatchRunnable2 validationRunnable;

    public DateTextWatcher(String pattern, SimpleDateFormat dateFormat, TextInputLayout inputLayout, DateConstraints constraints) {
        this.pattern = pattern;
        this.dateFormat = dateFormat;
        this.inputLayout = inputLayout;
        this.constraints = constraints;
        this.rangeErrorMessage = inputLayout.getContext().getString(MaterialStrings.mtrl_picker_out_of_range);
        this.validationRunnable = new DispatchRunnable2(25, this, pattern);
    }

    @Override // unnamed.SimpleTextWatcher, android.text.TextWatcher
    public final void afterTextChanged(Editable editable) {
        // Skipped for the Korean locale, for empty text, when the text already fills the pattern,
        // and when the edit shrank the text. With a pattern like "MM/dd/yyyy", typing "12" gives
        // length 2; the pattern char at index 2 is '/', so "12/" results. That append re-enters
        // this watcher, but index 3 is a letter, so nothing more is added.
        if (!Locale.getDefault().getLanguage().equals(Locale.KOREAN.getLanguage()) && editable.length() != 0 && editable.length() < this.pattern.length() && editable.length() >= this.previousLength) {
            char charAt = this.pattern.charAt(editable.length());
            if (!Character.isLetterOrDigit(charAt)) {
                editable.append(charAt);
            }
        }
    }

    @Override // unnamed.SimpleTextWatcher, android.text.TextWatcher
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        this.previousLength = charSequence.length();
    }

    public abstract void onDateValidated(Long l);

    public abstract void onInvalidInput();

    @Override // unnamed.SimpleTextWatcher, android.text.TextWatcher
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        boolean afterMin;
        DateConstraints constraints = this.constraints;
        TextInputLayout textInputLayout = this.inputLayout;
        DispatchRunnable2 dispatchRunnable2 = this.validationRunnable;
        // Cancels runnables still queued from earlier edits so that only the latest text can post
        // a result.
        textInputLayout.removeCallbacks(dispatchRunnable2);
        textInputLayout.removeCallbacks(this.pendingValidation);
        textInputLayout.setError(null);
        // Reporting null first withdraws any earlier valid date while the text is incomplete or
        // invalid.
        onDateValidated(null);
        // Shorter text is left alone with no error, so partial input is never parsed.
        if (!TextUtils.isEmpty(charSequence) && charSequence.length() >= this.pattern.length()) {
            try {
                Date parse = this.dateFormat.parse(charSequence.toString());
                textInputLayout.setError(null);
                long time = parse.getTime();
                // A date must pass three checks: at or after the validator's minimum, at or after
                // the first day of the start month, and at or before the last day of the end
                // month. Failing any one of them falls through to the range error.
                if (time >= constraints.validator.minDate) {
                    afterMin = true;
                } else {
                    afterMin = false;
                }
                if (afterMin) {
                    Calendar c = UtcCalendars.calendarOf(constraints.start.timeInMillis);
                    // Field 5 is Calendar.DAY_OF_MONTH, so this moves to the first day of the
                    // start month.
                    c.set(5, 1);
                    if (c.getTimeInMillis() <= time) {
                        CalendarMonth end = constraints.end;
                        int daysInMonth = end.daysInMonth;
                        Calendar c2 = UtcCalendars.calendarOf(end.timeInMillis);
                        // Uses the end month's day count to move to its last day.
                        c2.set(5, daysInMonth);
                        if (time <= c2.getTimeInMillis()) {
                            onDateValidated(Long.valueOf(parse.getTime()));
                            return;
                        }
                    }
                }
                // Kept in pendingValidation so the next text change can remove it before it runs.
                RangeErrorRunnable rangeError = new RangeErrorRunnable(this, time);
                this.pendingValidation = rangeError;
                textInputLayout.post(rangeError);
            } catch (ParseException unused) {
                // Unparseable full-length text posts the shared runnable; the next change also
                // removes it.
                textInputLayout.post(dispatchRunnable2);
            }
        }
    }
}
