/*
 * Binds the fourteen child views of the activity_remitter_dashboard layout to typed final fields,
 * including a GifImageView and a SwipeableRecyclerView alongside standard widgets. bind is the
 * single place an instance is built, and both inflate methods end in it. It looks up each id in a
 * fixed order and either returns a binding with every field set or throws naming the first id it
 * could not find. getRoot then returns the RelativeLayout that was passed to bind.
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
import com.tsuryo.swipeablerv.SwipeableRecyclerView;

import pl.droidsonroids.gif.GifImageView;

public final class ActivityRemitterDashboardBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final LinearLayout emptyView;

  @NonNull
  public final TextView fgbbse;

  @NonNull
  public final RelativeLayout lyrBottom;

  @NonNull
  public final Button proceedBtn;

  /**
   * Typed as GifImageView rather than ProgressBar, so callers get that class's API on it even
   * though the field is named progressBar.
   */
  @NonNull
  public final GifImageView progressBar;

  /**
   * The view found under the id recyclerView is assigned to this type. If the layout declares a
   * different class there, the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final SwipeableRecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlToolbar;

  @NonNull
  public final TextView title;

  @NonNull
  public final LinearLayout toolbarr;

  @NonNull
  public final TextView userMobileName;

  @NonNull
  public final TextView userName;

  @NonNull
  public final TextView userRemLimit;

  @NonNull
  public final TextView userWalletLimit;

  /**
   * The last four parameters are all TextView, so the constructor call in bind must keep this
   * order or text views end up in the wrong fields.
   */
  private ActivityRemitterDashboardBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView back, @NonNull LinearLayout emptyView, @NonNull TextView fgbbse,
      @NonNull RelativeLayout lyrBottom, @NonNull Button proceedBtn,
      @NonNull GifImageView progressBar, @NonNull SwipeableRecyclerView recyclerView,
      @NonNull RelativeLayout rlToolbar, @NonNull TextView title, @NonNull LinearLayout toolbarr,
      @NonNull TextView userMobileName, @NonNull TextView userName,
      @NonNull TextView userRemLimit, @NonNull TextView userWalletLimit) {
    this.rootView = rootView;
    this.back = back;
    this.emptyView = emptyView;
    this.fgbbse = fgbbse;
    this.lyrBottom = lyrBottom;
    this.proceedBtn = proceedBtn;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.rlToolbar = rlToolbar;
    this.title = title;
    this.toolbarr = toolbarr;
    this.userMobileName = userMobileName;
    this.userName = userName;
    this.userRemLimit = userRemLimit;
    this.userWalletLimit = userWalletLimit;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRemitterDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRemitterDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the inflated RelativeLayout itself is returned for bind to
    // cast. Attaching happens afterwards with addView, which requires a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_remitter_dashboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRemitterDashboardBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each step records its id before the lookup, and a null result breaks out with that id still
    // set. If every view through recyclerView exists but rl_toolbar does not, id ends as
    // R.id.rl_toolbar and the six lookups after it never run.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.empty_view;
      LinearLayout emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.fgbbse;
      TextView fgbbse = ViewBindings.findChildViewById(rootView, id);
      if (fgbbse == null) {
        break missingId;
      }

      id = R.id.lyr_bottom;
      RelativeLayout lyrBottom = ViewBindings.findChildViewById(rootView, id);
      if (lyrBottom == null) {
        break missingId;
      }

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

      id = R.id.recyclerView;
      SwipeableRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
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

      id = R.id.user_mobile_name;
      TextView userMobileName = ViewBindings.findChildViewById(rootView, id);
      if (userMobileName == null) {
        break missingId;
      }

      id = R.id.user_name;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.user_rem_limit;
      TextView userRemLimit = ViewBindings.findChildViewById(rootView, id);
      if (userRemLimit == null) {
        break missingId;
      }

      id = R.id.user_wallet_limit;
      TextView userWalletLimit = ViewBindings.findChildViewById(rootView, id);
      if (userWalletLimit == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups return non-null; the cast requires the root to be
      // a RelativeLayout.
      return new ActivityRemitterDashboardBinding((RelativeLayout) rootView, back, emptyView, fgbbse,
          lyrBottom, proceedBtn, progressBar, recyclerView, rlToolbar, title, toolbarr,
          userMobileName, userName, userRemLimit, userWalletLimit);
    }
    // getResourceName gives the full name of the id left by the break, so the exception message
    // names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
