/*
 * Holds typed references to the views of the activity_fund_request layout, so callers read fields
 * instead of repeating id lookups. Either inflate overload builds the view tree and hands its root
 * to bind. bind resolves twenty child views by id, checks each one, and passes them with the root
 * to the private constructor. Every field is final and set once, and getRoot returns the
 * RelativeLayout at the top of the tree.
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrirel.io.R;

import pl.droidsonroids.gif.GifImageView;

/**
 * Instances come only from inflate or bind because the constructor is private, so a returned
 * object means every required view was found.
 */
public final class ActivityFundRequestBinding implements ViewBinding {
    /**
     * Exposed only through getRoot. bind casts the passed view to RelativeLayout, so a tree with
     * another root type fails with a ClassCastException.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView acHolder;

    @NonNull
    public final TextView acNumber;

    @NonNull
    public final ImageView back;

    @NonNull
    public final TextView bankBranchName;

    @NonNull
    public final Button btnAddMoney;

    @NonNull
    public final ImageView cancelBtn;

    @NonNull
    public final EditText editAmount;

    @NonNull
    public final EditText editRemark;

    @NonNull
    public final LinearLayout imgSelectBtn;

    @NonNull
    public final RelativeLayout lyrBottom;

    @NonNull
    public final ImageView mImageView;

    /**
     * Typed as GifImageView from the pl.droidsonroids.gif library, so the element with this id
     * must be that type or the assignment in bind throws a ClassCastException.
     */
    @NonNull
    public final GifImageView progressBar;

    @NonNull
    public final RelativeLayout rlToolbar;

    @NonNull
    public final RelativeLayout selectedImgLl;

    @NonNull
    public final TextView title;

    @NonNull
    public final LinearLayout toolbarr;

    @NonNull
    public final TextView tvBankName;

    @NonNull
    public final TextView tvIfsc;

    @NonNull
    public final TextView tvVoucher;

    @NonNull
    public final LinearLayout uploadimage;

    /**
     * Takes the root plus one argument per field, in declaration order; bind, the only caller
     * shown, has already rejected null for each.
     */
    private ActivityFundRequestBinding(@NonNull RelativeLayout rootView, @NonNull TextView acHolder,
            @NonNull TextView acNumber, @NonNull ImageView back, @NonNull TextView bankBranchName,
            @NonNull Button btnAddMoney, @NonNull ImageView cancelBtn, @NonNull EditText editAmount,
            @NonNull EditText editRemark, @NonNull LinearLayout imgSelectBtn, @NonNull RelativeLayout lyrBottom,
            @NonNull ImageView mImageView, @NonNull GifImageView progressBar, @NonNull RelativeLayout rlToolbar,
            @NonNull RelativeLayout selectedImgLl, @NonNull TextView title, @NonNull LinearLayout toolbarr,
            @NonNull TextView tvBankName, @NonNull TextView tvIfsc, @NonNull TextView tvVoucher,
            @NonNull LinearLayout uploadimage) {
        this.rootView = rootView;
        this.acHolder = acHolder;
        this.acNumber = acNumber;
        this.back = back;
        this.bankBranchName = bankBranchName;
        this.btnAddMoney = btnAddMoney;
        this.cancelBtn = cancelBtn;
        this.editAmount = editAmount;
        this.editRemark = editRemark;
        this.imgSelectBtn = imgSelectBtn;
        this.lyrBottom = lyrBottom;
        this.mImageView = mImageView;
        this.progressBar = progressBar;
        this.rlToolbar = rlToolbar;
        this.selectedImgLl = selectedImgLl;
        this.title = title;
        this.toolbarr = toolbarr;
        this.tvBankName = tvBankName;
        this.tvIfsc = tvIfsc;
        this.tvVoucher = tvVoucher;
        this.uploadimage = uploadimage;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attaching, so the inflater has no container from which to
     * build the root's layout parameters.
     */
    @NonNull
    public static ActivityFundRequestBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * A true attachToParent needs a non-null parent, because the parent is dereferenced to add the
     * view; with false the parent only informs inflation.
     */
    @NonNull
    public static ActivityFundRequestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater is always told not to attach, so it returns the layout's own root rather
        // than the parent, which is what bind needs.
        View root = inflater.inflate(R.layout.activity_fund_request, parent, false);
        // Attaching happens before bind, so if bind then throws, the view is already added to the
        // parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Works on any tree already built whose root is a RelativeLayout; it does no inflating of its
     * own.
     */
    @NonNull
    public static ActivityFundRequestBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id kept for the error below.
        int id;
        // Lookups run in field order and stop at the first null, so only the earliest absent view
        // is reported: with acHolder and tvIfsc both gone, the message names acHolder.
        missingId: {
            id = R.id.acHolder;
            TextView acHolder = ViewBindings.findChildViewById(rootView, id);
            if (acHolder == null) {
                break missingId;
            }

            id = R.id.acNumber;
            TextView acNumber = ViewBindings.findChildViewById(rootView, id);
            if (acNumber == null) {
                break missingId;
            }

            id = R.id.back;
            ImageView back = ViewBindings.findChildViewById(rootView, id);
            if (back == null) {
                break missingId;
            }

            id = R.id.bankBranchName;
            TextView bankBranchName = ViewBindings.findChildViewById(rootView, id);
            if (bankBranchName == null) {
                break missingId;
            }

            id = R.id.btnAddMoney;
            Button btnAddMoney = ViewBindings.findChildViewById(rootView, id);
            if (btnAddMoney == null) {
                break missingId;
            }

            id = R.id.cancelBtn;
            ImageView cancelBtn = ViewBindings.findChildViewById(rootView, id);
            if (cancelBtn == null) {
                break missingId;
            }

            // Resource ids keep the layout's spelling, such as edit_amount, while fields use camel
            // case; renaming an id in the layout stops this reference compiling until it is
            // updated here.
            id = R.id.edit_amount;
            EditText editAmount = ViewBindings.findChildViewById(rootView, id);
            if (editAmount == null) {
                break missingId;
            }

            id = R.id.edit_remark;
            EditText editRemark = ViewBindings.findChildViewById(rootView, id);
            if (editRemark == null) {
                break missingId;
            }

            id = R.id.imgSelectBtn;
            LinearLayout imgSelectBtn = ViewBindings.findChildViewById(rootView, id);
            if (imgSelectBtn == null) {
                break missingId;
            }

            id = R.id.lyr_bottom;
            RelativeLayout lyrBottom = ViewBindings.findChildViewById(rootView, id);
            if (lyrBottom == null) {
                break missingId;
            }

            id = R.id.mImageView;
            ImageView mImageView = ViewBindings.findChildViewById(rootView, id);
            if (mImageView == null) {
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

            id = R.id.selectedImg_ll;
            RelativeLayout selectedImgLl = ViewBindings.findChildViewById(rootView, id);
            if (selectedImgLl == null) {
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

            id = R.id.tvBankName;
            TextView tvBankName = ViewBindings.findChildViewById(rootView, id);
            if (tvBankName == null) {
                break missingId;
            }

            id = R.id.tvIfsc;
            TextView tvIfsc = ViewBindings.findChildViewById(rootView, id);
            if (tvIfsc == null) {
                break missingId;
            }

            id = R.id.tvVoucher;
            TextView tvVoucher = ViewBindings.findChildViewById(rootView, id);
            if (tvVoucher == null) {
                break missingId;
            }

            id = R.id.uploadimage;
            LinearLayout uploadimage = ViewBindings.findChildViewById(rootView, id);
            if (uploadimage == null) {
                break missingId;
            }

            // Reached only when all twenty lookups succeeded; the cast root is what getRoot later
            // returns.
            return new ActivityFundRequestBinding((RelativeLayout) rootView, acHolder, acNumber, back, bankBranchName,
                    btnAddMoney, cancelBtn, editAmount, editRemark, imgSelectBtn, lyrBottom, mImageView, progressBar,
                    rlToolbar, selectedImgLl, title, toolbarr, tvBankName, tvIfsc, tvVoucher, uploadimage);
        }
        // Turns the numeric id into its package-qualified resource name, so the message points to
        // the layout element rather than a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        // Failure surfaces as a NullPointerException carrying that name, which is the type a
        // caller must catch.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
