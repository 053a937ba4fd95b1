/*
 * Binds the activity_aeps_transaction_java layout to typed view references. inflate turns the
 * layout resource into a view tree, bind looks up each required child by id, and the private
 * constructor stores them with the root in final fields. Callers get a binding only through
 * inflate or bind, and once either returns every field is non-null. bind fails fast with a
 * NullPointerException naming the first id it cannot find, so a layout edit that drops or renames
 * one of these ids shows up at bind time rather than as a later null dereference. The root must be
 * a RelativeLayout, because bind casts it.
 */
package com.torrirel.io.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.torrirel.io.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Holds one reference per id the layout must contain; apart from those references the class keeps
 * no state, and it never changes the views it finds.
 */
public final class ActivityAepsTransactionJavaBinding implements ViewBinding {
  /**
   * The inflated layout root, private and exposed only through getRoot; it is the view passed to
   * bind, not one found by id.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Field names are the ids converted to camelCase: for example R.id.btn_select_device becomes
   * btnSelectDevice and R.id.animation_view becomes animationView, while ids already in camelCase
   * keep their name unchanged.
   */
  @NonNull
  public final LinearLayout aadharSelect;

  @NonNull
  public final Button aadharTwoFo;

  @NonNull
  public final LinearLayout aadharUns;

  @NonNull
  public final TextView aadharpaycharge;

  @NonNull
  public final TextView aepsBal;

  @NonNull
  public final Button aepsTwoFo;

  /**
   * The five amount TextViews come from ids amount500 through amount5000; they are ordered by name
   * as text, which puts amount500 after amount3000 in the fields, the constructor and the lookups
   * in bind.
   */
  @NonNull
  public final TextView amount1000;

  @NonNull
  public final TextView amount2000;

  @NonNull
  public final TextView amount3000;

  @NonNull
  public final TextView amount500;

  @NonNull
  public final TextView amount5000;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final LinearLayout balEnUns;

  @NonNull
  public final LinearLayout balEnquirySelect;

  @NonNull
  public final LinearLayout bankEdit;

  @NonNull
  public final ImageView bankImgg;

  @NonNull
  public final LinearLayout btnSelectDevice;

  @NonNull
  public final TextView changeBank;

  @NonNull
  public final LottieAnimationView circularProgressBar;

  @NonNull
  public final TextView deiveIDD;

  /**
   * The three EditText fields come from ids edit_aadhar, edit_amount and edit_mobile; the binding
   * neither reads nor checks their text.
   */
  @NonNull
  public final EditText editAadhar;

  @NonNull
  public final EditText editAmount;

  @NonNull
  public final LinearLayout editAmountLl;

  @NonNull
  public final EditText editMobile;

  @NonNull
  public final HorizontalScrollView horizontalScrollView;

  @NonNull
  public final CircleImageView imgSelectMantra;

  @NonNull
  public final CircleImageView imgSelectMorpho;

  @NonNull
  public final LinearLayout llBank;

  @NonNull
  public final LinearLayout lyrBottom;

  /**
   * A RelativeLayout found by id under the root, so it is a different view from rootView, which
   * getRoot returns.
   */
  @NonNull
  public final RelativeLayout mainLayout;

  @NonNull
  public final LinearLayout miniStatementSelect;

  @NonNull
  public final LinearLayout miniUns;

  /**
   * Only the RecyclerView itself is bound; nothing in this class sets an adapter or layout manager
   * on it.
   */
  @NonNull
  public final RecyclerView recyclerAepsFeaturedBankList;

  @NonNull
  public final RelativeLayout rlToolbar;

  @NonNull
  public final LinearLayout saation;

  @NonNull
  public final LinearLayout sation;

  @NonNull
  public final LinearLayout selectAmountLl;

  @NonNull
  public final TextView selectedBank;

  @NonNull
  public final LinearLayout spinnerShowOrNot;

  @NonNull
  public final Button submit;

  @NonNull
  public final TextView title;

  @NonNull
  public final LinearLayout toolbarr;

  @NonNull
  public final TextView tvLang;

  @NonNull
  public final LinearLayout twoFaImage;

  @NonNull
  public final TextView viewAllBanks;

  @NonNull
  public final TextView walletBal;

  @NonNull
  public final LinearLayout withdSelect;

  @NonNull
  public final LinearLayout withdUns;

  /**
   * Private, so instances come only from bind; it assigns each argument without checks because
   * bind has already rejected any null lookup. The parameter order must stay in step with the
   * argument list in bind's return, since many neighbouring parameters share a type and a swap
   * would still compile.
   */
  private ActivityAepsTransactionJavaBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout aadharSelect, @NonNull Button aadharTwoFo,
      @NonNull LinearLayout aadharUns, @NonNull TextView aadharpaycharge,
      @NonNull TextView aepsBal, @NonNull Button aepsTwoFo, @NonNull TextView amount1000,
      @NonNull TextView amount2000, @NonNull TextView amount3000, @NonNull TextView amount500,
      @NonNull TextView amount5000, @NonNull LottieAnimationView animationView,
      @NonNull ImageView back, @NonNull LinearLayout balEnUns,
      @NonNull LinearLayout balEnquirySelect, @NonNull LinearLayout bankEdit,
      @NonNull ImageView bankImgg, @NonNull LinearLayout btnSelectDevice,
      @NonNull TextView changeBank, @NonNull LottieAnimationView circularProgressBar,
      @NonNull TextView deiveIDD, @NonNull EditText editAadhar, @NonNull EditText editAmount,
      @NonNull LinearLayout editAmountLl, @NonNull EditText editMobile,
      @NonNull HorizontalScrollView horizontalScrollView,
      @NonNull CircleImageView imgSelectMantra, @NonNull CircleImageView imgSelectMorpho,
      @NonNull LinearLayout llBank, @NonNull LinearLayout lyrBottom,
      @NonNull RelativeLayout mainLayout, @NonNull LinearLayout miniStatementSelect,
      @NonNull LinearLayout miniUns, @NonNull RecyclerView recyclerAepsFeaturedBankList,
      @NonNull RelativeLayout rlToolbar, @NonNull LinearLayout saation, @NonNull LinearLayout sation,
      @NonNull LinearLayout selectAmountLl, @NonNull TextView selectedBank,
      @NonNull LinearLayout spinnerShowOrNot, @NonNull Button submit, @NonNull TextView title,
      @NonNull LinearLayout toolbarr, @NonNull TextView tvLang, @NonNull LinearLayout twoFaImage,
      @NonNull TextView viewAllBanks, @NonNull TextView walletBal,
      @NonNull LinearLayout withdSelect, @NonNull LinearLayout withdUns) {
    // Assignments mirror the parameter list one to one; a new field needs a parameter here, a
    // lookup in bind and an argument in bind's constructor call, or it stays unset.
    this.rootView = rootView;
    this.aadharSelect = aadharSelect;
    this.aadharTwoFo = aadharTwoFo;
    this.aadharUns = aadharUns;
    this.aadharpaycharge = aadharpaycharge;
    this.aepsBal = aepsBal;
    this.aepsTwoFo = aepsTwoFo;
    this.amount1000 = amount1000;
    this.amount2000 = amount2000;
    this.amount3000 = amount3000;
    this.amount500 = amount500;
    this.amount5000 = amount5000;
    this.animationView = animationView;
    this.back = back;
    this.balEnUns = balEnUns;
    this.balEnquirySelect = balEnquirySelect;
    this.bankEdit = bankEdit;
    this.bankImgg = bankImgg;
    this.btnSelectDevice = btnSelectDevice;
    this.changeBank = changeBank;
    this.circularProgressBar = circularProgressBar;
    this.deiveIDD = deiveIDD;
    this.editAadhar = editAadhar;
    this.editAmount = editAmount;
    this.editAmountLl = editAmountLl;
    this.editMobile = editMobile;
    this.horizontalScrollView = horizontalScrollView;
    this.imgSelectMantra = imgSelectMantra;
    this.imgSelectMorpho = imgSelectMorpho;
    this.llBank = llBank;
    this.lyrBottom = lyrBottom;
    this.mainLayout = mainLayout;
    this.miniStatementSelect = miniStatementSelect;
    this.miniUns = miniUns;
    this.recyclerAepsFeaturedBankList = recyclerAepsFeaturedBankList;
    this.rlToolbar = rlToolbar;
    this.saation = saation;
    this.sation = sation;
    this.selectAmountLl = selectAmountLl;
    this.selectedBank = selectedBank;
    this.spinnerShowOrNot = spinnerShowOrNot;
    this.submit = submit;
    this.title = title;
    this.toolbarr = toolbarr;
    this.tvLang = tvLang;
    this.twoFaImage = twoFaImage;
    this.viewAllBanks = viewAllBanks;
    this.walletBal = walletBal;
    this.withdSelect = withdSelect;
    this.withdUns = withdUns;
  }

  /**
   * Returns the same RelativeLayout that bind received, typed more narrowly than the View that
   * ViewBinding declares, so callers need no cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout parameters are not resolved against any
   * container and nothing is attached.
   */
  @NonNull
  public static ActivityAepsTransactionJavaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only while attachToParent is false, because attaching calls parent.addView.
   */
  @NonNull
  public static ActivityAepsTransactionJavaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false: with true, LayoutInflater returns the parent
    // instead of the layout root, and bind would then search and cast the wrong view. Passing
    // parent still lets the root's layout parameters be generated from it.
    View root = inflater.inflate(R.layout.activity_aeps_transaction_java, parent, false);
    if (attachToParent) {
      // Attaching here, after inflation, adds the root as the parent's last child.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Succeeds only if every id below is found under rootView and rootView is a RelativeLayout;
   * otherwise it throws and no binding is created.
   */
  @NonNull
  public static ActivityAepsTransactionJavaBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Any break leaves this block with id still holding the lookup that failed, skipping the
    // return and reaching the throw below. Lookups run in field order, so only the first missing
    // view in that order is reported even when several are absent.
    missingId: {
      id = R.id.aadharSelect;
      // findChildViewById searches the views under rootView and returns null when none has the id.
      // Its generic result is cast to the declared local type, so a view of another class under
      // this id fails with ClassCastException rather than a missing-id error.
      LinearLayout aadharSelect = ViewBindings.findChildViewById(rootView, id);
      if (aadharSelect == null) {
        break missingId;
      }

      id = R.id.aadharTwoFo;
      Button aadharTwoFo = ViewBindings.findChildViewById(rootView, id);
      if (aadharTwoFo == null) {
        break missingId;
      }

      id = R.id.aadharUns;
      LinearLayout aadharUns = ViewBindings.findChildViewById(rootView, id);
      if (aadharUns == null) {
        break missingId;
      }

      id = R.id.aadharpaycharge;
      TextView aadharpaycharge = ViewBindings.findChildViewById(rootView, id);
      if (aadharpaycharge == null) {
        break missingId;
      }

      id = R.id.aepsBal;
      TextView aepsBal = ViewBindings.findChildViewById(rootView, id);
      if (aepsBal == null) {
        break missingId;
      }

      id = R.id.aepsTwoFo;
      Button aepsTwoFo = ViewBindings.findChildViewById(rootView, id);
      if (aepsTwoFo == null) {
        break missingId;
      }

      id = R.id.amount1000;
      TextView amount1000 = ViewBindings.findChildViewById(rootView, id);
      if (amount1000 == null) {
        break missingId;
      }

      id = R.id.amount2000;
      TextView amount2000 = ViewBindings.findChildViewById(rootView, id);
      if (amount2000 == null) {
        break missingId;
      }

      id = R.id.amount3000;
      TextView amount3000 = ViewBindings.findChildViewById(rootView, id);
      if (amount3000 == null) {
        break missingId;
      }

      id = R.id.amount500;
      TextView amount500 = ViewBindings.findChildViewById(rootView, id);
      if (amount500 == null) {
        break missingId;
      }

      id = R.id.amount5000;
      TextView amount5000 = ViewBindings.findChildViewById(rootView, id);
      if (amount5000 == null) {
        break missingId;
      }

      id = R.id.animation_view;
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.balEnUns;
      LinearLayout balEnUns = ViewBindings.findChildViewById(rootView, id);
      if (balEnUns == null) {
        break missingId;
      }

      id = R.id.balEnquirySelect;
      LinearLayout balEnquirySelect = ViewBindings.findChildViewById(rootView, id);
      if (balEnquirySelect == null) {
        break missingId;
      }

      id = R.id.bankEdit;
      LinearLayout bankEdit = ViewBindings.findChildViewById(rootView, id);
      if (bankEdit == null) {
        break missingId;
      }

      id = R.id.bankImgg;
      ImageView bankImgg = ViewBindings.findChildViewById(rootView, id);
      if (bankImgg == null) {
        break missingId;
      }

      id = R.id.btn_select_device;
      LinearLayout btnSelectDevice = ViewBindings.findChildViewById(rootView, id);
      if (btnSelectDevice == null) {
        break missingId;
      }

      id = R.id.changeBank;
      TextView changeBank = ViewBindings.findChildViewById(rootView, id);
      if (changeBank == null) {
        break missingId;
      }

      id = R.id.circularProgressBar;
      LottieAnimationView circularProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (circularProgressBar == null) {
        break missingId;
      }

      id = R.id.deiveIDD;
      TextView deiveIDD = ViewBindings.findChildViewById(rootView, id);
      if (deiveIDD == null) {
        break missingId;
      }

      id = R.id.edit_aadhar;
      EditText editAadhar = ViewBindings.findChildViewById(rootView, id);
      if (editAadhar == null) {
        break missingId;
      }

      id = R.id.edit_amount;
      EditText editAmount = ViewBindings.findChildViewById(rootView, id);
      if (editAmount == null) {
        break missingId;
      }

      id = R.id.edit_amount_ll;
      LinearLayout editAmountLl = ViewBindings.findChildViewById(rootView, id);
      if (editAmountLl == null) {
        break missingId;
      }

      id = R.id.edit_mobile;
      EditText editMobile = ViewBindings.findChildViewById(rootView, id);
      if (editMobile == null) {
        break missingId;
      }

      id = R.id.horizontal_scroll_view;
      HorizontalScrollView horizontalScrollView = ViewBindings.findChildViewById(rootView, id);
      if (horizontalScrollView == null) {
        break missingId;
      }

      id = R.id.imgSelectMantra;
      CircleImageView imgSelectMantra = ViewBindings.findChildViewById(rootView, id);
      if (imgSelectMantra == null) {
        break missingId;
      }

      id = R.id.imgSelectMorpho;
      CircleImageView imgSelectMorpho = ViewBindings.findChildViewById(rootView, id);
      if (imgSelectMorpho == null) {
        break missingId;
      }

      id = R.id.ll_bank;
      LinearLayout llBank = ViewBindings.findChildViewById(rootView, id);
      if (llBank == null) {
        break missingId;
      }

      id = R.id.lyr_bottom;
      LinearLayout lyrBottom = ViewBindings.findChildViewById(rootView, id);
      if (lyrBottom == null) {
        break missingId;
      }

      id = R.id.mainLayout;
      RelativeLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.miniStatementSelect;
      LinearLayout miniStatementSelect = ViewBindings.findChildViewById(rootView, id);
      if (miniStatementSelect == null) {
        break missingId;
      }

      id = R.id.miniUns;
      LinearLayout miniUns = ViewBindings.findChildViewById(rootView, id);
      if (miniUns == null) {
        break missingId;
      }

      id = R.id.recycler_aeps_featured_bank_list;
      RecyclerView recyclerAepsFeaturedBankList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerAepsFeaturedBankList == null) {
        break missingId;
      }

      id = R.id.rl_toolbar;
      RelativeLayout rlToolbar = ViewBindings.findChildViewById(rootView, id);
      if (rlToolbar == null) {
        break missingId;
      }

      // saation and sation are two distinct ids, each looked up and required on its own.
      id = R.id.saation;
      LinearLayout saation = ViewBindings.findChildViewById(rootView, id);
      if (saation == null) {
        break missingId;
      }

      id = R.id.sation;
      LinearLayout sation = ViewBindings.findChildViewById(rootView, id);
      if (sation == null) {
        break missingId;
      }

      id = R.id.selectAmountLl;
      LinearLayout selectAmountLl = ViewBindings.findChildViewById(rootView, id);
      if (selectAmountLl == null) {
        break missingId;
      }

      id = R.id.selectedBank;
      TextView selectedBank = ViewBindings.findChildViewById(rootView, id);
      if (selectedBank == null) {
        break missingId;
      }

      id = R.id.spinnerShowOrNot;
      LinearLayout spinnerShowOrNot = ViewBindings.findChildViewById(rootView, id);
      if (spinnerShowOrNot == null) {
        break missingId;
      }

      id = R.id.submit;
      Button submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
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

      id = R.id.tv_lang;
      TextView tvLang = ViewBindings.findChildViewById(rootView, id);
      if (tvLang == null) {
        break missingId;
      }

      id = R.id.twoFaImage;
      LinearLayout twoFaImage = ViewBindings.findChildViewById(rootView, id);
      if (twoFaImage == null) {
        break missingId;
      }

      id = R.id.viewAllBanks;
      TextView viewAllBanks = ViewBindings.findChildViewById(rootView, id);
      if (viewAllBanks == null) {
        break missingId;
      }

      id = R.id.walletBal;
      TextView walletBal = ViewBindings.findChildViewById(rootView, id);
      if (walletBal == null) {
        break missingId;
      }

      id = R.id.withdSelect;
      LinearLayout withdSelect = ViewBindings.findChildViewById(rootView, id);
      if (withdSelect == null) {
        break missingId;
      }

      id = R.id.withdUns;
      LinearLayout withdUns = ViewBindings.findChildViewById(rootView, id);
      if (withdUns == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded; the cast throws ClassCastException if the layout
      // root is not a RelativeLayout, and that case bypasses the missing-id message.
      return new ActivityAepsTransactionJavaBinding((RelativeLayout) rootView, aadharSelect,
          aadharTwoFo, aadharUns, aadharpaycharge, aepsBal, aepsTwoFo, amount1000, amount2000,
          amount3000, amount500, amount5000, animationView, back, balEnUns, balEnquirySelect,
          bankEdit, bankImgg, btnSelectDevice, changeBank, circularProgressBar, deiveIDD, editAadhar,
          editAmount, editAmountLl, editMobile, horizontalScrollView, imgSelectMantra,
          imgSelectMorpho, llBank, lyrBottom, mainLayout, miniStatementSelect, miniUns,
          recyclerAepsFeaturedBankList, rlToolbar, saation, sation, selectAmountLl, selectedBank,
          spinnerShowOrNot, submit, title, toolbarr, tvLang, twoFaImage, viewAllBanks, walletBal,
          withdSelect, withdUns);
    }
    // Runs only after a break. getResourceName turns the numeric id into its qualified
    // package:type/entry name; for example, if aadharSelect is found but aadharTwoFo is not, the
    // message ends in id/aadharTwoFo.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps bind's @NonNull return contract.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
