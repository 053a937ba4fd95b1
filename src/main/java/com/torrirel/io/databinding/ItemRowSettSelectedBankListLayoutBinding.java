/*
 * Binds the item_row_sett_selected_bank_list_layout row: one ImageView, an inner LinearLayout and
 * five TextViews, all held by a LinearLayout root. inflate creates the tree and passes it to bind.
 * bind finds each child by id, takes parent directly from the root, and passes everything to the
 * private constructor. Callers keep the returned object for the row's lifetime and write values
 * into its TextView fields.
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

public final class ItemRowSettSelectedBankListLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView bankImg;

  @NonNull
  public final LinearLayout imgLl;

  /**
   * This is the same LinearLayout as rootView. It is not searched for, so it can never be reported
   * as missing.
   */
  @NonNull
  public final LinearLayout parent;

  @NonNull
  public final TextView tvAc;

  @NonNull
  public final TextView tvBank;

  @NonNull
  public final TextView txtAccountNumber;

  @NonNull
  public final TextView txtBankName;

  @NonNull
  public final TextView txtUserName;

  private ItemRowSettSelectedBankListLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView bankImg, @NonNull LinearLayout imgLl, @NonNull LinearLayout parent,
      @NonNull TextView tvAc, @NonNull TextView tvBank, @NonNull TextView txtAccountNumber,
      @NonNull TextView txtBankName, @NonNull TextView txtUserName) {
    this.rootView = rootView;
    this.bankImg = bankImg;
    this.imgLl = imgLl;
    this.parent = parent;
    this.tvAc = tvAc;
    this.tvBank = tvBank;
    this.txtAccountNumber = txtAccountNumber;
    this.txtBankName = txtBankName;
    this.txtUserName = txtUserName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRowSettSelectedBankListLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // This form passes a null parent: the row is not attached, and its root gets no container
    // layout params at inflation time.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRowSettSelectedBankListLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching through the inflater would return the parent, not the row root. Attaching is
    // therefore done separately below, and parent only guides layout params.
    View root = inflater.inflate(R.layout.item_row_sett_selected_bank_list_layout, parent, false);
    // attachToParent true assumes a non-null parent, because addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRowSettSelectedBankListLayoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one ends in the exception below.
    int id;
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

      // parent is the cast root rather than a looked-up child. It needs the root to be a
      // LinearLayout, and it sits between the lookups of img_ll and tvAc without a null check.
      LinearLayout parent = (LinearLayout) rootView;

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

      id = R.id.txt_user_name;
      TextView txtUserName = ViewBindings.findChildViewById(rootView, id);
      if (txtUserName == null) {
        break missingId;
      }

      // The root LinearLayout is passed twice, as rootView and as parent, matching the
      // constructor's parameter order.
      return new ItemRowSettSelectedBankListLayoutBinding((LinearLayout) rootView, bankImg, imgLl,
          parent, tvAc, tvBank, txtAccountNumber, txtBankName, txtUserName);
    }
    // Example: if tvAc and tvBank are found but txt_account_number is missing, id holds
    // R.id.txt_account_number. The remaining ids are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
