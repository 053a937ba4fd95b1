/*
 * Wraps the view tree of the dialog_for_calculate_amount layout, rooted in a MaterialCardView, and
 * exposes a Button under btn_Transaction, an ImageView under btn_yes and seven TextViews. Callers
 * go through inflate, which creates the tree and passes it to bind, or they call bind directly on
 * a tree they already have. Either path reaches the private constructor only after all nine ids
 * resolve.
 */
package com.torrirel.io.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrirel.io.R;
import com.google.android.material.card.MaterialCardView;

public final class DialogForCalculateAmountBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final Button btnTransaction;

  /**
   * Typed as ImageView, not Button: bind assigns the btn_yes lookup to an ImageView variable, so
   * the view found under that id must be an ImageView or a subclass of it.
   */
  @NonNull
  public final ImageView btnYes;

  @NonNull
  public final TextView cAmount;

  @NonNull
  public final TextView nAmount;

  @NonNull
  public final TextView tAmount;

  @NonNull
  public final TextView tvAc;

  @NonNull
  public final TextView tvBank;

  @NonNull
  public final TextView tvIfsc;

  @NonNull
  public final TextView tvTitle;

  private DialogForCalculateAmountBinding(@NonNull MaterialCardView rootView,
      @NonNull Button btnTransaction, @NonNull ImageView btnYes, @NonNull TextView cAmount,
      @NonNull TextView nAmount, @NonNull TextView tAmount, @NonNull TextView tvAc,
      @NonNull TextView tvBank, @NonNull TextView tvIfsc, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnTransaction = btnTransaction;
    this.btnYes = btnYes;
    this.cAmount = cAmount;
    this.nAmount = nAmount;
    this.tAmount = tAmount;
    this.tvAc = tvAc;
    this.tvBank = tvBank;
    this.tvIfsc = tvIfsc;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogForCalculateAmountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogForCalculateAmountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and then calling addView keeps the layout params derived from
    // parent while letting bind run on the inflated root rather than on parent, which is what the
    // inflater would return if attach were true.
    View root = inflater.inflate(R.layout.dialog_for_calculate_amount, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogForCalculateAmountBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // findChildViewById searches beneath rootView, not rootView itself; its result type comes from
    // the assignment, so a view of an unexpected class under a matching id fails with
    // ClassCastException instead of reaching the null check.
    missingId: {
      id = R.id.btn_Transaction;
      Button btnTransaction = ViewBindings.findChildViewById(rootView, id);
      if (btnTransaction == null) {
        break missingId;
      }

      id = R.id.btn_yes;
      ImageView btnYes = ViewBindings.findChildViewById(rootView, id);
      if (btnYes == null) {
        break missingId;
      }

      id = R.id.cAmount;
      TextView cAmount = ViewBindings.findChildViewById(rootView, id);
      if (cAmount == null) {
        break missingId;
      }

      id = R.id.nAmount;
      TextView nAmount = ViewBindings.findChildViewById(rootView, id);
      if (nAmount == null) {
        break missingId;
      }

      id = R.id.tAmount;
      TextView tAmount = ViewBindings.findChildViewById(rootView, id);
      if (tAmount == null) {
        break missingId;
      }

      id = R.id.tvAc;
      TextView tvAc = ViewBindings.findChildViewById(rootView, id);
      if (tvAc == null) {
        break missingId;
      }

      id = R.id.tvBank;
      TextView tvBank = ViewBindings.findChildViewById(rootView, id);
      if (tvBank == null) {
        break missingId;
      }

      id = R.id.tvIfsc;
      TextView tvIfsc = ViewBindings.findChildViewById(rootView, id);
      if (tvIfsc == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogForCalculateAmountBinding((MaterialCardView) rootView, btnTransaction,
          btnYes, cAmount, nAmount, tAmount, tvAc, tvBank, tvIfsc, tvTitle);
    }
    // Reached only by a break; getResourceName turns the numeric id into its package:type/name
    // form, so a layout lacking tvIfsc but holding every earlier view reports that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
