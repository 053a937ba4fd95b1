package com.torrirel.io.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrirel.io.R;

/**
 * Binding for R.layout.activity_pan_card_reports: a back arrow and two report rows (UTI coupons
 * and instant PAN).
 */
public final class ActivityPanCardReportsBinding implements ViewBinding {
  /**
   * The outer view of the layout. The cast in bind requires the layout's root element to be a
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final RelativeLayout instantPanR;

  @NonNull
  public final RelativeLayout utiCouponR;

  /**
   * Private so that instances come only from bind, which has already checked each view for null.
   */
  private ActivityPanCardReportsBinding(@NonNull RelativeLayout rootView, @NonNull ImageView back,
      @NonNull RelativeLayout instantPanR, @NonNull RelativeLayout utiCouponR) {
    this.rootView = rootView;
    this.back = back;
    this.instantPanR = instantPanR;
    this.utiCouponR = utiCouponR;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so layout parameters declared on the root element are not resolved
   * against any container.
   */
  @NonNull
  public static ActivityPanCardReportsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, or addView throws a
   * NullPointerException.
   */
  @NonNull
  public static ActivityPanCardReportsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters; attaching is left to the flag below.
    View root = inflater.inflate(R.layout.activity_pan_card_reports, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required view under rootView and throws if any is absent. When several are
   * missing, the order of lookups in this block decides which name the exception reports.
   */
  @NonNull
  public static ActivityPanCardReportsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.instantPanR;
      RelativeLayout instantPanR = ViewBindings.findChildViewById(rootView, id);
      if (instantPanR == null) {
        break missingId;
      }

      id = R.id.utiCouponR;
      RelativeLayout utiCouponR = ViewBindings.findChildViewById(rootView, id);
      if (utiCouponR == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a RelativeLayout, for example when the root
      // of another layout is passed in.
      return new ActivityPanCardReportsBinding((RelativeLayout) rootView, back, instantPanR,
          utiCouponR);
    }
    // Turns the numeric id into its resource name, in the form package:id/name, so the message
    // names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
