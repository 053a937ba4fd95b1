/*
 * Binds the activity_mobile_type layout, whose root is a LinearLayout, to typed final fields for
 * its toolbar views and its postpaid and prepaid views. inflate produces the root and hands it to
 * bind. bind resolves each id in turn and throws at the first one it cannot find. Otherwise it
 * builds an immutable binding through the private constructor.
 */
package com.torrirel.io.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrirel.io.R;

public final class ActivityMobileTypeBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the root to LinearLayout, so the layout must keep that
   * top-level type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final LinearLayout postpaid;

  @NonNull
  public final ImageView postpaidImg;

  @NonNull
  public final TextView postpaidTV;

  @NonNull
  public final LinearLayout prepaid;

  @NonNull
  public final ImageView prepaidImg;

  @NonNull
  public final RelativeLayout rlToolbar;

  @NonNull
  public final TextView title;

  @NonNull
  public final LinearLayout toolbarr;

  /**
   * Only bind calls this, after confirming that all nine child views exist.
   */
  private ActivityMobileTypeBinding(@NonNull LinearLayout rootView, @NonNull ImageView back,
      @NonNull LinearLayout postpaid, @NonNull ImageView postpaidImg,
      @NonNull TextView postpaidTV, @NonNull LinearLayout prepaid, @NonNull ImageView prepaidImg,
      @NonNull RelativeLayout rlToolbar, @NonNull TextView title, @NonNull LinearLayout toolbarr) {
    this.rootView = rootView;
    this.back = back;
    this.postpaid = postpaid;
    this.postpaidImg = postpaidImg;
    this.postpaidTV = postpaidTV;
    this.prepaid = prepaid;
    this.prepaidImg = prepaidImg;
    this.rlToolbar = rlToolbar;
    this.title = title;
    this.toolbarr = toolbarr;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMobileTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMobileTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here, so bind receives the layout root. Adding it to the parent is
    // done separately below, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_mobile_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMobileTypeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup assigns id before testing the result, so breaking out of the block leaves id
    // pointing at the missing view. Example: if postpaidTV were absent, back, postpaid and
    // postpaidImg pass, id is set to R.id.postpaidTV, and the exception names postpaidTV. prepaid
    // and the later ids are never checked.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.postpaid;
      LinearLayout postpaid = ViewBindings.findChildViewById(rootView, id);
      if (postpaid == null) {
        break missingId;
      }

      id = R.id.postpaidImg;
      ImageView postpaidImg = ViewBindings.findChildViewById(rootView, id);
      if (postpaidImg == null) {
        break missingId;
      }

      id = R.id.postpaidTV;
      TextView postpaidTV = ViewBindings.findChildViewById(rootView, id);
      if (postpaidTV == null) {
        break missingId;
      }

      id = R.id.prepaid;
      LinearLayout prepaid = ViewBindings.findChildViewById(rootView, id);
      if (prepaid == null) {
        break missingId;
      }

      id = R.id.prepaidImg;
      ImageView prepaidImg = ViewBindings.findChildViewById(rootView, id);
      if (prepaidImg == null) {
        break missingId;
      }

      id = R.id.rl_toolbar;
      RelativeLayout rlToolbar = ViewBindings.findChildViewById(rootView, id);
      if (rlToolbar == null) {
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

      // Runs only when every lookup succeeded. A layout root that is not a LinearLayout fails this
      // cast with ClassCastException.
      return new ActivityMobileTypeBinding((LinearLayout) rootView, back, postpaid, postpaidImg,
          postpaidTV, prepaid, prepaidImg, rlToolbar, title, toolbarr);
    }
    // Converts the numeric id to its resource name for the error message. A missing view is
    // therefore always reported as NullPointerException with that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
