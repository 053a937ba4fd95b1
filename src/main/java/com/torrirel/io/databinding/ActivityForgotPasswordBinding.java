/*
 * Holds typed references to the views of the activity_forgot_password layout, with a LinearLayout
 * as its root. inflate creates the tree and bind collects ten required children by id before
 * constructing the object. A missing child makes bind throw a NullPointerException carrying that
 * child's resource name, so a binding is never returned incomplete.
 */
package com.torrirel.io.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrirel.io.R;

public final class ActivityForgotPasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView cancelBtn;

  @NonNull
  public final Button login;

  @NonNull
  public final TextView pageDece;

  @NonNull
  public final TextView pageTitle;

  /**
   * Like the other fields, this is required: bind fails if no view with root_otp_layout exists
   * under the root, even though the four vpin boxes are looked up on their own.
   */
  @NonNull
  public final LinearLayout rootOtpLayout;

  @NonNull
  public final EditText userPin;

  @NonNull
  public final EditText vpinEditBox1;

  @NonNull
  public final EditText vpinEditBox2;

  @NonNull
  public final EditText vpinEditBox3;

  @NonNull
  public final EditText vpinEditBox4;

  /**
   * Only bind calls this, after confirming every view exists, so every field holds a non-null
   * reference for the object's whole life.
   */
  private ActivityForgotPasswordBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView cancelBtn, @NonNull Button login, @NonNull TextView pageDece,
      @NonNull TextView pageTitle, @NonNull LinearLayout rootOtpLayout, @NonNull EditText userPin,
      @NonNull EditText vpinEditBox1, @NonNull EditText vpinEditBox2, @NonNull EditText vpinEditBox3,
      @NonNull EditText vpinEditBox4) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.login = login;
    this.pageDece = pageDece;
    this.pageTitle = pageTitle;
    this.rootOtpLayout = rootOtpLayout;
    this.userPin = userPin;
    this.vpinEditBox1 = vpinEditBox1;
    this.vpinEditBox2 = vpinEditBox2;
    this.vpinEditBox3 = vpinEditBox3;
    this.vpinEditBox4 = vpinEditBox4;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityForgotPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and does not attach, leaving the caller to place the returned root, for
    // example by passing it to setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityForgotPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the layout params during inflation. Attaching happens separately when
    // requested, and then the parent must not be null.
    View root = inflater.inflate(R.layout.activity_forgot_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityForgotPasswordBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // A break from this block carries the failed id to the exception below. Completing every check
    // returns from inside the block instead.
    missingId: {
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

      id = R.id.pageDece;
      TextView pageDece = ViewBindings.findChildViewById(rootView, id);
      if (pageDece == null) {
        break missingId;
      }

      id = R.id.pageTitle;
      TextView pageTitle = ViewBindings.findChildViewById(rootView, id);
      if (pageTitle == null) {
        break missingId;
      }

      id = R.id.root_otp_layout;
      LinearLayout rootOtpLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootOtpLayout == null) {
        break missingId;
      }

      id = R.id.userPin;
      EditText userPin = ViewBindings.findChildViewById(rootView, id);
      if (userPin == null) {
        break missingId;
      }

      id = R.id.vpin_edit_box1;
      // The four vpin boxes are checked in order 1 to 4. If box 2 and box 4 are both missing, only
      // vpin_edit_box2 is reported.
      EditText vpinEditBox1 = ViewBindings.findChildViewById(rootView, id);
      if (vpinEditBox1 == null) {
        break missingId;
      }

      id = R.id.vpin_edit_box2;
      EditText vpinEditBox2 = ViewBindings.findChildViewById(rootView, id);
      if (vpinEditBox2 == null) {
        break missingId;
      }

      id = R.id.vpin_edit_box3;
      EditText vpinEditBox3 = ViewBindings.findChildViewById(rootView, id);
      if (vpinEditBox3 == null) {
        break missingId;
      }

      id = R.id.vpin_edit_box4;
      EditText vpinEditBox4 = ViewBindings.findChildViewById(rootView, id);
      if (vpinEditBox4 == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout. Any other root type throws a
      // ClassCastException here, after all ten lookups have passed.
      return new ActivityForgotPasswordBinding((LinearLayout) rootView, cancelBtn, login, pageDece,
          pageTitle, rootOtpLayout, userPin, vpinEditBox1, vpinEditBox2, vpinEditBox3,
          vpinEditBox4);
    }
    // Runs only after a break, so id always holds the id whose lookup returned null, and
    // getResourceName gives its full package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
