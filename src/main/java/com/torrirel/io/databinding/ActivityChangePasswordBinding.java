/*
 * Binds R.layout.activity_change_password to eight public non-null view fields and keeps the root
 * LinearLayout privately, exposed through getRoot. The inflate overloads produce the root and hand
 * it to bind. bind checks the eight IDs in order and either builds the binding or throws a
 * NullPointerException with the resource name of the first ID that was not found.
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

public final class ActivityChangePasswordBinding implements ViewBinding {
  /**
   * No public field aliases the root here, so getRoot is the only way to reach it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView cancelBtn;

  @NonNull
  public final ImageView eyePassword;

  @NonNull
  public final ImageView eyeRePassword;

  @NonNull
  public final Button login;

  @NonNull
  public final EditText reUserPass;

  @NonNull
  public final EditText userPass;

  @NonNull
  public final TextView welcomdesc;

  @NonNull
  public final TextView welcomtoneon;

  /**
   * Private; bind calls it only after every lookup has produced a non-null view.
   */
  private ActivityChangePasswordBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView cancelBtn, @NonNull ImageView eyePassword,
      @NonNull ImageView eyeRePassword, @NonNull Button login, @NonNull EditText reUserPass,
      @NonNull EditText userPass, @NonNull TextView welcomdesc, @NonNull TextView welcomtoneon) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.eyePassword = eyePassword;
    this.eyeRePassword = eyeRePassword;
    this.login = login;
    this.reUserPass = reUserPass;
    this.userPass = userPass;
    this.welcomdesc = welcomdesc;
    this.welcomtoneon = welcomtoneon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attachment; the caller attaches the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters during inflation, but the root joins it only through
    // addView when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_change_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangePasswordBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and stop at the first null. id keeps that ID for the error
    // message: if userPass is the first absent view, id equals R.id.userPass.
    missingId: {
      id = R.id.cancel_btn;
      ImageView cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.eyePassword;
      ImageView eyePassword = ViewBindings.findChildViewById(rootView, id);
      if (eyePassword == null) {
        break missingId;
      }

      id = R.id.eyeRePassword;
      ImageView eyeRePassword = ViewBindings.findChildViewById(rootView, id);
      if (eyeRePassword == null) {
        break missingId;
      }

      id = R.id.login;
      Button login = ViewBindings.findChildViewById(rootView, id);
      if (login == null) {
        break missingId;
      }

      id = R.id.reUserPass;
      EditText reUserPass = ViewBindings.findChildViewById(rootView, id);
      if (reUserPass == null) {
        break missingId;
      }

      id = R.id.userPass;
      EditText userPass = ViewBindings.findChildViewById(rootView, id);
      if (userPass == null) {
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

      // The root is cast to LinearLayout only after all eight lookups succeed, and the cast throws
      // ClassCastException if the layout root has another type.
      return new ActivityChangePasswordBinding((LinearLayout) rootView, cancelBtn, eyePassword,
          eyeRePassword, login, reUserPass, userPass, welcomdesc, welcomtoneon);
    }
    // getResourceName converts the failed ID into a readable name, so the exception shows, for
    // example, a name ending in "id/login" instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
