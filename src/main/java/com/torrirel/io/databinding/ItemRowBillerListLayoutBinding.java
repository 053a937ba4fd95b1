/*
 * Binds the item_row_biller_list_layout row. inflate builds the view tree, and bind finds the
 * image, the menu card, an inner parent layout and the title text, then wraps them with the root.
 * Here parent is a separate view found by its own id, so the rootView and parent fields refer to
 * different views. Callers keep the binding and set the image and title through its fields.
 */
package com.torrirel.io.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrirel.io.R;
import com.google.android.material.card.MaterialCardView;

public final class ItemRowBillerListLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final MaterialCardView menu;

  @NonNull
  public final LinearLayout parent;

  @NonNull
  public final TextView txtTitle;

  private ItemRowBillerListLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView image,
      @NonNull MaterialCardView menu, @NonNull LinearLayout parent, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.image = image;
    this.menu = menu;
    this.parent = parent;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRowBillerListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRowBillerListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only lends LayoutParams during inflation. Attaching is done afterwards by addView, so
    // bind always gets the row's own root.
    View root = inflater.inflate(R.layout.item_row_biller_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRowBillerListLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and is reported by its id below.
    int id;
    // Checks image, menu, parent and txt_title in that order. With menu and txt_title both absent,
    // id ends as R.id.menu.
    missingId: {
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.menu;
      MaterialCardView menu = ViewBindings.findChildViewById(rootView, id);
      if (menu == null) {
        break missingId;
      }

      // parent is looked up as a child rather than taken from the root, so the layout must contain
      // a LinearLayout with this id inside the tree.
      id = R.id.parent;
      LinearLayout parent = ViewBindings.findChildViewById(rootView, id);
      if (parent == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // The root is cast only after all four lookups, so a root that is not a LinearLayout throws
      // ClassCastException only once every child was found.
      return new ItemRowBillerListLayoutBinding((LinearLayout) rootView, image, menu, parent,
          txtTitle);
    }
    // The message carries the full resource name of the id that failed, e.g.
    // "com.torrirel.io:id/menu".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
