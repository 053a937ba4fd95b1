/*
 * Wraps the view tree of the dialog_for_beneficiary_verify layout, rooted in a LinearLayout, and
 * exposes eight child views as final fields. The yes and no controls are TextViews; there is an
 * ImageView under cancel_btn, a separate TextView under cancleBtn, and four further TextViews.
 * inflate builds the tree and delegates to bind, which looks up each child in a fixed order and
 * returns an instance only when all eight are found.
 */
package com.torrirel.io.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrirel.io.R;

public final class DialogForBeneficiaryVerifyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnNo;

  @NonNull
  public final TextView btnYes;

  @NonNull
  public final ImageView cancelBtn;

  /**
   * A TextView distinct from cancelBtn: bind reads it from the id cancleBtn, while cancelBtn comes
   * from cancel_btn.
   */
  @NonNull
  public final TextView cancleBtn;

  @NonNull
  public final TextView tvAreSure;

  @NonNull
  public final TextView tvBvc;

  @NonNull
  public final TextView tvNote;

  @NonNull
  public final TextView tvNoteDes;

  private DialogForBeneficiaryVerifyBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnNo, @NonNull TextView btnYes, @NonNull ImageView cancelBtn,
      @NonNull TextView cancleBtn, @NonNull TextView tvAreSure, @NonNull TextView tvBvc,
      @NonNull TextView tvNote, @NonNull TextView tvNoteDes) {
    this.rootView = rootView;
    this.btnNo = btnNo;
    this.btnYes = btnYes;
    this.cancelBtn = cancelBtn;
    this.cancleBtn = cancleBtn;
    this.tvAreSure = tvAreSure;
    this.tvBvc = tvBvc;
    this.tvNote = tvNote;
    this.tvNoteDes = tvNoteDes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for the three-argument form with a null parent and no attaching, so the returned
   * root carries no layout params from any container.
   */
  @NonNull
  public static DialogForBeneficiaryVerifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogForBeneficiaryVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_for_beneficiary_verify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogForBeneficiaryVerifyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run btn_no, btn_yes, cancel_btn, cancleBtn, tvAreSure, tvBvc, tvNote, tvNoteDes; the
    // first one returning null breaks out with id still set to it, so only that one is reported
    // even if later ones are also absent.
    missingId: {
      id = R.id.btn_no;
      TextView btnNo = ViewBindings.findChildViewById(rootView, id);
      if (btnNo == null) {
        break missingId;
      }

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
      TextView cancleBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancleBtn == null) {
        break missingId;
      }

      id = R.id.tvAreSure;
      TextView tvAreSure = ViewBindings.findChildViewById(rootView, id);
      if (tvAreSure == null) {
        break missingId;
      }

      id = R.id.tvBvc;
      TextView tvBvc = ViewBindings.findChildViewById(rootView, id);
      if (tvBvc == null) {
        break missingId;
      }

      id = R.id.tvNote;
      TextView tvNote = ViewBindings.findChildViewById(rootView, id);
      if (tvNote == null) {
        break missingId;
      }

      id = R.id.tvNoteDes;
      TextView tvNoteDes = ViewBindings.findChildViewById(rootView, id);
      if (tvNoteDes == null) {
        break missingId;
      }

      // The cast to LinearLayout is checked at runtime; a layout whose root has another class
      // throws ClassCastException here rather than the missing-view error.
      return new DialogForBeneficiaryVerifyBinding((LinearLayout) rootView, btnNo, btnYes,
          cancelBtn, cancleBtn, tvAreSure, tvBvc, tvNote, tvNoteDes);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
