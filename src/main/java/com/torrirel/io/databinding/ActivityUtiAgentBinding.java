/*
 * Binds the layout for an agent form and holds typed references to its root RelativeLayout and
 * twenty-two views. These include two EditText inputs, a proceed Button, a GifImageView and a
 * MaterialCardView. Both inflate overloads inflate R.layout.activity_uti_agent and pass the root
 * to bind. bind looks up twenty-one of the views by id in a fixed order and fills parentLl with
 * the root itself. A missing id stops the process with a NullPointerException naming that id;
 * otherwise the private constructor stores every reference.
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
import com.google.android.material.card.MaterialCardView;

import pl.droidsonroids.gif.GifImageView;

/**
 * Because the constructor is private, instances come only from bind, with every lookup already
 * checked.
 */
public final class ActivityUtiAgentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView changeState;

  /**
   * The two EditText fields are the only text inputs in this binding. It keeps references to the
   * widgets, not their text, so values must be read from the views at the time they are needed.
   */
  @NonNull
  public final EditText editAddress;

  @NonNull
  public final EditText editPostcode;

  @NonNull
  public final TextView emailId;

  @NonNull
  public final RelativeLayout lyrBottom;

  /**
   * Never looked up by id: bind assigns it the root view, so it always equals rootView and has no
   * missing-id case.
   */
  @NonNull
  public final RelativeLayout parentLl;

  @NonNull
  public final TextView phoneNo;

  @NonNull
  public final Button proceedBtn;

  /**
   * Typed as GifImageView, not android.widget.ProgressBar, so only ImageView and GifImageView
   * methods apply to it despite the field name.
   */
  @NonNull
  public final GifImageView progressBar;

  @NonNull
  public final TextView retailerId;

  @NonNull
  public final RelativeLayout rlToolbar;

  @NonNull
  public final TextView selectedState;

  @NonNull
  public final LinearLayout stateArea;

  /**
   * A MaterialCardView from the Material Components library; bind fails if the layout's
   * status_layout view is missing.
   */
  @NonNull
  public final MaterialCardView statusLayout;

  @NonNull
  public final TextView title;

  @NonNull
  public final LinearLayout toolbarr;

  @NonNull
  public final TextView tvAc;

  @NonNull
  public final TextView tvBank;

  @NonNull
  public final TextView tvIfsc;

  @NonNull
  public final TextView txtStatus;

  @NonNull
  public final TextView txtUserName;

  /**
   * Assigns each argument to its field with no checks. Many parameters are TextView, so the
   * argument order in bind must match this parameter order or views would be swapped without a
   * compile error.
   */
  private ActivityUtiAgentBinding(@NonNull RelativeLayout rootView, @NonNull ImageView back,
      @NonNull TextView changeState, @NonNull EditText editAddress,
      @NonNull EditText editPostcode, @NonNull TextView emailId,
      @NonNull RelativeLayout lyrBottom, @NonNull RelativeLayout parentLl,
      @NonNull TextView phoneNo, @NonNull Button proceedBtn, @NonNull GifImageView progressBar,
      @NonNull TextView retailerId, @NonNull RelativeLayout rlToolbar,
      @NonNull TextView selectedState, @NonNull LinearLayout stateArea,
      @NonNull MaterialCardView statusLayout, @NonNull TextView title,
      @NonNull LinearLayout toolbarr, @NonNull TextView tvAc, @NonNull TextView tvBank,
      @NonNull TextView tvIfsc, @NonNull TextView txtStatus, @NonNull TextView txtUserName) {
    this.rootView = rootView;
    this.back = back;
    this.changeState = changeState;
    this.editAddress = editAddress;
    this.editPostcode = editPostcode;
    this.emailId = emailId;
    this.lyrBottom = lyrBottom;
    this.parentLl = parentLl;
    this.phoneNo = phoneNo;
    this.proceedBtn = proceedBtn;
    this.progressBar = progressBar;
    this.retailerId = retailerId;
    this.rlToolbar = rlToolbar;
    this.selectedState = selectedState;
    this.stateArea = stateArea;
    this.statusLayout = statusLayout;
    this.title = title;
    this.toolbarr = toolbarr;
    this.tvAc = tvAc;
    this.tvBank = tvBank;
    this.tvIfsc = tvIfsc;
    this.txtStatus = txtStatus;
    this.txtUserName = txtUserName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUtiAgentBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, leaving the root without container LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUtiAgentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and then adds the view itself when attachToParent is true. With a
    // null parent that branch throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_uti_agent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUtiAgentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.changeState;
      TextView changeState = ViewBindings.findChildViewById(rootView, id);
      if (changeState == null) {
        break missingId;
      }

      id = R.id.edit_address;
      EditText editAddress = ViewBindings.findChildViewById(rootView, id);
      if (editAddress == null) {
        break missingId;
      }

      id = R.id.edit_postcode;
      EditText editPostcode = ViewBindings.findChildViewById(rootView, id);
      if (editPostcode == null) {
        break missingId;
      }

      id = R.id.emailId;
      TextView emailId = ViewBindings.findChildViewById(rootView, id);
      if (emailId == null) {
        break missingId;
      }

      id = R.id.lyr_bottom;
      RelativeLayout lyrBottom = ViewBindings.findChildViewById(rootView, id);
      if (lyrBottom == null) {
        break missingId;
      }

      // No lookup here: the root fills this slot directly. The cast means a root that is not a
      // RelativeLayout throws ClassCastException at this point, after the first six lookups have
      // succeeded. A missing id among those six, such as back, would be reported first as a
      // NullPointerException.
      RelativeLayout parentLl = (RelativeLayout) rootView;

      id = R.id.phoneNo;
      TextView phoneNo = ViewBindings.findChildViewById(rootView, id);
      if (phoneNo == null) {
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

      id = R.id.retailerId;
      TextView retailerId = ViewBindings.findChildViewById(rootView, id);
      if (retailerId == null) {
        break missingId;
      }

      id = R.id.rl_toolbar;
      RelativeLayout rlToolbar = ViewBindings.findChildViewById(rootView, id);
      if (rlToolbar == null) {
        break missingId;
      }

      id = R.id.selectedState;
      TextView selectedState = ViewBindings.findChildViewById(rootView, id);
      if (selectedState == null) {
        break missingId;
      }

      id = R.id.stateArea;
      LinearLayout stateArea = ViewBindings.findChildViewById(rootView, id);
      if (stateArea == null) {
        break missingId;
      }

      id = R.id.status_layout;
      MaterialCardView statusLayout = ViewBindings.findChildViewById(rootView, id);
      if (statusLayout == null) {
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

      id = R.id.tvAc;
      TextView tvAc = ViewBindings.findChildViewById(rootView, id);
      if (tvAc == null) {
        break missingId;
      }

      id = R.id.tvBank;
      TextView tvBank = ViewBindings.findChildViewById(rootView, id);
      if (tvBank == null) {
        break missingId;
      }

      id = R.id.tvIfsc;
      TextView tvIfsc = ViewBindings.findChildViewById(rootView, id);
      if (tvIfsc == null) {
        break missingId;
      }

      id = R.id.txtStatus;
      TextView txtStatus = ViewBindings.findChildViewById(rootView, id);
      if (txtStatus == null) {
        break missingId;
      }

      id = R.id.txt_user_name;
      TextView txtUserName = ViewBindings.findChildViewById(rootView, id);
      if (txtUserName == null) {
        break missingId;
      }

      // Reached only after all twenty-one lookups succeed; rootView is passed twice, once as the
      // root and once as parentLl.
      return new ActivityUtiAgentBinding((RelativeLayout) rootView, back, changeState, editAddress,
          editPostcode, emailId, lyrBottom, parentLl, phoneNo, proceedBtn, progressBar, retailerId,
          rlToolbar, selectedState, stateArea, statusLayout, title, toolbarr, tvAc, tvBank, tvIfsc,
          txtStatus, txtUserName);
    }
    // Reached only by a break. The message carries the resource name of the first missing id, for
    // example the full name of R.id.tvIfsc if only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
