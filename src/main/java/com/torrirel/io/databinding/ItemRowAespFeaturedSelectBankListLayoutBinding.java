/*
 * Binds the item_row_aesp_featured_select_bank_list_layout row. inflate creates the tree and
 * passes its root to bind, which finds the image and name views and returns them with the root in
 * a holder. mainLl is not looked up; it is the root LinearLayout itself, so rootView and mainLl
 * refer to the same object.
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

public final class ItemRowAespFeaturedSelectBankListLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView bankImg;

  @NonNull
  public final TextView bankName;

  @NonNull
  public final LinearLayout mainLl;

  private ItemRowAespFeaturedSelectBankListLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView bankImg, @NonNull TextView bankName, @NonNull LinearLayout mainLl) {
    this.rootView = rootView;
    this.bankImg = bankImg;
    this.bankName = bankName;
    this.mainLl = mainLl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRowAespFeaturedSelectBankListLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRowAespFeaturedSelectBankListLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind receives the layout's root. parent only supplies
    // LayoutParams, and when attachToParent is true it receives the row through addView, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_row_aesp_featured_select_bank_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRowAespFeaturedSelectBankListLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and is reported by its id below.
    int id;
    // bank_img is checked before bank_name, so the image's id is the one reported when both are
    // absent.
    missingId: {
      id = R.id.bank_img;
      ImageView bankImg = ViewBindings.findChildViewById(rootView, id);
      if (bankImg == null) {
        break missingId;
      }

      id = R.id.bank_name;
      TextView bankName = ViewBindings.findChildViewById(rootView, id);
      if (bankName == null) {
        break missingId;
      }

      // Needs the root to be a LinearLayout. Otherwise the cast throws ClassCastException, which
      // does not go through the missing-view message below.
      LinearLayout mainLl = (LinearLayout) rootView;

      return new ItemRowAespFeaturedSelectBankListLayoutBinding((LinearLayout) rootView, bankImg,
          bankName, mainLl);
    }
    // Only bank_img or bank_name can reach this point, since mainLl needs no lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
