/*
 * Binds the item_row_remitter_list_item_dmt_layout row to one object holding an ImageView, five
 * TextViews, a MaterialCardView and two inner LinearLayouts. inflate builds the tree and hands the
 * root to bind. bind looks up nine children by id and passes them to the private constructor. The
 * field parent is not looked up: it is the root LinearLayout itself, so parent and getRoot return
 * the same object.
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

public final class ItemRowRemitterListItemDmtLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageUser;

  @NonNull
  public final LinearLayout location;

  @NonNull
  public final TextView loginRemitter;

  @NonNull
  public final MaterialCardView menu;

  /**
   * This is the same object as rootView. bind assigns the cast root here instead of searching for
   * it.
   */
  @NonNull
  public final LinearLayout parent;

  @NonNull
  public final TextView txtUserNumber;

  @NonNull
  public final TextView txtUsername;

  @NonNull
  public final TextView userRemLimit;

  @NonNull
  public final TextView userWalletLimit;

  @NonNull
  public final LinearLayout view;

  private ItemRowRemitterListItemDmtLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageUser, @NonNull LinearLayout location,
      @NonNull TextView loginRemitter, @NonNull MaterialCardView menu, @NonNull LinearLayout parent,
      @NonNull TextView txtUserNumber, @NonNull TextView txtUsername, @NonNull TextView userRemLimit,
      @NonNull TextView userWalletLimit, @NonNull LinearLayout view) {
    this.rootView = rootView;
    this.imageUser = imageUser;
    this.location = location;
    this.loginRemitter = loginRemitter;
    this.menu = menu;
    this.parent = parent;
    this.txtUserNumber = txtUserNumber;
    this.txtUsername = txtUsername;
    this.userRemLimit = userRemLimit;
    this.userWalletLimit = userWalletLimit;
    this.view = view;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRowRemitterListItemDmtLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // This form leaves the row detached and without container layout params, so whoever adds it
    // later decides its sizing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRowRemitterListItemDmtLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the code below so that bind receives the row root. parent only
    // supplies layout params during inflation.
    View root = inflater.inflate(R.layout.item_row_remitter_list_item_dmt_layout, parent, false);
    // Calling this with attachToParent true and a null parent fails on addView, so the two
    // arguments must agree.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRowRemitterListItemDmtLayoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one ends in the exception below.
    int id;
    missingId: {
      id = R.id.image_user;
      ImageView imageUser = ViewBindings.findChildViewById(rootView, id);
      if (imageUser == null) {
        break missingId;
      }

      id = R.id.location;
      LinearLayout location = ViewBindings.findChildViewById(rootView, id);
      if (location == null) {
        break missingId;
      }

      id = R.id.loginRemitter;
      TextView loginRemitter = ViewBindings.findChildViewById(rootView, id);
      if (loginRemitter == null) {
        break missingId;
      }

      id = R.id.menu;
      MaterialCardView menu = ViewBindings.findChildViewById(rootView, id);
      if (menu == null) {
        break missingId;
      }

      // parent is taken from the root rather than searched for, so no missing-id check covers it.
      // It needs the root to be a LinearLayout, or the cast throws ClassCastException before any
      // later lookup runs.
      LinearLayout parent = (LinearLayout) rootView;

      id = R.id.txtUserNumber;
      TextView txtUserNumber = ViewBindings.findChildViewById(rootView, id);
      if (txtUserNumber == null) {
        break missingId;
      }

      id = R.id.txtUsername;
      TextView txtUsername = ViewBindings.findChildViewById(rootView, id);
      if (txtUsername == null) {
        break missingId;
      }

      id = R.id.user_rem_limit;
      TextView userRemLimit = ViewBindings.findChildViewById(rootView, id);
      if (userRemLimit == null) {
        break missingId;
      }

      id = R.id.user_wallet_limit;
      TextView userWalletLimit = ViewBindings.findChildViewById(rootView, id);
      if (userWalletLimit == null) {
        break missingId;
      }

      id = R.id.view;
      LinearLayout view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The arguments follow the constructor's order. The root LinearLayout appears twice, once as
      // rootView and once as parent.
      return new ItemRowRemitterListItemDmtLayoutBinding((LinearLayout) rootView, imageUser,
          location, loginRemitter, menu, parent, txtUserNumber, txtUsername, userRemLimit,
          userWalletLimit, view);
    }
    // Example: if image_user and location are found but loginRemitter is missing, the block is
    // left with id set to R.id.loginRemitter. The later ids are never checked, and only
    // loginRemitter's name is reported even if others are also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
