/*
 * Inflates or wraps the image_slider_layout_item layout, a FrameLayout root around a single
 * required ImageView. bind looks up imageSlider and throws NullPointerException naming it when
 * absent. It then casts the root and stores it both as rootView and as the parent field.
 */
package com.torrirel.io.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrirel.io.R;

public final class ImageSliderLayoutItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imageSlider;

  /**
   * Same object as rootView. The inflate parameter called parent is a different thing: the
   * ViewGroup the item may be attached to.
   */
  @NonNull
  public final FrameLayout parent;

  private ImageSliderLayoutItemBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView imageSlider, @NonNull FrameLayout parent) {
    this.rootView = rootView;
    this.imageSlider = imageSlider;
    this.parent = parent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageSliderLayoutItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageSliderLayoutItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so parent only provides LayoutParams; addView below needs parent to be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.image_slider_layout_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageSliderLayoutItemBinding bind(@NonNull View rootView) {
    ImageView imageSlider = ViewBindings.findChildViewById(rootView, R.id.imageSlider);
    if (imageSlider == null) {
      int id = R.id.imageSlider;
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast follows the lookup, so a non-FrameLayout root fails with ClassCastException only
    // after imageSlider is found.
    FrameLayout parent = (FrameLayout) rootView;

    return new ImageSliderLayoutItemBinding((FrameLayout) rootView, imageSlider, parent);
  }
}
