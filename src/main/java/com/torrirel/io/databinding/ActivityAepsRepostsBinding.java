/*
 * Maps the activity_aeps_reposts layout onto typed fields: a toolbar with a back image and title,
 * a report label, and three RelativeLayout entries. inflate creates the tree and hands it to bind.
 * bind finds eight child views by id, stopping at the first missing one. It then either builds an
 * instance around the RelativeLayout root or throws with that id's resource name. Every public
 * field of a returned instance is therefore non-null.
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

public final class ActivityAepsRepostsBinding implements ViewBinding {
  /**
   * Layout root exposed by getRoot; bind's cast ensures it is a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout aadhaarPay;

  @NonNull
  public final ImageView back;

  @NonNull
  public final RelativeLayout cashWithdrawal;

  @NonNull
  public final RelativeLayout microAtm;

  @NonNull
  public final TextView report;

  @NonNull
  public final RelativeLayout rlToolbar;

  @NonNull
  public final TextView title;

  @NonNull
  public final LinearLayout toolbarr;

  /**
   * Private, so instances exist only through bind and never hold a null view.
   */
  private ActivityAepsRepostsBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout aadhaarPay, @NonNull ImageView back,
      @NonNull RelativeLayout cashWithdrawal, @NonNull RelativeLayout microAtm,
      @NonNull TextView report, @NonNull RelativeLayout rlToolbar, @NonNull TextView title,
      @NonNull LinearLayout toolbarr) {
    this.rootView = rootView;
    this.aadhaarPay = aadhaarPay;
    this.back = back;
    this.cashWithdrawal = cashWithdrawal;
    this.microAtm = microAtm;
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
  public static ActivityAepsRepostsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching; the caller adds the returned root wherever
    // it is needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAepsRepostsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the result is the layout root and not parent. Attachment, if
    // requested, happens on the next step.
    View root = inflater.inflate(R.layout.activity_aeps_reposts, parent, false);
    // Requires a non-null parent when attachToParent is true, since addView is invoked on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAepsRepostsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup sets id first, so breaking out of this block leaves id equal to the view that
    // was missing. For example, an absent microAtm view stops binding with R.id.microAtm before
    // report is looked up.
    missingId: {
      id = R.id.aadhaarPay;
      RelativeLayout aadhaarPay = ViewBindings.findChildViewById(rootView, id);
      if (aadhaarPay == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.cashWithdrawal;
      RelativeLayout cashWithdrawal = ViewBindings.findChildViewById(rootView, id);
      if (cashWithdrawal == null) {
        break missingId;
      }

      id = R.id.microAtm;
      RelativeLayout microAtm = ViewBindings.findChildViewById(rootView, id);
      if (microAtm == null) {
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

      // Executed only when all eight views were found. Casting the root throws ClassCastException
      // if it is not a RelativeLayout.
      return new ActivityAepsRepostsBinding((RelativeLayout) rootView, aadhaarPay, back,
          cashWithdrawal, microAtm, report, rlToolbar, title, toolbarr);
    }
    // Builds the message from the resource name of the last id tried, which is the one whose
    // lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
