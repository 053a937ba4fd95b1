/*
 * Binds the transaction-failed layout under a RelativeLayout root: a Lottie animation, toolbar
 * views, a bottom Button, LinearLayout and RelativeLayout containers and several TextViews.
 * Creation runs from inflate into bind, which resolves fifteen children in a fixed order. bind
 * constructs the binding only when every child is found, and otherwise throws a
 * NullPointerException naming the first missing id. All fields are final, so the set of views
 * stays fixed for the binding's lifetime.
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

public final class ActivityTransactionFailedBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the passed view to RelativeLayout, so the layout's outer
   * element must be one.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView aadhaarTxt;

  /**
   * bind throws ClassCastException if the view under animation_view is not a LottieAnimationView.
   */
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
   * Arguments are matched by position. With eight TextView parameters, a swapped pair in bind
   * would compile yet wire fields to the wrong views.
   */
  private ActivityTransactionFailedBinding(@NonNull RelativeLayout rootView,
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
  public static ActivityTransactionFailedBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTransactionFailedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation; parent only provides layout params. When attachToParent is
    // true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.activity_transaction_failed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTransactionFailedBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id still held in `id`.
    int id;
    missingId: {
      // If error_dec is absent, the lookups from aadhaar_txt through bank_txt have already passed,
      // and bind leaves with id equal to R.id.error_dec.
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

      // The ids mix naming styles: errorType here, error_dec just before it. Each R.id name must
      // match the layout exactly.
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

      // All fifteen views were found, but the RelativeLayout cast can still throw
      // ClassCastException if the layout root is another type.
      return new ActivityTransactionFailedBinding((RelativeLayout) rootView, aadhaarTxt,
          animationView, back, backTxt, bankTxt, errorDec, errorType, llTransDetails, lyrBottom,
          rlToolbar, timeAndData, title, toolbarr, transAmount, txtMobile);
    }
    // A missing txt_mobile, for example, yields a message ending in a name of the form
    // package:id/txt_mobile.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
