/*
 * Binds the eight child views of the activity_recharge_reports layout to typed final fields, with
 * a RelativeLayout as the top-level view that getRoot returns. Instances come only from bind,
 * called either directly on an existing tree or through an inflate method that inflates the layout
 * first. bind checks each id in order and throws on the first one that is missing.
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

public final class ActivityRechargeReportsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final RelativeLayout dthLl;

  @NonNull
  public final RelativeLayout electricityLl;

  @NonNull
  public final RelativeLayout prePostRecharge;

  @NonNull
  public final TextView report;

  @NonNull
  public final RelativeLayout rlToolbar;

  @NonNull
  public final TextView title;

  @NonNull
  public final LinearLayout toolbarr;

  /**
   * Three RelativeLayout parameters sit next to each other, so the call in bind must keep the same
   * order to put each view in its own field.
   */
  private ActivityRechargeReportsBinding(@NonNull RelativeLayout rootView, @NonNull ImageView back,
      @NonNull RelativeLayout dthLl, @NonNull RelativeLayout electricityLl,
      @NonNull RelativeLayout prePostRecharge, @NonNull TextView report,
      @NonNull RelativeLayout rlToolbar, @NonNull TextView title, @NonNull LinearLayout toolbarr) {
    this.rootView = rootView;
    this.back = back;
    this.dthLl = dthLl;
    this.electricityLl = electricityLl;
    this.prePostRecharge = prePostRecharge;
    this.report = report;
    this.rlToolbar = rlToolbar;
    this.title = title;
    this.toolbarr = toolbarr;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRechargeReportsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is left detached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRechargeReportsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the inflated root, not the parent, comes back for bind. A
    // requested attach is then done with addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_recharge_reports, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRechargeReportsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // id is set before each lookup, so a break leaves it naming the failed view. With back present
    // and dth_ll missing, the block exits with id equal to R.id.dth_ll.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.dth_ll;
      RelativeLayout dthLl = ViewBindings.findChildViewById(rootView, id);
      if (dthLl == null) {
        break missingId;
      }

      id = R.id.electricity_ll;
      RelativeLayout electricityLl = ViewBindings.findChildViewById(rootView, id);
      if (electricityLl == null) {
        break missingId;
      }

      id = R.id.pre_post_recharge;
      RelativeLayout prePostRecharge = ViewBindings.findChildViewById(rootView, id);
      if (prePostRecharge == null) {
        break missingId;
      }

      id = R.id.report;
      TextView report = ViewBindings.findChildViewById(rootView, id);
      if (report == null) {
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

      return new ActivityRechargeReportsBinding((RelativeLayout) rootView, back, dthLl,
          electricityLl, prePostRecharge, report, rlToolbar, title, toolbarr);
    }
    // Runs only after a break; the resource name makes the NullPointerException message show which
    // view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
