/*
 * Binds the activity_aeps_start layout, a RelativeLayout screen with toolbar views, user and
 * amount labels, and two TextView actions, to typed fields. Both inflate overloads inflate the
 * layout and call bind. bind searches the root's children for eleven ids in a fixed order. It
 * returns an instance only if all of them resolve; otherwise it throws with the first missing id's
 * resource name. After a successful bind every public field is non-null and belongs to the tree
 * getRoot returns.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrirel.io.R;

public final class ActivityAepsStartBinding implements ViewBinding {
  /**
   * Root of the bound tree; getRoot returns it typed as RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView aepsAmount;

  @NonNull
  public final TextView aepsBalance;

  @NonNull
  public final ImageView back;

  /**
   * Typed as TextView, not Button, so callers use TextView and View methods on it.
   */
  @NonNull
  public final TextView btnSettlement;

  @NonNull
  public final TextView btnTransaction;

  /**
   * Here lyrBottom is a LinearLayout, so code that treats it as a RelativeLayout in other layouts
   * does not apply to this binding.
   */
  @NonNull
  public final LinearLayout lyrBottom;

  @NonNull
  public final RelativeLayout rlToolbar;

  @NonNull
  public final TextView title;

  @NonNull
  public final LinearLayout toolbarr;

  @NonNull
  public final TextView userName;

  @NonNull
  public final TextView userUniqueId;

  /**
   * Private; bind passes only views it has found, so no argument is null.
   */
  private ActivityAepsStartBinding(@NonNull RelativeLayout rootView, @NonNull TextView aepsAmount,
      @NonNull TextView aepsBalance, @NonNull ImageView back, @NonNull TextView btnSettlement,
      @NonNull TextView btnTransaction, @NonNull LinearLayout lyrBottom,
      @NonNull RelativeLayout rlToolbar, @NonNull TextView title, @NonNull LinearLayout toolbarr,
      @NonNull TextView userName, @NonNull TextView userUniqueId) {
    this.rootView = rootView;
    this.aepsAmount = aepsAmount;
    this.aepsBalance = aepsBalance;
    this.back = back;
    this.btnSettlement = btnSettlement;
    this.btnTransaction = btnTransaction;
    this.lyrBottom = lyrBottom;
    this.rlToolbar = rlToolbar;
    this.title = title;
    this.toolbarr = toolbarr;
    this.userName = userName;
    this.userUniqueId = userUniqueId;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAepsStartBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and attachToParent false: the root is created but not
    // placed in any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAepsStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the return value the layout root; parent, if given, only shapes its
    // LayoutParams.
    View root = inflater.inflate(R.layout.activity_aeps_start, parent, false);
    // parent must not be null when attachToParent is true, because it receives the root through
    // addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAepsStartBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets any failed lookup skip to the error path with id holding the missing
    // view's id. For example, a layout lacking user_unique_id passes ten lookups and then breaks
    // with R.id.user_unique_id.
    missingId: {
      id = R.id.aepsAmount;
      TextView aepsAmount = ViewBindings.findChildViewById(rootView, id);
      if (aepsAmount == null) {
        break missingId;
      }

      id = R.id.aepsBalance;
      TextView aepsBalance = ViewBindings.findChildViewById(rootView, id);
      if (aepsBalance == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.btn_settlement;
      TextView btnSettlement = ViewBindings.findChildViewById(rootView, id);
      if (btnSettlement == null) {
        break missingId;
      }

      id = R.id.btn_Transaction;
      TextView btnTransaction = ViewBindings.findChildViewById(rootView, id);
      if (btnTransaction == null) {
        break missingId;
      }

      id = R.id.lyr_bottom;
      LinearLayout lyrBottom = ViewBindings.findChildViewById(rootView, id);
      if (lyrBottom == null) {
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

      id = R.id.user_name;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.user_unique_id;
      TextView userUniqueId = ViewBindings.findChildViewById(rootView, id);
      if (userUniqueId == null) {
        break missingId;
      }

      // Only reached when all eleven lookups succeed. The root cast throws ClassCastException for
      // a non-RelativeLayout root.
      return new ActivityAepsStartBinding((RelativeLayout) rootView, aepsAmount, aepsBalance, back,
          btnSettlement, btnTransaction, lyrBottom, rlToolbar, title, toolbarr, userName,
          userUniqueId);
    }
    // Converts the failed id to its package:type/entry resource name so the error message
    // identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
