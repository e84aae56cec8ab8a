/*
 * Binds the ok_cancel_buttons layout, a LinearLayout holding an OK button and a Cancel button.
 * Other layouts use bind on an included copy of it, as ScanLocalNetworkBinding does.
 */
package com.torberio.scoop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torberio.scoop.R;

public final class OkCancelButtonsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button cancelButton;

    @NonNull
    public final Button okButton;

    private OkCancelButtonsBinding(@NonNull LinearLayout rootView, @NonNull Button cancelButton,
            @NonNull Button okButton) {
        this.rootView = rootView;
        this.cancelButton = cancelButton;
        this.okButton = okButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static OkCancelButtonsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static OkCancelButtonsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the inflater from attaching the view; addView below attaches it only on
        // request, so parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.ok_cancel_buttons, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static OkCancelButtonsBinding bind(@NonNull View rootView) {
        // Name of the view being looked up, reported if it is missing
        String missingView;
        // cancelButton is checked before okButton, so if both are missing the error names
        // cancelButton.
        missingId: {
            missingView = "cancelButton";
            Button cancelButton = rootView.findViewById(R.id.cancel_button);
            if (cancelButton == null) {
                break missingId;
            }

            missingView = "okButton";
            Button okButton = rootView.findViewById(R.id.ok_button);
            if (okButton == null) {
                break missingId;
            }

            // Throws ClassCastException if the root passed in is not a LinearLayout.
            return new OkCancelButtonsBinding((LinearLayout) rootView, cancelButton, okButton);
        }
        // A missing ok_button gives "Missing required view with ID: okButton".
        throw new NullPointerException("Missing required view with ID: ".concat(missingView));
    }
}
