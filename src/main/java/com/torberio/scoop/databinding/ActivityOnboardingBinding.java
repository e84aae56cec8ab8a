/*
 * Binds the activity_onboarding layout to twelve typed views: a ViewPager2 and dots indicator, a
 * WebView, a checkbox with agreement and policy texts, an action button, a LinearLayout and two
 * Group helpers. inflate builds the tree from ResourceIds2.activity_onboarding and passes its root
 * to bind, which resolves each child by ID in a fixed order. A holder is returned only when all
 * twelve are present, and the root must be a ConstraintLayout for the final cast.
 */
package com.torberio.scoop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewpager2.widget.ViewPager2;

import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

import unnamed.ResourceIds2;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.Logger5;
import unnamed.ViewIds;

public final class ActivityOnboardingBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button btnAction;

    @NonNull
    public final CheckBox checkbox;

    @NonNull
    public final DotsIndicator dotIndicator;

    /**
     * Group is a ConstraintLayout helper view; it is bound like any other child and needs its own
     * ID in the tree.
     */
    @NonNull
    public final Group groupOnboarding;

    @NonNull
    public final Group groupPrivacyPolicy;

    @NonNull
    public final LinearLayout linearLayout;

    @NonNull
    public final TextView tvAgree;

    @NonNull
    public final TextView tvPrivacyPolicy;

    @NonNull
    public final TextView tvTermConditions;

    @NonNull
    public final TextView tvTextAgree;

    @NonNull
    public final ViewPager2 viewPager;

    /**
     * The WebView is only located; bind loads no content and applies no settings.
     */
    @NonNull
    public final WebView webView;

    /**
     * Private; bind is the only caller and passes it only non-null views.
     */
    private ActivityOnboardingBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnAction,
            @NonNull CheckBox checkbox, @NonNull DotsIndicator dotIndicator, @NonNull Group groupOnboarding,
            @NonNull Group groupPrivacyPolicy, @NonNull LinearLayout linearLayout, @NonNull TextView tvAgree,
            @NonNull TextView tvPrivacyPolicy, @NonNull TextView tvTermConditions, @NonNull TextView tvTextAgree,
            @NonNull ViewPager2 viewPager, @NonNull WebView webView) {
        this.rootView = rootView;
        this.btnAction = btnAction;
        this.checkbox = checkbox;
        this.dotIndicator = dotIndicator;
        this.groupOnboarding = groupOnboarding;
        this.groupPrivacyPolicy = groupPrivacyPolicy;
        this.linearLayout = linearLayout;
        this.tvAgree = tvAgree;
        this.tvPrivacyPolicy = tvPrivacyPolicy;
        this.tvTermConditions = tvTermConditions;
        this.tvTextAgree = tvTextAgree;
        this.viewPager = viewPager;
        this.webView = webView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityOnboardingBinding inflate(@NonNull LayoutInflater inflater) {
        // Leaves the root detached because no parent is passed.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityOnboardingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated detached even when attaching, so addView below does the attach and parent must
        // then be non-null. A given parent still shapes the root's layout params.
        View root = inflater.inflate(ResourceIds2.activity_onboarding, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attach, so if a view is missing, the exception comes with the root
        // already in parent.
        return bind(root);
    }

    @NonNull
    public static ActivityOnboardingBinding bind(@NonNull View rootView) {
        // Leaves the block at the first missing view, with its ID in id.
        int id;
        missingId: {
            id = ViewIds.btnAction;
            Button btnAction = ViewBindings.findChildViewById(rootView, id);
            if (btnAction == null) {
                break missingId;
            }

            id = ViewIds.checkbox;
            CheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
            if (checkbox == null) {
                break missingId;
            }

            id = ViewIds.dotIndicator;
            // DotsIndicator is a third-party view from com.tbuonomo.viewpagerdotsindicator. As
            // with the others, a wrong class at this ID fails at the assignment with
            // ClassCastException.
            DotsIndicator dotIndicator = ViewBindings.findChildViewById(rootView, id);
            if (dotIndicator == null) {
                break missingId;
            }

            id = ViewIds.group_onboarding;
            Group groupOnboarding = ViewBindings.findChildViewById(rootView, id);
            if (groupOnboarding == null) {
                break missingId;
            }

            id = ViewIds.group_privacy_policy;
            Group groupPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
            if (groupPrivacyPolicy == null) {
                break missingId;
            }

            id = ViewIds.linearLayout;
            LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
            if (linearLayout == null) {
                break missingId;
            }

            id = ViewIds.tv_agree;
            TextView tvAgree = ViewBindings.findChildViewById(rootView, id);
            if (tvAgree == null) {
                break missingId;
            }

            id = ViewIds.tv_privacy_policy;
            TextView tvPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
            if (tvPrivacyPolicy == null) {
                break missingId;
            }

            id = ViewIds.tv_term_conditions;
            TextView tvTermConditions = ViewBindings.findChildViewById(rootView, id);
            if (tvTermConditions == null) {
                break missingId;
            }

            id = ViewIds.tv_text_agree;
            TextView tvTextAgree = ViewBindings.findChildViewById(rootView, id);
            if (tvTextAgree == null) {
                break missingId;
            }

            id = ViewIds.viewPager;
            // bind attaches no adapter to the pager.
            ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            id = ViewIds.webView;
            WebView webView = ViewBindings.findChildViewById(rootView, id);
            if (webView == null) {
                break missingId;
            }

            // Cast to ConstraintLayout after all twelve lookups; a different root type throws
            // ClassCastException here.
            return new ActivityOnboardingBinding((ConstraintLayout) rootView, btnAction, checkbox, dotIndicator,
                    groupOnboarding, groupPrivacyPolicy, linearLayout, tvAgree, tvPrivacyPolicy, tvTermConditions,
                    tvTextAgree, viewPager, webView);
        }
        // With checkbox and webView both absent, checkbox is named, being second in order.
        // webView, the last check, is reported only when every other view was found.
        String missingId = rootView.getResources().getResourceName(id);
        Logger5.reportNull("Missing required view with ID: ".concat(missingId));
        // Missing views end in one log line and a NullPointerException naming the ID.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
