/*
 * Binds the item_row_mobile_operator_list_layout row. inflate builds the tree, and bind looks up
 * five children: image, menu, parent, txt_name and view_top. It then returns them with the root
 * LinearLayout. menu and parent are separate inner layouts, not the root, and viewTop is held as a
 * plain View. A caller fills the operator row through the fields and can show or hide viewTop.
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

public final class ItemRowMobileOperatorListLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView image;

  /**
   * Typed as LinearLayout in this row. A caller that needs a card API cannot get one from this
   * field.
   */
  @NonNull
  public final LinearLayout menu;

  @NonNull
  public final LinearLayout parent;

  @NonNull
  public final TextView txtName;

  /**
   * Held as a plain View, so any view class with the view_top id satisfies the lookup. Only View
   * methods are available without a cast.
   */
  @NonNull
  public final View viewTop;

  private ItemRowMobileOperatorListLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView image, @NonNull LinearLayout menu, @NonNull LinearLayout parent,
      @NonNull TextView txtName, @NonNull View viewTop) {
    this.rootView = rootView;
    this.image = image;
    this.menu = menu;
    this.parent = parent;
    this.txtName = txtName;
    this.viewTop = viewTop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRowMobileOperatorListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRowMobileOperatorListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent provides LayoutParams while inflating, and the row is added to it only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_row_mobile_operator_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRowMobileOperatorListLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and is reported by its id below.
    int id;
    missingId: {
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // findChildViewById is generic, so the assignment checks the found view's type. If the view
      // under this id is not a LinearLayout, it throws ClassCastException instead of the
      // missing-view error.
      id = R.id.menu;
      LinearLayout menu = ViewBindings.findChildViewById(rootView, id);
      if (menu == null) {
        break missingId;
      }

      id = R.id.parent;
      LinearLayout parent = ViewBindings.findChildViewById(rootView, id);
      if (parent == null) {
        break missingId;
      }

      id = R.id.txt_name;
      TextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      id = R.id.view_top;
      // The last of the five lookups, so it is reported only when all the other children exist.
      View viewTop = ViewBindings.findChildViewById(rootView, id);
      if (viewTop == null) {
        break missingId;
      }

      // Reached with all five children found; the root is then cast to LinearLayout for the
      // rootView field.
      return new ItemRowMobileOperatorListLayoutBinding((LinearLayout) rootView, image, menu, parent,
          txtName, viewTop);
    }
    // The id left from the failed lookup becomes a name such as
    // "com.torrirel.io:id/view_top" in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
