/*
 * Binds the views of the activity_matm_pending layout to final, typed fields in one pass, so later
 * code reads fields instead of searching the view tree. Inflation goes through the inflate
 * overloads, which end in bind, and bind can also take a root inflated elsewhere. Construction
 * succeeds only if every one of the seventeen required ids resolves under the root. The first id
 * that does not resolve, in lookup order, becomes the exception message.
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

public final class ActivityMatmPendingBinding implements ViewBinding {
  /**
   * Private, so callers reach the root through getRoot; it is the same object bind received, cast
   * to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The view fields are set once, in the constructor, from bind's lookups; a view of the wrong
   * class under an id throws ClassCastException in bind, not here.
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

  private ActivityMatmPendingBinding(@NonNull RelativeLayout rootView,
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
   * Inflates with no container, so the root has no parent-derived layout params and is left
   * unattached.
   */
  @NonNull
  public static ActivityMatmPendingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When a parent is given, it shapes the root's layout params during inflation, while attaching
   * waits for addView under attachToParent; calling with attachToParent true and a null parent
   * fails at addView.
   */
  @NonNull
  public static ActivityMatmPendingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_matm_pending, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after the optional attach, so a missing view leaves the root already inside
    // parent when the exception is thrown.
    return bind(root);
  }

  @NonNull
  public static ActivityMatmPendingBinding bind(@NonNull View rootView) {
    // Lives outside the labeled block so the value set just before the failing lookup is still
    // there after the break.
    int id;
    // Breaking out of this block is the only path to the throw below, because the block otherwise
    // ends in a return; lookups run in the order shown, so when several views are missing only the
    // earliest is named.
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

      // The cast assumes the pending layout's root is a RelativeLayout; if it is not, this throws
      // ClassCastException even though every child was found.
      return new ActivityMatmPendingBinding((RelativeLayout) rootView, animationView, back, backTxt,
          bankName, cardNo, cardType, errorDec, errorType, llTransDetails, lyrBottom, rlToolbar,
          rrnNo, timeAndData, title, toolbarr, transAmount, transId);
    }
    // Gives a name such as "com.torrirel.io:id/rrnNo" instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // For instance, a layout without error_dec and trans_amount reports error_dec, since that
    // lookup comes first.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
