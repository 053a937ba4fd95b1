/*
 * Binds the views of the activity_about_the_app layout to typed fields, so callers need no
 * per-view lookups. The layout can be inflated with inflate, which hands its root to bind, or an
 * already inflated root can be passed straight to bind. bind looks up eight child views by id, one
 * after another, and builds an instance only when all of them are found; otherwise it throws a
 * NullPointerException naming the missing id. The fields are final and set once in the private
 * constructor, so an instance always refers to the view tree it was bound to.
 */
package com.torrirel.io.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrirel.io.R;

public final class ActivityAboutTheAppBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RelativeLayout aboutUs;

    @NonNull
    public final ImageView back;

    @NonNull
    public final RelativeLayout privacyPolicy;

    @NonNull
    public final TextView report;

    @NonNull
    public final RelativeLayout rlToolbar;

    @NonNull
    public final RelativeLayout tandc;

    @NonNull
    public final TextView title;

    @NonNull
    public final LinearLayout toolbarr;

    /**
     * Private, so bind is the only way to get an instance. Arguments must stay in field order:
     * several share the RelativeLayout or TextView type, so swapping two would still compile.
     */
    private ActivityAboutTheAppBinding(@NonNull RelativeLayout rootView,
            @NonNull RelativeLayout aboutUs, @NonNull ImageView back,
            @NonNull RelativeLayout privacyPolicy, @NonNull TextView report,
            @NonNull RelativeLayout rlToolbar, @NonNull RelativeLayout tandc,
            @NonNull TextView title, @NonNull LinearLayout toolbarr) {
        this.rootView = rootView;
        this.aboutUs = aboutUs;
        this.back = back;
        this.privacyPolicy = privacyPolicy;
        this.report = report;
        this.rlToolbar = rlToolbar;
        this.tandc = tandc;
        this.title = title;
        this.toolbarr = toolbarr;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAboutTheAppBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the inflater creates no layout params from the root's XML layout
        // attributes, so the root has none until a caller adds it to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAboutTheAppBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is passed so the inflater can build layout params for the root, and false stops
        // it from attaching the root here. Attaching happens below only when asked, and then
        // parent must be non-null or addView throws.
        View root = inflater.inflate(R.layout.activity_about_the_app, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAboutTheAppBinding bind(@NonNull View rootView) {
        // Any missing view breaks out with its id, which is reported in the exception below.
        int id;
        // The labeled block ends in a return, so the code after it runs only when a break skips
        // that return. Lookups run in field-name order, so if several views are missing only the
        // first in that order is reported.
        missingId: {
            id = R.id.aboutUs;
            RelativeLayout aboutUs = ViewBindings.findChildViewById(rootView, id);
            if (aboutUs == null) {
                break missingId;
            }

            id = R.id.back;
            ImageView back = ViewBindings.findChildViewById(rootView, id);
            if (back == null) {
                break missingId;
            }

            id = R.id.privacyPolicy;
            RelativeLayout privacyPolicy = ViewBindings.findChildViewById(rootView, id);
            if (privacyPolicy == null) {
                break missingId;
            }

            id = R.id.report;
            TextView report = ViewBindings.findChildViewById(rootView, id);
            if (report == null) {
                break missingId;
            }

            id = R.id.rl_toolbar;
            RelativeLayout rlToolbar = ViewBindings.findChildViewById(rootView, id);
            if (rlToolbar == null) {
                break missingId;
            }

            id = R.id.tandc;
            RelativeLayout tandc = ViewBindings.findChildViewById(rootView, id);
            if (tandc == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.toolbarr;
            LinearLayout toolbarr = ViewBindings.findChildViewById(rootView, id);
            if (toolbarr == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the layout's root is not a RelativeLayout,
            // even when every child was found.
            return new ActivityAboutTheAppBinding((RelativeLayout) rootView, aboutUs, back,
                    privacyPolicy, report, rlToolbar, tandc, title, toolbarr);
        }
        // getResourceName turns the int id back into its package:type/entry name, such as one
        // ending in id/tandc.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
