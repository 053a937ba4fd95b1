/*
 * Binds the views of the item_row_aeps_sett_bank_details_list layout. inflate builds the view tree
 * from that layout resource and passes its root to bind. bind looks up each required child by id
 * and packs them, with the root, into one holder whose fields cannot be reassigned. Callers then
 * read the public fields to fill a row without searching the tree again. bind can also be called
 * on its own with a tree already inflated from the same layout. It throws when a child is absent,
 * and the cast fails when the root is not a LinearLayout.
 */
package com.torrirel.io.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrirel.io.R;
import com.google.android.material.card.MaterialCardView;

/**
 * Instances come only through bind, because the constructor is private, and every field is final.
 * A binding therefore keeps pointing at the views of the one tree it was built from.
 */
public final class ItemRowAepsSettBankDetailsListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView bankImg;

  @NonNull
  public final LinearLayout imgLl;

  @NonNull
  public final LinearLayout parent;

  @NonNull
  public final MaterialCardView statusLayout;

  @NonNull
  public final TextView tvAc;

  @NonNull
  public final TextView tvBank;

  @NonNull
  public final TextView tvBranchName;

  @NonNull
  public final TextView tvIfsc;

  @NonNull
  public final TextView txtAccountNumber;

  @NonNull
  public final TextView txtBankName;

  @NonNull
  public final TextView txtBranchName;

  @NonNull
  public final TextView txtIfscCode;

  @NonNull
  public final TextView txtStatus;

  @NonNull
  public final TextView txtUserName;

  /**
   * Stores the views bind found and does no checks of its own, so the non-null promise on each
   * field rests entirely on bind.
   */
  private ItemRowAepsSettBankDetailsListBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView bankImg, @NonNull LinearLayout imgLl, @NonNull LinearLayout parent,
      @NonNull MaterialCardView statusLayout, @NonNull TextView tvAc, @NonNull TextView tvBank,
      @NonNull TextView tvBranchName, @NonNull TextView tvIfsc, @NonNull TextView txtAccountNumber,
      @NonNull TextView txtBankName, @NonNull TextView txtBranchName, @NonNull TextView txtIfscCode,
      @NonNull TextView txtStatus, @NonNull TextView txtUserName) {
    this.rootView = rootView;
    this.bankImg = bankImg;
    this.imgLl = imgLl;
    this.parent = parent;
    this.statusLayout = statusLayout;
    this.tvAc = tvAc;
    this.tvBank = tvBank;
    this.tvBranchName = tvBranchName;
    this.tvIfsc = tvIfsc;
    this.txtAccountNumber = txtAccountNumber;
    this.txtBankName = txtBankName;
    this.txtBranchName = txtBranchName;
    this.txtIfscCode = txtIfscCode;
    this.txtStatus = txtStatus;
    this.txtUserName = txtUserName;
  }

  /**
   * Narrows ViewBinding's return type to LinearLayout; this is the view a caller hands to a list
   * or adds to a container.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRowAepsSettBankDetailsListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build LayoutParams from, so the layout_
    // attributes on the root element are not applied until the view is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRowAepsSettBankDetailsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so parent only supplies the root's
    // LayoutParams. If attachToRoot were true, inflate would return the parent instead of the
    // layout's own root, and bind would search the wrong tree.
    View root = inflater.inflate(R.layout.item_row_aeps_sett_bank_details_list, parent, false);
    // parent must be non-null when attachToParent is true, otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRowAepsSettBankDetailsListBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and is reported by its id below.
    int id;
    // Lookups run in a fixed order and the first miss ends the block. If both tvAc and txtStatus
    // are absent, only tvAc is reported.
    missingId: {
      id = R.id.bank_img;
      ImageView bankImg = ViewBindings.findChildViewById(rootView, id);
      if (bankImg == null) {
        break missingId;
      }

      id = R.id.img_ll;
      LinearLayout imgLl = ViewBindings.findChildViewById(rootView, id);
      if (imgLl == null) {
        break missingId;
      }

      // parent is the root itself, not a child lookup. Because the cast runs here, a root that is
      // not a LinearLayout fails with ClassCastException before the later views are checked.
      LinearLayout parent = (LinearLayout) rootView;

      id = R.id.status_layout;
      MaterialCardView statusLayout = ViewBindings.findChildViewById(rootView, id);
      if (statusLayout == null) {
        break missingId;
      }

      id = R.id.tvAc;
      TextView tvAc = ViewBindings.findChildViewById(rootView, id);
      if (tvAc == null) {
        break missingId;
      }

      id = R.id.tvBank;
      TextView tvBank = ViewBindings.findChildViewById(rootView, id);
      if (tvBank == null) {
        break missingId;
      }

      id = R.id.tvBranchName;
      TextView tvBranchName = ViewBindings.findChildViewById(rootView, id);
      if (tvBranchName == null) {
        break missingId;
      }

      id = R.id.tvIfsc;
      TextView tvIfsc = ViewBindings.findChildViewById(rootView, id);
      if (tvIfsc == null) {
        break missingId;
      }

      id = R.id.txt_account_number;
      TextView txtAccountNumber = ViewBindings.findChildViewById(rootView, id);
      if (txtAccountNumber == null) {
        break missingId;
      }

      id = R.id.txt_bank_name;
      TextView txtBankName = ViewBindings.findChildViewById(rootView, id);
      if (txtBankName == null) {
        break missingId;
      }

      id = R.id.txt_branch_name;
      TextView txtBranchName = ViewBindings.findChildViewById(rootView, id);
      if (txtBranchName == null) {
        break missingId;
      }

      id = R.id.txt_ifsc_Code;
      TextView txtIfscCode = ViewBindings.findChildViewById(rootView, id);
      if (txtIfscCode == null) {
        break missingId;
      }

      id = R.id.txtStatus;
      TextView txtStatus = ViewBindings.findChildViewById(rootView, id);
      if (txtStatus == null) {
        break missingId;
      }

      id = R.id.txt_user_name;
      TextView txtUserName = ViewBindings.findChildViewById(rootView, id);
      if (txtUserName == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded; the root is passed twice, once as
      // rootView and once as parent.
      return new ItemRowAepsSettBankDetailsListBinding((LinearLayout) rootView, bankImg, imgLl,
          parent, statusLayout, tvAc, tvBank, tvBranchName, tvIfsc, txtAccountNumber, txtBankName,
          txtBranchName, txtIfscCode, txtStatus, txtUserName);
    }
    // id still holds the id that failed, and its full resource name makes the message readable,
    // e.g. "com.torrirel.io:id/tvIfsc".
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as an unchecked exception while the row is being bound, not later
    // when one of its fields is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
