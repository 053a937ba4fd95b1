/*
 * Wraps the layout activity_dmt_transfer_money, whose root is a LinearLayout, and keeps eleven
 * typed references to views inside it. These include two MaterialButtons, an EditText, a
 * RadioGroup and two MaterialRadioButtons. Both inflate methods build the tree and pass its root
 * to bind, which can also be called directly. bind checks each required id in turn and throws at
 * the first absent one, so an instance exists only when every view was found.
 */
package com.torrirel.io.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrirel.io.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.radiobutton.MaterialRadioButton;

public final class ActivityDmtTransferMoneyBinding implements ViewBinding {
  /**
   * Typed as a LinearLayout, unlike a RelativeLayout root, and returned as-is by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final MaterialButton btnNo;

  @NonNull
  public final MaterialButton btnYes;

  @NonNull
  public final EditText editAmount;

  @NonNull
  public final MaterialRadioButton pink;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RelativeLayout rlToolbar;

  @NonNull
  public final LinearLayout satiadn;

  @NonNull
  public final TextView title;

  @NonNull
  public final LinearLayout toolbarr;

  @NonNull
  public final MaterialRadioButton yellow;

  /**
   * Reachable only from bind, which has already rejected any missing view, so all eleven
   * references are non-null.
   */
  private ActivityDmtTransferMoneyBinding(@NonNull LinearLayout rootView, @NonNull ImageView back,
      @NonNull MaterialButton btnNo, @NonNull MaterialButton btnYes, @NonNull EditText editAmount,
      @NonNull MaterialRadioButton pink, @NonNull RadioGroup radioGroup,
      @NonNull RelativeLayout rlToolbar, @NonNull LinearLayout satiadn, @NonNull TextView title,
      @NonNull LinearLayout toolbarr, @NonNull MaterialRadioButton yellow) {
    this.rootView = rootView;
    this.back = back;
    this.btnNo = btnNo;
    this.btnYes = btnYes;
    this.editAmount = editAmount;
    this.pink = pink;
    this.radioGroup = radioGroup;
    this.rlToolbar = rlToolbar;
    this.satiadn = satiadn;
    this.title = title;
    this.toolbarr = toolbarr;
    this.yellow = yellow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDmtTransferMoneyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the LinearLayout root is neither attached nor given
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDmtTransferMoneyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value the layout root, so bind receives the LinearLayout and
    // not the parent. The optional parent still shapes the root's layout params.
    View root = inflater.inflate(R.layout.activity_dmt_transfer_money, parent, false);
    if (attachToParent) {
      // Throws a NullPointerException if attaching is requested with a null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDmtTransferMoneyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // pink is checked before radio_group, so when both are missing the exception names pink. Only
    // the first absent id is ever reported.
    missingId: {
      id = R.id.back;
      // A null result means no view under rootView has this id. A view of another class with this
      // id throws a ClassCastException on assignment and is not reported through the break.
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.btn_no;
      MaterialButton btnNo = ViewBindings.findChildViewById(rootView, id);
      if (btnNo == null) {
        break missingId;
      }

      id = R.id.btn_yes;
      MaterialButton btnYes = ViewBindings.findChildViewById(rootView, id);
      if (btnYes == null) {
        break missingId;
      }

      id = R.id.edit_amount;
      EditText editAmount = ViewBindings.findChildViewById(rootView, id);
      if (editAmount == null) {
        break missingId;
      }

      id = R.id.pink;
      MaterialRadioButton pink = ViewBindings.findChildViewById(rootView, id);
      if (pink == null) {
        break missingId;
      }

      id = R.id.radio_group;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.rl_toolbar;
      RelativeLayout rlToolbar = ViewBindings.findChildViewById(rootView, id);
      if (rlToolbar == null) {
        break missingId;
      }

      id = R.id.satiadn;
      LinearLayout satiadn = ViewBindings.findChildViewById(rootView, id);
      if (satiadn == null) {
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

      id = R.id.yellow;
      MaterialRadioButton yellow = ViewBindings.findChildViewById(rootView, id);
      if (yellow == null) {
        break missingId;
      }

      // Reached only after all eleven lookups pass. The root must itself be a LinearLayout, or
      // this cast throws a ClassCastException.
      return new ActivityDmtTransferMoneyBinding((LinearLayout) rootView, back, btnNo, btnYes,
          editAmount, pink, radioGroup, rlToolbar, satiadn, title, toolbarr, yellow);
    }
    // A missing btn_yes view gives "Missing required view with ID:
    // com.torrirel.io:id/btn_yes", because the name has the form "package:type/entry".
    String missingId = rootView.getResources().getResourceName(id);
    // Signalled as a NullPointerException, so handling a missing view means catching that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
