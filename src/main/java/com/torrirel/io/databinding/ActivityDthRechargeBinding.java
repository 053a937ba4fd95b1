/*
 * Binds the activity_dth_recharge layout, rooted at a RelativeLayout, to fifteen typed child-view
 * fields. inflate builds the tree and passes it to bind. bind resolves each ID in turn and stops
 * at the first one absent, then either returns a fully populated binding or throws with that ID's
 * resource name. Two fields use view classes from imported libraries, CircleImageView for
 * imageUser and GifImageView for progressBar, so the layout must declare those exact classes at
 * those IDs.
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

public final class ActivityDthRechargeBinding implements ViewBinding {
  /**
   * No public field refers to the root; it is reached only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout amountLl;

  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView changeOptr;

  @NonNull
  public final EditText editAmount;

  @NonNull
  public final EditText editDth;

  /**
   * Must be a CircleImageView in the layout, because bind casts the found view to this type.
   */
  @NonNull
  public final CircleImageView imageUser;

  @NonNull
  public final RelativeLayout lyrBottom;

  @NonNull
  public final LinearLayout mobileLl;

  @NonNull
  public final Button proceedBtn;

  /**
   * Typed GifImageView, not a platform progress widget; bind throws ClassCastException if the view
   * under progressBar has another class.
   */
  @NonNull
  public final GifImageView progressBar;

  @NonNull
  public final RelativeLayout rlToolbar;

  @NonNull
  public final TextView title;

  @NonNull
  public final LinearLayout toolbarr;

  @NonNull
  public final TextView tvMob;

  @NonNull
  public final TextView tvMobInfo;

  /**
   * Private: instances come only from bind, after all fifteen lookups returned non-null views.
   */
  private ActivityDthRechargeBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout amountLl, @NonNull ImageView back, @NonNull TextView changeOptr,
      @NonNull EditText editAmount, @NonNull EditText editDth, @NonNull CircleImageView imageUser,
      @NonNull RelativeLayout lyrBottom, @NonNull LinearLayout mobileLl,
      @NonNull Button proceedBtn, @NonNull GifImageView progressBar,
      @NonNull RelativeLayout rlToolbar, @NonNull TextView title, @NonNull LinearLayout toolbarr,
      @NonNull TextView tvMob, @NonNull TextView tvMobInfo) {
    this.rootView = rootView;
    this.amountLl = amountLl;
    this.back = back;
    this.changeOptr = changeOptr;
    this.editAmount = editAmount;
    this.editDth = editDth;
    this.imageUser = imageUser;
    this.lyrBottom = lyrBottom;
    this.mobileLl = mobileLl;
    this.proceedBtn = proceedBtn;
    this.progressBar = progressBar;
    this.rlToolbar = rlToolbar;
    this.title = title;
    this.toolbarr = toolbarr;
    this.tvMob = tvMob;
    this.tvMobInfo = tvMobInfo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDthRechargeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the caller adds getRoot() to a container or
    // window itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDthRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so inflate returns the inflated RelativeLayout itself. The
    // optional attach happens through addView, and a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_dth_recharge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDthRechargeBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.amount_ll;
      // Lookups run in this order and only the first missing ID is reported: if both amount_ll and
      // tvMob are absent, the message names amount_ll. If rootView is not a ViewGroup,
      // findChildViewById returns null at once, so amount_ll is reported too.
      LinearLayout amountLl = ViewBindings.findChildViewById(rootView, id);
      if (amountLl == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.change_optr;
      TextView changeOptr = ViewBindings.findChildViewById(rootView, id);
      if (changeOptr == null) {
        break missingId;
      }

      id = R.id.edit_amount;
      EditText editAmount = ViewBindings.findChildViewById(rootView, id);
      if (editAmount == null) {
        break missingId;
      }

      id = R.id.edit_dth;
      EditText editDth = ViewBindings.findChildViewById(rootView, id);
      if (editDth == null) {
        break missingId;
      }

      id = R.id.image_user;
      CircleImageView imageUser = ViewBindings.findChildViewById(rootView, id);
      if (imageUser == null) {
        break missingId;
      }

      id = R.id.lyr_bottom;
      RelativeLayout lyrBottom = ViewBindings.findChildViewById(rootView, id);
      if (lyrBottom == null) {
        break missingId;
      }

      id = R.id.mobile_ll;
      LinearLayout mobileLl = ViewBindings.findChildViewById(rootView, id);
      if (mobileLl == null) {
        break missingId;
      }

      id = R.id.proceed_btn;
      Button proceedBtn = ViewBindings.findChildViewById(rootView, id);
      if (proceedBtn == null) {
        break missingId;
      }

      id = R.id.progressBar;
      // The found view is cast to GifImageView on assignment, so a view of another class under
      // this ID throws ClassCastException instead of reaching the null check.
      GifImageView progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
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

      id = R.id.tvMob;
      TextView tvMob = ViewBindings.findChildViewById(rootView, id);
      if (tvMob == null) {
        break missingId;
      }

      id = R.id.tvMobInfo;
      TextView tvMobInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvMobInfo == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeeded; the root cast throws ClassCastException
      // if bind was given a view that is not a RelativeLayout.
      return new ActivityDthRechargeBinding((RelativeLayout) rootView, amountLl, back, changeOptr,
          editAmount, editDth, imageUser, lyrBottom, mobileLl, proceedBtn, progressBar, rlToolbar,
          title, toolbarr, tvMob, tvMobInfo);
    }
    // getResourceName turns the int ID into its full name, package:id/entry, and throws
    // Resources.NotFoundException if the ID is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
