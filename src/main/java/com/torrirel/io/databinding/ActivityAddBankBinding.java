/*
 * Binds the activity_add_bank layout's twenty-five child views and its RelativeLayout root to
 * public final fields. They include a Spinner, six EditText inputs, a Button and a GifImageView.
 * inflate turns the layout into a view tree and passes the root to bind, and bind can also be used
 * alone on a root inflated elsewhere. bind looks up each child by id in a fixed order and
 * constructs the binding only if none is null. Otherwise it throws a NullPointerException that
 * names the id of the failed lookup.
 */
package com.torrirel.io.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrirel.io.R;

import pl.droidsonroids.gif.GifImageView;

public final class ActivityAddBankBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final LinearLayout acLl;

    @NonNull
    public final Spinner acType;

    @NonNull
    public final ImageView back;

    @NonNull
    public final LinearLayout bankEdit;

    @NonNull
    public final LinearLayout branchLl;

    @NonNull
    public final TextView changeBank;

    @NonNull
    public final EditText editAcHolderName;

    @NonNull
    public final EditText editAccountNumber;

    @NonNull
    public final EditText editBranch;

    @NonNull
    public final EditText editIfsc;

    @NonNull
    public final EditText editOtp;

    @NonNull
    public final EditText editReAccountNumber;

    @NonNull
    public final LinearLayout ifseLl;

    @NonNull
    public final LinearLayout llAllDetail;

    @NonNull
    public final RelativeLayout lyrBottom;

    @NonNull
    public final LinearLayout otpLl;

    @NonNull
    public final Button proceedBtn;

    /**
     * Typed as GifImageView from the pl.droidsonroids.gif package rather than a platform
     * ProgressBar. If the progressBar view is any other class, bind's assignment throws
     * ClassCastException.
     */
    @NonNull
    public final GifImageView progressBar;

    @NonNull
    public final RelativeLayout rlToolbar;

    @NonNull
    public final RelativeLayout selectBank;

    @NonNull
    public final TextView selectedBank;

    @NonNull
    public final LinearLayout sfbat;

    @NonNull
    public final TextView title;

    @NonNull
    public final LinearLayout toolbarr;

    @NonNull
    public final TextView tvResendOtp;

    /**
     * Private, so bind is the sole factory. The six EditText parameters, from editAcHolderName to
     * editReAccountNumber, are adjacent and share a type, so only their position ties each one to
     * its id, and a swap would compile unnoticed.
     */
    private ActivityAddBankBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout acLl,
            @NonNull Spinner acType, @NonNull ImageView back, @NonNull LinearLayout bankEdit,
            @NonNull LinearLayout branchLl, @NonNull TextView changeBank,
            @NonNull EditText editAcHolderName, @NonNull EditText editAccountNumber,
            @NonNull EditText editBranch, @NonNull EditText editIfsc, @NonNull EditText editOtp,
            @NonNull EditText editReAccountNumber, @NonNull LinearLayout ifseLl,
            @NonNull LinearLayout llAllDetail, @NonNull RelativeLayout lyrBottom,
            @NonNull LinearLayout otpLl, @NonNull Button proceedBtn,
            @NonNull GifImageView progressBar, @NonNull RelativeLayout rlToolbar,
            @NonNull RelativeLayout selectBank, @NonNull TextView selectedBank,
            @NonNull LinearLayout sfbat, @NonNull TextView title, @NonNull LinearLayout toolbarr,
            @NonNull TextView tvResendOtp) {
        this.rootView = rootView;
        this.acLl = acLl;
        this.acType = acType;
        this.back = back;
        this.bankEdit = bankEdit;
        this.branchLl = branchLl;
        this.changeBank = changeBank;
        this.editAcHolderName = editAcHolderName;
        this.editAccountNumber = editAccountNumber;
        this.editBranch = editBranch;
        this.editIfsc = editIfsc;
        this.editOtp = editOtp;
        this.editReAccountNumber = editReAccountNumber;
        this.ifseLl = ifseLl;
        this.llAllDetail = llAllDetail;
        this.lyrBottom = lyrBottom;
        this.otpLl = otpLl;
        this.proceedBtn = proceedBtn;
        this.progressBar = progressBar;
        this.rlToolbar = rlToolbar;
        this.selectBank = selectBank;
        this.selectedBank = selectedBank;
        this.sfbat = sfbat;
        this.title = title;
        this.toolbarr = toolbarr;
        this.tvResendOtp = tvResendOtp;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        // Returns the view passed to bind, which after inflate is the layout's own root rather
        // than any parent given there.
        return rootView;
    }

    @NonNull
    public static ActivityAddBankBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attaching, so the root carries no layout params derived from its XML
        // until the caller adds it somewhere, for example through setContentView(getRoot()).
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAddBankBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent, when given, lets the inflater build layout params for the root. false defers
        // attaching to the check below, so the root is added at most once.
        View root = inflater.inflate(R.layout.activity_add_bank, parent, false);
        if (attachToParent) {
            // Reached only when attachToParent is true. A null parent then throws
            // NullPointerException from addView before bind runs.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAddBankBinding bind(@NonNull View rootView) {
        // Any missing view breaks out with its id, which is reported in the exception below.
        int id;
        // Every path through this block ends in the return or a break, so the lines after it run
        // only for a missing view. id lives outside the block, so the failing id is still
        // available there.
        missingId: {
            id = R.id.ac_ll;
            LinearLayout acLl = ViewBindings.findChildViewById(rootView, id);
            if (acLl == null) {
                break missingId;
            }

            id = R.id.ac_type;
            // Like every lookup here, the generic return is cast on assignment. A view with id
            // ac_type that is not a Spinner throws ClassCastException rather than breaking out.
            Spinner acType = ViewBindings.findChildViewById(rootView, id);
            if (acType == null) {
                break missingId;
            }

            id = R.id.back;
            ImageView back = ViewBindings.findChildViewById(rootView, id);
            if (back == null) {
                break missingId;
            }

            id = R.id.bankEdit;
            LinearLayout bankEdit = ViewBindings.findChildViewById(rootView, id);
            if (bankEdit == null) {
                break missingId;
            }

            id = R.id.branch_ll;
            LinearLayout branchLl = ViewBindings.findChildViewById(rootView, id);
            if (branchLl == null) {
                break missingId;
            }

            id = R.id.changeBank;
            TextView changeBank = ViewBindings.findChildViewById(rootView, id);
            if (changeBank == null) {
                break missingId;
            }

            id = R.id.edit_ac_holder_name;
            EditText editAcHolderName = ViewBindings.findChildViewById(rootView, id);
            if (editAcHolderName == null) {
                break missingId;
            }

            id = R.id.edit_account_number;
            EditText editAccountNumber = ViewBindings.findChildViewById(rootView, id);
            if (editAccountNumber == null) {
                break missingId;
            }

            id = R.id.edit_branch;
            EditText editBranch = ViewBindings.findChildViewById(rootView, id);
            if (editBranch == null) {
                break missingId;
            }

            id = R.id.edit_ifsc;
            EditText editIfsc = ViewBindings.findChildViewById(rootView, id);
            if (editIfsc == null) {
                break missingId;
            }

            id = R.id.edit_otp;
            EditText editOtp = ViewBindings.findChildViewById(rootView, id);
            if (editOtp == null) {
                break missingId;
            }

            // Example: if editReAccountNumber is missing, the eleven lookups from ac_ll to
            // edit_otp succeed, id is left at R.id.editReAccountNumber, and the thirteen lookups
            // from ifse_ll onward never run.
            id = R.id.editReAccountNumber;
            EditText editReAccountNumber = ViewBindings.findChildViewById(rootView, id);
            if (editReAccountNumber == null) {
                break missingId;
            }

            id = R.id.ifse_ll;
            LinearLayout ifseLl = ViewBindings.findChildViewById(rootView, id);
            if (ifseLl == null) {
                break missingId;
            }

            id = R.id.ll_all_detail;
            LinearLayout llAllDetail = ViewBindings.findChildViewById(rootView, id);
            if (llAllDetail == null) {
                break missingId;
            }

            id = R.id.lyr_bottom;
            RelativeLayout lyrBottom = ViewBindings.findChildViewById(rootView, id);
            if (lyrBottom == null) {
                break missingId;
            }

            id = R.id.otp_ll;
            LinearLayout otpLl = ViewBindings.findChildViewById(rootView, id);
            if (otpLl == null) {
                break missingId;
            }

            id = R.id.proceed_btn;
            Button proceedBtn = ViewBindings.findChildViewById(rootView, id);
            if (proceedBtn == null) {
                break missingId;
            }

            id = R.id.progressBar;
            GifImageView progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.rl_toolbar;
            RelativeLayout rlToolbar = ViewBindings.findChildViewById(rootView, id);
            if (rlToolbar == null) {
                break missingId;
            }

            id = R.id.selectBank;
            RelativeLayout selectBank = ViewBindings.findChildViewById(rootView, id);
            if (selectBank == null) {
                break missingId;
            }

            id = R.id.selectedBank;
            TextView selectedBank = ViewBindings.findChildViewById(rootView, id);
            if (selectedBank == null) {
                break missingId;
            }

            id = R.id.sfbat;
            LinearLayout sfbat = ViewBindings.findChildViewById(rootView, id);
            if (sfbat == null) {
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

            id = R.id.tv_resend_otp;
            TextView tvResendOtp = ViewBindings.findChildViewById(rootView, id);
            if (tvResendOtp == null) {
                break missingId;
            }

            // The root cast comes only after all twenty-five children are found. If the layout's
            // top view is not a RelativeLayout, it throws ClassCastException here.
            return new ActivityAddBankBinding((RelativeLayout) rootView, acLl, acType, back,
                    bankEdit, branchLl, changeBank, editAcHolderName, editAccountNumber, editBranch,
                    editIfsc, editOtp, editReAccountNumber, ifseLl, llAllDetail, lyrBottom, otpLl,
                    proceedBtn, progressBar, rlToolbar, selectBank, selectedBank, sfbat, title,
                    toolbarr, tvResendOtp);
        }
        // id holds the lookup that failed, so the message names that resource, e.g. "Missing
        // required view with ID: com.torrirel.io:id/tv_resend_otp". Only the first missing
        // view is named.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
