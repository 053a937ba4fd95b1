/*
 * Wraps the view tree of the dialog_for_dmt_calculate_amount layout, rooted in a LinearLayout, and
 * exposes a MaterialButton, a Button, an ImageView, a RecyclerView and four TextViews. inflate
 * creates the tree and passes it to bind, which fetches the eight children in declaration order.
 * It builds the instance only when every one is present; otherwise it throws, naming the first
 * absent id. The binding hands over the RecyclerView as found and sets no adapter or layout
 * manager on it.
 */
package com.torrirel.io.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrirel.io.R;
import com.google.android.material.button.MaterialButton;

public final class DialogForDmtCalculateAmountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnClose;

  @NonNull
  public final Button btnTransaction;

  @NonNull
  public final ImageView btnYes;

  @NonNull
  public final TextView msgtext;

  @NonNull
  public final RecyclerView recyclerViewTrans;

  @NonNull
  public final TextView surAmount;

  @NonNull
  public final TextView tAmount;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private so that instances come only from bind, which has checked every argument for null
   * before this runs.
   */
  private DialogForDmtCalculateAmountBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnClose, @NonNull Button btnTransaction, @NonNull ImageView btnYes,
      @NonNull TextView msgtext, @NonNull RecyclerView recyclerViewTrans,
      @NonNull TextView surAmount, @NonNull TextView tAmount, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnTransaction = btnTransaction;
    this.btnYes = btnYes;
    this.msgtext = msgtext;
    this.recyclerViewTrans = recyclerViewTrans;
    this.surAmount = surAmount;
    this.tAmount = tAmount;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogForDmtCalculateAmountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since addView is called on it directly;
   * with false, parent may be null and only shapes the layout params of the root.
   */
  @NonNull
  public static DialogForDmtCalculateAmountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_for_dmt_calculate_amount, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogForDmtCalculateAmountBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The search order is btn_close, btn_Transaction, btn_yes, msgtext, recyclerViewTrans,
    // surAmount, tAmount, tvTitle; if both msgtext and tAmount were missing, id would be msgtext
    // at the break and only that name would appear in the error.
    missingId: {
      id = R.id.btn_close;
      MaterialButton btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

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

      id = R.id.msgtext;
      TextView msgtext = ViewBindings.findChildViewById(rootView, id);
      if (msgtext == null) {
        break missingId;
      }

      id = R.id.recyclerViewTrans;
      RecyclerView recyclerViewTrans = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewTrans == null) {
        break missingId;
      }

      id = R.id.surAmount;
      TextView surAmount = ViewBindings.findChildViewById(rootView, id);
      if (surAmount == null) {
        break missingId;
      }

      id = R.id.tAmount;
      TextView tAmount = ViewBindings.findChildViewById(rootView, id);
      if (tAmount == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogForDmtCalculateAmountBinding((LinearLayout) rootView, btnClose, btnTransaction,
          btnYes, msgtext, recyclerViewTrans, surAmount, tAmount, tvTitle);
    }
    // The message is the fixed prefix joined with the resource name of the id that broke out, and
    // the exception type is NullPointerException even though nothing was dereferenced.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
