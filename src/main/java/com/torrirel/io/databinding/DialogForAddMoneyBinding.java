/*
 * Wraps the view tree of the dialog_for_add_money layout, whose root is a MaterialCardView, and
 * exposes its two buttons, its close ImageView and its message TextView as final fields. Both
 * inflate overloads create the tree and pass it to bind. bind resolves every required child by id,
 * then either builds the instance through the private constructor or throws, naming the first id
 * it could not find.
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

public final class DialogForAddMoneyBinding implements ViewBinding {
  /**
   * Held as the layout root and returned by getRoot; bind casts the incoming view to
   * MaterialCardView, so a root of any other class fails with a ClassCastException.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final Button btnByFundRequest;

  @NonNull
  public final Button btnByOnline;

  @NonNull
  public final ImageView cancelBtn;

  @NonNull
  public final TextView suMsg;

  private DialogForAddMoneyBinding(@NonNull MaterialCardView rootView,
      @NonNull Button btnByFundRequest, @NonNull Button btnByOnline, @NonNull ImageView cancelBtn,
      @NonNull TextView suMsg) {
    this.rootView = rootView;
    this.btnByFundRequest = btnByFundRequest;
    this.btnByOnline = btnByOnline;
    this.cancelBtn = cancelBtn;
    this.suMsg = suMsg;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogForAddMoneyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogForAddMoneyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so the inflater can still derive layout params
    // from it; attaching, when asked for, happens in the next step, and then parent must not be
    // null.
    View root = inflater.inflate(R.layout.dialog_for_add_money, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogForAddMoneyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each search, so a break leaves it naming the view that was missing and
    // skips all later lookups.
    missingId: {
      id = R.id.btn_byFundRequest;
      Button btnByFundRequest = ViewBindings.findChildViewById(rootView, id);
      if (btnByFundRequest == null) {
        break missingId;
      }

      id = R.id.btn_byOnline;
      Button btnByOnline = ViewBindings.findChildViewById(rootView, id);
      if (btnByOnline == null) {
        break missingId;
      }

      id = R.id.cancelBtn;
      ImageView cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.suMsg;
      TextView suMsg = ViewBindings.findChildViewById(rootView, id);
      if (suMsg == null) {
        break missingId;
      }

      return new DialogForAddMoneyBinding((MaterialCardView) rootView, btnByFundRequest, btnByOnline,
          cancelBtn, suMsg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
