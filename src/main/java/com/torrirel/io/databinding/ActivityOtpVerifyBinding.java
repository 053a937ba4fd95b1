/*
 * Binds the seven views of the activity_otp_verify layout, whose root is a LinearLayout, to typed
 * final fields, including a Pinview. inflate creates the tree and passes its root to bind. bind
 * finds each id below the root in a fixed order and either returns a complete binding or throws,
 * naming the first id it could not find.
 */
package com.torrirel.io.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrirel.io.R;
import com.goodiebag.pinview.Pinview;

public final class ActivityOtpVerifyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as a plain ImageView in this binding, so the view under R.id.animation_view in this
   * layout must be an ImageView or a subclass of it, or bind throws ClassCastException.
   */
  @NonNull
  public final ImageView animationView;

  @NonNull
  public final ImageView cancelBtn;

  @NonNull
  public final Button login;

  /**
   * Typed as the Pinview widget, so bind requires R.id.pinview to be present below the root and to
   * be of that class.
   */
  @NonNull
  public final Pinview pinview;

  @NonNull
  public final TextView tvResendOtp;

  @NonNull
  public final TextView welcomdesc;

  @NonNull
  public final TextView welcomtoneon;

  private ActivityOtpVerifyBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView animationView, @NonNull ImageView cancelBtn, @NonNull Button login,
      @NonNull Pinview pinview, @NonNull TextView tvResendOtp, @NonNull TextView welcomdesc,
      @NonNull TextView welcomtoneon) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.cancelBtn = cancelBtn;
    this.login = login;
    this.pinview = pinview;
    this.tvResendOtp = tvResendOtp;
    this.welcomdesc = welcomdesc;
    this.welcomtoneon = welcomtoneon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOtpVerifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating against the parent with attachToRoot false gives the root the parent's layout params
   * while returning the root itself for bind. attachToParent true requires a non-null parent,
   * because addView is called on it.
   */
  @NonNull
  public static ActivityOtpVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_otp_verify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The order is animation_view, cancel_btn, login, pinview, tv_resend_otp, welcomdesc,
   * welcomtoneon. With id set before each lookup, a layout lacking pinview reports pinview even if
   * later views are also absent.
   */
  @NonNull
  public static ActivityOtpVerifyBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id so it can be reported.
    int id;
    missingId: {
      id = R.id.animation_view;
      ImageView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.cancel_btn;
      ImageView cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.login;
      Button login = ViewBindings.findChildViewById(rootView, id);
      if (login == null) {
        break missingId;
      }

      id = R.id.pinview;
      Pinview pinview = ViewBindings.findChildViewById(rootView, id);
      if (pinview == null) {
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

      id = R.id.welcomtoneon;
      TextView welcomtoneon = ViewBindings.findChildViewById(rootView, id);
      if (welcomtoneon == null) {
        break missingId;
      }

      return new ActivityOtpVerifyBinding((LinearLayout) rootView, animationView, cancelBtn, login,
          pinview, tvResendOtp, welcomdesc, welcomtoneon);
    }
    // getResourceName maps the stored id to a package:type/entry name. The exception replaces a
    // null result, so callers get either all seven views or a failure.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
