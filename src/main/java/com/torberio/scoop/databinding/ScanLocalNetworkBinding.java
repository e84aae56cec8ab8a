/*
 * Binds the scan_local_network layout, a ScrollView holding a list, an error text view and an
 * included OK/Cancel button row. bind resolves the list, then the included button row through
 * OkCancelButtonsBinding.bind, then the error view. Any missing view makes it throw
 * NullPointerException.
 */
package com.torberio.scoop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torberio.scoop.R;

public final class ScanLocalNetworkBinding implements ViewBinding {
    @NonNull
    private final ScrollView rootView;

    /**
     * Looked up by the platform ID android.R.id.list, not an app ID, so the layout's ListView must
     * use that framework ID.
     */
    @NonNull
    public final ListView list;

    /**
     * A nested OkCancelButtonsBinding rather than a raw view; reach the OK and Cancel buttons
     * through its okButton and cancelButton fields.
     */
    @NonNull
    public final OkCancelButtonsBinding scanLocalNetworkButtons;

    @NonNull
    public final TextView scanLocalNetworkError;

    private ScanLocalNetworkBinding(@NonNull ScrollView rootView, @NonNull ListView list,
            @NonNull OkCancelButtonsBinding scanLocalNetworkButtons,
            @NonNull TextView scanLocalNetworkError) {
        this.rootView = rootView;
        this.list = list;
        this.scanLocalNetworkButtons = scanLocalNetworkButtons;
        this.scanLocalNetworkError = scanLocalNetworkError;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static ScanLocalNetworkBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ScanLocalNetworkBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater does not attach; addView below attaches on request, and parent must then be
        // non-null.
        View root = inflater.inflate(R.layout.scan_local_network, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ScanLocalNetworkBinding bind(@NonNull View rootView) {
        // Name of the view being looked up, reported if it is missing
        String missingView;
        missingId: {
            missingView = "list";
            // The list is checked first, so if it is absent, the error names list even when other
            // views are missing too.
            ListView list = rootView.findViewById(android.R.id.list);
            if (list == null) {
                break missingId;
            }

            missingView = "scanLocalNetworkButtons";
            View scanLocalNetworkButtons = rootView.findViewById(R.id.scan_local_network_buttons);
            if (scanLocalNetworkButtons == null) {
                break missingId;
            }
            // Runs before the error view is checked, so a button row that lacks cancel_button or
            // ok_button throws from OkCancelButtonsBinding.bind, naming cancelButton or okButton
            // rather than a view of this layout.
            OkCancelButtonsBinding binding_scanLocalNetworkButtons = OkCancelButtonsBinding.bind(scanLocalNetworkButtons);

            missingView = "scanLocalNetworkError";
            TextView scanLocalNetworkError = rootView.findViewById(R.id.scan_local_network_error);
            if (scanLocalNetworkError == null) {
                break missingId;
            }

            // The root must be a ScrollView; any other type throws ClassCastException.
            return new ScanLocalNetworkBinding((ScrollView) rootView, list,
                    binding_scanLocalNetworkButtons, scanLocalNetworkError);
        }
        // For example, a missing scan_local_network_error view gives "Missing required view with
        // ID: scanLocalNetworkError".
        throw new NullPointerException("Missing required view with ID: ".concat(missingView));
    }
}
