package com.torrirel.io.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrirel.io.R;

/**
 * Binding for R.layout.activity_reports, the menu of report rows. Every field is non-null once
 * bind returns.
 */
public final class ActivityReportsBinding implements ViewBinding {
  /**
   * The outer view of the layout. The cast in bind requires the layout's root element to be a
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout aepsReport;

  @NonNull
  public final RelativeLayout aepsWalletSettReport;

  @NonNull
  public final RelativeLayout apiReport;

  @NonNull
  public final ImageView back;

  @NonNull
  public final RelativeLayout dmtReport;

  @NonNull
  public final RelativeLayout panCardReoprt;

  @NonNull
  public final RelativeLayout rechargeReport;

  @NonNull
  public final RelativeLayout walletSettReport;

  /**
   * Private so that instances come only from bind, which has already checked each view for null.
   */
  private ActivityReportsBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout aepsReport,
      @NonNull RelativeLayout aepsWalletSettReport, @NonNull RelativeLayout apiReport,
      @NonNull ImageView back, @NonNull RelativeLayout dmtReport,
      @NonNull RelativeLayout panCardReoprt, @NonNull RelativeLayout rechargeReport,
      @NonNull RelativeLayout walletSettReport) {
    this.rootView = rootView;
    this.aepsReport = aepsReport;
    this.aepsWalletSettReport = aepsWalletSettReport;
    this.apiReport = apiReport;
    this.back = back;
    this.dmtReport = dmtReport;
    this.panCardReoprt = panCardReoprt;
    this.rechargeReport = rechargeReport;
    this.walletSettReport = walletSettReport;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so layout parameters declared on the root element are not resolved
   * against any container.
   */
  @NonNull
  public static ActivityReportsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, or addView throws a
   * NullPointerException.
   */
  @NonNull
  public static ActivityReportsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters; attaching is left to the flag below.
    View root = inflater.inflate(R.layout.activity_reports, parent, false);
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
  public static ActivityReportsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.aepsReport;
      RelativeLayout aepsReport = ViewBindings.findChildViewById(rootView, id);
      if (aepsReport == null) {
        break missingId;
      }

      id = R.id.aepsWalletSettReport;
      RelativeLayout aepsWalletSettReport = ViewBindings.findChildViewById(rootView, id);
      if (aepsWalletSettReport == null) {
        break missingId;
      }

      id = R.id.apiReport;
      RelativeLayout apiReport = ViewBindings.findChildViewById(rootView, id);
      if (apiReport == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.dmtReport;
      RelativeLayout dmtReport = ViewBindings.findChildViewById(rootView, id);
      if (dmtReport == null) {
        break missingId;
      }

      id = R.id.panCardReoprt;
      RelativeLayout panCardReoprt = ViewBindings.findChildViewById(rootView, id);
      if (panCardReoprt == null) {
        break missingId;
      }

      id = R.id.rechargeReport;
      RelativeLayout rechargeReport = ViewBindings.findChildViewById(rootView, id);
      if (rechargeReport == null) {
        break missingId;
      }

      id = R.id.walletSettReport;
      RelativeLayout walletSettReport = ViewBindings.findChildViewById(rootView, id);
      if (walletSettReport == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a LinearLayout, for example when the root
      // of another layout is passed in.
      return new ActivityReportsBinding((LinearLayout) rootView, aepsReport, aepsWalletSettReport,
          apiReport, back, dmtReport, panCardReoprt, rechargeReport, walletSettReport);
    }
    // Turns the numeric id into its resource name, in the form package:id/name, so the message
    // names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
