/*
 * Inflates or wraps the fragment_bank_details layout and holds its RelativeLayout root with six
 * children: an empty-state layout, a bottom bar, a scroll view, a button, an animated-GIF progress
 * view and a swipeable list. Either inflate overload delegates to bind. bind checks each id in
 * turn and throws NullPointerException with the resource name of the first one missing. After that
 * it casts the root and builds the instance through the private constructor.
 */
package com.torrirel.io.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrirel.io.R;
import com.tsuryo.swipeablerv.SwipeableRecyclerView;

import pl.droidsonroids.gif.GifImageView;

public final class FragmentBankDetailsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout emptyView;

  @NonNull
  public final RelativeLayout lyrBottom;

  @NonNull
  public final NestedScrollView notiScroll;

  @NonNull
  public final Button proceedBtn;

  /**
   * GifImageView comes from the android-gif-drawable library. findChildViewById infers this type
   * from the assignment, so a view with this id of another class throws ClassCastException in
   * bind.
   */
  @NonNull
  public final GifImageView progressBar;

  /**
   * This is the library's SwipeableRecyclerView, not the plain androidx RecyclerView used in
   * FragmentWithdrawalBinding.
   */
  @NonNull
  public final SwipeableRecyclerView recyclerView;

  private FragmentBankDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout emptyView, @NonNull RelativeLayout lyrBottom,
      @NonNull NestedScrollView notiScroll, @NonNull Button proceedBtn,
      @NonNull GifImageView progressBar, @NonNull SwipeableRecyclerView recyclerView) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.lyrBottom = lyrBottom;
    this.notiScroll = notiScroll;
    this.proceedBtn = proceedBtn;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBankDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBankDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false so the inflater only applies parent's LayoutParams. Adding to parent
    // happens separately and requires parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_bank_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBankDetailsBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so a failure reports the missing view by name.
    int id;
    // Ids are searched only beneath rootView, so the same constants reused in other layouts
    // (lyr_bottom, proceed_btn, progressBar) cannot match views outside this tree. For example, if
    // empty_view and lyr_bottom are present but noti_scroll is absent, id is left at
    // R.id.noti_scroll and the message names it.
    missingId: {
      id = R.id.empty_view;
      LinearLayout emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.lyr_bottom;
      RelativeLayout lyrBottom = ViewBindings.findChildViewById(rootView, id);
      if (lyrBottom == null) {
        break missingId;
      }

      id = R.id.noti_scroll;
      NestedScrollView notiScroll = ViewBindings.findChildViewById(rootView, id);
      if (notiScroll == null) {
        break missingId;
      }

      id = R.id.proceed_btn;
      Button proceedBtn = ViewBindings.findChildViewById(rootView, id);
      if (proceedBtn == null) {
        break missingId;
      }

      id = R.id.progressBar;
      GifImageView progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      SwipeableRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root cast to RelativeLayout comes after all six lookups, so a wrong root type surfaces
      // as ClassCastException, not as a missing view.
      return new FragmentBankDetailsBinding((RelativeLayout) rootView, emptyView, lyrBottom,
          notiScroll, proceedBtn, progressBar, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
