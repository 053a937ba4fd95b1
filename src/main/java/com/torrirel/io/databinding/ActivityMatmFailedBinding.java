/*
 * Holds typed references to the views of the activity_matm_failed layout, so callers do not have
 * to look up ids themselves. Either inflate method builds the layout and passes its root to bind,
 * or a caller can hand an existing root straight to bind. bind finds the seventeen required
 * children in a fixed order and builds the object only when all of them are present. Otherwise it
 * throws with the resource name of the first id it could not find.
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

public final class ActivityMatmFailedBinding implements ViewBinding {
  /**
   * Reached through getRoot, which returns it as a RelativeLayout because bind casts the root it
   * receives to that class.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public view field is filled from one id lookup in bind; if the view under that id is of
   * another class, the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final Button backTxt;

  @NonNull
  public final TextView bankName;

  @NonNull
  public final TextView cardNo;

  @NonNull
  public final TextView cardType;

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
  public final TextView rrnNo;

  @NonNull
  public final TextView timeAndData;

  @NonNull
  public final TextView title;

  @NonNull
  public final LinearLayout toolbarr;

  @NonNull
  public final TextView transAmount;

  @NonNull
  public final TextView transId;

  /**
   * Private, so instances come only from bind after every lookup has returned non-null; the
   * arguments are positional and must match the call at the end of bind.
   */
  private ActivityMatmFailedBinding(@NonNull RelativeLayout rootView,
      @NonNull LottieAnimationView animationView, @NonNull ImageView back, @NonNull Button backTxt,
      @NonNull TextView bankName, @NonNull TextView cardNo, @NonNull TextView cardType,
      @NonNull TextView errorDec, @NonNull TextView errorType, @NonNull LinearLayout llTransDetails,
      @NonNull RelativeLayout lyrBottom, @NonNull RelativeLayout rlToolbar, @NonNull TextView rrnNo,
      @NonNull TextView timeAndData, @NonNull TextView title, @NonNull LinearLayout toolbarr,
      @NonNull TextView transAmount, @NonNull TextView transId) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.back = back;
    this.backTxt = backTxt;
    this.bankName = bankName;
    this.cardNo = cardNo;
    this.cardType = cardType;
    this.errorDec = errorDec;
    this.errorType = errorType;
    this.llTransDetails = llTransDetails;
    this.lyrBottom = lyrBottom;
    this.rlToolbar = rlToolbar;
    this.rrnNo = rrnNo;
    this.timeAndData = timeAndData;
    this.title = title;
    this.toolbarr = toolbarr;
    this.transAmount = transAmount;
    this.transId = transId;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Builds the layout without a container, so the root gets no layout params from a parent and
   * stays detached until a caller adds it.
   */
  @NonNull
  public static ActivityMatmFailedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to the inflater only so the root's layout params are made for it; attaching
   * happens afterwards through addView, and only when attachToParent is true, so a true flag needs
   * a non-null parent.
   */
  @NonNull
  public static ActivityMatmFailedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_matm_failed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a view is missing the exception is thrown with the root
    // already added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityMatmFailedBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that its last value survives a break and identifies
    // the lookup that failed.
    int id;
    // Each step sets id before looking up the view and leaves the block on null, so the first
    // missing view in this order is the one reported; reordering the steps changes the message
    // when several views are missing.
    missingId: {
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

      id = R.id.bankName;
      TextView bankName = ViewBindings.findChildViewById(rootView, id);
      if (bankName == null) {
        break missingId;
      }

      id = R.id.cardNo;
      TextView cardNo = ViewBindings.findChildViewById(rootView, id);
      if (cardNo == null) {
        break missingId;
      }

      id = R.id.cardType;
      TextView cardType = ViewBindings.findChildViewById(rootView, id);
      if (cardType == null) {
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

      id = R.id.rrnNo;
      TextView rrnNo = ViewBindings.findChildViewById(rootView, id);
      if (rrnNo == null) {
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

      id = R.id.transId;
      TextView transId = ViewBindings.findChildViewById(rootView, id);
      if (transId == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups succeeded; the cast needs the layout root to be a
      // RelativeLayout, otherwise it fails with ClassCastException instead of the missing-view
      // error.
      return new ActivityMatmFailedBinding((RelativeLayout) rootView, animationView, back, backTxt,
          bankName, cardNo, cardType, errorDec, errorType, llTransDetails, lyrBottom, rlToolbar,
          rrnNo, timeAndData, title, toolbarr, transAmount, transId);
    }
    // Turns the numeric id into a readable name, e.g. "com.torrirel.io:id/transId".
    String missingId = rootView.getResources().getResourceName(id);
    // A layout lacking a required id fails here rather than leaving a null field for later; for
    // example, with both rrnNo and transId absent, the message names rrnNo, which is checked
    // first.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
