/*
 * Binds R.layout.activity_buy_coupon to nineteen public non-null view fields and keeps its root
 * privately. Both inflate overloads produce a root and hand it to bind, which callers may also
 * call directly on an inflated view. bind resolves eighteen IDs in a fixed order and takes the
 * nineteenth field, parentLl, from the root itself. It either builds the binding or throws a
 * NullPointerException naming the first ID that was not found. Each field's declared type must
 * match the view class declared in the layout, because a mismatch fails at the cast during bind.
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

public final class ActivityBuyCouponBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout addressLl;

  @NonNull
  public final ImageView back;

  @NonNull
  public final LinearLayout branchLl;

  @NonNull
  public final EditText editAmount;

  @NonNull
  public final EditText editNoCoupon;

  @NonNull
  public final LinearLayout loginDetailLayout;

  @NonNull
  public final RelativeLayout lyrBottom;

  @NonNull
  public final TextView panLogin;

  /**
   * The same object as rootView, cast to RelativeLayout, rather than a view found by ID.
   */
  @NonNull
  public final RelativeLayout parentLl;

  @NonNull
  public final TextView password;

  @NonNull
  public final Button proceedBtn;

  /**
   * Declared as a GifImageView from the pl.droidsonroids gif library, so the layout must use that
   * class under this ID.
   */
  @NonNull
  public final GifImageView progressBar;

  @NonNull
  public final RelativeLayout rlToolbar;

  @NonNull
  public final Spinner selectCoupon;

  @NonNull
  public final TextView title;

  @NonNull
  public final LinearLayout toolbarr;

  @NonNull
  public final TextView tvBank;

  @NonNull
  public final TextView user;

  @NonNull
  public final TextView userName;

  /**
   * Private; bind is the only caller, so every argument has already been checked for null.
   */
  private ActivityBuyCouponBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout addressLl, @NonNull ImageView back, @NonNull LinearLayout branchLl,
      @NonNull EditText editAmount, @NonNull EditText editNoCoupon,
      @NonNull LinearLayout loginDetailLayout, @NonNull RelativeLayout lyrBottom,
      @NonNull TextView panLogin, @NonNull RelativeLayout parentLl, @NonNull TextView password,
      @NonNull Button proceedBtn, @NonNull GifImageView progressBar,
      @NonNull RelativeLayout rlToolbar, @NonNull Spinner selectCoupon, @NonNull TextView title,
      @NonNull LinearLayout toolbarr, @NonNull TextView tvBank, @NonNull TextView user,
      @NonNull TextView userName) {
    this.rootView = rootView;
    this.addressLl = addressLl;
    this.back = back;
    this.branchLl = branchLl;
    this.editAmount = editAmount;
    this.editNoCoupon = editNoCoupon;
    this.loginDetailLayout = loginDetailLayout;
    this.lyrBottom = lyrBottom;
    this.panLogin = panLogin;
    this.parentLl = parentLl;
    this.password = password;
    this.proceedBtn = proceedBtn;
    this.progressBar = progressBar;
    this.rlToolbar = rlToolbar;
    this.selectCoupon = selectCoupon;
    this.title = title;
    this.toolbarr = toolbarr;
    this.tvBank = tvBank;
    this.user = user;
    this.userName = userName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBuyCouponBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the caller places the returned root
    // itself, for example with setContentView(getRoot()).
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBuyCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping attachToRoot false lets the inflater size the root from the
    // parent without attaching it. Attaching then happens only when attachToParent is true, and in
    // that case a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_buy_coupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBuyCouponBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so a break leaves it holding the first ID that returned
    // null. The order of these blocks therefore decides which name the exception reports when
    // several views are absent.
    missingId: {
      id = R.id.address_ll;
      LinearLayout addressLl = ViewBindings.findChildViewById(rootView, id);
      if (addressLl == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.branch_ll;
      LinearLayout branchLl = ViewBindings.findChildViewById(rootView, id);
      if (branchLl == null) {
        break missingId;
      }

      id = R.id.edit_amount;
      EditText editAmount = ViewBindings.findChildViewById(rootView, id);
      if (editAmount == null) {
        break missingId;
      }

      id = R.id.edit_noCoupon;
      EditText editNoCoupon = ViewBindings.findChildViewById(rootView, id);
      if (editNoCoupon == null) {
        break missingId;
      }

      id = R.id.loginDetailLayout;
      LinearLayout loginDetailLayout = ViewBindings.findChildViewById(rootView, id);
      if (loginDetailLayout == null) {
        break missingId;
      }

      id = R.id.lyr_bottom;
      RelativeLayout lyrBottom = ViewBindings.findChildViewById(rootView, id);
      if (lyrBottom == null) {
        break missingId;
      }

      id = R.id.panLogin;
      TextView panLogin = ViewBindings.findChildViewById(rootView, id);
      if (panLogin == null) {
        break missingId;
      }

      // Assigned from the root with no lookup. The cast throws ClassCastException if the layout's
      // root is not a RelativeLayout.
      RelativeLayout parentLl = (RelativeLayout) rootView;

      id = R.id.password;
      TextView password = ViewBindings.findChildViewById(rootView, id);
      if (password == null) {
        break missingId;
      }

      id = R.id.proceed_btn;
      Button proceedBtn = ViewBindings.findChildViewById(rootView, id);
      if (proceedBtn == null) {
        break missingId;
      }

      id = R.id.progressBar;
      // The result is cast to GifImageView on assignment, so a view of another class under this ID
      // throws ClassCastException here instead of falling through to the missing-ID path.
      GifImageView progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rl_toolbar;
      RelativeLayout rlToolbar = ViewBindings.findChildViewById(rootView, id);
      if (rlToolbar == null) {
        break missingId;
      }

      id = R.id.selectCoupon;
      Spinner selectCoupon = ViewBindings.findChildViewById(rootView, id);
      if (selectCoupon == null) {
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

      id = R.id.tvBank;
      TextView tvBank = ViewBindings.findChildViewById(rootView, id);
      if (tvBank == null) {
        break missingId;
      }

      id = R.id.user;
      TextView user = ViewBindings.findChildViewById(rootView, id);
      if (user == null) {
        break missingId;
      }

      id = R.id.userName;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      // The arguments follow the constructor's parameter order. rootView and parentLl receive the
      // same object.
      return new ActivityBuyCouponBinding((RelativeLayout) rootView, addressLl, back, branchLl,
          editAmount, editNoCoupon, loginDetailLayout, lyrBottom, panLogin, parentLl, password,
          proceedBtn, progressBar, rlToolbar, selectCoupon, title, toolbarr, tvBank, user, userName);
    }
    // The message names the first absent ID, for example a layout without proceed_btn yields a
    // message ending in "id/proceed_btn".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
