/*
 * Binds the network_tree_item row layout, a LinearLayout holding two text views and two image
 * views, to typed fields. inflate builds the tree and passes it to bind, which requires all four
 * views and throws NullPointerException naming the first one it cannot find.
 */
package com.torberio.scoop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torberio.scoop.R;

/**
 * Instances exist only through bind, so all four view fields are non-null for any object a caller
 * gets.
 */
public final class NetworkTreeItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView networkTreeItemChildrenlist;

    @NonNull
    public final ImageView networkTreeItemIcon;

    @NonNull
    public final TextView networkTreeItemName;

    @NonNull
    public final ImageView networkTreeItemStatus;

    /**
     * Called only from bind, after every lookup has returned a view.
     */
    private NetworkTreeItemBinding(@NonNull LinearLayout rootView,
            @NonNull TextView networkTreeItemChildrenlist, @NonNull ImageView networkTreeItemIcon,
            @NonNull TextView networkTreeItemName, @NonNull ImageView networkTreeItemStatus) {
        this.rootView = rootView;
        this.networkTreeItemChildrenlist = networkTreeItemChildrenlist;
        this.networkTreeItemIcon = networkTreeItemIcon;
        this.networkTreeItemName = networkTreeItemName;
        this.networkTreeItemStatus = networkTreeItemStatus;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NetworkTreeItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NetworkTreeItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater does not attach the view (false); parent only supplies layout params, and
        // addView below attaches it when attachToParent is true, which needs a non-null parent.
        View root = inflater.inflate(R.layout.network_tree_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NetworkTreeItemBinding bind(@NonNull View rootView) {
        // Name of the view being looked up, reported if it is missing
        String missingView;
        // Lookups run in the order children list, icon, name, status. The first null breaks to the
        // throw, carrying the name set just before that lookup.
        missingId: {
            missingView = "networkTreeItemChildrenlist";
            TextView networkTreeItemChildrenlist = rootView.findViewById(R.id.network_tree_item_childrenlist);
            if (networkTreeItemChildrenlist == null) {
                break missingId;
            }

            missingView = "networkTreeItemIcon";
            ImageView networkTreeItemIcon = rootView.findViewById(R.id.network_tree_item_icon);
            if (networkTreeItemIcon == null) {
                break missingId;
            }

            missingView = "networkTreeItemName";
            TextView networkTreeItemName = rootView.findViewById(R.id.network_tree_item_name);
            if (networkTreeItemName == null) {
                break missingId;
            }

            missingView = "networkTreeItemStatus";
            ImageView networkTreeItemStatus = rootView.findViewById(R.id.network_tree_item_status);
            if (networkTreeItemStatus == null) {
                break missingId;
            }

            // rootView must be a LinearLayout; another root type fails this cast with
            // ClassCastException.
            return new NetworkTreeItemBinding((LinearLayout) rootView, networkTreeItemChildrenlist,
                    networkTreeItemIcon, networkTreeItemName, networkTreeItemStatus);
        }
        // For example, a row that lacks network_tree_item_icon throws "Missing required view with
        // ID: networkTreeItemIcon".
        throw new NullPointerException("Missing required view with ID: ".concat(missingView));
    }
}
