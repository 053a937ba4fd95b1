/*
 * Holds typed references to the views of the activity_failed_page layout. The inflate overloads
 * create the tree and pass its root to bind. bind looks up every required child by id and gives
 * them to a private constructor, which stores them in final fields. Unlike a field that reuses the
 * root, every field here comes from its own lookup. The first id that finds no view stops the
 * process with a NullPointerException naming that id, so a caller either receives a complete
 * binding or nothing.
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

public final class ActivityFailedPageBinding implements ViewBinding {
  /**
   * Private, and returned as a RelativeLayout by getRoot, which matches the cast bind applies to
   * the root.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * findChildViewById returns whatever type the local variable expects. If the view with this id
   * is not a LottieAnimationView, the assignment in bind throws a ClassCastException rather than
   * the missing-view error.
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

  /**
   * Several details, such as the date and time, status and mobile number, each have a LinearLayout
   * and a separate TextView, and bind requires both of them to exist.
   */
  @NonNull
  public final LinearLayout llDateTime;

  @NonNull
  public final LinearLayout llDthNumber;

  @NonNull
  public final LinearLayout llKNumber;

  @NonNull
  public final LinearLayout llMobileNumber;

  @NonNull
  public final LinearLayout llOpName;

  @NonNull
  public final LinearLayout llStatus;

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
  public final TextView txtOpName;

  /**
   * Reached only from bind, after all twenty-three lookups have returned non-null views. It copies
   * each one into its field without further checks.
   */
  private ActivityFailedPageBinding(@NonNull RelativeLayout rootView,
      @NonNull LottieAnimationView animationView, @NonNull ImageView back, @NonNull Button backTxt,
      @NonNull TextView dthNumber, @NonNull TextView knumber, @NonNull LinearLayout llDateTime,
      @NonNull LinearLayout llDthNumber, @NonNull LinearLayout llKNumber,
      @NonNull LinearLayout llMobileNumber, @NonNull LinearLayout llOpName,
      @NonNull LinearLayout llStatus, @NonNull LinearLayout llTransDetails,
      @NonNull RelativeLayout lyrBottom, @NonNull TextView mainMsg, @NonNull TextView moblileNumber,
      @NonNull TextView msgDec, @NonNull RelativeLayout rlToolbar, @NonNull TextView textStatus,
      @NonNull TextView timeAndData, @NonNull TextView title, @NonNull LinearLayout toolbarr,
      @NonNull TextView transAmount, @NonNull TextView txtOpName) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.back = back;
    this.backTxt = backTxt;
    this.dthNumber = dthNumber;
    this.knumber = knumber;
    this.llDateTime = llDateTime;
    this.llDthNumber = llDthNumber;
    this.llKNumber = llKNumber;
    this.llMobileNumber = llMobileNumber;
    this.llOpName = llOpName;
    this.llStatus = llStatus;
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
    this.txtOpName = txtOpName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFailedPageBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the returned root has no layout params from a container
    // and is not added anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFailedPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always attaches nothing. When attachToParent is set, the root is added separately
    // by addView, which needs a non-null parent, otherwise a NullPointerException is thrown before
    // bind runs.
    View root = inflater.inflate(R.layout.activity_failed_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFailedPageBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // Every failed lookup breaks out of this block with id set to the view just searched for. Only
    // a full pass reaches the return inside it.
    missingId: {
      id = R.id.animation_view;
      // The lookup order follows the field order, so the reported id is the first missing one in
      // this sequence, not necessarily the only one.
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

      id = R.id.ll_dateTime;
      LinearLayout llDateTime = ViewBindings.findChildViewById(rootView, id);
      if (llDateTime == null) {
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

      id = R.id.ll_status;
      LinearLayout llStatus = ViewBindings.findChildViewById(rootView, id);
      if (llStatus == null) {
        break missingId;
      }

      // This container, like the others here, is fetched independently of the TextViews it may
      // hold, so a layout that drops the container but keeps its children still fails here.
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

      id = R.id.mainMsg;
      TextView mainMsg = ViewBindings.findChildViewById(rootView, id);
      if (mainMsg == null) {
        break missingId;
      }

      id = R.id.moblileNumber;
      TextView moblileNumber = ViewBindings.findChildViewById(rootView, id);
      if (moblileNumber == null) {
        break missingId;
      }

      id = R.id.msgDec;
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

      id = R.id.txtOpName;
      TextView txtOpName = ViewBindings.findChildViewById(rootView, id);
      if (txtOpName == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only at this point, after every child lookup. A root of
      // another type passes all the lookups and then fails with a ClassCastException.
      return new ActivityFailedPageBinding((RelativeLayout) rootView, animationView, back, backTxt,
          dthNumber, knumber, llDateTime, llDthNumber, llKNumber, llMobileNumber, llOpName,
          llStatus, llTransDetails, lyrBottom, mainMsg, moblileNumber, msgDec, rlToolbar, textStatus,
          timeAndData, title, toolbarr, transAmount, txtOpName);
    }
    // Converts the numeric id into a name such as com.torrirel.io:id/trans_amount, so the message
    // says which view is missing instead of showing a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
