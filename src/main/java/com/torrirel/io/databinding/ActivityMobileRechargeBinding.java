/*
 * Binds the activity_mobile_recharge layout to a set of typed, final view references, so callers
 * reach each child view through a field instead of looking it up by id. Either inflate overload
 * inflates the layout and passes the root to bind. bind looks up every required id in a fixed
 * order and stops at the first one it cannot find. If all are found, it builds the binding through
 * the private constructor and the fields never change afterwards. If any id is missing, bind
 * throws instead of returning a partly filled binding.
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrirel.io.R;

import pl.droidsonroids.gif.GifImageView;

public final class ActivityMobileRechargeBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot. The cast in bind requires the layout's
   * top-level element to be a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Like every public view field below, this is set once by the constructor and is non-null,
   * because bind refuses to construct the binding if any lookup returns null.
   */
  @NonNull
  public final TextView amount15;

  @NonNull
  public final TextView amount155;

  @NonNull
  public final TextView amount179;

  @NonNull
  public final TextView amount19;

  @NonNull
  public final TextView amount239;

  @NonNull
  public final TextView amount299;

  @NonNull
  public final ImageView back;

  @NonNull
  public final EditText editAmount;

  @NonNull
  public final LinearLayout editAmountLl;

  @NonNull
  public final EditText editMobile;

  @NonNull
  public final TextView editOperator;

  @NonNull
  public final TextView editState;

  @NonNull
  public final LinearLayout llOperatorEdit;

  @NonNull
  public final LinearLayout llStateEdit;

  @NonNull
  public final RelativeLayout lyrBottom;

  @NonNull
  public final Button proceedBtn;

  /**
   * Declared as GifImageView, so the element with id progressBar must be that class or a subclass.
   * Otherwise the typed assignment in bind throws ClassCastException.
   */
  @NonNull
  public final GifImageView progressBar;

  @NonNull
  public final RelativeLayout rlToolbar;

  @NonNull
  public final LinearLayout saation;

  @NonNull
  public final LinearLayout selectAmountLl;

  @NonNull
  public final TextView title;

  @NonNull
  public final LinearLayout toolbarr;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null. The constructor stores the views exactly as given.
   */
  private ActivityMobileRechargeBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView amount15, @NonNull TextView amount155, @NonNull TextView amount179,
      @NonNull TextView amount19, @NonNull TextView amount239, @NonNull TextView amount299,
      @NonNull ImageView back, @NonNull EditText editAmount, @NonNull LinearLayout editAmountLl,
      @NonNull EditText editMobile, @NonNull TextView editOperator, @NonNull TextView editState,
      @NonNull LinearLayout llOperatorEdit, @NonNull LinearLayout llStateEdit,
      @NonNull RelativeLayout lyrBottom, @NonNull Button proceedBtn,
      @NonNull GifImageView progressBar, @NonNull RelativeLayout rlToolbar,
      @NonNull LinearLayout saation, @NonNull LinearLayout selectAmountLl, @NonNull TextView title,
      @NonNull LinearLayout toolbarr) {
    this.rootView = rootView;
    this.amount15 = amount15;
    this.amount155 = amount155;
    this.amount179 = amount179;
    this.amount19 = amount19;
    this.amount239 = amount239;
    this.amount299 = amount299;
    this.back = back;
    this.editAmount = editAmount;
    this.editAmountLl = editAmountLl;
    this.editMobile = editMobile;
    this.editOperator = editOperator;
    this.editState = editState;
    this.llOperatorEdit = llOperatorEdit;
    this.llStateEdit = llStateEdit;
    this.lyrBottom = lyrBottom;
    this.proceedBtn = proceedBtn;
    this.progressBar = progressBar;
    this.rlToolbar = rlToolbar;
    this.saation = saation;
    this.selectAmountLl = selectAmountLl;
    this.title = title;
    this.toolbarr = toolbarr;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMobileRechargeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the inflater has no container to resolve the root element's XML
    // layout parameters against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMobileRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attach, so the returned view is the layout root itself and bind runs
    // on it. The parent is still passed so the root's layout parameters are created for the
    // parent's type.
    View root = inflater.inflate(R.layout.activity_mobile_recharge, parent, false);
    // When attachToParent is true, parent must be non-null, otherwise addView throws
    // NullPointerException. The view is added before bind checks it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMobileRechargeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the id of the lookup just attempted. Every break comes after an assignment,
    // so after leaving this block id names the view that was not found.
    missingId: {
      id = R.id.amount15;
      // findChildViewById searches below rootView and returns null when nothing matches. Because
      // the checks run in this order, only the first missing view in the sequence is reported.
      TextView amount15 = ViewBindings.findChildViewById(rootView, id);
      if (amount15 == null) {
        break missingId;
      }

      id = R.id.amount155;
      TextView amount155 = ViewBindings.findChildViewById(rootView, id);
      if (amount155 == null) {
        break missingId;
      }

      id = R.id.amount179;
      TextView amount179 = ViewBindings.findChildViewById(rootView, id);
      if (amount179 == null) {
        break missingId;
      }

      id = R.id.amount19;
      TextView amount19 = ViewBindings.findChildViewById(rootView, id);
      if (amount19 == null) {
        break missingId;
      }

      id = R.id.amount239;
      TextView amount239 = ViewBindings.findChildViewById(rootView, id);
      if (amount239 == null) {
        break missingId;
      }

      id = R.id.amount299;
      TextView amount299 = ViewBindings.findChildViewById(rootView, id);
      if (amount299 == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.edit_amount;
      EditText editAmount = ViewBindings.findChildViewById(rootView, id);
      if (editAmount == null) {
        break missingId;
      }

      id = R.id.edit_amount_ll;
      LinearLayout editAmountLl = ViewBindings.findChildViewById(rootView, id);
      if (editAmountLl == null) {
        break missingId;
      }

      // Example: if only edit_mobile were absent, the nine lookups before it succeed. id becomes
      // R.id.edit_mobile here, the check breaks out, the exception names edit_mobile, and no later
      // lookup runs.
      id = R.id.edit_mobile;
      EditText editMobile = ViewBindings.findChildViewById(rootView, id);
      if (editMobile == null) {
        break missingId;
      }

      id = R.id.edit_operator;
      TextView editOperator = ViewBindings.findChildViewById(rootView, id);
      if (editOperator == null) {
        break missingId;
      }

      id = R.id.edit_state;
      TextView editState = ViewBindings.findChildViewById(rootView, id);
      if (editState == null) {
        break missingId;
      }

      id = R.id.ll_operator_edit;
      LinearLayout llOperatorEdit = ViewBindings.findChildViewById(rootView, id);
      if (llOperatorEdit == null) {
        break missingId;
      }

      id = R.id.ll_state_edit;
      LinearLayout llStateEdit = ViewBindings.findChildViewById(rootView, id);
      if (llStateEdit == null) {
        break missingId;
      }

      id = R.id.lyr_bottom;
      RelativeLayout lyrBottom = ViewBindings.findChildViewById(rootView, id);
      if (lyrBottom == null) {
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

      id = R.id.rl_toolbar;
      RelativeLayout rlToolbar = ViewBindings.findChildViewById(rootView, id);
      if (rlToolbar == null) {
        break missingId;
      }

      id = R.id.saation;
      LinearLayout saation = ViewBindings.findChildViewById(rootView, id);
      if (saation == null) {
        break missingId;
      }

      id = R.id.selectAmountLl;
      LinearLayout selectAmountLl = ViewBindings.findChildViewById(rootView, id);
      if (selectAmountLl == null) {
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

      // Reached only when all 22 lookups found a view. Casting rootView to RelativeLayout throws
      // ClassCastException if the layout root is some other type.
      return new ActivityMobileRechargeBinding((RelativeLayout) rootView, amount15, amount155,
          amount179, amount19, amount239, amount299, back, editAmount, editAmountLl, editMobile,
          editOperator, editState, llOperatorEdit, llStateEdit, lyrBottom, proceedBtn, progressBar,
          rlToolbar, saation, selectAmountLl, title, toolbarr);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so the message
    // identifies the view by the id used in the XML rather than by a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
