/*
 * Holds typed references to the views of the activity_matm layout, so callers can reach them
 * without doing their own id lookups. Both inflate overloads build the view tree and pass its root
 * to bind. bind looks up 31 child views by id in a fixed order and calls the private constructor
 * only if all of them are found. So a binding exists only when every view was present, which is
 * what lets each public field carry @NonNull. The fields are final and set once, so inflating
 * again yields a separate binding over a new tree.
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

import com.airbnb.lottie.LottieAnimationView;
import com.torrirel.io.R;

import pl.droidsonroids.gif.GifImageView;

public final class ActivityMatmBinding implements ViewBinding {
  /**
   * Top of the bound tree, handed out by getRoot; bind casts the view it receives to
   * RelativeLayout, so the layout's root must be one.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field below is filled by bind from the child with the matching id, for instance
   * aepsBal from the id aepsBal and editAmount from edit_amount; none can be null once the
   * constructor has run.
   */
  @NonNull
  public final TextView aepsBal;

  @NonNull
  public final TextView amount1000;

  @NonNull
  public final TextView amount2000;

  @NonNull
  public final TextView amount3000;

  @NonNull
  public final TextView amount500;

  @NonNull
  public final TextView amount5000;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final LinearLayout balEnUns;

  @NonNull
  public final LinearLayout balEnquirySelect;

  @NonNull
  public final LottieAnimationView circularProgressBar;

  @NonNull
  public final TextView deiveIDD;

  @NonNull
  public final EditText editAmount;

  @NonNull
  public final LinearLayout editAmountLl;

  @NonNull
  public final EditText editPassword;

  @NonNull
  public final EditText editRemark;

  @NonNull
  public final LinearLayout llPassword;

  @NonNull
  public final RelativeLayout lyrBottom;

  @NonNull
  public final RelativeLayout mainLayout;

  @NonNull
  public final GifImageView progressBar;

  @NonNull
  public final RelativeLayout rlToolbar;

  @NonNull
  public final LinearLayout sation;

  @NonNull
  public final LinearLayout selectAmountLl;

  @NonNull
  public final LinearLayout spinnerShowOrNot;

  @NonNull
  public final Button submit;

  @NonNull
  public final TextView title;

  @NonNull
  public final LinearLayout toolbarr;

  @NonNull
  public final ImageView vacterImg;

  @NonNull
  public final TextView walletBal;

  @NonNull
  public final LinearLayout withdSelect;

  @NonNull
  public final LinearLayout withdUns;

  /**
   * Private so that bind is the only way to build a binding; it only stores its arguments and
   * relies on bind to have rejected any null.
   */
  private ActivityMatmBinding(@NonNull RelativeLayout rootView, @NonNull TextView aepsBal,
      @NonNull TextView amount1000, @NonNull TextView amount2000, @NonNull TextView amount3000,
      @NonNull TextView amount500, @NonNull TextView amount5000,
      @NonNull LottieAnimationView animationView, @NonNull ImageView back,
      @NonNull LinearLayout balEnUns, @NonNull LinearLayout balEnquirySelect,
      @NonNull LottieAnimationView circularProgressBar, @NonNull TextView deiveIDD,
      @NonNull EditText editAmount, @NonNull LinearLayout editAmountLl,
      @NonNull EditText editPassword, @NonNull EditText editRemark,
      @NonNull LinearLayout llPassword, @NonNull RelativeLayout lyrBottom,
      @NonNull RelativeLayout mainLayout, @NonNull GifImageView progressBar,
      @NonNull RelativeLayout rlToolbar, @NonNull LinearLayout sation,
      @NonNull LinearLayout selectAmountLl, @NonNull LinearLayout spinnerShowOrNot,
      @NonNull Button submit, @NonNull TextView title, @NonNull LinearLayout toolbarr,
      @NonNull ImageView vacterImg, @NonNull TextView walletBal, @NonNull LinearLayout withdSelect,
      @NonNull LinearLayout withdUns) {
    this.rootView = rootView;
    this.aepsBal = aepsBal;
    this.amount1000 = amount1000;
    this.amount2000 = amount2000;
    this.amount3000 = amount3000;
    this.amount500 = amount500;
    this.amount5000 = amount5000;
    this.animationView = animationView;
    this.back = back;
    this.balEnUns = balEnUns;
    this.balEnquirySelect = balEnquirySelect;
    this.circularProgressBar = circularProgressBar;
    this.deiveIDD = deiveIDD;
    this.editAmount = editAmount;
    this.editAmountLl = editAmountLl;
    this.editPassword = editPassword;
    this.editRemark = editRemark;
    this.llPassword = llPassword;
    this.lyrBottom = lyrBottom;
    this.mainLayout = mainLayout;
    this.progressBar = progressBar;
    this.rlToolbar = rlToolbar;
    this.sation = sation;
    this.selectAmountLl = selectAmountLl;
    this.spinnerShowOrNot = spinnerShowOrNot;
    this.submit = submit;
    this.title = title;
    this.toolbarr = toolbarr;
    this.vacterImg = vacterImg;
    this.walletBal = walletBal;
    this.withdSelect = withdSelect;
    this.withdUns = withdUns;
  }

  /**
   * Returns the same RelativeLayout on every call, the view that was passed to bind.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a container and the caller
   * attaches getRoot itself.
   */
  @NonNull
  public static ActivityMatmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent needs a non-null parent, because parent.addView is called on it
   * directly.
   */
  @NonNull
  public static ActivityMatmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params for the root from the
    // parent's type while leaving attachment to the next step. It also makes the call return the
    // inflated root rather than the parent, and bind must receive that root.
    View root = inflater.inflate(R.layout.activity_matm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing id throws with the root already added to parent.
    return bind(root);
  }

  /**
   * Accepts a tree from any source, such as one inflated elsewhere, as long as its root is a
   * RelativeLayout and all 31 ids are found beneath it.
   */
  @NonNull
  public static ActivityMatmBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it names the view that was not
    // found.
    int id;
    // A labeled block used as a jump target: any failed lookup breaks out to the error path below,
    // and only falling through to the return builds a binding.
    missingId: {
      id = R.id.aepsBal;
      // findChildViewById is generic, so its result is cast to TextView on assignment; a view that
      // has this id but is of another class raises a ClassCastException rather than the missing-id
      // error.
      TextView aepsBal = ViewBindings.findChildViewById(rootView, id);
      if (aepsBal == null) {
        break missingId;
      }

      id = R.id.amount1000;
      TextView amount1000 = ViewBindings.findChildViewById(rootView, id);
      if (amount1000 == null) {
        break missingId;
      }

      id = R.id.amount2000;
      TextView amount2000 = ViewBindings.findChildViewById(rootView, id);
      if (amount2000 == null) {
        break missingId;
      }

      id = R.id.amount3000;
      TextView amount3000 = ViewBindings.findChildViewById(rootView, id);
      if (amount3000 == null) {
        break missingId;
      }

      // Lookups run in this fixed order and stop at the first miss. If both amount500 and
      // amount5000 are absent, only amount500 is reported because it is checked first; once it is
      // added, a second run reports amount5000.
      id = R.id.amount500;
      TextView amount500 = ViewBindings.findChildViewById(rootView, id);
      if (amount500 == null) {
        break missingId;
      }

      id = R.id.amount5000;
      TextView amount5000 = ViewBindings.findChildViewById(rootView, id);
      if (amount5000 == null) {
        break missingId;
      }

      // The id is animation_view while the field is animationView, so search for the id form in
      // the layout.
      id = R.id.animation_view;
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.balEnUns;
      LinearLayout balEnUns = ViewBindings.findChildViewById(rootView, id);
      if (balEnUns == null) {
        break missingId;
      }

      id = R.id.balEnquirySelect;
      LinearLayout balEnquirySelect = ViewBindings.findChildViewById(rootView, id);
      if (balEnquirySelect == null) {
        break missingId;
      }

      id = R.id.circularProgressBar;
      LottieAnimationView circularProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (circularProgressBar == null) {
        break missingId;
      }

      id = R.id.deiveIDD;
      TextView deiveIDD = ViewBindings.findChildViewById(rootView, id);
      if (deiveIDD == null) {
        break missingId;
      }

      id = R.id.edit_amount;
      EditText editAmount = ViewBindings.findChildViewById(rootView, id);
      if (editAmount == null) {
        break missingId;
      }

      id = R.id.edit_amount_ll;
      LinearLayout editAmountLl = ViewBindings.findChildViewById(rootView, id);
      if (editAmountLl == null) {
        break missingId;
      }

      id = R.id.edit_password;
      EditText editPassword = ViewBindings.findChildViewById(rootView, id);
      if (editPassword == null) {
        break missingId;
      }

      id = R.id.edit_remark;
      EditText editRemark = ViewBindings.findChildViewById(rootView, id);
      if (editRemark == null) {
        break missingId;
      }

      id = R.id.ll_password;
      LinearLayout llPassword = ViewBindings.findChildViewById(rootView, id);
      if (llPassword == null) {
        break missingId;
      }

      id = R.id.lyr_bottom;
      RelativeLayout lyrBottom = ViewBindings.findChildViewById(rootView, id);
      if (lyrBottom == null) {
        break missingId;
      }

      id = R.id.mainLayout;
      RelativeLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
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

      id = R.id.sation;
      LinearLayout sation = ViewBindings.findChildViewById(rootView, id);
      if (sation == null) {
        break missingId;
      }

      id = R.id.selectAmountLl;
      LinearLayout selectAmountLl = ViewBindings.findChildViewById(rootView, id);
      if (selectAmountLl == null) {
        break missingId;
      }

      id = R.id.spinnerShowOrNot;
      LinearLayout spinnerShowOrNot = ViewBindings.findChildViewById(rootView, id);
      if (spinnerShowOrNot == null) {
        break missingId;
      }

      id = R.id.submit;
      Button submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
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

      id = R.id.vacter_img;
      ImageView vacterImg = ViewBindings.findChildViewById(rootView, id);
      if (vacterImg == null) {
        break missingId;
      }

      id = R.id.walletBal;
      TextView walletBal = ViewBindings.findChildViewById(rootView, id);
      if (walletBal == null) {
        break missingId;
      }

      id = R.id.withdSelect;
      LinearLayout withdSelect = ViewBindings.findChildViewById(rootView, id);
      if (withdSelect == null) {
        break missingId;
      }

      // Last of the 31 lookups; once past it, every local passed below is non-null.
      id = R.id.withdUns;
      LinearLayout withdUns = ViewBindings.findChildViewById(rootView, id);
      if (withdUns == null) {
        break missingId;
      }

      // The root is cast only after all lookups succeed, so a root that is not a RelativeLayout
      // fails here with a ClassCastException only when every id was found.
      return new ActivityMatmBinding((RelativeLayout) rootView, aepsBal, amount1000, amount2000,
          amount3000, amount500, amount5000, animationView, back, balEnUns, balEnquirySelect,
          circularProgressBar, deiveIDD, editAmount, editAmountLl, editPassword, editRemark,
          llPassword, lyrBottom, mainLayout, progressBar, rlToolbar, sation, selectAmountLl,
          spinnerShowOrNot, submit, title, toolbarr, vacterImg, walletBal, withdSelect, withdUns);
    }
    // Reached only through a break. getResourceName turns the numeric id into a name of the form
    // package:type/entry, for example one ending in id/walletBal if that view was the one missing.
    String missingId = rootView.getResources().getResourceName(id);
    // The message always names exactly one id, the first one missing in lookup order, even when
    // several are absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
