/*
 * Binds the pending-transaction layout and holds typed references to its root RelativeLayout and
 * fifteen child views. Either inflate overload inflates R.layout.activity_transaction_pending and
 * passes the root to bind, and bind can also be called directly on a view that is already
 * inflated. bind finds every child by id and stops with a NullPointerException naming the first id
 * it cannot find. Only after every lookup succeeds does it call the private constructor, so each
 * public field of a returned instance is non-null.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.torrirel.io.R;

/**
 * Instances exist only through bind, because the constructor is private; callers read the public
 * final fields instead of calling findViewById again.
 */
public final class ActivityTransactionPendingBinding implements ViewBinding {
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
  public final TextView errorDec;

  @NonNull
  public final TextView errorType;

  @NonNull
  public final LinearLayout llTransDetails;

  @NonNull
  public final RelativeLayout lyrBottom;

  @NonNull
  public final RelativeLayout rlToolbar;

  @NonNull
  public final TextView timeAndData;

  @NonNull
  public final TextView title;

  @NonNull
  public final LinearLayout toolbarr;

  @NonNull
  public final TextView transAmount;

  @NonNull
  public final TextView txtMobile;

  /**
   * Stores the references unchanged and checks nothing itself; it relies on bind having already
   * rejected every null lookup.
   */
  private ActivityTransactionPendingBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView aadhaarTxt, @NonNull LottieAnimationView animationView,
      @NonNull ImageView back, @NonNull Button backTxt, @NonNull TextView bankTxt,
      @NonNull TextView errorDec, @NonNull TextView errorType,
      @NonNull LinearLayout llTransDetails, @NonNull RelativeLayout lyrBottom,
      @NonNull RelativeLayout rlToolbar, @NonNull TextView timeAndData, @NonNull TextView title,
      @NonNull LinearLayout toolbarr, @NonNull TextView transAmount, @NonNull TextView txtMobile) {
    this.rootView = rootView;
    this.aadhaarTxt = aadhaarTxt;
    this.animationView = animationView;
    this.back = back;
    this.backTxt = backTxt;
    this.bankTxt = bankTxt;
    this.errorDec = errorDec;
    this.errorType = errorType;
    this.llTransDetails = llTransDetails;
    this.lyrBottom = lyrBottom;
    this.rlToolbar = rlToolbar;
    this.timeAndData = timeAndData;
    this.title = title;
    this.toolbarr = toolbarr;
    this.transAmount = transAmount;
    this.txtMobile = txtMobile;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTransactionPendingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root gets no LayoutParams from any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTransactionPendingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false and adds the view itself afterward, so parent only
    // supplies LayoutParams during inflation. If attachToParent is true and parent is null,
    // parent.addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_transaction_pending, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTransactionPendingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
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

      id = R.id.error_dec;
      TextView errorDec = ViewBindings.findChildViewById(rootView, id);
      if (errorDec == null) {
        break missingId;
      }

      id = R.id.errorType;
      TextView errorType = ViewBindings.findChildViewById(rootView, id);
      if (errorType == null) {
        break missingId;
      }

      id = R.id.ll_trans_details;
      LinearLayout llTransDetails = ViewBindings.findChildViewById(rootView, id);
      if (llTransDetails == null) {
        break missingId;
      }

      id = R.id.lyr_bottom;
      RelativeLayout lyrBottom = ViewBindings.findChildViewById(rootView, id);
      if (lyrBottom == null) {
        break missingId;
      }

      id = R.id.rl_toolbar;
      RelativeLayout rlToolbar = ViewBindings.findChildViewById(rootView, id);
      if (rlToolbar == null) {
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

      id = R.id.txt_mobile;
      TextView txtMobile = ViewBindings.findChildViewById(rootView, id);
      if (txtMobile == null) {
        break missingId;
      }

      // Reached only after all fifteen lookups succeed. The cast throws ClassCastException if
      // rootView is not a RelativeLayout.
      return new ActivityTransactionPendingBinding((RelativeLayout) rootView, aadhaarTxt,
          animationView, back, backTxt, bankTxt, errorDec, errorType, llTransDetails, lyrBottom,
          rlToolbar, timeAndData, title, toolbarr, transAmount, txtMobile);
    }
    // Control gets here only through a break. getResourceName turns the numeric id into its
    // package:type/entry name, so the message names the view in the layout rather than giving a
    // raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
