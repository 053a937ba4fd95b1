/*
 * Binds the activity_add_money_online layout to typed fields: an amount form with a Spinner, a
 * button, a GIF progress view and a toolbar. Both inflate overloads create the view tree and
 * delegate to bind. bind looks up twelve child views by id in a fixed order and builds an instance
 * only if every one is found. Otherwise it throws with the resource name of the first id that had
 * no view. A returned binding therefore has every public field non-null and inside the tree
 * returned by getRoot.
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
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrirel.io.R;

import pl.droidsonroids.gif.GifImageView;

public final class ActivityAddMoneyOnlineBinding implements ViewBinding {
  /**
   * Layout root, returned by getRoot as a RelativeLayout; the cast in bind is what guarantees that
   * type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final Button btnAddMoney;

  @NonNull
  public final EditText charges;

  @NonNull
  public final EditText editAmount;

  @NonNull
  public final RelativeLayout lyrBottom;

  /**
   * bind only locates this Spinner; it sets no adapter, entries or selection on it.
   */
  @NonNull
  public final Spinner paymentType;

  @NonNull
  public final GifImageView progressBar;

  @NonNull
  public final RelativeLayout rlToolbar;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView title;

  @NonNull
  public final LinearLayout toolbarr;

  @NonNull
  public final EditText totalAmount;

  /**
   * Only bind calls this, after confirming each argument is non-null, so fields are assigned
   * without checks.
   */
  private ActivityAddMoneyOnlineBinding(@NonNull RelativeLayout rootView, @NonNull ImageView back,
      @NonNull Button btnAddMoney, @NonNull EditText charges, @NonNull EditText editAmount,
      @NonNull RelativeLayout lyrBottom, @NonNull Spinner paymentType,
      @NonNull GifImageView progressBar, @NonNull RelativeLayout rlToolbar, @NonNull TextView text,
      @NonNull TextView title, @NonNull LinearLayout toolbarr, @NonNull EditText totalAmount) {
    this.rootView = rootView;
    this.back = back;
    this.btnAddMoney = btnAddMoney;
    this.charges = charges;
    this.editAmount = editAmount;
    this.lyrBottom = lyrBottom;
    this.paymentType = paymentType;
    this.progressBar = progressBar;
    this.rlToolbar = rlToolbar;
    this.text = text;
    this.title = title;
    this.toolbarr = toolbarr;
    this.totalAmount = totalAmount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddMoneyOnlineBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form for callers with no container: it is equivalent to inflating with a null
    // parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddMoneyOnlineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when attaching is requested, because inflating with true
    // would return parent instead of the layout's own root.
    View root = inflater.inflate(R.layout.activity_add_money_online, parent, false);
    // Adds the root to parent only after inflation. A true flag with a null parent fails on this
    // call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddMoneyOnlineBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The label lets each failed lookup jump past the constructor call. id is reassigned before
    // every lookup, so after a break it names exactly the view that was not found. For example, a
    // missing paymentType leaves R.id.paymentType in id.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.btnAddMoney;
      Button btnAddMoney = ViewBindings.findChildViewById(rootView, id);
      if (btnAddMoney == null) {
        break missingId;
      }

      id = R.id.charges;
      EditText charges = ViewBindings.findChildViewById(rootView, id);
      if (charges == null) {
        break missingId;
      }

      id = R.id.edit_amount;
      EditText editAmount = ViewBindings.findChildViewById(rootView, id);
      if (editAmount == null) {
        break missingId;
      }

      id = R.id.lyr_bottom;
      RelativeLayout lyrBottom = ViewBindings.findChildViewById(rootView, id);
      if (lyrBottom == null) {
        break missingId;
      }

      id = R.id.paymentType;
      Spinner paymentType = ViewBindings.findChildViewById(rootView, id);
      if (paymentType == null) {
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

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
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

      id = R.id.totalAmount;
      EditText totalAmount = ViewBindings.findChildViewById(rootView, id);
      if (totalAmount == null) {
        break missingId;
      }

      // Runs only after all twelve lookups succeed. The root is cast to RelativeLayout, which
      // throws ClassCastException for a root of another type.
      return new ActivityAddMoneyOnlineBinding((RelativeLayout) rootView, back, btnAddMoney,
          charges, editAmount, lyrBottom, paymentType, progressBar, rlToolbar, text, title,
          toolbarr, totalAmount);
    }
    // Converts the failing id into its resource name so the exception message names the view
    // rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
