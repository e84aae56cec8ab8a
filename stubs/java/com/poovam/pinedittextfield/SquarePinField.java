// Stand-in for the com.poovam pin-edittext-field library (not served by any registry), written for
// this project's callers (ActivityOtpVerificationBinding, OtpVerificationActivity, OtpTextWatcher,
// OtpVerificationObserver): a text field for a six-character code, drawn as one square per
// character, the next square to fill outlined in the highlight colour.
package com.poovam.pinedittextfield;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

public class SquarePinField extends AppCompatEditText {

    /**
     * This stub always shows six squares; the library reads the number of fields from its
     * noOfFields layout attribute, so a layout that sets it gets six fields here all the same.
     */
    private static final int NUMBER_OF_FIELDS = 6;

    private final Paint fieldPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint highlightPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF box = new RectF();

    public SquarePinField(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public SquarePinField(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        fieldPaint.setStyle(Paint.Style.STROKE);
        fieldPaint.setStrokeWidth(density);
        fieldPaint.setColor(Color.GRAY);
        highlightPaint.setStyle(Paint.Style.STROKE);
        highlightPaint.setStrokeWidth(2 * density);
        highlightPaint.setColor(getCurrentTextColor());
        textPaint.setTextAlign(Paint.Align.CENTER);
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(NUMBER_OF_FIELDS)});
        setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS
                | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
        setCursorVisible(false);
        setBackground(null);
        setMinHeight((int) (56 * density));
    }

    public void setHighlightPaintColor(int color) {
        highlightPaint.setColor(color);
        invalidate();
    }

    @Override
    protected void onSelectionChanged(int selStart, int selEnd) {
        // The caret always stays after the last character.
        CharSequence text = getText();
        if (text != null && (selStart != text.length() || selEnd != text.length())) {
            setSelection(text.length());
            return;
        }
        super.onSelectionChanged(selStart, selEnd);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float density = getResources().getDisplayMetrics().density;
        float gap = 8 * density;
        float available = getWidth() - getPaddingLeft() - getPaddingRight();
        float side = Math.min((available - gap * (NUMBER_OF_FIELDS - 1)) / NUMBER_OF_FIELDS,
                getHeight() - getPaddingTop() - getPaddingBottom());
        float total = side * NUMBER_OF_FIELDS + gap * (NUMBER_OF_FIELDS - 1);
        float left = getPaddingLeft() + (available - total) / 2f;
        float top = (getHeight() - side) / 2f;
        CharSequence text = getText() == null ? "" : getText();
        textPaint.setColor(getCurrentTextColor());
        textPaint.setTextSize(getTextSize());
        float baseline = top + side / 2f - (textPaint.descent() + textPaint.ascent()) / 2f;
        for (int i = 0; i < NUMBER_OF_FIELDS; i++) {
            box.set(left, top, left + side, top + side);
            boolean next = i == Math.min(text.length(), NUMBER_OF_FIELDS - 1) && isFocused();
            canvas.drawRoundRect(box, 4 * density, 4 * density,
                    next || i < text.length() ? highlightPaint : fieldPaint);
            if (i < text.length()) {
                canvas.drawText(text, i, i + 1, box.centerX(), baseline, textPaint);
            }
            left += side + gap;
        }
    }
}
