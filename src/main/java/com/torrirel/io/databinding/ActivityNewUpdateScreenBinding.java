/*
 * Binds the five views of the activity_new_update_screen layout, whose root is a RelativeLayout,
 * to typed final fields. inflate builds the tree and hands the root to bind. bind looks each view
 * up below the root in a fixed order and returns a binding only when all of them are present;
 * otherwise it throws with the first missing id's resource name.
 */
package com.torrirel.io.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.torrirel.io.R;

public final class ActivityNewUpdateScreenBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as a LottieAnimationView, so the view under R.id.animation_view must be of that class or
   * the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final Button backTxt;

  @NonNull
  public final RelativeLayout lyrBottom;

  @NonNull
  public final TextView mainMsg;

  @NonNull
  public final TextView msgDec;

  private ActivityNewUpdateScreenBinding(@NonNull RelativeLayout rootView,
      @NonNull LottieAnimationView animationView, @NonNull Button backTxt,
      @NonNull RelativeLayout lyrBottom, @NonNull TextView mainMsg, @NonNull TextView msgDec) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.backTxt = backTxt;
    this.lyrBottom = lyrBottom;
    this.mainMsg = mainMsg;
    this.msgDec = msgDec;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewUpdateScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating with attachToRoot false lets a non-null parent supply layout params while still
   * returning the layout root for bind. attachToParent true needs a non-null parent, because
   * addView is then called on it.
   */
  @NonNull
  public static ActivityNewUpdateScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_new_update_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The lookup order is animation_view, back_txt, lyr_bottom, mainMsg, msgDec. If both back_txt
   * and msgDec are absent, the break happens with id set to back_txt, and only that one is
   * reported.
   */
  @NonNull
  public static ActivityNewUpdateScreenBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id so it can be reported.
    int id;
    missingId: {
      id = R.id.animation_view;
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.back_txt;
      Button backTxt = ViewBindings.findChildViewById(rootView, id);
      if (backTxt == null) {
        break missingId;
      }

      id = R.id.lyr_bottom;
      RelativeLayout lyrBottom = ViewBindings.findChildViewById(rootView, id);
      if (lyrBottom == null) {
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

      return new ActivityNewUpdateScreenBinding((RelativeLayout) rootView, animationView, backTxt,
          lyrBottom, mainMsg, msgDec);
    }
    // getResourceName turns the stored id into a package:type/entry name for the message. A
    // NullPointerException is thrown instead of returning null, so callers never receive a partly
    // filled binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
