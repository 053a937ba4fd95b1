/*
 * Binds the nine child views of the activity_pin layout, whose top level is a LinearLayout, to
 * typed final fields, among them a LottieAnimationView, a Pinview and an EditText. Instances come
 * only from bind, which is reached directly or through either inflate method. bind checks each id
 * in order and throws, naming the first one that is missing.
 */
package com.torrirel.io.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.torrirel.io.R;
import com.goodiebag.pinview.Pinview;

public final class ActivityPinBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final ImageView cancelBtn;

  @NonNull
  public final TextView errorMsg;

  @NonNull
  public final TextView fPin;

  @NonNull
  public final Button login;

  @NonNull
  public final Pinview pinview;

  @NonNull
  public final EditText userPin;

  @NonNull
  public final TextView welcomdesc;

  @NonNull
  public final TextView welcomtoneon;

  private ActivityPinBinding(@NonNull LinearLayout rootView,
      @NonNull LottieAnimationView animationView, @NonNull ImageView cancelBtn,
      @NonNull TextView errorMsg, @NonNull TextView fPin, @NonNull Button login,
      @NonNull Pinview pinview, @NonNull EditText userPin, @NonNull TextView welcomdesc,
      @NonNull TextView welcomtoneon) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.cancelBtn = cancelBtn;
    this.errorMsg = errorMsg;
    this.fPin = fPin;
    this.login = login;
    this.pinview = pinview;
    this.userPin = userPin;
    this.welcomdesc = welcomdesc;
    this.welcomtoneon = welcomtoneon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the layout's own LinearLayout root is returned for bind to
    // cast. When attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.activity_pin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the layout's LinearLayout because the return casts it; any other root type
   * throws ClassCastException, and only after all nine lookups have passed.
   */
  @NonNull
  public static ActivityPinBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // The labeled block lets any null lookup jump straight to the throw while id still holds that
    // lookup's id. If pinview is missing, id ends as R.id.pinview, and userPin and the two text
    // views after it are never searched.
    missingId: {
      id = R.id.animation_view;
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.cancel_btn;
      ImageView cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.error_msg;
      TextView errorMsg = ViewBindings.findChildViewById(rootView, id);
      if (errorMsg == null) {
        break missingId;
      }

      id = R.id.f_pin;
      TextView fPin = ViewBindings.findChildViewById(rootView, id);
      if (fPin == null) {
        break missingId;
      }

      id = R.id.login;
      Button login = ViewBindings.findChildViewById(rootView, id);
      if (login == null) {
        break missingId;
      }

      id = R.id.pinview;
      Pinview pinview = ViewBindings.findChildViewById(rootView, id);
      if (pinview == null) {
        break missingId;
      }

      id = R.id.userPin;
      EditText userPin = ViewBindings.findChildViewById(rootView, id);
      if (userPin == null) {
        break missingId;
      }

      id = R.id.welcomdesc;
      TextView welcomdesc = ViewBindings.findChildViewById(rootView, id);
      if (welcomdesc == null) {
        break missingId;
      }

      id = R.id.welcomtoneon;
      TextView welcomtoneon = ViewBindings.findChildViewById(rootView, id);
      if (welcomtoneon == null) {
        break missingId;
      }

      // The arguments follow the constructor's order. errorMsg and fPin are both TextView, so
      // swapping them would compile yet put each view in the wrong field.
      return new ActivityPinBinding((LinearLayout) rootView, animationView, cancelBtn, errorMsg,
          fPin, login, pinview, userPin, welcomdesc, welcomtoneon);
    }
    // getResourceName converts the numeric id into its full resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
