/*
 * Gives typed access to the views of the item_row_pan_state_list_layout row. Both inflate methods
 * build the view tree and pass its root to bind. bind finds the RelativeLayout with id parent, the
 * stateName TextView and the view_top view, then stores them with the LinearLayout root in a new
 * instance. The references are fixed at construction, so a caller binds once per row view and then
 * reads the public fields to set text or listeners.
 */
package com.torrirel.io.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrirel.io.R;

public final class ItemRowPanStateListLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout parent;

  @NonNull
  public final TextView stateName;

  @NonNull
  public final View viewTop;

  private ItemRowPanStateListLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout parent, @NonNull TextView stateName, @NonNull View viewTop) {
    this.rootView = rootView;
    this.parent = parent;
    this.stateName = stateName;
    this.viewTop = viewTop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRowPanStateListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater has no container from which to build layout params for the
    // row root, so the caller must supply params when adding it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRowPanStateListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach. Attaching there would make it return the parent
    // instead of the row root, and bind needs the row root. parent is passed only so the root gets
    // matching layout params.
    View root = inflater.inflate(R.layout.item_row_pan_state_list_layout, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRowPanStateListLayoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one ends in the exception below.
    int id;
    missingId: {
      id = R.id.parent;
      RelativeLayout parent = ViewBindings.findChildViewById(rootView, id);
      if (parent == null) {
        break missingId;
      }

      id = R.id.stateName;
      TextView stateName = ViewBindings.findChildViewById(rootView, id);
      if (stateName == null) {
        break missingId;
      }

      id = R.id.view_top;
      View viewTop = ViewBindings.findChildViewById(rootView, id);
      if (viewTop == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a LinearLayout. Any other root type fails here with
      // a ClassCastException instead of the missing-view message.
      return new ItemRowPanStateListLayoutBinding((LinearLayout) rootView, parent, stateName,
          viewTop);
    }
    // Example: if stateName is absent, id still holds R.id.stateName when the block is left, so
    // the message ends with that entry's full resource name, in the form package:id/stateName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
