/*
 * Gives typed access to the item_row_sett_select_bank_list_layout row: two ImageViews, an inner
 * LinearLayout, a RelativeLayout with id parent and a title TextView under a LinearLayout root.
 * The inflate methods create the row and forward its root to bind. bind resolves each id in a
 * fixed order and either returns a binding with all five views or throws naming the first id it
 * could not find.
 */
package com.torrirel.io.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrirel.io.R;

public final class ItemRowSettSelectBankListLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final ImageView bankImg;

  @NonNull
  public final LinearLayout imgLl;

  /**
   * Unlike the row root, this parent is a RelativeLayout found inside the row by its id.
   */
  @NonNull
  public final RelativeLayout parent;

  @NonNull
  public final TextView titleName;

  private ItemRowSettSelectBankListLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView arrow, @NonNull ImageView bankImg, @NonNull LinearLayout imgLl,
      @NonNull RelativeLayout parent, @NonNull TextView titleName) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.bankImg = bankImg;
    this.imgLl = imgLl;
    this.parent = parent;
    this.titleName = titleName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRowSettSelectBankListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaving the parent null means the row root's layout params are not built from any container
    // until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRowSettSelectBankListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the returned view is the row root itself, which bind
    // requires. parent is used only for layout params.
    View root = inflater.inflate(R.layout.item_row_sett_select_bank_list_layout, parent, false);
    // A true flag with a null parent ends in a NullPointerException from addView, not the
    // missing-view message.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRowSettSelectBankListLayoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one ends in the exception below.
    int id;
    missingId: {
      id = R.id.arrow;
      ImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.bank_img;
      ImageView bankImg = ViewBindings.findChildViewById(rootView, id);
      if (bankImg == null) {
        break missingId;
      }

      id = R.id.img_ll;
      LinearLayout imgLl = ViewBindings.findChildViewById(rootView, id);
      if (imgLl == null) {
        break missingId;
      }

      id = R.id.parent;
      RelativeLayout parent = ViewBindings.findChildViewById(rootView, id);
      if (parent == null) {
        break missingId;
      }

      id = R.id.titleName;
      TextView titleName = ViewBindings.findChildViewById(rootView, id);
      if (titleName == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a LinearLayout. Otherwise a
      // ClassCastException is thrown here after every child was found.
      return new ItemRowSettSelectBankListLayoutBinding((LinearLayout) rootView, arrow, bankImg,
          imgLl, parent, titleName);
    }
    // Example: with arrow present and bank_img missing, id holds R.id.bank_img. getResourceName
    // turns it into the package:id/bank_img form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
