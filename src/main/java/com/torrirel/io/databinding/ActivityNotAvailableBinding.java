/*
 * Binds the six views of the activity_not_available layout, whose root is a LinearLayout, to typed
 * final fields. inflate creates the tree and passes its root to bind. bind finds each required id
 * below the root in a fixed order and either returns a complete binding or throws, naming the
 * first id it could not find.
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

import com.airbnb.lottie.LottieAnimationView;
import com.torrirel.io.R;

public final class ActivityNotAvailableBinding implements ViewBinding {
  /**
   * Returned by getRoot and identical to the root passed to bind; the layout's root must be a
   * LinearLayout, or the cast in bind's return throws ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView mainMsg;

  @NonNull
  public final TextView msgDec;

  @NonNull
  public final RelativeLayout rlToolbar;

  /**
   * Looked up only among the root's descendants, so the view with this id must sit below the root;
   * the root itself is never matched, even though it is also a LinearLayout.
   */
  @NonNull
  public final LinearLayout toolbarr;

  private ActivityNotAvailableBinding(@NonNull LinearLayout rootView,
      @NonNull LottieAnimationView animationView, @NonNull ImageView back,
      @NonNull TextView mainMsg, @NonNull TextView msgDec, @NonNull RelativeLayout rlToolbar,
      @NonNull LinearLayout toolbarr) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.back = back;
    this.mainMsg = mainMsg;
    this.msgDec = msgDec;
    this.rlToolbar = rlToolbar;
    this.toolbarr = toolbarr;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNotAvailableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent supplies layout params because the layout is inflated against it with
   * attachToRoot false, which also makes inflate return the layout root rather than the parent.
   * The root is then added by hand, only when attachToParent is true, and that case needs a
   * non-null parent.
   */
  @NonNull
  public static ActivityNotAvailableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_not_available, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * If rootView is not a ViewGroup, findChildViewById returns null for every id, so the first id,
   * animation_view, is the one reported.
   */
  @NonNull
  public static ActivityNotAvailableBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id so it can be reported.
    int id;
    missingId: {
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

      id = R.id.mainMsg;
      TextView mainMsg = ViewBindings.findChildViewById(rootView, id);
      if (mainMsg == null) {
        break missingId;
      }

      id = R.id.msgDec;
      TextView msgDec = ViewBindings.findChildViewById(rootView, id);
      if (msgDec == null) {
        break missingId;
      }

      id = R.id.rl_toolbar;
      RelativeLayout rlToolbar = ViewBindings.findChildViewById(rootView, id);
      if (rlToolbar == null) {
        break missingId;
      }

      id = R.id.toolbarr;
      LinearLayout toolbarr = ViewBindings.findChildViewById(rootView, id);
      if (toolbarr == null) {
        break missingId;
      }

      return new ActivityNotAvailableBinding((LinearLayout) rootView, animationView, back, mainMsg,
          msgDec, rlToolbar, toolbarr);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
