/*
 * Wraps the view tree of the dialog_for_not_onbard layout, rooted in a MaterialCardView, and
 * exposes two ImageViews, under cancel_btn and home_banner, and two TextViews, under tvAreSure and
 * tvAreSure1. The single-argument inflate defers to the three-argument one, which inflates the
 * layout and passes the root to bind. bind either returns a complete binding or throws.
 */
package com.torrirel.io.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrirel.io.R;
import com.google.android.material.card.MaterialCardView;

public final class DialogForNotOnbardBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView cancelBtn;

  @NonNull
  public final ImageView homeBanner;

  @NonNull
  public final TextView tvAreSure;

  @NonNull
  public final TextView tvAreSure1;

  private DialogForNotOnbardBinding(@NonNull MaterialCardView rootView,
      @NonNull ImageView cancelBtn, @NonNull ImageView homeBanner, @NonNull TextView tvAreSure,
      @NonNull TextView tvAreSure1) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.homeBanner = homeBanner;
    this.tvAreSure = tvAreSure;
    this.tvAreSure1 = tvAreSure1;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogForNotOnbardBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root receives no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogForNotOnbardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_for_not_onbard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogForNotOnbardBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups go cancel_btn, home_banner, tvAreSure, tvAreSure1; a missing home_banner, for
    // example, stops the search there, and the error names home_banner whether or not the two
    // TextViews exist.
    missingId: {
      id = R.id.cancel_btn;
      ImageView cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.home_banner;
      ImageView homeBanner = ViewBindings.findChildViewById(rootView, id);
      if (homeBanner == null) {
        break missingId;
      }

      id = R.id.tvAreSure;
      TextView tvAreSure = ViewBindings.findChildViewById(rootView, id);
      if (tvAreSure == null) {
        break missingId;
      }

      id = R.id.tvAreSure1;
      TextView tvAreSure1 = ViewBindings.findChildViewById(rootView, id);
      if (tvAreSure1 == null) {
        break missingId;
      }

      return new DialogForNotOnbardBinding((MaterialCardView) rootView, cancelBtn, homeBanner,
          tvAreSure, tvAreSure1);
    }
    // Runs only after a break, resolving the failed id to its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
