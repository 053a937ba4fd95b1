/*
 * Builds an object that holds the root of the layout activity_dmt_otp_verify and a typed reference
 * to twelve views inside it. A caller either passes a LayoutInflater to one of the two inflate
 * methods, which create the view tree and hand its root to bind, or calls bind on a tree it
 * already has. bind looks up each required id under the root in a fixed order and stops at the
 * first one it cannot find. It then throws an exception naming that id, so no instance is ever
 * built with a missing view. An instance only holds references; the views still belong to whatever
 * hierarchy contains the root.
 */
package com.torrirel.io.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrirel.io.R;
import com.goodiebag.pinview.Pinview;

import pl.droidsonroids.gif.GifImageView;

public final class ActivityDmtOtpVerifyBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, which returns it typed as a RelativeLayout so
   * callers need no cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView animationView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView goToHome;

  @NonNull
  public final RelativeLayout lyrBottom;

  @NonNull
  public final EditText mobileNumberEdit;

  @NonNull
  public final Pinview pinview;

  @NonNull
  public final Button proceedBtn;

  @NonNull
  public final GifImageView progressBar;

  @NonNull
  public final LinearLayout searchLocation;

  @NonNull
  public final TextView tvContactName;

  @NonNull
  public final TextView tvResendOtp;

  @NonNull
  public final TextView welcomdesc;

  /**
   * Private so that bind is the only way to create an instance; bind checks each view first, so
   * every argument here is already known to be non-null.
   */
  private ActivityDmtOtpVerifyBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView animationView, @NonNull ImageView back, @NonNull TextView goToHome,
      @NonNull RelativeLayout lyrBottom, @NonNull EditText mobileNumberEdit,
      @NonNull Pinview pinview, @NonNull Button proceedBtn, @NonNull GifImageView progressBar,
      @NonNull LinearLayout searchLocation, @NonNull TextView tvContactName,
      @NonNull TextView tvResendOtp, @NonNull TextView welcomdesc) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.back = back;
    this.goToHome = goToHome;
    this.lyrBottom = lyrBottom;
    this.mobileNumberEdit = mobileNumberEdit;
    this.pinview = pinview;
    this.proceedBtn = proceedBtn;
    this.progressBar = progressBar;
    this.searchLocation = searchLocation;
    this.tvContactName = tvContactName;
    this.tvResendOtp = tvResendOtp;
    this.welcomdesc = welcomdesc;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDmtOtpVerifyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDmtOtpVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed even when attaching, so inflate returns the layout's own root and not the
    // parent. A given parent is still used to build the root's layout params, and attaching is
    // done by hand below.
    View root = inflater.inflate(R.layout.activity_dmt_otp_verify, parent, false);
    if (attachToParent) {
      // If attachToParent is true while parent is null, this call throws a NullPointerException,
      // so a parent is required whenever attaching is requested.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDmtOtpVerifyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // The lookups run in the order written. For example, if the layout lacks both pinview and
    // welcomdesc, pinview is checked first, so the exception names pinview and welcomdesc is never
    // looked up.
    missingId: {
      id = R.id.animation_view;
      // findChildViewById searches the views under rootView and yields null when none has this id.
      // A view with the right id but the wrong class is not caught by the null check; it fails on
      // assignment with a ClassCastException.
      ImageView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.go_to_home;
      TextView goToHome = ViewBindings.findChildViewById(rootView, id);
      if (goToHome == null) {
        break missingId;
      }

      id = R.id.lyr_bottom;
      RelativeLayout lyrBottom = ViewBindings.findChildViewById(rootView, id);
      if (lyrBottom == null) {
        break missingId;
      }

      id = R.id.mobileNumberEdit;
      EditText mobileNumberEdit = ViewBindings.findChildViewById(rootView, id);
      if (mobileNumberEdit == null) {
        break missingId;
      }

      id = R.id.pinview;
      Pinview pinview = ViewBindings.findChildViewById(rootView, id);
      if (pinview == null) {
        break missingId;
      }

      id = R.id.proceed_btn;
      Button proceedBtn = ViewBindings.findChildViewById(rootView, id);
      if (proceedBtn == null) {
        break missingId;
      }

      id = R.id.progressBar;
      GifImageView progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.search_location;
      LinearLayout searchLocation = ViewBindings.findChildViewById(rootView, id);
      if (searchLocation == null) {
        break missingId;
      }

      id = R.id.tvContactName;
      TextView tvContactName = ViewBindings.findChildViewById(rootView, id);
      if (tvContactName == null) {
        break missingId;
      }

      id = R.id.tv_resend_otp;
      TextView tvResendOtp = ViewBindings.findChildViewById(rootView, id);
      if (tvResendOtp == null) {
        break missingId;
      }

      id = R.id.welcomdesc;
      TextView welcomdesc = ViewBindings.findChildViewById(rootView, id);
      if (welcomdesc == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeed. The root itself must also be a
      // RelativeLayout, otherwise this cast throws a ClassCastException even though every child
      // was found.
      return new ActivityDmtOtpVerifyBinding((RelativeLayout) rootView, animationView, back,
          goToHome, lyrBottom, mobileNumberEdit, pinview, proceedBtn, progressBar, searchLocation,
          tvContactName, tvResendOtp, welcomdesc);
    }
    // getResourceName returns "package:type/entry". A missing back view gives "Missing required
    // view with ID: com.torrirel.io:id/back".
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is reported as a NullPointerException, so code that wants to handle a missing
    // view must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
