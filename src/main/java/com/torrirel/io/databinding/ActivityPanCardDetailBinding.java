package com.torrirel.io.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrirel.io.R;

/**
 * Holds the views of the activity_pan_card_detail layout: the PSA details shown after a UTI PAN
 * agent request, with its status and the admin remark.
 */
public final class ActivityPanCardDetailBinding implements ViewBinding {
  /**
   * The outer view of the layout. The cast in bind requires the layout's root element to be a
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView emailId;

  @NonNull
  public final RelativeLayout lyrBottom;

  @NonNull
  public final TextView phoneNo;

  @NonNull
  public final TextView pincodetext;

  @NonNull
  public final TextView remark;

  @NonNull
  public final TextView retailerId;

  @NonNull
  public final TextView txtStatus;

  @NonNull
  public final TextView txtUserName;

  /**
   * Private so that instances come only from bind, which has already checked each view for null.
   */
  private ActivityPanCardDetailBinding(@NonNull RelativeLayout rootView, @NonNull ImageView back,
      @NonNull TextView emailId, @NonNull RelativeLayout lyrBottom, @NonNull TextView phoneNo,
      @NonNull TextView pincodetext, @NonNull TextView remark, @NonNull TextView retailerId,
      @NonNull TextView txtStatus, @NonNull TextView txtUserName) {
    this.rootView = rootView;
    this.back = back;
    this.emailId = emailId;
    this.lyrBottom = lyrBottom;
    this.phoneNo = phoneNo;
    this.pincodetext = pincodetext;
    this.remark = remark;
    this.retailerId = retailerId;
    this.txtStatus = txtStatus;
    this.txtUserName = txtUserName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so layout parameters declared on the root element are not resolved
   * against any container.
   */
  @NonNull
  public static ActivityPanCardDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, or addView throws a
   * NullPointerException.
   */
  @NonNull
  public static ActivityPanCardDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters; attaching is left to the flag below.
    View root = inflater.inflate(R.layout.activity_pan_card_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required view under rootView and throws if any is absent. When several are
   * missing, the order of lookups in this block decides which name the exception reports.
   */
  @NonNull
  public static ActivityPanCardDetailBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.emailId;
      TextView emailId = ViewBindings.findChildViewById(rootView, id);
      if (emailId == null) {
        break missingId;
      }

      id = R.id.lyr_bottom;
      RelativeLayout lyrBottom = ViewBindings.findChildViewById(rootView, id);
      if (lyrBottom == null) {
        break missingId;
      }

      id = R.id.phoneNo;
      TextView phoneNo = ViewBindings.findChildViewById(rootView, id);
      if (phoneNo == null) {
        break missingId;
      }

      id = R.id.pincodetext;
      TextView pincodetext = ViewBindings.findChildViewById(rootView, id);
      if (pincodetext == null) {
        break missingId;
      }

      id = R.id.remark;
      TextView remark = ViewBindings.findChildViewById(rootView, id);
      if (remark == null) {
        break missingId;
      }

      id = R.id.retailerId;
      TextView retailerId = ViewBindings.findChildViewById(rootView, id);
      if (retailerId == null) {
        break missingId;
      }

      id = R.id.txtStatus;
      TextView txtStatus = ViewBindings.findChildViewById(rootView, id);
      if (txtStatus == null) {
        break missingId;
      }

      id = R.id.txt_user_name;
      TextView txtUserName = ViewBindings.findChildViewById(rootView, id);
      if (txtUserName == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a RelativeLayout, for example when the root
      // of another layout is passed in.
      return new ActivityPanCardDetailBinding((RelativeLayout) rootView, back, emailId, lyrBottom,
          phoneNo, pincodetext, remark, retailerId, txtStatus, txtUserName);
    }
    // Turns the numeric id into its resource name, in the form package:id/name, so the message
    // names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
