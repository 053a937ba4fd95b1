/*
 * Binds the activity_check_remitter layout, a RelativeLayout root with ten required children, to
 * typed final fields. Either inflate overload builds the tree and passes it to bind. bind looks up
 * the ten ids in a fixed order and calls the private constructor only if all are found. Otherwise
 * it throws, naming the first missing id, so a partly filled binding is never returned.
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

public final class ActivityCheckRemitterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final RelativeLayout lyrBottom;

  @NonNull
  public final EditText mobileNumberEdit;

  @NonNull
  public final Button proceedBtn;

  /**
   * Its type is GifImageView from the pl.droidsonroids.gif library, not
   * android.widget.ProgressBar, so ProgressBar methods do not apply to it.
   */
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
   * Private, so bind is the only way to get an instance, and bind has already checked every
   * argument for null before calling it.
   */
  private ActivityCheckRemitterBinding(@NonNull RelativeLayout rootView, @NonNull ImageView back,
      @NonNull RelativeLayout lyrBottom, @NonNull EditText mobileNumberEdit,
      @NonNull Button proceedBtn, @NonNull GifImageView progressBar,
      @NonNull RelativeLayout rlToolbar, @NonNull LinearLayout searchLocation,
      @NonNull TextView title, @NonNull LinearLayout toolbarr, @NonNull TextView tvContactName) {
    this.rootView = rootView;
    this.back = back;
    this.lyrBottom = lyrBottom;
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
  public static ActivityCheckRemitterBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root's layout_ attributes are not turned into layout params, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCheckRemitterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false. A given parent then only supplies layout params,
    // and attaching happens below, so the returned root is the inflated view and not the parent.
    View root = inflater.inflate(R.layout.activity_check_remitter, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCheckRemitterBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.lyr_bottom;
      RelativeLayout lyrBottom = ViewBindings.findChildViewById(rootView, id);
      if (lyrBottom == null) {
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

      // The cast requires the inflated root to be a RelativeLayout; any other root type throws
      // ClassCastException here, after all lookups have succeeded.
      return new ActivityCheckRemitterBinding((RelativeLayout) rootView, back, lyrBottom,
          mobileNumberEdit, proceedBtn, progressBar, rlToolbar, searchLocation, title, toolbarr,
          tvContactName);
    }
    // getResourceName gives the id in package:type/entry form. If both back and title are missing,
    // the message ends in id/back, because back is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
