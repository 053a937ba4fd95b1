/*
 * Binds the item_row_dmt_trans_successful_list_layout row. inflate builds the tree from that
 * layout, and bind finds the amount, date, rrnNo and status text views and returns them with the
 * root LinearLayout. There is no separate parent field, so the root is reachable only through
 * getRoot.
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

/**
 * All four TextView fields are final. Showing another row's tree means binding that tree, not
 * repointing this object.
 */
public final class ItemRowDmtTransSuccessfulListLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView amount;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView rrnNo;

  @NonNull
  public final TextView status;

  private ItemRowDmtTransSuccessfulListLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView amount, @NonNull TextView date, @NonNull TextView rrnNo,
      @NonNull TextView status) {
    this.rootView = rootView;
    this.amount = amount;
    this.date = date;
    this.rrnNo = rrnNo;
    this.status = status;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRowDmtTransSuccessfulListLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRowDmtTransSuccessfulListLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The row is inflated unattached so bind searches its own root. It is then added to parent by
    // hand only when attachToParent is true.
    View root = inflater.inflate(R.layout.item_row_dmt_trans_successful_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRowDmtTransSuccessfulListLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and is reported by its id below.
    int id;
    // The four texts are checked in field order, and the first absent one decides the reported id.
    missingId: {
      id = R.id.amount;
      TextView amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.rrnNo;
      TextView rrnNo = ViewBindings.findChildViewById(rootView, id);
      if (rrnNo == null) {
        break missingId;
      }

      id = R.id.status;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      // The root cast comes last, so a root that is not a LinearLayout throws ClassCastException
      // only after all four texts were found.
      return new ItemRowDmtTransSuccessfulListLayoutBinding((LinearLayout) rootView, amount, date,
          rrnNo, status);
    }
    // Turns the numeric id into a name such as "com.torrirel.io:id/rrnNo" so the failure
    // points at the layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
