/*
 * Inflates or wraps the dialog_for_send_aeps_ekyc_otp layout and keeps typed references to its
 * root card and five child views. Both inflate overloads end in bind. bind looks up each child by
 * id and throws NullPointerException naming the first id it cannot find. Only when every lookup
 * succeeds does it cast the root and call the private constructor, so an instance always has every
 * field set.
 */
package com.torrirel.io.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrirel.io.R;
import com.google.android.material.card.MaterialCardView;

public final class DialogForSendAepsEkycOtpBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView btnYes;

  @NonNull
  public final ImageView cancelBtn;

  @NonNull
  public final ImageView cancleBtn;

  @NonNull
  public final TextView tvAreSure;

  @NonNull
  public final TextView tvAreSure1;

  /**
   * Private, so bind is the only caller; it stores the references without checking them.
   */
  private DialogForSendAepsEkycOtpBinding(@NonNull MaterialCardView rootView,
      @NonNull TextView btnYes, @NonNull ImageView cancelBtn, @NonNull ImageView cancleBtn,
      @NonNull TextView tvAreSure, @NonNull TextView tvAreSure1) {
    this.rootView = rootView;
    this.btnYes = btnYes;
    this.cancelBtn = cancelBtn;
    this.cancleBtn = cancleBtn;
    this.tvAreSure = tvAreSure;
    this.tvAreSure1 = tvAreSure1;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogForSendAepsEkycOtpBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater builds no LayoutParams from the root's layout_ attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogForSendAepsEkycOtpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so parent only supplies LayoutParams and the add happens below;
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_for_send_aeps_ekyc_otp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogForSendAepsEkycOtpBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so a failure reports the missing view by name.
    int id;
    // A failed lookup breaks to the throw with id still holding the id that failed. For example,
    // if btn_yes is found but cancel_btn is not, the message names cancel_btn and the last three
    // ids are never searched.
    missingId: {
      id = R.id.btn_yes;
      TextView btnYes = ViewBindings.findChildViewById(rootView, id);
      if (btnYes == null) {
        break missingId;
      }

      id = R.id.cancel_btn;
      ImageView cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.cancleBtn;
      ImageView cancleBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancleBtn == null) {
        break missingId;
      }

      id = R.id.tvAreSure;
      TextView tvAreSure = ViewBindings.findChildViewById(rootView, id);
      if (tvAreSure == null) {
        break missingId;
      }

      id = R.id.tvAreSure1;
      TextView tvAreSure1 = ViewBindings.findChildViewById(rootView, id);
      if (tvAreSure1 == null) {
        break missingId;
      }

      // The cast runs last, so a root that is not a MaterialCardView throws ClassCastException
      // only after all five children were found.
      return new DialogForSendAepsEkycOtpBinding((MaterialCardView) rootView, btnYes, cancelBtn,
          cancleBtn, tvAreSure, tvAreSure1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
