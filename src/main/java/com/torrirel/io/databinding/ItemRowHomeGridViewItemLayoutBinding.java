/*
 * Binds the item_row_home_grid_view_item_layout cell, whose root is a RelativeLayout. inflate
 * creates the tree and hands the root to bind, which finds the card_mobile layout, the sImg image
 * and the sName text. It returns them with the root so a grid cell can be filled through fields.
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

/**
 * The root type is RelativeLayout, so getRoot returns that type and bind casts to it.
 */
public final class ItemRowHomeGridViewItemLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout cardMobile;

  @NonNull
  public final ImageView sImg;

  @NonNull
  public final TextView sName;

  private ItemRowHomeGridViewItemLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout cardMobile, @NonNull ImageView sImg, @NonNull TextView sName) {
    this.rootView = rootView;
    this.cardMobile = cardMobile;
    this.sImg = sImg;
    this.sName = sName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRowHomeGridViewItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRowHomeGridViewItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, so bind works on the cell's own RelativeLayout root. Attaching through
    // addView needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_row_home_grid_view_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRowHomeGridViewItemLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and is reported by its id below.
    int id;
    // Lookup order is card_mobile, sImg, sName, and the first one absent is the one named in the
    // error.
    missingId: {
      id = R.id.card_mobile;
      LinearLayout cardMobile = ViewBindings.findChildViewById(rootView, id);
      if (cardMobile == null) {
        break missingId;
      }

      id = R.id.sImg;
      ImageView sImg = ViewBindings.findChildViewById(rootView, id);
      if (sImg == null) {
        break missingId;
      }

      id = R.id.sName;
      TextView sName = ViewBindings.findChildViewById(rootView, id);
      if (sName == null) {
        break missingId;
      }

      // The cast needs a RelativeLayout root. Any other root type throws ClassCastException here,
      // after all three children were found.
      return new ItemRowHomeGridViewItemLayoutBinding((RelativeLayout) rootView, cardMobile, sImg,
          sName);
    }
    // id holds the lookup that failed, giving a message like "Missing required view with ID:
    // com.torrirel.io:id/sImg".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
