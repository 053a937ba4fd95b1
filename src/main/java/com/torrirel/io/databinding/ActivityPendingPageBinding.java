/*
 * Binds the views of the activity_pending_page layout to typed fields, so callers reach them
 * without repeated lookups. The constructor is private, so bind is the only place an instance is
 * built, whether it is called directly on an existing tree or through either inflate method. bind
 * looks up each of the twenty-two child views by id in a fixed order. It either returns a binding
 * with every field set or throws naming the first id it could not find. The fields are final, and
 * getRoot returns the same top-level layout that was passed to bind.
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
 * The ViewBinding contract asks only for getRoot; the public fields are how callers reach
 * individual views.
 */
public final class ActivityPendingPageBinding implements ViewBinding {
  /**
   * Private and exposed through getRoot, which returns it typed as RelativeLayout rather than
   * plain View.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field is final and set once by the constructor from a lookup in bind that has
   * already been checked against null.
   */
  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final Button backTxt;

  @NonNull
  public final TextView dthNumber;

  @NonNull
  public final TextView knumber;

  @NonNull
  public final LinearLayout llDthNumber;

  @NonNull
  public final LinearLayout llKNumber;

  @NonNull
  public final LinearLayout llMobileNumber;

  @NonNull
  public final LinearLayout llOpName;

  @NonNull
  public final LinearLayout llTransDetails;

  @NonNull
  public final RelativeLayout lyrBottom;

  @NonNull
  public final TextView mainMsg;

  @NonNull
  public final TextView moblileNumber;

  @NonNull
  public final TextView msgDec;

  @NonNull
  public final RelativeLayout rlToolbar;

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
  public final TextView transId;

  @NonNull
  public final TextView txtOpName;

  /**
   * The constructor only stores references and does no checking, so it relies on bind having found
   * every view.
   */
  private ActivityPendingPageBinding(@NonNull RelativeLayout rootView,
      @NonNull LottieAnimationView animationView, @NonNull ImageView back,
      @NonNull Button backTxt, @NonNull TextView dthNumber, @NonNull TextView knumber,
      @NonNull LinearLayout llDthNumber, @NonNull LinearLayout llKNumber,
      @NonNull LinearLayout llMobileNumber, @NonNull LinearLayout llOpName,
      @NonNull LinearLayout llTransDetails, @NonNull RelativeLayout lyrBottom,
      @NonNull TextView mainMsg, @NonNull TextView moblileNumber, @NonNull TextView msgDec,
      @NonNull RelativeLayout rlToolbar, @NonNull TextView textStatus,
      @NonNull TextView timeAndData, @NonNull TextView title, @NonNull LinearLayout toolbarr,
      @NonNull TextView transAmount, @NonNull TextView transId, @NonNull TextView txtOpName) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.back = back;
    this.backTxt = backTxt;
    this.dthNumber = dthNumber;
    this.knumber = knumber;
    this.llDthNumber = llDthNumber;
    this.llKNumber = llKNumber;
    this.llMobileNumber = llMobileNumber;
    this.llOpName = llOpName;
    this.llTransDetails = llTransDetails;
    this.lyrBottom = lyrBottom;
    this.mainMsg = mainMsg;
    this.moblileNumber = moblileNumber;
    this.msgDec = msgDec;
    this.rlToolbar = rlToolbar;
    this.textStatus = textStatus;
    this.timeAndData = timeAndData;
    this.title = title;
    this.toolbarr = toolbarr;
    this.transAmount = transAmount;
    this.transId = transId;
    this.txtOpName = txtOpName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is left
   * detached.
   */
  @NonNull
  public static ActivityPendingPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because the root is then added with
   * parent.addView.
   */
  @NonNull
  public static ActivityPendingPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the new root itself rather than the parent, while a given
    // parent still supplies layout params. Attaching is done afterwards with addView, so bind
    // always receives the layout's own top view.
    View root = inflater.inflate(R.layout.activity_pending_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on a tree inflated elsewhere as well as on one from inflate, but rootView must be a
   * RelativeLayout or the cast in the return throws ClassCastException.
   */
  @NonNull
  public static ActivityPendingPageBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each step stores its id before the lookup, so a break leaves id holding the id that failed.
    // For example, if animation_view and back are found but back_txt is not, the block exits with
    // id equal to R.id.back_txt and the later lookups are skipped.
    missingId: {
      id = R.id.animation_view;
      // findChildViewById searches the descendants of rootView and returns null when the id is
      // absent; the result type is inferred from the variable it is assigned to.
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

      id = R.id.dthNumber;
      TextView dthNumber = ViewBindings.findChildViewById(rootView, id);
      if (dthNumber == null) {
        break missingId;
      }

      id = R.id.knumber;
      TextView knumber = ViewBindings.findChildViewById(rootView, id);
      if (knumber == null) {
        break missingId;
      }

      id = R.id.ll_dth_number;
      LinearLayout llDthNumber = ViewBindings.findChildViewById(rootView, id);
      if (llDthNumber == null) {
        break missingId;
      }

      id = R.id.ll_k_number;
      LinearLayout llKNumber = ViewBindings.findChildViewById(rootView, id);
      if (llKNumber == null) {
        break missingId;
      }

      id = R.id.ll_mobile_number;
      LinearLayout llMobileNumber = ViewBindings.findChildViewById(rootView, id);
      if (llMobileNumber == null) {
        break missingId;
      }

      id = R.id.ll_op_name;
      LinearLayout llOpName = ViewBindings.findChildViewById(rootView, id);
      if (llOpName == null) {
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

      id = R.id.main_msg;
      TextView mainMsg = ViewBindings.findChildViewById(rootView, id);
      if (mainMsg == null) {
        break missingId;
      }

      id = R.id.moblileNumber;
      TextView moblileNumber = ViewBindings.findChildViewById(rootView, id);
      if (moblileNumber == null) {
        break missingId;
      }

      id = R.id.msg_dec;
      TextView msgDec = ViewBindings.findChildViewById(rootView, id);
      if (msgDec == null) {
        break missingId;
      }

      id = R.id.rl_toolbar;
      RelativeLayout rlToolbar = ViewBindings.findChildViewById(rootView, id);
      if (rlToolbar == null) {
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

      id = R.id.trans_id;
      TextView transId = ViewBindings.findChildViewById(rootView, id);
      if (transId == null) {
        break missingId;
      }

      id = R.id.txtOpName;
      TextView txtOpName = ViewBindings.findChildViewById(rootView, id);
      if (txtOpName == null) {
        break missingId;
      }

      // Reached only when all twenty-two lookups succeeded. The arguments must follow the
      // constructor's parameter order, since many parameters share a type and a swap would still
      // compile.
      return new ActivityPendingPageBinding((RelativeLayout) rootView, animationView, back, backTxt,
          dthNumber, knumber, llDthNumber, llKNumber, llMobileNumber, llOpName, llTransDetails,
          lyrBottom, mainMsg, moblileNumber, msgDec, rlToolbar, textStatus, timeAndData, title,
          toolbarr, transAmount, transId, txtOpName);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full
    // package:type/entry name, such as one ending in id/back_txt in the example above, so the
    // message names the view instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
