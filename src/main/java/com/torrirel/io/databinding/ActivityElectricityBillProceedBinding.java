/*
 * Holds typed references to the views of the activity_electricity_bill_proceed layout, so callers
 * reach each view through a field instead of looking it up by id. Either inflate overload builds
 * the view tree and passes its root to bind. Callers that already have an inflated tree can call
 * bind directly. bind finds each required child and passes all of them to the private constructor,
 * so an instance exists only when every lookup succeeded, and its fields never change after that.
 * A missing view makes bind throw a NullPointerException that names the view's resource id, rather
 * than return a partly filled object.
 */
package com.torrirel.io.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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

public final class ActivityElectricityBillProceedBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns the RelativeLayout type rather than a
   * plain View.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView amount;

  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView billAmount;

  @NonNull
  public final TextView billDate;

  @NonNull
  public final TextView billerTitle;

  @NonNull
  public final TextView consumerName;

  @NonNull
  public final TextView dueDate;

  @NonNull
  public final ImageView image;

  @NonNull
  public final RelativeLayout lyrBottom;

  @NonNull
  public final MaterialCardView menu;

  /**
   * Not looked up by id: bind fills it with the root view itself, so it is the same object that
   * getRoot returns.
   */
  @NonNull
  public final RelativeLayout parentLl;

  @NonNull
  public final Button proceedBtn;

  @NonNull
  public final GifImageView progressBar;

  @NonNull
  public final TextView report;

  @NonNull
  public final RelativeLayout rlToolbar;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView title1;

  @NonNull
  public final LinearLayout toolbarr;

  /**
   * Private, so bind is the only way to create an instance, and it calls this only after every
   * lookup has succeeded. The constructor just stores the references.
   */
  private ActivityElectricityBillProceedBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView amount, @NonNull ImageView back, @NonNull TextView billAmount,
      @NonNull TextView billDate, @NonNull TextView billerTitle, @NonNull TextView consumerName,
      @NonNull TextView dueDate, @NonNull ImageView image, @NonNull RelativeLayout lyrBottom,
      @NonNull MaterialCardView menu, @NonNull RelativeLayout parentLl, @NonNull Button proceedBtn,
      @NonNull GifImageView progressBar, @NonNull TextView report, @NonNull RelativeLayout rlToolbar,
      @NonNull TextView title, @NonNull TextView title1, @NonNull LinearLayout toolbarr) {
    this.rootView = rootView;
    this.amount = amount;
    this.back = back;
    this.billAmount = billAmount;
    this.billDate = billDate;
    this.billerTitle = billerTitle;
    this.consumerName = consumerName;
    this.dueDate = dueDate;
    this.image = image;
    this.lyrBottom = lyrBottom;
    this.menu = menu;
    this.parentLl = parentLl;
    this.proceedBtn = proceedBtn;
    this.progressBar = progressBar;
    this.report = report;
    this.rlToolbar = rlToolbar;
    this.title = title;
    this.title1 = title1;
    this.toolbarr = toolbarr;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityElectricityBillProceedBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root gets no layout params from a container and is attached to
    // nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityElectricityBillProceedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params that suit it, but attaching is
    // always left to the next step. When attachToParent is true the parent must be non-null,
    // because addView is called on it.
    View root = inflater.inflate(R.layout.activity_electricity_bill_proceed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityElectricityBillProceedBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // A break skips the return and falls through to the error path, with id still holding the
    // lookup that failed. Reaching the end of the block returns the binding, so the code after the
    // block runs only on failure.
    missingId: {
      id = R.id.amount;
      // Lookups run in field order, so when several views are missing, only the first one in this
      // sequence is named in the exception.
      TextView amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.billAmount;
      TextView billAmount = ViewBindings.findChildViewById(rootView, id);
      if (billAmount == null) {
        break missingId;
      }

      id = R.id.billDate;
      TextView billDate = ViewBindings.findChildViewById(rootView, id);
      if (billDate == null) {
        break missingId;
      }

      id = R.id.billerTitle;
      TextView billerTitle = ViewBindings.findChildViewById(rootView, id);
      if (billerTitle == null) {
        break missingId;
      }

      id = R.id.consumerName;
      TextView consumerName = ViewBindings.findChildViewById(rootView, id);
      if (consumerName == null) {
        break missingId;
      }

      id = R.id.dueDate;
      TextView dueDate = ViewBindings.findChildViewById(rootView, id);
      if (dueDate == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.lyr_bottom;
      RelativeLayout lyrBottom = ViewBindings.findChildViewById(rootView, id);
      if (lyrBottom == null) {
        break missingId;
      }

      id = R.id.menu;
      MaterialCardView menu = ViewBindings.findChildViewById(rootView, id);
      if (menu == null) {
        break missingId;
      }

      // The root is cast here and again at the constructor call. A root that is not a
      // RelativeLayout therefore ends in a ClassCastException, not the missing-view error.
      RelativeLayout parentLl = (RelativeLayout) rootView;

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

      id = R.id.title1;
      TextView title1 = ViewBindings.findChildViewById(rootView, id);
      if (title1 == null) {
        break missingId;
      }

      id = R.id.toolbarr;
      LinearLayout toolbarr = ViewBindings.findChildViewById(rootView, id);
      if (toolbarr == null) {
        break missingId;
      }

      // Seventeen views come from lookups and parentLl is the root, so the constructor receives
      // eighteen references plus the root.
      return new ActivityElectricityBillProceedBinding((RelativeLayout) rootView, amount, back,
          billAmount, billDate, billerTitle, consumerName, dueDate, image, lyrBottom, menu,
          parentLl, proceedBtn, progressBar, report, rlToolbar, title, title1, toolbarr);
    }
    // getResourceName turns the integer id into its full name. If the proceed_btn lookup fails,
    // for example, the message ends with com.torrirel.io:id/proceed_btn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
