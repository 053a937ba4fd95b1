/*
 * Wraps the layout activity_dmt_success_page in an object that keeps its root and typed references
 * to thirteen of its views. These include a LottieAnimationView, a RecyclerView and several
 * TextViews. Both inflate methods end in bind, which is also the entry point for a view tree built
 * elsewhere. bind resolves every required id under the root one after another and, at the first
 * miss, throws with that id's resource name, so a returned binding always has all thirteen fields
 * set. The binding does not own the views; it only points into the hierarchy under the root.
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

public final class ActivityDmtSuccessPageBinding implements ViewBinding {
  /**
   * The layout's top view, exposed only through getRoot and typed as a RelativeLayout, which bind
   * checks by casting.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final Button backTxt;

  @NonNull
  public final LinearLayout llHistory;

  @NonNull
  public final RelativeLayout lyrBottom;

  @NonNull
  public final RecyclerView miniList;

  @NonNull
  public final TextView remainingAmount;

  @NonNull
  public final RelativeLayout rlToolbar;

  @NonNull
  public final TextView title;

  @NonNull
  public final LinearLayout toolbarr;

  @NonNull
  public final TextView transAmount;

  @NonNull
  public final TextView transDec;

  @NonNull
  public final TextView transMsg;

  /**
   * Only bind calls this, after every lookup has returned a view, so no field can end up null.
   */
  private ActivityDmtSuccessPageBinding(@NonNull RelativeLayout rootView,
      @NonNull LottieAnimationView animationView, @NonNull ImageView back, @NonNull Button backTxt,
      @NonNull LinearLayout llHistory, @NonNull RelativeLayout lyrBottom,
      @NonNull RecyclerView miniList, @NonNull TextView remainingAmount,
      @NonNull RelativeLayout rlToolbar, @NonNull TextView title, @NonNull LinearLayout toolbarr,
      @NonNull TextView transAmount, @NonNull TextView transDec, @NonNull TextView transMsg) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.back = back;
    this.backTxt = backTxt;
    this.llHistory = llHistory;
    this.lyrBottom = lyrBottom;
    this.miniList = miniList;
    this.remainingAmount = remainingAmount;
    this.rlToolbar = rlToolbar;
    this.title = title;
    this.toolbarr = toolbarr;
    this.transAmount = transAmount;
    this.transDec = transDec;
    this.transMsg = transMsg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDmtSuccessPageBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with a null parent and no attaching; the root is
    // returned detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDmtSuccessPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the returned view is the layout root and never the
    // parent. When a parent is given, it still supplies the layout params.
    View root = inflater.inflate(R.layout.activity_dmt_success_page, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true makes this line throw a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDmtSuccessPageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // The checks run from animation_view down to trans_msg. If both title and toolbarr are absent,
    // only title is reported, because the block is left at its check and toolbarr is never
    // reached.
    missingId: {
      id = R.id.animation_view;
      // Returns null when no view under rootView carries this id. If the found view is not a
      // LottieAnimationView, the assignment throws a ClassCastException instead of taking the
      // break.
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

      id = R.id.ll_history;
      LinearLayout llHistory = ViewBindings.findChildViewById(rootView, id);
      if (llHistory == null) {
        break missingId;
      }

      id = R.id.lyr_bottom;
      RelativeLayout lyrBottom = ViewBindings.findChildViewById(rootView, id);
      if (lyrBottom == null) {
        break missingId;
      }

      id = R.id.miniList;
      // The RecyclerView is only located here; it gets no adapter or layout manager in this class.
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

      id = R.id.trans_msg;
      TextView transMsg = ViewBindings.findChildViewById(rootView, id);
      if (transMsg == null) {
        break missingId;
      }

      // Runs only after all thirteen lookups succeed. The cast requires the root to be a
      // RelativeLayout, and any other root type throws a ClassCastException at this point.
      return new ActivityDmtSuccessPageBinding((RelativeLayout) rootView, animationView, back,
          backTxt, llHistory, lyrBottom, miniList, remainingAmount, rlToolbar, title, toolbarr,
          transAmount, transDec, transMsg);
    }
    // The name has the form "package:type/entry". A missing trans_msg view gives "Missing required
    // view with ID: com.torrirel.io:id/trans_msg".
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException carries the message, so callers that guard against a layout mismatch
    // must catch that exception type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
