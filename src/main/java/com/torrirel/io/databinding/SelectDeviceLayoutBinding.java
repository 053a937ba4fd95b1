/*
 * Binds the select_device_layout view tree: four TextViews inside a LinearLayout root. Both
 * inflate methods build the tree and pass its root to bind. bind resolves tv_Cancle, tv_cursename,
 * tv_english and tv_hindi in that order, then either returns an instance holding them or throws
 * naming the first missing one. Callers then read the public fields to set text or click
 * listeners.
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

public final class SelectDeviceLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This field keeps the spelling of its id, tv_Cancle. Renaming the id in the layout changes this
   * field's name and breaks callers that use it.
   */
  @NonNull
  public final TextView tvCancle;

  @NonNull
  public final TextView tvCursename;

  @NonNull
  public final TextView tvEnglish;

  @NonNull
  public final TextView tvHindi;

  private SelectDeviceLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCancle,
      @NonNull TextView tvCursename, @NonNull TextView tvEnglish, @NonNull TextView tvHindi) {
    this.rootView = rootView;
    this.tvCancle = tvCancle;
    this.tvCursename = tvCursename;
    this.tvEnglish = tvEnglish;
    this.tvHindi = tvHindi;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectDeviceLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no layout params are generated for the root, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectDeviceLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach, so the returned view is the layout root that bind expects.
    // parent only shapes layout params.
    View root = inflater.inflate(R.layout.select_device_layout, parent, false);
    // attachToParent true with a null parent fails in addView, so callers must pass a container
    // whenever they ask for attachment.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectDeviceLayoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one ends in the exception below.
    int id;
    missingId: {
      id = R.id.tv_Cancle;
      TextView tvCancle = ViewBindings.findChildViewById(rootView, id);
      if (tvCancle == null) {
        break missingId;
      }

      id = R.id.tv_cursename;
      TextView tvCursename = ViewBindings.findChildViewById(rootView, id);
      if (tvCursename == null) {
        break missingId;
      }

      id = R.id.tv_english;
      TextView tvEnglish = ViewBindings.findChildViewById(rootView, id);
      if (tvEnglish == null) {
        break missingId;
      }

      id = R.id.tv_hindi;
      TextView tvHindi = ViewBindings.findChildViewById(rootView, id);
      if (tvHindi == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout. The four TextViews are passed in the same
      // order as the lookups above.
      return new SelectDeviceLayoutBinding((LinearLayout) rootView, tvCancle, tvCursename,
          tvEnglish, tvHindi);
    }
    // Example: if tv_Cancle and tv_cursename are found but tv_english is missing, id holds
    // R.id.tv_english, and tv_hindi is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
