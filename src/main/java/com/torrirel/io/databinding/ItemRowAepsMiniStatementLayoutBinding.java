/*
 * Inflates or wraps the item_row_aeps_mini_statement_layout row and binds its four TextViews,
 * amount, date, narration and txnType, under a LinearLayout root. Both inflate overloads delegate
 * to bind. bind searches the four ids in order and reports the first one it cannot find by
 * resource name through a NullPointerException. Only then does it cast the root and create the
 * instance.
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

public final class ItemRowAepsMiniStatementLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView amount;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView narration;

  @NonNull
  public final TextView txnType;

  private ItemRowAepsMiniStatementLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView amount, @NonNull TextView date, @NonNull TextView narration,
      @NonNull TextView txnType) {
    this.rootView = rootView;
    this.amount = amount;
    this.date = date;
    this.narration = narration;
    this.txnType = txnType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRowAepsMiniStatementLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRowAepsMiniStatementLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false, so a parent passed in only yields LayoutParams for the row. Adding
    // the row is left to the attachToParent branch, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_row_aeps_mini_statement_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRowAepsMiniStatementLayoutBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so a failure reports the missing view by name.
    int id;
    // Lookups run amount, date, narration, txnType. For example, with amount present and date
    // missing, the error names date even if txnType is missing too.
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

      id = R.id.narration;
      TextView narration = ViewBindings.findChildViewById(rootView, id);
      if (narration == null) {
        break missingId;
      }

      id = R.id.txnType;
      TextView txnType = ViewBindings.findChildViewById(rootView, id);
      if (txnType == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, after all four TextViews
      // were found.
      return new ItemRowAepsMiniStatementLayoutBinding((LinearLayout) rootView, amount, date, narration,
          txnType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
