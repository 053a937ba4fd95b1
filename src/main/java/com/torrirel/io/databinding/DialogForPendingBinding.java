/*
 * Wraps the view tree of the dialog_for_pending layout, rooted in a MaterialCardView. Its five
 * fields and ids are the same as in DialogForFailedBinding, and only the layout it inflates
 * differs. inflate builds the tree and passes it to bind, which returns a binding only when
 * btn_ok, btn_yes, cancleBtn, failedMsg and tvAreSure1 are all found beneath the root.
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

public final class DialogForPendingBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final ImageView btnYes;

  @NonNull
  public final ImageView cancleBtn;

  /**
   * The TextView under failedMsg in the pending layout; the id is shared with
   * DialogForFailedBinding, but each binding searches only its own tree.
   */
  @NonNull
  public final TextView failedMsg;

  @NonNull
  public final TextView tvAreSure1;

  private DialogForPendingBinding(@NonNull MaterialCardView rootView, @NonNull Button btnOk,
      @NonNull ImageView btnYes, @NonNull ImageView cancleBtn, @NonNull TextView failedMsg,
      @NonNull TextView tvAreSure1) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.btnYes = btnYes;
    this.cancleBtn = cancleBtn;
    this.failedMsg = failedMsg;
    this.tvAreSure1 = tvAreSure1;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogForPendingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogForPendingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout params; attaching is done below, so bind always
    // receives the inflated root rather than parent.
    View root = inflater.inflate(R.layout.dialog_for_pending, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogForPendingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed lookup exits this block with id still set to the missing view, skipping the
    // remaining lookups and the constructor.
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

      id = R.id.failedMsg;
      TextView failedMsg = ViewBindings.findChildViewById(rootView, id);
      if (failedMsg == null) {
        break missingId;
      }

      id = R.id.tvAreSure1;
      TextView tvAreSure1 = ViewBindings.findChildViewById(rootView, id);
      if (tvAreSure1 == null) {
        break missingId;
      }

      return new DialogForPendingBinding((MaterialCardView) rootView, btnOk, btnYes, cancleBtn,
          failedMsg, tvAreSure1);
    }
    // getResourceName gives the full name of that id, which the exception message appends to its
    // fixed prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
