/*
 * Binds the plugin_dialog layout, whose root is a ScrollView containing a checkbox and a text
 * view. A caller inflates it through inflate, or passes an existing tree to bind, and then reads
 * the two views through the fields. bind throws NullPointerException if either view is missing.
 */
package com.torberio.scoop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torberio.scoop.R;

/**
 * Holds the views of the <code>plugin_dialog</code> layout.
 */
public final class PluginDialogBinding implements ViewBinding {
    /**
     * Held as a ScrollView because bind casts the root to that type, and getRoot returns that same
     * object.
     */
    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final CheckBox pluginDialogCheckbox;

    @NonNull
    public final TextView pluginDialogText;

    private PluginDialogBinding(@NonNull ScrollView rootView,
            @NonNull CheckBox pluginDialogCheckbox, @NonNull TextView pluginDialogText) {
        this.rootView = rootView;
        this.pluginDialogCheckbox = pluginDialogCheckbox;
        this.pluginDialogText = pluginDialogText;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static PluginDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PluginDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the inflater from attaching the view; attaching happens below, and only then
        // is a non-null parent required.
        View root = inflater.inflate(R.layout.plugin_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PluginDialogBinding bind(@NonNull View rootView) {
        // Name of the view being looked up, reported if it is missing
        String missingView;
        // The checkbox is checked before the text, so if both are absent the checkbox is reported.
        missingId: {
            missingView = "pluginDialogCheckbox";
            CheckBox pluginDialogCheckbox = rootView.findViewById(R.id.plugin_dialog_checkbox);
            if (pluginDialogCheckbox == null) {
                break missingId;
            }

            missingView = "pluginDialogText";
            TextView pluginDialogText = rootView.findViewById(R.id.plugin_dialog_text);
            if (pluginDialogText == null) {
                break missingId;
            }

            // A root that is not a ScrollView throws ClassCastException here.
            return new PluginDialogBinding((ScrollView) rootView, pluginDialogCheckbox,
                    pluginDialogText);
        }
        // For example, a layout without plugin_dialog_text throws "Missing required view with ID:
        // pluginDialogText".
        throw new NullPointerException("Missing required view with ID: ".concat(missingView));
    }
}
