/*
 * Inflates or wraps the image_list_item layout, whose root is a MaterialComponents
 * MaskableFrameLayout holding one required ImageView. bind casts the root first and then looks up
 * list_item_image. It throws NullPointerException with that id's resource name when the image is
 * absent, and otherwise builds the instance.
 */
package com.torrirel.io.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrirel.io.R;
import com.google.android.material.carousel.MaskableFrameLayout;

public final class ImageListItemBinding implements ViewBinding {
  @NonNull
  private final MaskableFrameLayout rootView;

  /**
   * This is the same object as rootView. The root is taken as the container, not found by id,
   * since findChildViewById searches only beneath the root.
   */
  @NonNull
  public final MaskableFrameLayout carouselItemContainer;

  @NonNull
  public final ImageView listItemImage;

  private ImageListItemBinding(@NonNull MaskableFrameLayout rootView,
      @NonNull MaskableFrameLayout carouselItemContainer, @NonNull ImageView listItemImage) {
    this.rootView = rootView;
    this.carouselItemContainer = carouselItemContainer;
    this.listItemImage = listItemImage;
  }

  @Override
  @NonNull
  public MaskableFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.image_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageListItemBinding bind(@NonNull View rootView) {
    // The cast comes before the lookup, so a root that is not a MaskableFrameLayout throws
    // ClassCastException even if the image is present.
    MaskableFrameLayout carouselItemContainer = (MaskableFrameLayout) rootView;

    // This is the only required child.
    ImageView listItemImage = ViewBindings.findChildViewById(rootView, R.id.list_item_image);
    if (listItemImage == null) {
      int id = R.id.list_item_image;
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new ImageListItemBinding((MaskableFrameLayout) rootView, carouselItemContainer,
        listItemImage);
  }
}
