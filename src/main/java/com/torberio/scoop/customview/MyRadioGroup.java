package com.torberio.scoop.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

/**
 * A RadioGroup whose radio buttons may sit inside the rows added to it: checking one unchecks the
 * others, and the checked id is that of the last checked button.
 */
public class MyRadioGroup extends RadioGroup {
    private final List<RadioButton> radioButtons = new ArrayList<>();
    private int checkedId = View.NO_ID;

    public MyRadioGroup(Context context) {
        super(context);
    }

    public MyRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        super.addView(child, index, params);
        collect(child);
    }

    @Override
    public int getCheckedRadioButtonId() {
        return checkedId;
    }

    /**
     * The place of the checked button among the group's buttons, in the order they were added;
     * null while none is checked.
     */
    @Nullable
    public Integer getSelectedPosition() {
        for (int i = 0; i < radioButtons.size(); i++) {
            if (radioButtons.get(i).isChecked()) {
                return i;
            }
        }
        return null;
    }

    private void collect(View view) {
        if (view instanceof RadioButton) {
            register((RadioButton) view);
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i));
            }
        }
    }

    private void register(RadioButton button) {
        radioButtons.add(button);
        if (button.isChecked()) {
            select(button);
        }
        button.setOnCheckedChangeListener((compoundButton, isChecked) -> {
            if (isChecked) {
                select((RadioButton) compoundButton);
            }
        });
    }

    private void select(RadioButton selected) {
        checkedId = selected.getId();
        for (RadioButton button : radioButtons) {
            if (button != selected && button.isChecked()) {
                button.setChecked(false);
            }
        }
    }
}
