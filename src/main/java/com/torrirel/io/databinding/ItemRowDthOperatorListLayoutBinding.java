/*
 * Binds the item_row_dth_operator_list_layout row. inflate creates the views, and bind gathers the
 * image, the menu card, an inner parent layout and the title text, returning them together with
 * the root. The parent field is found by its own id, so it is a view inside the row and not the
 * root. Callers fill one operator entry through these fields.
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

/**
 * Built only by bind, through the private constructor. Each field is final, and bind guarantees it
 * is non-null.
 */
public final class ItemRowDthOperatorListLayoutBinding implements ViewBinding {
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

  private ItemRowDthOperatorListLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView image, @NonNull MaterialCardView menu, @NonNull LinearLayout parent,
      @NonNull TextView txtTitle) {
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
  public static ItemRowDthOperatorListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRowDthOperatorListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given to the inflater only for LayoutParams. The view is attached by hand
    // afterwards, so the value passed to bind is the layout's root.
    View root = inflater.inflate(R.layout.item_row_dth_operator_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRowDthOperatorListLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and is reported by its id below.
    int id;
    // Runs image, menu, parent, txt_title in order. A row missing only parent and txt_title
    // reports parent.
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

      // Found among the root's children, so the layout needs an inner LinearLayout carrying this
      // id.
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

      // The root cast happens only here, after every lookup, so a wrong root type is the last
      // thing to fail.
      return new ItemRowDthOperatorListLayoutBinding((LinearLayout) rootView, image, menu, parent,
          txtTitle);
    }
    // Converts the failed id to a readable name, e.g. "com.torrirel.io:id/txt_title".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
