/*
 * Holds references to the success page layout's views: a Lottie animation, toolbar views, a bottom
 * Button, several LinearLayout and RelativeLayout containers and many TextViews. inflate builds
 * the tree and calls bind, which resolves twenty-two children by id in a fixed order. bind
 * constructs the binding only once all of them exist, and the first absent id becomes a
 * NullPointerException naming it. The root is a RelativeLayout and every field is final, so
 * callers can update these views but never swap them for others.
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

public final class ActivitySuccessPageBinding implements ViewBinding {
  /**
   * Root of the inflated tree. bind casts it to RelativeLayout, so the layout's outer element must
   * be one.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Type from the Lottie library. If the view with this id is of another class, the typed
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final ImageView back;

  /**
   * Typed as a Button, unlike the ImageView back, and bind requires both ids to be present.
   */
  @NonNull
  public final Button backTxt;

  @NonNull
  public final TextView dthNumber;

  @NonNull
  public final TextView knumber;

  /**
   * llDthNumber, llKNumber, llMobileNumber and llOpName are LinearLayouts held apart from the
   * TextViews dthNumber, knumber, moblileNumber and txtOpName, and bind requires all eight.
   */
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

  /**
   * bind finds this view through R.id.moblileNumber, so the layout id must keep exactly that
   * spelling or the lookup stops compiling.
   */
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
   * Arguments are matched by position. Many parameters share the TextView or LinearLayout type, so
   * a swapped pair in bind would still compile but bind fields to the wrong views.
   */
  private ActivitySuccessPageBinding(@NonNull RelativeLayout rootView,
      @NonNull LottieAnimationView animationView, @NonNull ImageView back, @NonNull Button backTxt,
      @NonNull TextView dthNumber, @NonNull TextView knumber, @NonNull LinearLayout llDthNumber,
      @NonNull LinearLayout llKNumber, @NonNull LinearLayout llMobileNumber,
      @NonNull LinearLayout llOpName, @NonNull LinearLayout llTransDetails,
      @NonNull RelativeLayout lyrBottom, @NonNull TextView mainMsg,
      @NonNull TextView moblileNumber, @NonNull TextView msgDec, @NonNull RelativeLayout rlToolbar,
      @NonNull TextView textStatus, @NonNull TextView timeAndData, @NonNull TextView title,
      @NonNull LinearLayout toolbarr, @NonNull TextView transAmount, @NonNull TextView transId,
      @NonNull TextView txtOpName) {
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

  @NonNull
  public static ActivitySuccessPageBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySuccessPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so that parent only supplies layout params. The explicit addView below
    // attaches it when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_success_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySuccessPageBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id still held in `id`.
    int id;
    missingId: {
      // Lookups follow the field order and stop at the first null, so later ids are never checked.
      // For example, a layout missing both back_txt and trans_id reports only back_txt.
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

      // findChildViewById searches the whole tree below rootView, not just its direct children, so
      // nested views such as those inside lyr_bottom are found the same way.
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

      // Reached only if all twenty-two lookups succeeded. The RelativeLayout cast can still throw
      // ClassCastException when the layout root is another type.
      return new ActivitySuccessPageBinding((RelativeLayout) rootView, animationView, back,
          backTxt, dthNumber, knumber, llDthNumber, llKNumber, llMobileNumber, llOpName,
          llTransDetails, lyrBottom, mainMsg, moblileNumber, msgDec, rlToolbar, textStatus,
          timeAndData, title, toolbarr, transAmount, transId, txtOpName);
    }
    // id still holds the resource id of the lookup that failed. getResourceName turns it into text
    // such as package:id/trans_amount for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
