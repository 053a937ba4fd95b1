/*
 * Binds the views of the activity_operator_list layout to typed final fields, including a
 * RecyclerView named recyclerBillerList and a search EditText. inflate creates the tree and passes
 * its root to bind, which looks each id up below the root in a fixed order. Unlike the other
 * fields, parentLl is the root itself. A complete binding is returned only when every lookup
 * succeeds; otherwise bind throws with the first missing id's resource name.
 */
package com.torrirel.io.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrirel.io.R;

public final class ActivityOperatorListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final LinearLayout emptyView;

  @NonNull
  public final ImageView imgClear;

  /**
   * Refers to the same object as rootView rather than to a separate child, so getRoot() and
   * parentLl yield the same LinearLayout.
   */
  @NonNull
  public final LinearLayout parentLl;

  @NonNull
  public final RecyclerView recyclerBillerList;

  @NonNull
  public final EditText search;

  @NonNull
  public final RelativeLayout searchLayout;

  @NonNull
  public final TextView title;

  @NonNull
  public final RelativeLayout titleLayout;

  private ActivityOperatorListBinding(@NonNull LinearLayout rootView, @NonNull ImageView back,
      @NonNull LinearLayout emptyView, @NonNull ImageView imgClear, @NonNull LinearLayout parentLl,
      @NonNull RecyclerView recyclerBillerList, @NonNull EditText search,
      @NonNull RelativeLayout searchLayout, @NonNull TextView title,
      @NonNull RelativeLayout titleLayout) {
    this.rootView = rootView;
    this.back = back;
    this.emptyView = emptyView;
    this.imgClear = imgClear;
    this.parentLl = parentLl;
    this.recyclerBillerList = recyclerBillerList;
    this.search = search;
    this.searchLayout = searchLayout;
    this.title = title;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOperatorListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Uses attachToRoot false so a non-null parent still provides layout params while the returned
   * view is the layout root that bind expects. attachToParent true needs a non-null parent.
   */
  @NonNull
  public static ActivityOperatorListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_operator_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOperatorListBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id so it can be reported.
    int id;
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.empty_view;
      LinearLayout emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.img_clear;
      ImageView imgClear = ViewBindings.findChildViewById(rootView, id);
      if (imgClear == null) {
        break missingId;
      }

      // parentLl is taken by casting the root, because findChildViewById never matches rootView
      // itself. id is not updated here and still holds img_clear. A ViewGroup root that is not a
      // LinearLayout throws ClassCastException at this cast, before the remaining lookups run.
      LinearLayout parentLl = (LinearLayout) rootView;

      id = R.id.recycler_biller_list;
      // Declared as a plain RecyclerView, so any RecyclerView subclass under
      // R.id.recycler_biller_list is accepted.
      RecyclerView recyclerBillerList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerBillerList == null) {
        break missingId;
      }

      id = R.id.search;
      EditText search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      id = R.id.search_layout;
      RelativeLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_layout;
      RelativeLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      return new ActivityOperatorListBinding((LinearLayout) rootView, back, emptyView, imgClear,
          parentLl, recyclerBillerList, search, searchLayout, title, titleLayout);
    }
    // Reached only via a break; for example, a layout without search_layout stops after search
    // succeeds and reports a name ending in id/search_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
