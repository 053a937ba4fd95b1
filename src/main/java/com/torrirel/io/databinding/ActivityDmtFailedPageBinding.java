/*
 * Binds the activity_dmt_failed_page layout to final fields: a Lottie animation view, a back
 * image, a Button held in backTxt, three TextViews named for error and amount plus the title, and
 * the toolbar and bottom containers. Callers either inflate or bind an existing tree. bind
 * resolves ten ids in a fixed order and only then calls the private constructor, so a returned
 * binding always holds every view; if any id is missing it throws instead, naming that id.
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

import com.airbnb.lottie.LottieAnimationView;
import com.torrirel.io.R;

public final class ActivityDmtFailedPageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * LottieAnimationView comes from the com.airbnb.lottie library. bind only looks it up, so which
   * animation plays depends on the layout or on the caller.
   */
  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final ImageView back;

  /**
   * Despite the Txt suffix, backTxt is declared as a Button, and the lookup below is typed to
   * match.
   */
  @NonNull
  public final Button backTxt;

  @NonNull
  public final TextView errorDec;

  @NonNull
  public final TextView errorType;

  @NonNull
  public final RelativeLayout lyrBottom;

  @NonNull
  public final RelativeLayout rlToolbar;

  @NonNull
  public final TextView title;

  @NonNull
  public final LinearLayout toolbarr;

  @NonNull
  public final TextView transAmount;

  /**
   * Stores the views without checking them; bind, the only caller, guarantees they are non-null.
   */
  private ActivityDmtFailedPageBinding(@NonNull RelativeLayout rootView,
      @NonNull LottieAnimationView animationView, @NonNull ImageView back, @NonNull Button backTxt,
      @NonNull TextView errorDec, @NonNull TextView errorType, @NonNull RelativeLayout lyrBottom,
      @NonNull RelativeLayout rlToolbar, @NonNull TextView title, @NonNull LinearLayout toolbarr,
      @NonNull TextView transAmount) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.back = back;
    this.backTxt = backTxt;
    this.errorDec = errorDec;
    this.errorType = errorType;
    this.lyrBottom = lyrBottom;
    this.rlToolbar = rlToolbar;
    this.title = title;
    this.toolbarr = toolbarr;
    this.transAmount = transAmount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDmtFailedPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDmtFailedPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_dmt_failed_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDmtFailedPageBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.animation_view;
      // findChildViewById is generic, so the target type comes from the variable. A view of
      // another class under this id would fail with ClassCastException at this assignment.
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.back_txt;
      Button backTxt = ViewBindings.findChildViewById(rootView, id);
      if (backTxt == null) {
        break missingId;
      }

      id = R.id.error_dec;
      TextView errorDec = ViewBindings.findChildViewById(rootView, id);
      if (errorDec == null) {
        break missingId;
      }

      // The ids mix styles, with errorType beside error_dec and trans_amount. Field names are
      // camel-cased, but the R.id constants keep the layout's spelling.
      id = R.id.errorType;
      TextView errorType = ViewBindings.findChildViewById(rootView, id);
      if (errorType == null) {
        break missingId;
      }

      id = R.id.lyr_bottom;
      RelativeLayout lyrBottom = ViewBindings.findChildViewById(rootView, id);
      if (lyrBottom == null) {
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

      id = R.id.trans_amount;
      TextView transAmount = ViewBindings.findChildViewById(rootView, id);
      if (transAmount == null) {
        break missingId;
      }

      // All ten lookups succeeded, so the constructor's @NonNull contract holds; the root cast
      // still requires a RelativeLayout.
      return new ActivityDmtFailedPageBinding((RelativeLayout) rootView, animationView, back,
          backTxt, errorDec, errorType, lyrBottom, rlToolbar, title, toolbarr, transAmount);
    }
    // If back_txt is missing, the message names back_txt, and later ids such as trans_amount are
    // never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
