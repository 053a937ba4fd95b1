package com.torrirel.io.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrirel.io.R;

import pl.droidsonroids.gif.GifImageView;

/**
 * Holds the views of the activity_remitter_register layout, looked up once so callers avoid
 * repeated findViewById calls.
 */
public final class ActivityRemitterRegisterBinding implements ViewBinding {
  /**
   * The outer view of the layout. The cast in bind requires the layout's root element to be a
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView chooseDate;

  @NonNull
  public final EditText editUserDob;

  @NonNull
  public final Button proceedBtn;

  @NonNull
  public final GifImageView progressBar;

  @NonNull
  public final EditText userAddressEdit;

  @NonNull
  public final EditText userOtp;

  @NonNull
  public final EditText usernameEdit;

  /**
   * Private so that instances come only from bind, which has already checked each view for null.
   */
  private ActivityRemitterRegisterBinding(@NonNull RelativeLayout rootView, @NonNull ImageView back,
      @NonNull ImageView chooseDate, @NonNull EditText editUserDob, @NonNull Button proceedBtn,
      @NonNull GifImageView progressBar, @NonNull EditText userAddressEdit,
      @NonNull EditText userOtp, @NonNull EditText usernameEdit) {
    this.rootView = rootView;
    this.back = back;
    this.chooseDate = chooseDate;
    this.editUserDob = editUserDob;
    this.proceedBtn = proceedBtn;
    this.progressBar = progressBar;
    this.userAddressEdit = userAddressEdit;
    this.userOtp = userOtp;
    this.usernameEdit = usernameEdit;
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
  public static ActivityRemitterRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, or addView throws a
   * NullPointerException.
   */
  @NonNull
  public static ActivityRemitterRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters; attaching is left to the flag below.
    View root = inflater.inflate(R.layout.activity_remitter_register, parent, false);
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
  public static ActivityRemitterRegisterBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.chooseDate;
      ImageView chooseDate = ViewBindings.findChildViewById(rootView, id);
      if (chooseDate == null) {
        break missingId;
      }

      id = R.id.editUserDob;
      EditText editUserDob = ViewBindings.findChildViewById(rootView, id);
      if (editUserDob == null) {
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

      id = R.id.userAddressEdit;
      EditText userAddressEdit = ViewBindings.findChildViewById(rootView, id);
      if (userAddressEdit == null) {
        break missingId;
      }

      id = R.id.userOtp;
      EditText userOtp = ViewBindings.findChildViewById(rootView, id);
      if (userOtp == null) {
        break missingId;
      }

      id = R.id.username_edit;
      EditText usernameEdit = ViewBindings.findChildViewById(rootView, id);
      if (usernameEdit == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a RelativeLayout, for example when the root
      // of another layout is passed in.
      return new ActivityRemitterRegisterBinding((RelativeLayout) rootView, back, chooseDate,
          editUserDob, proceedBtn, progressBar, userAddressEdit, userOtp, usernameEdit);
    }
    // Turns the numeric id into its resource name, in the form package:id/name, so the message
    // names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
