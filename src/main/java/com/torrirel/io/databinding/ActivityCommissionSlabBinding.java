/*
 * Binds the activity_commission_slab layout to final fields: six RelativeLayout entries whose ids
 * end in Slab, a back image, a report text, the toolbar views and the title. inflate builds the
 * tree and hands it to bind. bind resolves eleven ids one after another and only then builds the
 * binding through the private constructor. A single missing id aborts the whole bind with an
 * exception that names it, so callers get either every view or none.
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

public final class ActivityCommissionSlabBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The six fields ending in Slab are all RelativeLayout containers. Their children are not bound
   * here, so they can be reached only through these parents.
   */
  @NonNull
  public final RelativeLayout aadharPeySlab;

  @NonNull
  public final RelativeLayout aepsSlab;

  @NonNull
  public final ImageView back;

  @NonNull
  public final RelativeLayout dmtSlab;

  @NonNull
  public final RelativeLayout mAtmSlab;

  @NonNull
  public final RelativeLayout panCardSlab;

  @NonNull
  public final RelativeLayout payoutSlab;

  @NonNull
  public final TextView report;

  @NonNull
  public final RelativeLayout rlToolbar;

  @NonNull
  public final TextView title;

  @NonNull
  public final LinearLayout toolbarr;

  /**
   * Parameter order follows the alphabetical order of the ids, which bind also uses for its
   * lookups. Swapping two arguments of the same type, such as two RelativeLayouts, would still
   * compile.
   */
  private ActivityCommissionSlabBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout aadharPeySlab, @NonNull RelativeLayout aepsSlab,
      @NonNull ImageView back, @NonNull RelativeLayout dmtSlab, @NonNull RelativeLayout mAtmSlab,
      @NonNull RelativeLayout panCardSlab, @NonNull RelativeLayout payoutSlab,
      @NonNull TextView report, @NonNull RelativeLayout rlToolbar, @NonNull TextView title,
      @NonNull LinearLayout toolbarr) {
    this.rootView = rootView;
    this.aadharPeySlab = aadharPeySlab;
    this.aepsSlab = aepsSlab;
    this.back = back;
    this.dmtSlab = dmtSlab;
    this.mAtmSlab = mAtmSlab;
    this.panCardSlab = panCardSlab;
    this.payoutSlab = payoutSlab;
    this.report = report;
    this.rlToolbar = rlToolbar;
    this.title = title;
    this.toolbarr = toolbarr;
  }

  /**
   * Narrows the ViewBinding return type to RelativeLayout, so callers can use RelativeLayout
   * methods on the root without casting.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCommissionSlabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCommissionSlabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params for the root
    // from the parent's type, and addView below then uses them.
    View root = inflater.inflate(R.layout.activity_commission_slab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCommissionSlabBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // The label wraps every lookup, so a break skips the return and falls through to the error
    // path below; reaching the return means no break was taken.
    missingId: {
      id = R.id.aadharPeySlab;
      RelativeLayout aadharPeySlab = ViewBindings.findChildViewById(rootView, id);
      if (aadharPeySlab == null) {
        break missingId;
      }

      id = R.id.aepsSlab;
      RelativeLayout aepsSlab = ViewBindings.findChildViewById(rootView, id);
      if (aepsSlab == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.dmtSlab;
      RelativeLayout dmtSlab = ViewBindings.findChildViewById(rootView, id);
      if (dmtSlab == null) {
        break missingId;
      }

      id = R.id.mAtmSlab;
      RelativeLayout mAtmSlab = ViewBindings.findChildViewById(rootView, id);
      if (mAtmSlab == null) {
        break missingId;
      }

      id = R.id.panCardSlab;
      RelativeLayout panCardSlab = ViewBindings.findChildViewById(rootView, id);
      if (panCardSlab == null) {
        break missingId;
      }

      id = R.id.payoutSlab;
      RelativeLayout payoutSlab = ViewBindings.findChildViewById(rootView, id);
      if (payoutSlab == null) {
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

      return new ActivityCommissionSlabBinding((RelativeLayout) rootView, aadharPeySlab, aepsSlab,
          back, dmtSlab, mAtmSlab, panCardSlab, payoutSlab, report, rlToolbar, title, toolbarr);
    }
    // Missing ids are reported one at a time: with aepsSlab and report both absent, only aepsSlab
    // appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
