/*
 * Gives typed access to the nineteen required views of the activity_matm_success layout. The
 * inflate overloads create the view tree and pass it to bind, which can also wrap a tree inflated
 * elsewhere. bind resolves each id under the root in a fixed order and constructs the object only
 * when all of them resolve; otherwise it throws, naming the first id not found. Unlike the failed
 * and pending bindings, it has no error text views and adds four other text views.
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

public final class ActivityMatmSuccessBinding implements ViewBinding {
  /**
   * Returned by getRoot as a RelativeLayout; the final cast in bind is what guarantees that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field holds one child found in bind; a view of another class under its id makes
   * the assignment in bind throw ClassCastException.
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
  public final LinearLayout llTransDetails;

  @NonNull
  public final RelativeLayout lyrBottom;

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

  /**
   * Filled from R.id.trans_id, whereas the failed and pending bindings read their transId field
   * from R.id.transId, so the success layout must use the trans_id spelling.
   */
  @NonNull
  public final TextView transId;

  @NonNull
  public final TextView transMsg;

  /**
   * Private and reached only from bind once all nineteen lookups are non-null; arguments are
   * positional, so adding a view needs a matching field, a parameter slot here and a lookup in
   * bind.
   */
  private ActivityMatmSuccessBinding(@NonNull RelativeLayout rootView,
      @NonNull LottieAnimationView animationView, @NonNull ImageView back, @NonNull Button backTxt,
      @NonNull TextView bankName, @NonNull TextView cardNo, @NonNull TextView cardType,
      @NonNull LinearLayout llTransDetails, @NonNull RelativeLayout lyrBottom,
      @NonNull TextView remainingAmount, @NonNull RelativeLayout rlToolbar, @NonNull TextView rrnNo,
      @NonNull TextView textStatus, @NonNull TextView timeAndData, @NonNull TextView title,
      @NonNull LinearLayout toolbarr, @NonNull TextView transAmount, @NonNull TextView transDec,
      @NonNull TextView transId, @NonNull TextView transMsg) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.back = back;
    this.backTxt = backTxt;
    this.bankName = bankName;
    this.cardNo = cardNo;
    this.cardType = cardType;
    this.llTransDetails = llTransDetails;
    this.lyrBottom = lyrBottom;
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
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * No container is involved, so the root keeps only the layout's own params and is not attached
   * anywhere.
   */
  @NonNull
  public static ActivityMatmSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation does not attach by itself: parent only informs the layout params, and addView runs
   * when attachToParent is true, which therefore needs a non-null parent.
   */
  @NonNull
  public static ActivityMatmSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_matm_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Called after the attach step, so a failed lookup leaves the root inside parent.
    return bind(root);
  }

  @NonNull
  public static ActivityMatmSuccessBinding bind(@NonNull View rootView) {
    // Kept outside the labeled block so the id of the failing lookup can still be read after the
    // break.
    int id;
    // The block either returns the binding or is left by break, the sole route to the throw;
    // because the lookups run in this order, only the earliest missing view is reported.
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

      // Every lookup has passed by this point; the cast still throws ClassCastException if the
      // layout root is not a RelativeLayout.
      return new ActivityMatmSuccessBinding((RelativeLayout) rootView, animationView, back, backTxt,
          bankName, cardNo, cardType, llTransDetails, lyrBottom, remainingAmount, rlToolbar, rrnNo,
          textStatus, timeAndData, title, toolbarr, transAmount, transDec, transId, transMsg);
    }
    // Produces a readable name, e.g. "com.torrirel.io:id/trans_msg", for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // Example: a layout missing both remainingAmount and trans_dec reports remainingAmount,
    // because its lookup runs earlier.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
