/*
 * Holds typed references to the 28 views of the activity_matm_enquiry layout. Most of them are
 * EditText inputs and the LinearLayouts that wrap them, plus a proceed Button, a GifImageView and
 * toolbar views. inflate builds the tree and passes it to bind. bind resolves every id under the
 * root before the private constructor stores the views. A single absent view stops binding with an
 * exception instead of producing a partly filled object.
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

import pl.droidsonroids.gif.GifImageView;

public final class ActivityMatmEnquiryBinding implements ViewBinding {
  /**
   * The view given to bind, cast to RelativeLayout; getRoot returns it unchanged.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Fields are named from their ids in camelCase, so address_ll becomes addressLl; bind guarantees
   * each is non-null.
   */
  @NonNull
  public final LinearLayout addressLl;

  @NonNull
  public final ImageView back;

  @NonNull
  public final EditText editAddress;

  @NonNull
  public final LinearLayout editAddressLl;

  /**
   * editAltMobile comes from edit_alt_mobile, while its container field editAlternativeMobileLl
   * comes from edit_alternative_mobile_ll, so the two ids use different spellings.
   */
  @NonNull
  public final EditText editAltMobile;

  @NonNull
  public final LinearLayout editAlternativeMobileLl;

  @NonNull
  public final EditText editCity;

  @NonNull
  public final LinearLayout editCityLl;

  @NonNull
  public final EditText editEmail;

  @NonNull
  public final EditText editFirstName;

  @NonNull
  public final EditText editLastName;

  @NonNull
  public final EditText editMobile;

  @NonNull
  public final EditText editPincode;

  @NonNull
  public final LinearLayout editPincodeLl;

  @NonNull
  public final EditText editRemark;

  @NonNull
  public final LinearLayout editRemarkLl;

  @NonNull
  public final EditText editState;

  @NonNull
  public final LinearLayout editStateLl;

  @NonNull
  public final LinearLayout llEditEmail;

  @NonNull
  public final LinearLayout llEditMobile;

  @NonNull
  public final LinearLayout llFirstNameEdit;

  @NonNull
  public final LinearLayout llLastNameEdit;

  @NonNull
  public final RelativeLayout lyrBottom;

  @NonNull
  public final Button proceedBtn;

  @NonNull
  public final GifImageView progressBar;

  @NonNull
  public final RelativeLayout rlToolbar;

  @NonNull
  public final TextView title;

  @NonNull
  public final LinearLayout toolbarr;

  /**
   * Only bind calls this, after all 28 lookups succeed; the constructor itself checks nothing.
   */
  private ActivityMatmEnquiryBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout addressLl, @NonNull ImageView back, @NonNull EditText editAddress,
      @NonNull LinearLayout editAddressLl, @NonNull EditText editAltMobile,
      @NonNull LinearLayout editAlternativeMobileLl, @NonNull EditText editCity,
      @NonNull LinearLayout editCityLl, @NonNull EditText editEmail,
      @NonNull EditText editFirstName, @NonNull EditText editLastName, @NonNull EditText editMobile,
      @NonNull EditText editPincode, @NonNull LinearLayout editPincodeLl,
      @NonNull EditText editRemark, @NonNull LinearLayout editRemarkLl, @NonNull EditText editState,
      @NonNull LinearLayout editStateLl, @NonNull LinearLayout llEditEmail,
      @NonNull LinearLayout llEditMobile, @NonNull LinearLayout llFirstNameEdit,
      @NonNull LinearLayout llLastNameEdit, @NonNull RelativeLayout lyrBottom,
      @NonNull Button proceedBtn, @NonNull GifImageView progressBar,
      @NonNull RelativeLayout rlToolbar, @NonNull TextView title, @NonNull LinearLayout toolbarr) {
    this.rootView = rootView;
    this.addressLl = addressLl;
    this.back = back;
    this.editAddress = editAddress;
    this.editAddressLl = editAddressLl;
    this.editAltMobile = editAltMobile;
    this.editAlternativeMobileLl = editAlternativeMobileLl;
    this.editCity = editCity;
    this.editCityLl = editCityLl;
    this.editEmail = editEmail;
    this.editFirstName = editFirstName;
    this.editLastName = editLastName;
    this.editMobile = editMobile;
    this.editPincode = editPincode;
    this.editPincodeLl = editPincodeLl;
    this.editRemark = editRemark;
    this.editRemarkLl = editRemarkLl;
    this.editState = editState;
    this.editStateLl = editStateLl;
    this.llEditEmail = llEditEmail;
    this.llEditMobile = llEditMobile;
    this.llFirstNameEdit = llFirstNameEdit;
    this.llLastNameEdit = llLastNameEdit;
    this.lyrBottom = lyrBottom;
    this.proceedBtn = proceedBtn;
    this.progressBar = progressBar;
    this.rlToolbar = rlToolbar;
    this.title = title;
    this.toolbarr = toolbarr;
  }

  /**
   * Always returns the RelativeLayout that bind received.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent, so the root has no container layout params until the caller adds it somewhere.
   */
  @NonNull
  public static ActivityMatmEnquiryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must not be null, since addView is called on it without a
   * check.
   */
  @NonNull
  public static ActivityMatmEnquiryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a non-null parent and false, the inflater still derives layout params from parent but
    // returns the new root, which is what bind needs, and the attach happens in the next step.
    View root = inflater.inflate(R.layout.activity_matm_enquiry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after the optional attach, so a missing view throws after the root has
    // already been added to parent.
    return bind(root);
  }

  /**
   * Works on any tree whose root is a RelativeLayout and that contains all 28 ids beneath it.
   */
  @NonNull
  public static ActivityMatmEnquiryBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so after a break it holds the id that failed.
    int id;
    // Every failed lookup breaks to the throw after this block; only reaching the return yields a
    // binding.
    missingId: {
      id = R.id.address_ll;
      // The generic lookup is cast to LinearLayout on assignment; a view with this id but of
      // another class gives a ClassCastException instead of the missing-id error.
      LinearLayout addressLl = ViewBindings.findChildViewById(rootView, id);
      if (addressLl == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.edit_address;
      EditText editAddress = ViewBindings.findChildViewById(rootView, id);
      if (editAddress == null) {
        break missingId;
      }

      id = R.id.edit_address_ll;
      LinearLayout editAddressLl = ViewBindings.findChildViewById(rootView, id);
      if (editAddressLl == null) {
        break missingId;
      }

      id = R.id.edit_alt_mobile;
      EditText editAltMobile = ViewBindings.findChildViewById(rootView, id);
      if (editAltMobile == null) {
        break missingId;
      }

      id = R.id.edit_alternative_mobile_ll;
      LinearLayout editAlternativeMobileLl = ViewBindings.findChildViewById(rootView, id);
      if (editAlternativeMobileLl == null) {
        break missingId;
      }

      id = R.id.edit_city;
      EditText editCity = ViewBindings.findChildViewById(rootView, id);
      if (editCity == null) {
        break missingId;
      }

      id = R.id.edit_city_ll;
      LinearLayout editCityLl = ViewBindings.findChildViewById(rootView, id);
      if (editCityLl == null) {
        break missingId;
      }

      id = R.id.edit_email;
      EditText editEmail = ViewBindings.findChildViewById(rootView, id);
      if (editEmail == null) {
        break missingId;
      }

      id = R.id.edit_first_name;
      EditText editFirstName = ViewBindings.findChildViewById(rootView, id);
      if (editFirstName == null) {
        break missingId;
      }

      id = R.id.edit_last_name;
      EditText editLastName = ViewBindings.findChildViewById(rootView, id);
      if (editLastName == null) {
        break missingId;
      }

      id = R.id.edit_mobile;
      EditText editMobile = ViewBindings.findChildViewById(rootView, id);
      if (editMobile == null) {
        break missingId;
      }

      id = R.id.edit_pincode;
      EditText editPincode = ViewBindings.findChildViewById(rootView, id);
      if (editPincode == null) {
        break missingId;
      }

      id = R.id.edit_pincode_ll;
      LinearLayout editPincodeLl = ViewBindings.findChildViewById(rootView, id);
      if (editPincodeLl == null) {
        break missingId;
      }

      // Ids such as edit_remark, back, lyr_bottom, progressBar, rl_toolbar, title and toolbarr are
      // also used by ActivityMatmBinding. This causes no clash because each lookup only searches
      // beneath the root passed in.
      id = R.id.edit_remark;
      EditText editRemark = ViewBindings.findChildViewById(rootView, id);
      if (editRemark == null) {
        break missingId;
      }

      id = R.id.edit_remark_ll;
      LinearLayout editRemarkLl = ViewBindings.findChildViewById(rootView, id);
      if (editRemarkLl == null) {
        break missingId;
      }

      id = R.id.edit_state;
      EditText editState = ViewBindings.findChildViewById(rootView, id);
      if (editState == null) {
        break missingId;
      }

      id = R.id.edit_state_ll;
      LinearLayout editStateLl = ViewBindings.findChildViewById(rootView, id);
      if (editStateLl == null) {
        break missingId;
      }

      id = R.id.ll_edit_email;
      LinearLayout llEditEmail = ViewBindings.findChildViewById(rootView, id);
      if (llEditEmail == null) {
        break missingId;
      }

      id = R.id.ll_edit_mobile;
      LinearLayout llEditMobile = ViewBindings.findChildViewById(rootView, id);
      if (llEditMobile == null) {
        break missingId;
      }

      id = R.id.ll_first_name_edit;
      LinearLayout llFirstNameEdit = ViewBindings.findChildViewById(rootView, id);
      if (llFirstNameEdit == null) {
        break missingId;
      }

      id = R.id.ll_last_name_edit;
      LinearLayout llLastNameEdit = ViewBindings.findChildViewById(rootView, id);
      if (llLastNameEdit == null) {
        break missingId;
      }

      // Lookups run in this order and stop at the first null, so if lyr_bottom and proceed_btn
      // were both absent, only lyr_bottom would be reported.
      id = R.id.lyr_bottom;
      RelativeLayout lyrBottom = ViewBindings.findChildViewById(rootView, id);
      if (lyrBottom == null) {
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

      // Final lookup; passing it means all 28 locals below are non-null.
      id = R.id.toolbarr;
      LinearLayout toolbarr = ViewBindings.findChildViewById(rootView, id);
      if (toolbarr == null) {
        break missingId;
      }

      // The RelativeLayout cast runs only after every lookup succeeds, so a wrong root type shows
      // up as a ClassCastException only when every id was found.
      return new ActivityMatmEnquiryBinding((RelativeLayout) rootView, addressLl, back, editAddress,
          editAddressLl, editAltMobile, editAlternativeMobileLl, editCity, editCityLl, editEmail,
          editFirstName, editLastName, editMobile, editPincode, editPincodeLl, editRemark,
          editRemarkLl, editState, editStateLl, llEditEmail, llEditMobile, llFirstNameEdit,
          llLastNameEdit, lyrBottom, proceedBtn, progressBar, rlToolbar, title, toolbarr);
    }
    // Only reachable by a break. The resource name has the form package:type/entry, so it ends
    // with the id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    // Names a single id, the first missing one, even when several views are absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
