/*
 * Binds the views of the activity_my_profile layout to typed final fields, so callers reach them
 * without their own id lookups. The inflate methods build the view tree and pass its root to bind,
 * and bind can also be called directly on a root that already exists. bind looks up each required
 * id below the root in a fixed order. It returns an instance holding the root and all eighteen
 * views, or it throws with the resource name of the first id it could not find, so a partly filled
 * binding is never returned.
 */
package com.torrirel.io.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrirel.io.R;

import de.hdodenhof.circleimageview.CircleImageView;

import pl.droidsonroids.gif.GifImageView;

public final class ActivityMyProfileBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and exposed only through getRoot; it is the same
   * object given to bind, cast to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field holds a descendant that bind found under the matching R.id entry; bind
   * returns only after every lookup succeeds, so none of these fields is null on a constructed
   * instance.
   */
  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView changePssword;

  @NonNull
  public final TextView editEmail;

  @NonNull
  public final EditText editFn;

  @NonNull
  public final EditText editLn;

  @NonNull
  public final TextView editPhone;

  @NonNull
  public final EditText editUniqueId;

  @NonNull
  public final CircleImageView imageUser;

  @NonNull
  public final CircleImageView imgUpload;

  @NonNull
  public final RelativeLayout lyrBottom;

  @NonNull
  public final RelativeLayout menu;

  @NonNull
  public final Button proceedBtn;

  /**
   * Declared as a GifImageView despite its name, so the view under R.id.progressBar must be of
   * that class or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final GifImageView progressBar;

  @NonNull
  public final TextView report;

  @NonNull
  public final RelativeLayout rlToolbar;

  @NonNull
  public final TextView title;

  @NonNull
  public final LinearLayout toolbarr;

  @NonNull
  public final Button update;

  /**
   * Private, so instances come only from bind, which has already null-checked every argument; the
   * body only assigns.
   */
  private ActivityMyProfileBinding(@NonNull RelativeLayout rootView, @NonNull ImageView back,
      @NonNull TextView changePssword, @NonNull TextView editEmail, @NonNull EditText editFn,
      @NonNull EditText editLn, @NonNull TextView editPhone, @NonNull EditText editUniqueId,
      @NonNull CircleImageView imageUser, @NonNull CircleImageView imgUpload,
      @NonNull RelativeLayout lyrBottom, @NonNull RelativeLayout menu, @NonNull Button proceedBtn,
      @NonNull GifImageView progressBar, @NonNull TextView report,
      @NonNull RelativeLayout rlToolbar, @NonNull TextView title, @NonNull LinearLayout toolbarr,
      @NonNull Button update) {
    this.rootView = rootView;
    this.back = back;
    this.changePssword = changePssword;
    this.editEmail = editEmail;
    this.editFn = editFn;
    this.editLn = editLn;
    this.editPhone = editPhone;
    this.editUniqueId = editUniqueId;
    this.imageUser = imageUser;
    this.imgUpload = imgUpload;
    this.lyrBottom = lyrBottom;
    this.menu = menu;
    this.proceedBtn = proceedBtn;
    this.progressBar = progressBar;
    this.report = report;
    this.rlToolbar = rlToolbar;
    this.title = title;
    this.toolbarr = toolbarr;
    this.update = update;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root gets no parent layout params and
   * the caller must add getRoot() to a hierarchy itself.
   */
  @NonNull
  public static ActivityMyProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is inflated with attachToRoot false even when attaching, so a non-null parent still
   * supplies layout params while inflate returns the layout's own root, which bind needs; adding
   * is then done by hand. attachToParent true requires a non-null parent, since addView is then
   * called on it.
   */
  @NonNull
  public static ActivityMyProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_my_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each step stores the id before the lookup, so when a view comes back null the labeled break
   * leaves id holding the one that failed. Lookups stop at the first gap: a layout lacking both
   * edit_fn and update reports only edit_fn.
   */
  @NonNull
  public static ActivityMyProfileBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id so it can be reported.
    int id;
    missingId: {
      id = R.id.back;
      // findChildViewById searches the children of rootView and their descendants, never rootView
      // itself. It returns null for every id when rootView is not a ViewGroup, and in that case
      // back is the id reported.
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.change_pssword;
      TextView changePssword = ViewBindings.findChildViewById(rootView, id);
      if (changePssword == null) {
        break missingId;
      }

      id = R.id.edit_email;
      TextView editEmail = ViewBindings.findChildViewById(rootView, id);
      if (editEmail == null) {
        break missingId;
      }

      id = R.id.edit_fn;
      EditText editFn = ViewBindings.findChildViewById(rootView, id);
      if (editFn == null) {
        break missingId;
      }

      id = R.id.edit_ln;
      EditText editLn = ViewBindings.findChildViewById(rootView, id);
      if (editLn == null) {
        break missingId;
      }

      id = R.id.edit_phone;
      TextView editPhone = ViewBindings.findChildViewById(rootView, id);
      if (editPhone == null) {
        break missingId;
      }

      id = R.id.edit_uniqueId;
      EditText editUniqueId = ViewBindings.findChildViewById(rootView, id);
      if (editUniqueId == null) {
        break missingId;
      }

      id = R.id.imageUser;
      CircleImageView imageUser = ViewBindings.findChildViewById(rootView, id);
      if (imageUser == null) {
        break missingId;
      }

      id = R.id.imgUpload;
      CircleImageView imgUpload = ViewBindings.findChildViewById(rootView, id);
      if (imgUpload == null) {
        break missingId;
      }

      id = R.id.lyr_bottom;
      RelativeLayout lyrBottom = ViewBindings.findChildViewById(rootView, id);
      if (lyrBottom == null) {
        break missingId;
      }

      id = R.id.menu;
      RelativeLayout menu = ViewBindings.findChildViewById(rootView, id);
      if (menu == null) {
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

      id = R.id.update;
      Button update = ViewBindings.findChildViewById(rootView, id);
      if (update == null) {
        break missingId;
      }

      // Reached only after all eighteen lookups succeed; the cast throws ClassCastException if the
      // layout's root is not a RelativeLayout, even when every child was found.
      return new ActivityMyProfileBinding((RelativeLayout) rootView, back, changePssword,
          editEmail, editFn, editLn, editPhone, editUniqueId, imageUser, imgUpload, lyrBottom,
          menu, proceedBtn, progressBar, report, rlToolbar, title, toolbarr, update);
    }
    // Reached only through a break; getResourceName turns the stored numeric id into a name of the
    // form package:type/entry, so a missing edit_fn yields a message ending in id/edit_fn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
