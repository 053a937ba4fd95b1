/*
 * Inflates or wraps the dialog_for_successful layout and exposes its root card plus five children
 * as final fields. Both inflate overloads funnel into bind. bind finds the children in a fixed
 * order and reports the first absent id by resource name through a NullPointerException. The
 * constructor is private, so bound instances exist only when every view was found.
 */
package com.torrirel.io.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrirel.io.R;
import com.google.android.material.card.MaterialCardView;

public final class DialogForSuccessfulBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final Button btnOk;

  /**
   * R.id.btn_yes is one app-wide constant, but in this layout it is an ImageView, while
   * DialogForSendAepsEkycOtpBinding binds the same id as a TextView; each binding's field type
   * follows its own layout.
   */
  @NonNull
  public final ImageView btnYes;

  @NonNull
  public final ImageView cancleBtn;

  @NonNull
  public final TextView suMsg;

  @NonNull
  public final TextView successMsg;

  private DialogForSuccessfulBinding(@NonNull MaterialCardView rootView, @NonNull Button btnOk,
      @NonNull ImageView btnYes, @NonNull ImageView cancleBtn, @NonNull TextView suMsg,
      @NonNull TextView successMsg) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.btnYes = btnYes;
    this.cancleBtn = cancleBtn;
    this.suMsg = suMsg;
    this.successMsg = successMsg;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogForSuccessfulBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogForSuccessfulBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets LayoutParams; attaching is done by addView when
    // asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_for_successful, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogForSuccessfulBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so a failure reports the missing view by name.
    int id;
    // The lookup order btn_ok, btn_yes, cancleBtn, suMsg, successMsg decides which id the error
    // names when several are absent. For example, with btn_ok and suMsg both missing, only btn_ok
    // is reported.
    missingId: {
      id = R.id.btn_ok;
      Button btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.btn_yes;
      ImageView btnYes = ViewBindings.findChildViewById(rootView, id);
      if (btnYes == null) {
        break missingId;
      }

      id = R.id.cancleBtn;
      ImageView cancleBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancleBtn == null) {
        break missingId;
      }

      id = R.id.suMsg;
      TextView suMsg = ViewBindings.findChildViewById(rootView, id);
      if (suMsg == null) {
        break missingId;
      }

      id = R.id.successMsg;
      TextView successMsg = ViewBindings.findChildViewById(rootView, id);
      if (successMsg == null) {
        break missingId;
      }

      // rootView must be a MaterialCardView, or this cast throws ClassCastException.
      return new DialogForSuccessfulBinding((MaterialCardView) rootView, btnOk, btnYes, cancleBtn,
          suMsg, successMsg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
