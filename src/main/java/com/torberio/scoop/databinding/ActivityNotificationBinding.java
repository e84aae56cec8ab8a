/*
 * Binds the activity_notification layout, rooted in a LinearLayout, to typed fields for two
 * images, a toolbar and two text views. inflate produces the tree from
 * ResourceIds2.activity_notification and forwards the root to bind. bind resolves the five
 * children in declaration order and builds the holder only if all are found. The first gap ends
 * the lookups and is reported by name before an exception is thrown.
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
import androidx.appcompat.widget.Toolbar;

import unnamed.ResourceIds2;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.Logger5;
import unnamed.ViewIds;

public final class ActivityNotificationBinding implements ViewBinding {
    /**
     * Private and returned by getRoot as a LinearLayout, the type the cast in bind guarantees.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivNewsletter;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView tvMyValuePoints;

    @NonNull
    public final TextView tvValidationProcess;

    /**
     * Only bind calls this constructor, after each view has passed its null check.
     */
    private ActivityNotificationBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
            @NonNull ImageView ivNewsletter, @NonNull Toolbar toolbar, @NonNull TextView tvMyValuePoints,
            @NonNull TextView tvValidationProcess) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.ivNewsletter = ivNewsletter;
        this.toolbar = toolbar;
        this.tvMyValuePoints = tvMyValuePoints;
        this.tvValidationProcess = tvValidationProcess;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityNotificationBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent, leaving the root detached for the caller to place.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityNotificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated with attachToRoot false: a non-null parent only shapes the root's layout
        // params, and the attach happens in addView below.
        View root = inflater.inflate(ResourceIds2.activity_notification, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityNotificationBinding bind(@NonNull View rootView) {
        // Leaves the block at the first missing view, with its ID in id.
        int id;
        missingId: {
            id = ViewIds.ivBack;
            // The lookup returns null when no view under rootView has this ID, which sends control
            // to the failure path.
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = ViewIds.ivNewsletter;
            ImageView ivNewsletter = ViewBindings.findChildViewById(rootView, id);
            if (ivNewsletter == null) {
                break missingId;
            }

            id = ViewIds.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = ViewIds.tvMyValuePoints;
            TextView tvMyValuePoints = ViewBindings.findChildViewById(rootView, id);
            if (tvMyValuePoints == null) {
                break missingId;
            }

            id = ViewIds.tvValidationProcess;
            TextView tvValidationProcess = ViewBindings.findChildViewById(rootView, id);
            if (tvValidationProcess == null) {
                break missingId;
            }

            // If rootView is not a LinearLayout, this cast throws ClassCastException.
            return new ActivityNotificationBinding((LinearLayout) rootView, ivBack, ivNewsletter, toolbar,
                    tvMyValuePoints, tvValidationProcess);
        }
        // With toolbar and tvValidationProcess both absent, only toolbar is named, because it is
        // looked up first.
        String missingId = rootView.getResources().getResourceName(id);
        Logger5.reportNull("Missing required view with ID: ".concat(missingId));
        // The failure is logged and thrown, so the caller never receives null.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
