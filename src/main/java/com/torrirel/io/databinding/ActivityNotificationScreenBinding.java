/*
 * Binds the eight views of the activity_notification_screen layout, whose root is a LinearLayout,
 * to typed final fields. inflate creates the tree and passes its root to bind, which finds each id
 * below the root in a fixed order. The constructor runs only once every lookup has produced a
 * view; otherwise bind throws with the resource name of the first missing id.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrirel.io.R;
import com.tsuryo.swipeablerv.SwipeableRecyclerView;

public final class ActivityNotificationScreenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  /**
   * emptyView, notiScroll and recyclerView are all required: bind throws if any one of them is
   * absent, so the layout must keep each of them below the root.
   */
  @NonNull
  public final LinearLayout emptyView;

  @NonNull
  public final NestedScrollView notiScroll;

  /**
   * Declared as SwipeableRecyclerView, so the view under R.id.recyclerView must be that class, not
   * a plain RecyclerView, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final SwipeableRecyclerView recyclerView;

  @NonNull
  public final TextView report;

  @NonNull
  public final RelativeLayout rlToolbar;

  @NonNull
  public final TextView title;

  @NonNull
  public final LinearLayout toolbarr;

  /**
   * Private and reached only from bind after all eight views are known to be non-null; it only
   * assigns them.
   */
  private ActivityNotificationScreenBinding(@NonNull LinearLayout rootView, @NonNull ImageView back,
      @NonNull LinearLayout emptyView, @NonNull NestedScrollView notiScroll,
      @NonNull SwipeableRecyclerView recyclerView, @NonNull TextView report,
      @NonNull RelativeLayout rlToolbar, @NonNull TextView title, @NonNull LinearLayout toolbarr) {
    this.rootView = rootView;
    this.back = back;
    this.emptyView = emptyView;
    this.notiScroll = notiScroll;
    this.recyclerView = recyclerView;
    this.report = report;
    this.rlToolbar = rlToolbar;
    this.title = title;
    this.toolbarr = toolbarr;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNotificationScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot false lets a non-null parent provide layout params while inflate still returns
   * the layout root that bind expects. attachToParent true requires a non-null parent, since
   * addView is called on it.
   */
  @NonNull
  public static ActivityNotificationScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_notification_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in the order back, empty_view, noti_scroll, recyclerView, report, rl_toolbar,
   * title, toolbarr. Because id is set before each lookup, a layout missing both noti_scroll and
   * title reports noti_scroll, and the later ids are never checked.
   */
  @NonNull
  public static ActivityNotificationScreenBinding bind(@NonNull View rootView) {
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

      id = R.id.noti_scroll;
      NestedScrollView notiScroll = ViewBindings.findChildViewById(rootView, id);
      if (notiScroll == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      SwipeableRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.report;
      TextView report = ViewBindings.findChildViewById(rootView, id);
      if (report == null) {
        break missingId;
      }

      id = R.id.rl_toolbar;
      RelativeLayout rlToolbar = ViewBindings.findChildViewById(rootView, id);
      if (rlToolbar == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbarr;
      LinearLayout toolbarr = ViewBindings.findChildViewById(rootView, id);
      if (toolbarr == null) {
        break missingId;
      }

      return new ActivityNotificationScreenBinding((LinearLayout) rootView, back, emptyView,
          notiScroll, recyclerView, report, rlToolbar, title, toolbarr);
    }
    // Reached only via a break; getResourceName gives a package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
