/*
 * Base LinearLayout whose subclasses can pop up a simple translucent alert with a title, a message
 * and an OK button that dismisses it. showDialog builds a new Dialog from the view's context on
 * each call.
 */
package com.torberio.scoop.baselayout;

import android.app.Dialog;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.torberio.scoop.R;
import com.torberio.scoop.view.CustomButton;
import com.torberio.scoop.view.CustomTextView;

public class DialogLayout extends LinearLayout {

    public DialogLayout(Context context) {
        super(context);
    }

    public DialogLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DialogLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * The views are looked up by id in global_custom_dialog, so that layout must hold all three
     * ids with these custom view types, or a cast or null access fails.
     */
    protected void showDialog(String title, String message) {
        try {
            final Dialog dialog = new Dialog(getContext(), R.style.ThemeDialogTranslucent);
            dialog.setContentView(R.layout.global_custom_dialog);
            CustomTextView tvTitle = (CustomTextView) dialog.findViewById(R.id.dialog_title);
            CustomTextView tvMessage = (CustomTextView) dialog.findViewById(R.id.dialog_message);
            CustomButton btnOk = (CustomButton) dialog.findViewById(R.id.button_ok);
            tvTitle.setText(title);
            tvMessage.setText(message);
            btnOk.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The dialog is final so this listener can close it.
                    dialog.dismiss();
                }
            });
            // show() raises BadTokenException when the window manager rejects the dialog's window,
            // such as when the hosting activity is no longer running; the exception is only
            // logged.
            dialog.show();

        } catch (WindowManager.BadTokenException bet) {
            bet.printStackTrace();
        }
    }
}
