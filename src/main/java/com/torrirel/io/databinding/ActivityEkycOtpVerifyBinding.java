/*
 * Binds the activity_ekyc_otp_verify layout, rooted at a RelativeLayout, to fourteen typed views,
 * among them a Spinner, an EditText, a Button and a GifImageView. inflate produces the tree, and
 * bind checks every required ID in order. All of them must be present for a binding to exist;
 * otherwise a NullPointerException names the first ID not found. Fields are final and set once, so
 * each holds the view that was found when bind ran.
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
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrirel.io.R;

import pl.droidsonroids.gif.GifImageView;

public final class ActivityEkycOtpVerifyBinding implements ViewBinding {
  /**
   * Reached only through getRoot, which returns it as a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final Button btnContinue;

  @NonNull
  public final TextView deiveIDD;

  /**
   * Bound as a Spinner; bind checks only that a view of this class exists under deviceType, not
   * its entries.
   */
  @NonNull
  public final Spinner deviceType;

  @NonNull
  public final EditText editOtp;

  @NonNull
  public final RelativeLayout lyrBottom;

  @NonNull
  public final LinearLayout otpLl;

  @NonNull
  public final GifImageView progressBar;

  @NonNull
  public final TextView resendOtp;

  @NonNull
  public final RelativeLayout rlToolbar;

  @NonNull
  public final TextView title;

  @NonNull
  public final LinearLayout toolbarr;

  @NonNull
  public final TextView tvSetType;

  @NonNull
  public final TextView tvwith;

  /**
   * Private; bind is the only caller and passes the root first, then the children in the same
   * order as the fields.
   */
  private ActivityEkycOtpVerifyBinding(@NonNull RelativeLayout rootView, @NonNull ImageView back,
      @NonNull Button btnContinue, @NonNull TextView deiveIDD, @NonNull Spinner deviceType,
      @NonNull EditText editOtp, @NonNull RelativeLayout lyrBottom, @NonNull LinearLayout otpLl,
      @NonNull GifImageView progressBar, @NonNull TextView resendOtp,
      @NonNull RelativeLayout rlToolbar, @NonNull TextView title, @NonNull LinearLayout toolbarr,
      @NonNull TextView tvSetType, @NonNull TextView tvwith) {
    this.rootView = rootView;
    this.back = back;
    this.btnContinue = btnContinue;
    this.deiveIDD = deiveIDD;
    this.deviceType = deviceType;
    this.editOtp = editOtp;
    this.lyrBottom = lyrBottom;
    this.otpLl = otpLl;
    this.progressBar = progressBar;
    this.resendOtp = resendOtp;
    this.rlToolbar = rlToolbar;
    this.title = title;
    this.toolbarr = toolbarr;
    this.tvSetType = tvSetType;
    this.tvwith = tvwith;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEkycOtpVerifyBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the tree detached: no parent, no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEkycOtpVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only shapes the root's layout params because attachToRoot is false here.
    // The addView below does the attaching, so bind receives the inflated root and not the parent.
    View root = inflater.inflate(R.layout.activity_ekyc_otp_verify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEkycOtpVerifyBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      // Each findChildViewById searches the children of rootView and their descendants, never
      // rootView itself, so an ID placed on the root would count as missing.
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.btnContinue;
      Button btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.deiveIDD;
      TextView deiveIDD = ViewBindings.findChildViewById(rootView, id);
      if (deiveIDD == null) {
        break missingId;
      }

      id = R.id.deviceType;
      // Cast to Spinner on assignment: a different widget under deviceType throws
      // ClassCastException before the null check.
      Spinner deviceType = ViewBindings.findChildViewById(rootView, id);
      if (deviceType == null) {
        break missingId;
      }

      id = R.id.edit_otp;
      EditText editOtp = ViewBindings.findChildViewById(rootView, id);
      if (editOtp == null) {
        break missingId;
      }

      id = R.id.lyr_bottom;
      RelativeLayout lyrBottom = ViewBindings.findChildViewById(rootView, id);
      if (lyrBottom == null) {
        break missingId;
      }

      id = R.id.otpLl;
      LinearLayout otpLl = ViewBindings.findChildViewById(rootView, id);
      if (otpLl == null) {
        break missingId;
      }

      id = R.id.progressBar;
      GifImageView progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.resendOtp;
      TextView resendOtp = ViewBindings.findChildViewById(rootView, id);
      if (resendOtp == null) {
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

      id = R.id.tvSetType;
      TextView tvSetType = ViewBindings.findChildViewById(rootView, id);
      if (tvSetType == null) {
        break missingId;
      }

      // The last check; if tvwith alone is missing, all thirteen earlier views were found but no
      // binding is returned.
      id = R.id.tvwith;
      TextView tvwith = ViewBindings.findChildViewById(rootView, id);
      if (tvwith == null) {
        break missingId;
      }

      return new ActivityEkycOtpVerifyBinding((RelativeLayout) rootView, back, btnContinue, deiveIDD,
          deviceType, editOtp, lyrBottom, otpLl, progressBar, resendOtp, rlToolbar, title, toolbarr,
          tvSetType, tvwith);
    }
    // Only reached through a break, so id is the first missing one. For example, if back,
    // btnContinue, deiveIDD and deviceType are found but edit_otp is not, the message names
    // edit_otp.
    String missingId = rootView.getResources().getResourceName(id);
    // No partial binding escapes: the exception replaces the return, and views already found are
    // discarded.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
