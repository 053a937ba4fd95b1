/*
 * Gives typed access to the views of the activity_aeps_bank_list layout, whose root is a
 * LinearLayout holding a search bar, a RecyclerView and an empty-state view. The inflate overloads
 * create the tree and pass its root to bind. bind looks up nine child views by id and takes a
 * tenth reference, parentLl, straight from the root. If any lookup returns null, bind throws an
 * exception naming that id. A successful bind yields an instance whose public fields are all
 * non-null.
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

public final class ActivityAepsBankListBinding implements ViewBinding {
  /**
   * Same object as parentLl; getRoot returns it typed as LinearLayout.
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
   * Refers to the root view itself, not to a child, so it is identical to the object getRoot
   * returns.
   */
  @NonNull
  public final LinearLayout parentLl;

  /**
   * bind only locates this RecyclerView; it attaches no adapter or layout manager.
   */
  @NonNull
  public final RecyclerView recyclerSettBankList;

  @NonNull
  public final EditText search;

  @NonNull
  public final RelativeLayout searchLayout;

  @NonNull
  public final TextView title;

  @NonNull
  public final RelativeLayout titleLayout;

  /**
   * Private; bind supplies every argument after checking the lookups, passing the root twice, as
   * rootView and as parentLl.
   */
  private ActivityAepsBankListBinding(@NonNull LinearLayout rootView, @NonNull ImageView back,
      @NonNull LinearLayout emptyView, @NonNull ImageView imgClear, @NonNull ImageView imgSearch,
      @NonNull LinearLayout parentLl, @NonNull RecyclerView recyclerSettBankList,
      @NonNull EditText search, @NonNull RelativeLayout searchLayout, @NonNull TextView title,
      @NonNull RelativeLayout titleLayout) {
    this.rootView = rootView;
    this.back = back;
    this.emptyView = emptyView;
    this.imgClear = imgClear;
    this.imgSearch = imgSearch;
    this.parentLl = parentLl;
    this.recyclerSettBankList = recyclerSettBankList;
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
  public static ActivityAepsBankListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAepsBankListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the returned view is the layout root, while parent still
    // supplies matching LayoutParams.
    View root = inflater.inflate(R.layout.activity_aeps_bank_list, parent, false);
    // Manual attachment needs a non-null parent; with attachToParent true and a null parent,
    // addView fails.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAepsBankListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed lookup breaks out of this block with id naming the missing view. Later lookups are
    // skipped, so only the first missing id in this order is reported.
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

      id = R.id.img_search;
      ImageView imgSearch = ViewBindings.findChildViewById(rootView, id);
      if (imgSearch == null) {
        break missingId;
      }

      // The root carries this view itself, so it is cast directly rather than looked up among the
      // children. No null check is needed because rootView is non-null.
      LinearLayout parentLl = (LinearLayout) rootView;

      id = R.id.recycler_sett_bank_list;
      RecyclerView recyclerSettBankList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerSettBankList == null) {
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

      // Reached only after all nine lookups succeed. The cast throws ClassCastException if bind
      // receives a root that is not a LinearLayout.
      return new ActivityAepsBankListBinding((LinearLayout) rootView, back, emptyView, imgClear,
          imgSearch, parentLl, recyclerSettBankList, search, searchLayout, title, titleLayout);
    }
    // getResourceName gives the readable package:type/entry form of the id that had no view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
