/*
 * Binds the activity_create_pin layout, whose root is a LinearLayout, to final fields for a cancel
 * image, a button, two Pinview inputs and two text views. Inflation goes through bind, which
 * resolves each id in turn and builds the binding only if all six exist.
 */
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
import com.goodiebag.pinview.Pinview;

public final class ActivityCreatePinBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView cancelBtn;

  @NonNull
  public final Button login;

  /**
   * pinview and rePinview share the Pinview type from the com.goodiebag library, so the compiler
   * cannot catch them being swapped; only their ids tell them apart.
   */
  @NonNull
  public final Pinview pinview;

  @NonNull
  public final Pinview rePinview;

  @NonNull
  public final TextView welcomdesc;

  @NonNull
  public final TextView welcomtoneon;

  private ActivityCreatePinBinding(@NonNull LinearLayout rootView, @NonNull ImageView cancelBtn,
      @NonNull Button login, @NonNull Pinview pinview, @NonNull Pinview rePinview,
      @NonNull TextView welcomdesc, @NonNull TextView welcomtoneon) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.login = login;
    this.pinview = pinview;
    this.rePinview = rePinview;
    this.welcomdesc = welcomdesc;
    this.welcomtoneon = welcomtoneon;
  }

  /**
   * Returns LinearLayout here, unlike the RelativeLayout roots of the other bindings in this
   * package, because this layout's top element is a LinearLayout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreatePinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreatePinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so inflate returns the layout's own root, which bind then casts
    // to LinearLayout.
    View root = inflater.inflate(R.layout.activity_create_pin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreatePinBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.cancel_btn;
      ImageView cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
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

      id = R.id.re_pinview;
      Pinview rePinview = ViewBindings.findChildViewById(rootView, id);
      if (rePinview == null) {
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

      // The cast throws ClassCastException if bind receives a root of another type, for example a
      // view from a different layout that happens to contain these ids.
      return new ActivityCreatePinBinding((LinearLayout) rootView, cancelBtn, login, pinview,
          rePinview, welcomdesc, welcomtoneon);
    }
    // Only the first missing id is named; if cancel_btn is absent, the later ids are never looked
    // up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
