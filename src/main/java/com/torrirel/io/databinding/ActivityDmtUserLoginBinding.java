/*
 * Binds the layout activity_dmt_user_login, whose root is a RelativeLayout, to an object holding
 * thirteen typed view references. Among them are a TextView mobileNumber and an EditText
 * mobileNumberEdit under separate ids, and a GifImageView named progressBar. A caller goes through
 * inflate, which creates the tree and forwards its root to bind, or calls bind on an existing
 * tree. bind finds each id under the root in a fixed sequence and throws at the first one missing.
 * As a result, a binding is only returned when all thirteen views are present.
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

public final class ActivityDmtUserLoginBinding implements ViewBinding {
  /**
   * Reached only through getRoot; bind ensures it is a RelativeLayout before any instance exists.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView animationView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView goToHome;

  @NonNull
  public final RelativeLayout lyrBottom;

  @NonNull
  public final TextView mobileNumber;

  @NonNull
  public final EditText mobileNumberEdit;

  @NonNull
  public final Button proceedBtn;

  @NonNull
  public final GifImageView progressBar;

  @NonNull
  public final RelativeLayout rlToolbar;

  @NonNull
  public final LinearLayout searchLocation;

  @NonNull
  public final TextView title;

  @NonNull
  public final LinearLayout toolbarr;

  @NonNull
  public final TextView tvContactName;

  /**
   * Private, so every instance comes from bind and each of the thirteen views has already been
   * found.
   */
  private ActivityDmtUserLoginBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView animationView, @NonNull ImageView back, @NonNull TextView goToHome,
      @NonNull RelativeLayout lyrBottom, @NonNull TextView mobileNumber,
      @NonNull EditText mobileNumberEdit, @NonNull Button proceedBtn,
      @NonNull GifImageView progressBar, @NonNull RelativeLayout rlToolbar,
      @NonNull LinearLayout searchLocation, @NonNull TextView title,
      @NonNull LinearLayout toolbarr, @NonNull TextView tvContactName) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.back = back;
    this.goToHome = goToHome;
    this.lyrBottom = lyrBottom;
    this.mobileNumber = mobileNumber;
    this.mobileNumberEdit = mobileNumberEdit;
    this.proceedBtn = proceedBtn;
    this.progressBar = progressBar;
    this.rlToolbar = rlToolbar;
    this.searchLocation = searchLocation;
    this.title = title;
    this.toolbarr = toolbarr;
    this.tvContactName = tvContactName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDmtUserLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the full form with no parent, which returns a detached root without parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDmtUserLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed so the result is the layout root itself. The given parent, if any, only
    // supplies layout params, and attaching happens on the next lines.
    View root = inflater.inflate(R.layout.activity_dmt_user_login, parent, false);
    if (attachToParent) {
      // With a null parent and attachToParent true, this throws a NullPointerException before bind
      // is reached.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDmtUserLoginBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // The sequence runs from animation_view to tvContactName. For example, if mobile_number and
    // mobileNumberEdit are both missing, mobile_number is checked first and is the one named, and
    // the later lookups are skipped.
    missingId: {
      id = R.id.animation_view;
      ImageView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.go_to_home;
      TextView goToHome = ViewBindings.findChildViewById(rootView, id);
      if (goToHome == null) {
        break missingId;
      }

      id = R.id.lyr_bottom;
      RelativeLayout lyrBottom = ViewBindings.findChildViewById(rootView, id);
      if (lyrBottom == null) {
        break missingId;
      }

      id = R.id.mobile_number;
      // mobile_number and mobileNumberEdit are two different ids, and both must be present for
      // bind to succeed.
      TextView mobileNumber = ViewBindings.findChildViewById(rootView, id);
      if (mobileNumber == null) {
        break missingId;
      }

      id = R.id.mobileNumberEdit;
      EditText mobileNumberEdit = ViewBindings.findChildViewById(rootView, id);
      if (mobileNumberEdit == null) {
        break missingId;
      }

      id = R.id.proceed_btn;
      Button proceedBtn = ViewBindings.findChildViewById(rootView, id);
      if (proceedBtn == null) {
        break missingId;
      }

      id = R.id.progressBar;
      // The lookup requires a GifImageView; a view of another class with this id fails on
      // assignment with a ClassCastException rather than through the missing-view path.
      GifImageView progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rl_toolbar;
      RelativeLayout rlToolbar = ViewBindings.findChildViewById(rootView, id);
      if (rlToolbar == null) {
        break missingId;
      }

      id = R.id.search_location;
      LinearLayout searchLocation = ViewBindings.findChildViewById(rootView, id);
      if (searchLocation == null) {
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

      id = R.id.tvContactName;
      TextView tvContactName = ViewBindings.findChildViewById(rootView, id);
      if (tvContactName == null) {
        break missingId;
      }

      // Only reached when all thirteen lookups found a view. The cast then requires the root to be
      // a RelativeLayout, and any other root type throws a ClassCastException here.
      return new ActivityDmtUserLoginBinding((RelativeLayout) rootView, animationView, back,
          goToHome, lyrBottom, mobileNumber, mobileNumberEdit, proceedBtn, progressBar, rlToolbar,
          searchLocation, title, toolbarr, tvContactName);
    }
    // The name has the form "package:type/entry". A missing mobile_number view gives "Missing
    // required view with ID: com.torrirel.io:id/mobile_number".
    String missingId = rootView.getResources().getResourceName(id);
    // The missing view is reported as a NullPointerException carrying the resource name, so
    // callers must catch that type to handle it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
