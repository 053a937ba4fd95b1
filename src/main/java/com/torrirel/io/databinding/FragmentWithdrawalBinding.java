/*
 * Inflates or wraps the fragment_withdrawal layout and holds its RelativeLayout root plus
 * seventeen child views as final fields. Among them are an amount EditText, a bank image and name,
 * a horizontal scroller and a bank RecyclerView. There are also three pairs of layouts,
 * balEnquirySelect/balEnUns, miniStatementSelect/miniUns and withdSelect/withdUns, that are kept
 * as separate views. The class only stores references; it sets no text, visibility or listeners.
 * Both inflate overloads lead to bind, which must find every child before the private constructor
 * is called.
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

import com.torrirel.io.R;

import pl.droidsonroids.gif.GifImageView;

public final class FragmentWithdrawalBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Every child field is final and non-null once constructed, because bind throws before
   * construction if any lookup returns null.
   */
  @NonNull
  public final LinearLayout amountLl;

  @NonNull
  public final LinearLayout balEnUns;

  @NonNull
  public final LinearLayout balEnquirySelect;

  @NonNull
  public final ImageView bankImg;

  @NonNull
  public final LinearLayout bankLl;

  @NonNull
  public final EditText editAmount;

  @NonNull
  public final HorizontalScrollView horizontalScrollView;

  @NonNull
  public final LinearLayout llAddBank;

  @NonNull
  public final RelativeLayout lyrBottom;

  @NonNull
  public final LinearLayout miniStatementSelect;

  @NonNull
  public final LinearLayout miniUns;

  @NonNull
  public final Button proceedBtn;

  @NonNull
  public final GifImageView progressBar;

  @NonNull
  public final RecyclerView recyclerSettBankList;

  @NonNull
  public final TextView txtBankName;

  /**
   * withdSelect and withdUns are distinct views with distinct ids, both required; nothing here
   * links or toggles them.
   */
  @NonNull
  public final LinearLayout withdSelect;

  @NonNull
  public final LinearLayout withdUns;

  /**
   * Parameters follow the field order and the lookup order in bind, so adding a view means
   * updating the fields, this signature, bind and the constructor call together.
   */
  private FragmentWithdrawalBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout amountLl, @NonNull LinearLayout balEnUns,
      @NonNull LinearLayout balEnquirySelect, @NonNull ImageView bankImg,
      @NonNull LinearLayout bankLl, @NonNull EditText editAmount,
      @NonNull HorizontalScrollView horizontalScrollView, @NonNull LinearLayout llAddBank,
      @NonNull RelativeLayout lyrBottom, @NonNull LinearLayout miniStatementSelect,
      @NonNull LinearLayout miniUns, @NonNull Button proceedBtn, @NonNull GifImageView progressBar,
      @NonNull RecyclerView recyclerSettBankList, @NonNull TextView txtBankName,
      @NonNull LinearLayout withdSelect, @NonNull LinearLayout withdUns) {
    this.rootView = rootView;
    this.amountLl = amountLl;
    this.balEnUns = balEnUns;
    this.balEnquirySelect = balEnquirySelect;
    this.bankImg = bankImg;
    this.bankLl = bankLl;
    this.editAmount = editAmount;
    this.horizontalScrollView = horizontalScrollView;
    this.llAddBank = llAddBank;
    this.lyrBottom = lyrBottom;
    this.miniStatementSelect = miniStatementSelect;
    this.miniUns = miniUns;
    this.proceedBtn = proceedBtn;
    this.progressBar = progressBar;
    this.recyclerSettBankList = recyclerSettBankList;
    this.txtBankName = txtBankName;
    this.withdSelect = withdSelect;
    this.withdUns = withdUns;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWithdrawalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWithdrawalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach false so the root gets LayoutParams; attaching is done by
    // addView below and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_withdrawal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWithdrawalBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so a failure reports the missing view by name.
    int id;
    // Seventeen lookups run in a fixed order, and the first null breaks out with id still set to
    // that lookup's id. For example, if the first five views exist but edit_amount does not, the
    // message names edit_amount and the eleven later ids are not searched.
    missingId: {
      id = R.id.amount_ll;
      LinearLayout amountLl = ViewBindings.findChildViewById(rootView, id);
      if (amountLl == null) {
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

      id = R.id.bank_img;
      ImageView bankImg = ViewBindings.findChildViewById(rootView, id);
      if (bankImg == null) {
        break missingId;
      }

      id = R.id.bank_ll;
      LinearLayout bankLl = ViewBindings.findChildViewById(rootView, id);
      if (bankLl == null) {
        break missingId;
      }

      id = R.id.edit_amount;
      EditText editAmount = ViewBindings.findChildViewById(rootView, id);
      if (editAmount == null) {
        break missingId;
      }

      id = R.id.horizontal_scroll_view;
      HorizontalScrollView horizontalScrollView = ViewBindings.findChildViewById(rootView, id);
      if (horizontalScrollView == null) {
        break missingId;
      }

      id = R.id.ll_add_bank;
      LinearLayout llAddBank = ViewBindings.findChildViewById(rootView, id);
      if (llAddBank == null) {
        break missingId;
      }

      // R.id.lyr_bottom, proceed_btn and progressBar are app-wide constants also bound by
      // FragmentBankDetailsBinding. This causes no clash, because the search is confined to this
      // rootView's descendants.
      id = R.id.lyr_bottom;
      RelativeLayout lyrBottom = ViewBindings.findChildViewById(rootView, id);
      if (lyrBottom == null) {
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

      id = R.id.recycler_sett_bank_list;
      // This is the androidx RecyclerView; a view with this id of another class throws
      // ClassCastException here through the inferred type.
      RecyclerView recyclerSettBankList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerSettBankList == null) {
        break missingId;
      }

      id = R.id.txt_bank_name;
      TextView txtBankName = ViewBindings.findChildViewById(rootView, id);
      if (txtBankName == null) {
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

      // Arguments must stay in constructor order. Several neighbours share a type (nine
      // LinearLayouts), so a swap compiles but binds the wrong view to a field.
      return new FragmentWithdrawalBinding((RelativeLayout) rootView, amountLl, balEnUns,
          balEnquirySelect, bankImg, bankLl, editAmount, horizontalScrollView, llAddBank, lyrBottom,
          miniStatementSelect, miniUns, proceedBtn, progressBar, recyclerSettBankList, txtBankName,
          withdSelect, withdUns);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
