/*
 * Binds the activity_electricity_bill layout, rooted at a RelativeLayout, to twenty-four typed
 * fields: mostly TextViews, plus an EditText, a Button, a GifImageView, a CardView and a
 * MaterialCardView. inflate builds the view tree and passes it to bind, which looks up
 * twenty-three child IDs in order and takes parentLl from the root itself. Any missing ID aborts
 * with a NullPointerException naming it. Otherwise the private constructor stores every view once,
 * making rootView and parentLl the same object.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrirel.io.R;
import com.google.android.material.card.MaterialCardView;

import pl.droidsonroids.gif.GifImageView;

public final class ActivityElectricityBillBinding implements ViewBinding {
  /**
   * Same object as parentLl; getRoot returns it typed as RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView bilNo;

  @NonNull
  public final TextView billDate;

  @NonNull
  public final TextView billerName;

  @NonNull
  public final TextView changeBiller;

  @NonNull
  public final TextView dueAmount;

  @NonNull
  public final TextView dueData;

  @NonNull
  public final EditText editKNumber;

  @NonNull
  public final RelativeLayout lyrBottom;

  /**
   * A CardView under the ID parent; unrelated to the parent argument of inflate, which is the
   * container for the whole tree.
   */
  @NonNull
  public final CardView parent;

  /**
   * Not looked up: bind assigns the root view here, so this field and getRoot() return one object.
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

  /**
   * Typed MaterialCardView, a CardView subclass; the found view must be that class or bind throws
   * ClassCastException.
   */
  @NonNull
  public final MaterialCardView statusLayout;

  @NonNull
  public final TextView title;

  @NonNull
  public final LinearLayout toolbarr;

  @NonNull
  public final TextView tvAc;

  @NonNull
  public final TextView tvBank;

  @NonNull
  public final TextView tvBranchName;

  @NonNull
  public final TextView tvIfsc;

  @NonNull
  public final TextView txtStatus;

  @NonNull
  public final TextView txtUserName;

  /**
   * Receives the root twice, as rootView and as parentLl; takes twenty-five parameters in field
   * order and is called only from bind.
   */
  private ActivityElectricityBillBinding(@NonNull RelativeLayout rootView, @NonNull ImageView back,
      @NonNull TextView bilNo, @NonNull TextView billDate, @NonNull TextView billerName,
      @NonNull TextView changeBiller, @NonNull TextView dueAmount, @NonNull TextView dueData,
      @NonNull EditText editKNumber, @NonNull RelativeLayout lyrBottom, @NonNull CardView parent,
      @NonNull RelativeLayout parentLl, @NonNull Button proceedBtn,
      @NonNull GifImageView progressBar, @NonNull TextView report, @NonNull RelativeLayout rlToolbar,
      @NonNull MaterialCardView statusLayout, @NonNull TextView title,
      @NonNull LinearLayout toolbarr, @NonNull TextView tvAc, @NonNull TextView tvBank,
      @NonNull TextView tvBranchName, @NonNull TextView tvIfsc, @NonNull TextView txtStatus,
      @NonNull TextView txtUserName) {
    this.rootView = rootView;
    this.back = back;
    this.bilNo = bilNo;
    this.billDate = billDate;
    this.billerName = billerName;
    this.changeBiller = changeBiller;
    this.dueAmount = dueAmount;
    this.dueData = dueData;
    this.editKNumber = editKNumber;
    this.lyrBottom = lyrBottom;
    this.parent = parent;
    this.parentLl = parentLl;
    this.proceedBtn = proceedBtn;
    this.progressBar = progressBar;
    this.report = report;
    this.rlToolbar = rlToolbar;
    this.statusLayout = statusLayout;
    this.title = title;
    this.toolbarr = toolbarr;
    this.tvAc = tvAc;
    this.tvBank = tvBank;
    this.tvBranchName = tvBranchName;
    this.tvIfsc = tvIfsc;
    this.txtStatus = txtStatus;
    this.txtUserName = txtUserName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityElectricityBillBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityElectricityBillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent argument only supplies layout params since attachToRoot is false. Attaching
    // through addView afterwards keeps root pointing at the inflated RelativeLayout that bind
    // needs.
    View root = inflater.inflate(R.layout.activity_electricity_bill, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityElectricityBillBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      // Lookups follow this order, so when several views are missing only the earliest is
      // reported: with both back and txt_user_name absent, the message names back.
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.bilNo;
      TextView bilNo = ViewBindings.findChildViewById(rootView, id);
      if (bilNo == null) {
        break missingId;
      }

      id = R.id.billDate;
      TextView billDate = ViewBindings.findChildViewById(rootView, id);
      if (billDate == null) {
        break missingId;
      }

      // Looked up under biller_Name; the layout's ID must keep that capitalisation, since resource
      // IDs are case-sensitive.
      id = R.id.biller_Name;
      TextView billerName = ViewBindings.findChildViewById(rootView, id);
      if (billerName == null) {
        break missingId;
      }

      id = R.id.changeBiller;
      TextView changeBiller = ViewBindings.findChildViewById(rootView, id);
      if (changeBiller == null) {
        break missingId;
      }

      id = R.id.dueAmount;
      TextView dueAmount = ViewBindings.findChildViewById(rootView, id);
      if (dueAmount == null) {
        break missingId;
      }

      id = R.id.dueData;
      TextView dueData = ViewBindings.findChildViewById(rootView, id);
      if (dueData == null) {
        break missingId;
      }

      id = R.id.editKNumber;
      EditText editKNumber = ViewBindings.findChildViewById(rootView, id);
      if (editKNumber == null) {
        break missingId;
      }

      id = R.id.lyr_bottom;
      RelativeLayout lyrBottom = ViewBindings.findChildViewById(rootView, id);
      if (lyrBottom == null) {
        break missingId;
      }

      id = R.id.parent;
      // Cast to CardView on assignment; a view of another class under parent fails with
      // ClassCastException, not the null branch.
      CardView parent = ViewBindings.findChildViewById(rootView, id);
      if (parent == null) {
        break missingId;
      }

      // The root is used as parentLl without a search, because findChildViewById only scans below
      // the root; the cast fails if bind gets a view that is not a RelativeLayout.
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

      id = R.id.status_layout;
      // A plain CardView under status_layout would be found, but the cast to MaterialCardView
      // would throw.
      MaterialCardView statusLayout = ViewBindings.findChildViewById(rootView, id);
      if (statusLayout == null) {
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

      id = R.id.tvAc;
      TextView tvAc = ViewBindings.findChildViewById(rootView, id);
      if (tvAc == null) {
        break missingId;
      }

      id = R.id.tvBank;
      TextView tvBank = ViewBindings.findChildViewById(rootView, id);
      if (tvBank == null) {
        break missingId;
      }

      id = R.id.tvBranchName;
      TextView tvBranchName = ViewBindings.findChildViewById(rootView, id);
      if (tvBranchName == null) {
        break missingId;
      }

      id = R.id.tvIfsc;
      TextView tvIfsc = ViewBindings.findChildViewById(rootView, id);
      if (tvIfsc == null) {
        break missingId;
      }

      id = R.id.txtStatus;
      TextView txtStatus = ViewBindings.findChildViewById(rootView, id);
      if (txtStatus == null) {
        break missingId;
      }

      id = R.id.txt_user_name;
      // Last of the twenty-three lookups; once it passes, every field argument below is non-null.
      TextView txtUserName = ViewBindings.findChildViewById(rootView, id);
      if (txtUserName == null) {
        break missingId;
      }

      // rootView is cast to RelativeLayout a second time for the first argument; both casts yield
      // the same reference.
      return new ActivityElectricityBillBinding((RelativeLayout) rootView, back, bilNo, billDate,
          billerName, changeBiller, dueAmount, dueData, editKNumber, lyrBottom, parent, parentLl,
          proceedBtn, progressBar, report, rlToolbar, statusLayout, title, toolbarr, tvAc, tvBank,
          tvBranchName, tvIfsc, txtStatus, txtUserName);
    }
    // getResourceName maps the int back to a name such as package:id/txt_user_name; an ID unknown
    // to these resources makes it throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
