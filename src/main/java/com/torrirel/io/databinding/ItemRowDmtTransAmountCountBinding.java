/*
 * Binds the item_row_dmt_trans_amount_count row. inflate turns the layout into views, and bind
 * collects the three text views cAmount, nAmount and tAmount plus the root, which doubles as the
 * parent field. A caller can then write the three amount texts of one row through fields instead
 * of searching the tree each time.
 */
package com.torrirel.io.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrirel.io.R;

public final class ItemRowDmtTransAmountCountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cAmount;

  @NonNull
  public final TextView nAmount;

  @NonNull
  public final LinearLayout parent;

  @NonNull
  public final TextView tAmount;

  private ItemRowDmtTransAmountCountBinding(@NonNull LinearLayout rootView,
      @NonNull TextView cAmount, @NonNull TextView nAmount, @NonNull LinearLayout parent,
      @NonNull TextView tAmount) {
    this.rootView = rootView;
    this.cAmount = cAmount;
    this.nAmount = nAmount;
    this.parent = parent;
    this.tAmount = tAmount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRowDmtTransAmountCountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRowDmtTransAmountCountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies only LayoutParams here. Attaching happens afterwards through addView, which
    // throws if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.item_row_dmt_trans_amount_count, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRowDmtTransAmountCountBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and is reported by its id below.
    int id;
    // cAmount and nAmount are looked up before the root cast, and tAmount after it. A root of the
    // wrong type is therefore reported before tAmount is checked.
    missingId: {
      id = R.id.cAmount;
      TextView cAmount = ViewBindings.findChildViewById(rootView, id);
      if (cAmount == null) {
        break missingId;
      }

      id = R.id.nAmount;
      TextView nAmount = ViewBindings.findChildViewById(rootView, id);
      if (nAmount == null) {
        break missingId;
      }

      // parent is the same object as rootView, so the binding needs no separate child with a
      // parent id.
      LinearLayout parent = (LinearLayout) rootView;

      id = R.id.tAmount;
      TextView tAmount = ViewBindings.findChildViewById(rootView, id);
      if (tAmount == null) {
        break missingId;
      }

      // Reached with all three text views found and the root already checked to be a LinearLayout.
      return new ItemRowDmtTransAmountCountBinding((LinearLayout) rootView, cAmount, nAmount,
          parent, tAmount);
    }
    // id still holds the failed lookup, e.g. "com.torrirel.io:id/tAmount" when only that
    // view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
