/*
 * Binds the six views of the activity_choose_options layout, including two buttons, to final
 * fields. The inflate overloads produce the view tree and delegate to bind. bind looks up each
 * child by id in field order and builds the binding only when all six are found; otherwise it
 * throws, naming the first missing id. Nothing can be reassigned after construction.
 */
package com.torrirel.io.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrirel.io.R;

public final class ActivityChooseOptionsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final Button btnByFundRequest;

  @NonNull
  public final Button btnByOnline;

  @NonNull
  public final RelativeLayout rlToolbar;

  @NonNull
  public final TextView title;

  @NonNull
  public final LinearLayout toolbarr;

  private ActivityChooseOptionsBinding(@NonNull RelativeLayout rootView, @NonNull ImageView back,
      @NonNull Button btnByFundRequest, @NonNull Button btnByOnline,
      @NonNull RelativeLayout rlToolbar, @NonNull TextView title, @NonNull LinearLayout toolbarr) {
    this.rootView = rootView;
    this.back = back;
    this.btnByFundRequest = btnByFundRequest;
    this.btnByOnline = btnByOnline;
    this.rlToolbar = rlToolbar;
    this.title = title;
    this.toolbarr = toolbarr;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChooseOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Returns a binding whose root is the inflated layout even when attachToParent is true, because
   * attaching happens after inflation rather than inside it.
   */
  @NonNull
  public static ActivityChooseOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_choose_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Only reads the tree under rootView; it neither inflates nor attaches anything, so it also
   * works on a layout that was inflated elsewhere.
   */
  @NonNull
  public static ActivityChooseOptionsBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      // The resource entry btn_byFundRequest maps to the camel-cased field btnByFundRequest;
      // lookups use the resource id, not the field name.
      id = R.id.btn_byFundRequest;
      Button btnByFundRequest = ViewBindings.findChildViewById(rootView, id);
      if (btnByFundRequest == null) {
        break missingId;
      }

      id = R.id.btn_byOnline;
      Button btnByOnline = ViewBindings.findChildViewById(rootView, id);
      if (btnByOnline == null) {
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

      // Reached only when every lookup above returned a view, so the constructor never receives
      // null.
      return new ActivityChooseOptionsBinding((RelativeLayout) rootView, back, btnByFundRequest,
          btnByOnline, rlToolbar, title, toolbarr);
    }
    // Resolving the name requires the id to exist in rootView's resources; here the name is used
    // only to build the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
