/*
 * Binds the activity_my_app_web_pages layout, with a LinearLayout root, to typed final references
 * for its toolbar views, a ProgressBar and a WebView. inflate creates the root and passes it to
 * bind. bind checks each required id in order and either builds the binding or throws at the first
 * missing one.
 */
package com.torrirel.io.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrirel.io.R;

public final class ActivityMyAppWebPagesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ProgressBar pBar;

  @NonNull
  public final RelativeLayout rlToolbar;

  @NonNull
  public final TextView title;

  @NonNull
  public final LinearLayout toolbarr;

  /**
   * Holds the WebView found under id webview. Like the other fields, it is non-null once the
   * binding exists.
   */
  @NonNull
  public final WebView webview;

  private ActivityMyAppWebPagesBinding(@NonNull LinearLayout rootView, @NonNull ImageView back,
      @NonNull ProgressBar pBar, @NonNull RelativeLayout rlToolbar, @NonNull TextView title,
      @NonNull LinearLayout toolbarr, @NonNull WebView webview) {
    this.rootView = rootView;
    this.back = back;
    this.pBar = pBar;
    this.rlToolbar = rlToolbar;
    this.title = title;
    this.toolbarr = toolbarr;
    this.webview = webview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyAppWebPagesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyAppWebPagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so bind always works on the layout root. When attachToParent is
    // true, the caller must supply a parent for addView.
    View root = inflater.inflate(R.layout.activity_my_app_web_pages, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyAppWebPagesBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id tracks the lookup in progress. Example: if p_bar were missing, back succeeds, id becomes
    // R.id.p_bar, the null check breaks out, and the error names p_bar without checking rl_toolbar
    // or anything after it.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.p_bar;
      ProgressBar pBar = ViewBindings.findChildViewById(rootView, id);
      if (pBar == null) {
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

      id = R.id.webview;
      WebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      // Only reached with all six views found. Casting the root throws ClassCastException if the
      // layout's top element is not a LinearLayout.
      return new ActivityMyAppWebPagesBinding((LinearLayout) rootView, back, pBar, rlToolbar, title,
          toolbarr, webview);
    }
    // Builds the error text from the resource name of the first id that had no matching view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
