/*
 * Binds the views of the activity_mobile_circle_list layout, whose root is a LinearLayout, to
 * typed fields. The inflate overloads create the tree and call bind. bind resolves nine children
 * by id in a fixed order and takes the root itself as parentLl. It throws, naming the first id
 * that does not resolve.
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

public final class ActivityMobileCircleListBinding implements ViewBinding {
  /**
   * Same object as parentLl; both refer to the layout root.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final LinearLayout emptyView;

  @NonNull
  public final ImageView imgClear;

  @NonNull
  public final ImageView imgSearch;

  /**
   * Not looked up by id: bind fills it by casting the root, so it equals what getRoot returns and
   * can never cause a missing-view error.
   */
  @NonNull
  public final LinearLayout parentLl;

  /**
   * Typed as the androidx RecyclerView; a view of another class under recycler_biller_list makes
   * the assignment in bind throw ClassCastException.
   */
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

  /**
   * Private; bind supplies every argument, with parentLl and rootView both set to the root.
   */
  private ActivityMobileCircleListBinding(@NonNull LinearLayout rootView, @NonNull ImageView back,
      @NonNull LinearLayout emptyView, @NonNull ImageView imgClear, @NonNull ImageView imgSearch,
      @NonNull LinearLayout parentLl, @NonNull RecyclerView recyclerBillerList,
      @NonNull EditText search, @NonNull RelativeLayout searchLayout, @NonNull TextView title,
      @NonNull RelativeLayout titleLayout) {
    this.rootView = rootView;
    this.back = back;
    this.emptyView = emptyView;
    this.imgClear = imgClear;
    this.imgSearch = imgSearch;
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

  /**
   * Inflates without a container, leaving the root detached and without parent-derived layout
   * params.
   */
  @NonNull
  public static ActivityMobileCircleListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only shapes layout params during inflation; addView attaches afterwards when
   * attachToParent is true, which needs a non-null parent, and bind then runs on the already
   * attached root.
   */
  @NonNull
  public static ActivityMobileCircleListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_mobile_circle_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMobileCircleListBinding bind(@NonNull View rootView) {
    // Declared before the labeled block so the last id tried is still available after a break.
    int id;
    // Lookups run in the order shown and the first null ends the block, so only the earliest
    // missing id is named.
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

      id = R.id.imgSearch;
      ImageView imgSearch = ViewBindings.findChildViewById(rootView, id);
      if (imgSearch == null) {
        break missingId;
      }

      // findChildViewById searches the root's children and not the root itself, so the root is
      // taken by cast; this needs the layout root to be a LinearLayout, else ClassCastException.
      LinearLayout parentLl = (LinearLayout) rootView;

      id = R.id.recycler_biller_list;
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

      return new ActivityMobileCircleListBinding((LinearLayout) rootView, back, emptyView, imgClear,
          imgSearch, parentLl, recyclerBillerList, search, searchLayout, title, titleLayout);
    }
    // Turns the id into a name such as "com.torrirel.io:id/search" for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Example: if img_clear and title were both absent, the message names img_clear, whose lookup
    // comes first.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
