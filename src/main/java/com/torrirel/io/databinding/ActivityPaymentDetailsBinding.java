package com.torrirel.io.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrirel.io.R;

/**
 * Holds the views of the activity_payment_details layout: wallet and AePS balances and the add
 * money button.
 */
public final class ActivityPaymentDetailsBinding implements ViewBinding {
  /**
   * The outer view of the layout. The cast in bind requires the layout's root element to be a
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView aepsbal;

  @NonNull
  public final ImageView back;

  @NonNull
  public final Button btnAddMoney;

  @NonNull
  public final TextView walletbal;

  /**
   * Private so that instances come only from bind, which has already checked each view for null.
   */
  private ActivityPaymentDetailsBinding(@NonNull LinearLayout rootView, @NonNull TextView aepsbal,
      @NonNull ImageView back, @NonNull Button btnAddMoney, @NonNull TextView walletbal) {
    this.rootView = rootView;
    this.aepsbal = aepsbal;
    this.back = back;
    this.btnAddMoney = btnAddMoney;
    this.walletbal = walletbal;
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
  public static ActivityPaymentDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, or addView throws a
   * NullPointerException.
   */
  @NonNull
  public static ActivityPaymentDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters; attaching is left to the flag below.
    View root = inflater.inflate(R.layout.activity_payment_details, parent, false);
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
  public static ActivityPaymentDetailsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.aepsbal;
      TextView aepsbal = ViewBindings.findChildViewById(rootView, id);
      if (aepsbal == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.btnAddMoney;
      Button btnAddMoney = ViewBindings.findChildViewById(rootView, id);
      if (btnAddMoney == null) {
        break missingId;
      }

      id = R.id.walletbal;
      TextView walletbal = ViewBindings.findChildViewById(rootView, id);
      if (walletbal == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a LinearLayout, for example when the root
      // of another layout is passed in.
      return new ActivityPaymentDetailsBinding((LinearLayout) rootView, aepsbal, back, btnAddMoney,
          walletbal);
    }
    // Turns the numeric id into its resource name, in the form package:id/name, so the message
    // names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
