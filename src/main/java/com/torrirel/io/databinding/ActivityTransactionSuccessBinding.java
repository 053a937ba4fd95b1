/*
 * Binds the transaction-success layout and holds typed references to its root RelativeLayout and
 * twenty-two child views, including a RecyclerView and three LinearLayout containers. Both inflate
 * overloads inflate R.layout.activity_transaction_success and pass the root to bind. bind looks up
 * each child by id in a fixed order. It throws a NullPointerException naming the first id it
 * cannot find, and otherwise builds the instance through the private constructor, so each public
 * field is non-null once a binding exists.
 */
package com.torrirel.io.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.torrirel.io.R;

/**
 * The constructor is private, so every instance comes out of bind with all lookups already
 * checked.
 */
public final class ActivityTransactionSuccessBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView aadhaarTxt;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final Button backTxt;

  @NonNull
  public final TextView bankTxt;

  @NonNull
  public final LinearLayout llTransDetails;

  @NonNull
  public final LinearLayout llTransId;

  @NonNull
  public final LinearLayout llTransRrn;

  @NonNull
  public final RelativeLayout lyrBottom;

  /**
   * Only the RecyclerView reference is stored here; nothing in this class sets its adapter or
   * layout manager.
   */
  @NonNull
  public final RecyclerView miniList;

  @NonNull
  public final TextView remainingAmount;

  @NonNull
  public final RelativeLayout rlToolbar;

  @NonNull
  public final TextView rrnNo;

  @NonNull
  public final TextView textStatus;

  @NonNull
  public final TextView timeAndData;

  @NonNull
  public final TextView title;

  @NonNull
  public final LinearLayout toolbarr;

  @NonNull
  public final TextView transAmount;

  @NonNull
  public final TextView transDec;

  @NonNull
  public final TextView transId;

  @NonNull
  public final TextView transMsg;

  @NonNull
  public final TextView txtMobile;

  /**
   * Copies each argument into its field without checks; argument order must match the order bind
   * passes them, because several parameters share the same type and a swap would still compile.
   */
  private ActivityTransactionSuccessBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView aadhaarTxt, @NonNull LottieAnimationView animationView,
      @NonNull ImageView back, @NonNull Button backTxt, @NonNull TextView bankTxt,
      @NonNull LinearLayout llTransDetails, @NonNull LinearLayout llTransId,
      @NonNull LinearLayout llTransRrn, @NonNull RelativeLayout lyrBottom,
      @NonNull RecyclerView miniList, @NonNull TextView remainingAmount,
      @NonNull RelativeLayout rlToolbar, @NonNull TextView rrnNo, @NonNull TextView textStatus,
      @NonNull TextView timeAndData, @NonNull TextView title, @NonNull LinearLayout toolbarr,
      @NonNull TextView transAmount, @NonNull TextView transDec, @NonNull TextView transId,
      @NonNull TextView transMsg, @NonNull TextView txtMobile) {
    this.rootView = rootView;
    this.aadhaarTxt = aadhaarTxt;
    this.animationView = animationView;
    this.back = back;
    this.backTxt = backTxt;
    this.bankTxt = bankTxt;
    this.llTransDetails = llTransDetails;
    this.llTransId = llTransId;
    this.llTransRrn = llTransRrn;
    this.lyrBottom = lyrBottom;
    this.miniList = miniList;
    this.remainingAmount = remainingAmount;
    this.rlToolbar = rlToolbar;
    this.rrnNo = rrnNo;
    this.textStatus = textStatus;
    this.timeAndData = timeAndData;
    this.title = title;
    this.toolbarr = toolbarr;
    this.transAmount = transAmount;
    this.transDec = transDec;
    this.transId = transId;
    this.transMsg = transMsg;
    this.txtMobile = txtMobile;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTransactionSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the root receives no LayoutParams from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTransactionSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, and the view is added by hand only when attachToParent is
    // true. A null parent with attachToParent true fails at parent.addView with
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_transaction_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTransactionSuccessBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Several ids here, such as aadhaar_txt, animation_view, back and trans_amount, are also
      // looked up by ActivityTransactionPendingBinding. Each binding searches only under its own
      // root, so the same names in the two layouts do not interfere.
      id = R.id.aadhaar_txt;
      TextView aadhaarTxt = ViewBindings.findChildViewById(rootView, id);
      if (aadhaarTxt == null) {
        break missingId;
      }

      id = R.id.animation_view;
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.back_txt;
      Button backTxt = ViewBindings.findChildViewById(rootView, id);
      if (backTxt == null) {
        break missingId;
      }

      id = R.id.bank_txt;
      TextView bankTxt = ViewBindings.findChildViewById(rootView, id);
      if (bankTxt == null) {
        break missingId;
      }

      id = R.id.ll_trans_details;
      LinearLayout llTransDetails = ViewBindings.findChildViewById(rootView, id);
      if (llTransDetails == null) {
        break missingId;
      }

      id = R.id.ll_trans_id;
      LinearLayout llTransId = ViewBindings.findChildViewById(rootView, id);
      if (llTransId == null) {
        break missingId;
      }

      id = R.id.ll_trans_rrn;
      LinearLayout llTransRrn = ViewBindings.findChildViewById(rootView, id);
      if (llTransRrn == null) {
        break missingId;
      }

      id = R.id.lyr_bottom;
      RelativeLayout lyrBottom = ViewBindings.findChildViewById(rootView, id);
      if (lyrBottom == null) {
        break missingId;
      }

      // Ids mix snake_case and camelCase, for example miniList and remainingAmount next to
      // ll_trans_id. Field names come out camelCase either way, so the resource id, not the field
      // name, must match the layout.
      id = R.id.miniList;
      RecyclerView miniList = ViewBindings.findChildViewById(rootView, id);
      if (miniList == null) {
        break missingId;
      }

      id = R.id.remainingAmount;
      TextView remainingAmount = ViewBindings.findChildViewById(rootView, id);
      if (remainingAmount == null) {
        break missingId;
      }

      id = R.id.rl_toolbar;
      RelativeLayout rlToolbar = ViewBindings.findChildViewById(rootView, id);
      if (rlToolbar == null) {
        break missingId;
      }

      id = R.id.rrnNo;
      TextView rrnNo = ViewBindings.findChildViewById(rootView, id);
      if (rrnNo == null) {
        break missingId;
      }

      id = R.id.text_status;
      TextView textStatus = ViewBindings.findChildViewById(rootView, id);
      if (textStatus == null) {
        break missingId;
      }

      id = R.id.timeAndData;
      TextView timeAndData = ViewBindings.findChildViewById(rootView, id);
      if (timeAndData == null) {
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

      id = R.id.trans_amount;
      TextView transAmount = ViewBindings.findChildViewById(rootView, id);
      if (transAmount == null) {
        break missingId;
      }

      id = R.id.trans_dec;
      TextView transDec = ViewBindings.findChildViewById(rootView, id);
      if (transDec == null) {
        break missingId;
      }

      id = R.id.trans_id;
      TextView transId = ViewBindings.findChildViewById(rootView, id);
      if (transId == null) {
        break missingId;
      }

      id = R.id.trans_msg;
      TextView transMsg = ViewBindings.findChildViewById(rootView, id);
      if (transMsg == null) {
        break missingId;
      }

      id = R.id.txt_mobile;
      TextView txtMobile = ViewBindings.findChildViewById(rootView, id);
      if (txtMobile == null) {
        break missingId;
      }

      // Runs only when all twenty-two lookups returned views. The cast is the last point of
      // failure: a root that is not a RelativeLayout throws ClassCastException here, after all the
      // child checks have passed.
      return new ActivityTransactionSuccessBinding((RelativeLayout) rootView, aadhaarTxt,
          animationView, back, backTxt, bankTxt, llTransDetails, llTransId, llTransRrn, lyrBottom,
          miniList, remainingAmount, rlToolbar, rrnNo, textStatus, timeAndData, title, toolbarr,
          transAmount, transDec, transId, transMsg, txtMobile);
    }
    // Reachable only through a break, so id holds the first missing view. For example, if
    // trans_dec is absent, the message ends with the full resource name of R.id.trans_dec.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
