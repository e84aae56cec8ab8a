/*
 * Binds the activity_main layout to typed fields. inflate builds the tree from
 * ResourceIds2.activity_main and hands its root to bind, and bind can also take a tree inflated
 * elsewhere. bind checks four children in a fixed order and returns a holder only when all of them
 * are present. Otherwise it reports the first missing ID and throws.
 */
package com.torberio.scoop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import unnamed.ResourceIds2;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.Logger5;
import unnamed.ViewIds;

public final class ActivityMainBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot, whose return type narrows the ViewBinding
     * contract to ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final BottomNavigationView bottomNav;

    @NonNull
    public final Button btnForceUpdate;

    @NonNull
    public final LinearLayout llForceUpdate;

    @NonNull
    public final FragmentContainerView navHostFragment;

    private ActivityMainBinding(@NonNull ConstraintLayout rootView, @NonNull BottomNavigationView bottomNav,
            @NonNull Button btnForceUpdate, @NonNull LinearLayout llForceUpdate,
            @NonNull FragmentContainerView navHostFragment) {
        this.rootView = rootView;
        this.bottomNav = bottomNav;
        this.btnForceUpdate = btnForceUpdate;
        this.llForceUpdate = llForceUpdate;
        this.navHostFragment = navHostFragment;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses a null parent and no attaching, so the root comes back detached and the caller
        // decides where it goes.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is always false here, so a given parent only lets the inflater build the
        // root's layout params, and the actual attach happens below. A true attachToParent with a
        // null parent fails at addView.
        View root = inflater.inflate(ResourceIds2.activity_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMainBinding bind(@NonNull View rootView) {
        // Leaves the block at the first missing view, with its ID in id.
        int id;
        missingId: {
            id = ViewIds.bottom_nav;
            // findChildViewById yields null when no view under rootView carries this ID, and that
            // null is the only reason to leave the block.
            BottomNavigationView bottomNav = ViewBindings.findChildViewById(rootView, id);
            if (bottomNav == null) {
                break missingId;
            }

            id = ViewIds.btn_force_update;
            Button btnForceUpdate = ViewBindings.findChildViewById(rootView, id);
            if (btnForceUpdate == null) {
                break missingId;
            }

            id = ViewIds.ll_force_update;
            LinearLayout llForceUpdate = ViewBindings.findChildViewById(rootView, id);
            if (llForceUpdate == null) {
                break missingId;
            }

            id = ViewIds.nav_host_fragment;
            FragmentContainerView navHostFragment = ViewBindings.findChildViewById(rootView, id);
            if (navHostFragment == null) {
                break missingId;
            }

            return new ActivityMainBinding((ConstraintLayout) rootView, bottomNav, btnForceUpdate, llForceUpdate,
                    navHostFragment);
        }
        // Only the first missing ID is named. With btn_force_update and nav_host_fragment both
        // absent, the message names btn_force_update, since it is checked first.
        String missingId = rootView.getResources().getResourceName(id);
        Logger5.reportNull("Missing required view with ID: ".concat(missingId));
        // A missing view throws, so callers never receive null.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
