/*
 * Binds R.layout.activity_capture_all_finger to sixteen public non-null view fields plus a private
 * root. inflate produces the root and bind resolves all sixteen public fields by ID, in
 * declaration order. In this binding, no public field is assigned from the root itself. If any
 * lookup returns null, bind stops and throws a NullPointerException carrying that ID's resource
 * name, so a returned binding never has an unset field. The root must be a RelativeLayout for the
 * final cast to succeed.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.torrirel.io.R;

public final class ActivityCaptureAllFingerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as a LottieAnimationView from the com.airbnb.lottie library; the view declared under
   * this ID must be that class.
   */
  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final Button btnAgent;

  @NonNull
  public final Button btnContinue;

  @NonNull
  public final TextView deiveIDD;

  @NonNull
  public final TextView desc;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final TextView location;

  @NonNull
  public final LinearLayout lyrBottom;

  /**
   * Resolved by an ID lookup under the root rather than by reusing the root, so the layout must
   * contain a RelativeLayout with this ID.
   */
  @NonNull
  public final RelativeLayout mainLayout;

  @NonNull
  public final RecyclerView miniList;

  @NonNull
  public final RelativeLayout rlToolbar;

  @NonNull
  public final TextView title;

  @NonNull
  public final LinearLayout toolbarr;

  /**
   * The second LottieAnimationView in the binding, bound from the waitScreen ID, independent of
   * animationView.
   */
  @NonNull
  public final LottieAnimationView waitScreen;

  /**
   * Private, so instances come only from bind once all sixteen lookups have returned non-null
   * views.
   */
  private ActivityCaptureAllFingerBinding(@NonNull RelativeLayout rootView,
      @NonNull LottieAnimationView animationView, @NonNull ImageView back,
      @NonNull Button btnAgent, @NonNull Button btnContinue, @NonNull TextView deiveIDD,
      @NonNull TextView desc, @NonNull TextView errorText, @NonNull LinearLayout headerLayout,
      @NonNull TextView location, @NonNull LinearLayout lyrBottom,
      @NonNull RelativeLayout mainLayout, @NonNull RecyclerView miniList,
      @NonNull RelativeLayout rlToolbar, @NonNull TextView title, @NonNull LinearLayout toolbarr,
      @NonNull LottieAnimationView waitScreen) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.back = back;
    this.btnAgent = btnAgent;
    this.btnContinue = btnContinue;
    this.deiveIDD = deiveIDD;
    this.desc = desc;
    this.errorText = errorText;
    this.headerLayout = headerLayout;
    this.location = location;
    this.lyrBottom = lyrBottom;
    this.mainLayout = mainLayout;
    this.miniList = miniList;
    this.rlToolbar = rlToolbar;
    this.title = title;
    this.toolbarr = toolbarr;
    this.waitScreen = waitScreen;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCaptureAllFingerBinding inflate(@NonNull LayoutInflater inflater) {
    // The no-parent form: the root is returned unattached and without parent-derived layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCaptureAllFingerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. When attachToParent is true, the root is added to parent
    // afterwards, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_capture_all_finger, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCaptureAllFingerBinding bind(@NonNull View rootView) {
    int id;
    // A break from this block skips the constructor call and jumps to the throw below, with id
    // still set to the lookup that failed. Example: if only deiveIDD is absent, the five lookups
    // before it succeed and id is left at R.id.deiveIDD.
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

      id = R.id.btnAgent;
      Button btnAgent = ViewBindings.findChildViewById(rootView, id);
      if (btnAgent == null) {
        break missingId;
      }

      id = R.id.btnContinue;
      Button btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.deiveIDD;
      TextView deiveIDD = ViewBindings.findChildViewById(rootView, id);
      if (deiveIDD == null) {
        break missingId;
      }

      id = R.id.desc;
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.errorText;
      TextView errorText = ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      id = R.id.headerLayout;
      LinearLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.location;
      TextView location = ViewBindings.findChildViewById(rootView, id);
      if (location == null) {
        break missingId;
      }

      id = R.id.lyr_bottom;
      LinearLayout lyrBottom = ViewBindings.findChildViewById(rootView, id);
      if (lyrBottom == null) {
        break missingId;
      }

      id = R.id.mainLayout;
      RelativeLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.miniList;
      // Returned as a RecyclerView; bind attaches no adapter or layout manager to it.
      RecyclerView miniList = ViewBindings.findChildViewById(rootView, id);
      if (miniList == null) {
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

      id = R.id.waitScreen;
      LottieAnimationView waitScreen = ViewBindings.findChildViewById(rootView, id);
      if (waitScreen == null) {
        break missingId;
      }

      // rootView is cast to RelativeLayout only here, after all lookups, so a root of another type
      // fails with ClassCastException rather than with the missing-ID exception.
      return new ActivityCaptureAllFingerBinding((RelativeLayout) rootView, animationView, back,
          btnAgent, btnContinue, deiveIDD, desc, errorText, headerLayout, location, lyrBottom,
          mainLayout, miniList, rlToolbar, title, toolbarr, waitScreen);
    }
    // The resource name, not the raw integer, goes into the message, for example one ending in
    // "id/waitScreen" when that view is the first absent one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
