/*
 * Holds typed references to the ten views of the activity_help_and_support layout, whose root is a
 * LinearLayout. inflate hands the new tree to bind, which resolves every view by id and fails on
 * the first one that is absent. Otherwise bind builds the binding through the private constructor,
 * and getRoot gives the view to place on screen.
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

/**
 * A returned instance guarantees all ten views were present when bound; the fields are final, so a
 * view swapped into the tree later is not reflected here.
 */
public final class ActivityHelpAndSupportBinding implements ViewBinding {
    @NonNull
    private final  LinearLayout rootView;

    @NonNull
    public final ImageView back;

    @NonNull
    public final TextView report;

    @NonNull
    public final RelativeLayout rlToolbar;

    @NonNull
    public final TextView title;

    @NonNull
    public final LinearLayout toolbarr;

    @NonNull
    public final TextView txtAtService;

    @NonNull
    public final TextView txtDes;

    /**
     * Declared as RelativeLayout, so the element with this id must be one, or the assignment in
     * bind throws a ClassCastException.
     */
    @NonNull
    public final RelativeLayout txtFaq;

    @NonNull
    public final RelativeLayout txtMail;

    @NonNull
    public final RelativeLayout txtWhatsapp;

    /**
     * Stores each argument unchanged; the argument order matches the call at the end of bind.
     */
    private ActivityHelpAndSupportBinding(@NonNull LinearLayout rootView, @NonNull ImageView back, @NonNull TextView report, @NonNull RelativeLayout rlToolbar, @NonNull TextView title, @NonNull LinearLayout toolbarr, @NonNull TextView txtAtService, @NonNull TextView txtDes, @NonNull RelativeLayout txtFaq, @NonNull RelativeLayout txtMail, @NonNull RelativeLayout txtWhatsapp) {
        this.rootView = rootView;
        this.back = back;
        this.report = report;
        this.rlToolbar = rlToolbar;
        this.title = title;
        this.toolbarr = toolbarr;
        this.txtAtService = txtAtService;
        this.txtDes = txtDes;
        this.txtFaq = txtFaq;
        this.txtMail = txtMail;
        this.txtWhatsapp = txtWhatsapp;
    }

    @Override
    @NonNull
    public  LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityHelpAndSupportBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * A true attachToParent with a null parent fails when the view is added; passing a parent with
     * false still lets the inflater build the root's layout parameters from it.
     */
    @NonNull
    public static ActivityHelpAndSupportBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates unattached, so the returned view is the layout root, which bind and its
        // cast to LinearLayout expect.
        View root = inflater.inflate(R.layout.activity_help_and_support, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityHelpAndSupportBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id kept for the error below.
        int id;
        // Checks run in field order, back first and txtWhatsapp last, so with both missing the
        // error names back.
        missingId: {
            id = R.id.back;
            ImageView back = ViewBindings.findChildViewById(rootView, id);
            if (back == null) {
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

            // Layout ids mix underscore and camel case, for example txt_at_service beside txtFaq;
            // each field is the camel-case form of its id.
            id = R.id.txt_at_service;
            TextView txtAtService = ViewBindings.findChildViewById(rootView, id);
            if (txtAtService == null) {
                break missingId;
            }

            id = R.id.txt_des;
            TextView txtDes = ViewBindings.findChildViewById(rootView, id);
            if (txtDes == null) {
                break missingId;
            }

            id = R.id.txtFaq;
            RelativeLayout txtFaq = ViewBindings.findChildViewById(rootView, id);
            if (txtFaq == null) {
                break missingId;
            }

            id = R.id.txtMail;
            RelativeLayout txtMail = ViewBindings.findChildViewById(rootView, id);
            if (txtMail == null) {
                break missingId;
            }

            id = R.id.txtWhatsapp;
            RelativeLayout txtWhatsapp = ViewBindings.findChildViewById(rootView, id);
            if (txtWhatsapp == null) {
                break missingId;
            }

            // Reached only after all ten checks pass; a root that is not a LinearLayout throws a
            // ClassCastException at this cast.
            return new ActivityHelpAndSupportBinding((LinearLayout) rootView, back, report, rlToolbar, title,
                    toolbarr, txtAtService, txtDes, txtFaq, txtMail, txtWhatsapp);
        }
        // getResourceName converts the int id into the package-qualified name used in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
