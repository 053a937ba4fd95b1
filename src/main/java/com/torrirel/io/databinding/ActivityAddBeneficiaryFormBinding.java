/*
 * Holds typed references to the views of the activity_add_beneficiary_form layout, so callers
 * reach its text fields, buttons and progress indicator without repeated lookups. Either inflate
 * overload builds the view tree and passes its root to bind. bind resolves fourteen child views by
 * id and hands them, with the root, to the private constructor. Because bind returns only after
 * every lookup succeeds, each public field of a returned instance refers to a view inside the same
 * tree that getRoot returns. A lookup that finds nothing stops binding with an exception naming
 * the absent id.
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

public final class ActivityAddBeneficiaryFormBinding implements ViewBinding {
  /**
   * Root of the inflated tree. It is kept private and exposed through getRoot, which narrows the
   * ViewBinding return type to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText bAccNo;

  @NonNull
  public final EditText bReAccNo;

  @NonNull
  public final ImageView back;

  @NonNull
  public final LinearLayout bankEdit;

  @NonNull
  public final TextView changeBank;

  @NonNull
  public final EditText editBName;

  @NonNull
  public final EditText editIfsc;

  @NonNull
  public final RelativeLayout lyrBottom;

  @NonNull
  public final Button proceedBtn;

  /**
   * Typed as GifImageView from the pl.droidsonroids.gif library rather than
   * android.widget.ProgressBar, so callers work with that class's API.
   */
  @NonNull
  public final GifImageView progressBar;

  @NonNull
  public final RelativeLayout rlToolbar;

  @NonNull
  public final TextView selectedBank;

  @NonNull
  public final TextView title;

  @NonNull
  public final LinearLayout toolbarr;

  /**
   * Private, so bind is the only way to build an instance; it stores views that bind has already
   * checked for null.
   */
  private ActivityAddBeneficiaryFormBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText bAccNo, @NonNull EditText bReAccNo, @NonNull ImageView back,
      @NonNull LinearLayout bankEdit, @NonNull TextView changeBank, @NonNull EditText editBName,
      @NonNull EditText editIfsc, @NonNull RelativeLayout lyrBottom, @NonNull Button proceedBtn,
      @NonNull GifImageView progressBar, @NonNull RelativeLayout rlToolbar,
      @NonNull TextView selectedBank, @NonNull TextView title, @NonNull LinearLayout toolbarr) {
    this.rootView = rootView;
    this.bAccNo = bAccNo;
    this.bReAccNo = bReAccNo;
    this.back = back;
    this.bankEdit = bankEdit;
    this.changeBank = changeBank;
    this.editBName = editBName;
    this.editIfsc = editIfsc;
    this.lyrBottom = lyrBottom;
    this.proceedBtn = proceedBtn;
    this.progressBar = progressBar;
    this.rlToolbar = rlToolbar;
    this.selectedBank = selectedBank;
    this.title = title;
    this.toolbarr = toolbarr;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddBeneficiaryFormBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes have no container to produce
    // LayoutParams from and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddBeneficiaryFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes attachToRoot false so the inflater returns the layout's own root rather than
    // parent. parent is still given so the root gets LayoutParams that suit it.
    View root = inflater.inflate(R.layout.activity_add_beneficiary_form, parent, false);
    // Attaching by hand keeps the returned view the layout root. parent must be non-null whenever
    // attachToParent is true, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddBeneficiaryFormBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // All lookups run inside this labeled block, and the first null result breaks out with id
    // still holding the failed id. For example, if edit_ifsc is absent, id equals R.id.edit_ifsc
    // when control leaves the block, and the remaining lookups are skipped.
    missingId: {
      id = R.id.bAccNo;
      EditText bAccNo = ViewBindings.findChildViewById(rootView, id);
      if (bAccNo == null) {
        break missingId;
      }

      id = R.id.bReAccNo;
      EditText bReAccNo = ViewBindings.findChildViewById(rootView, id);
      if (bReAccNo == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.bankEdit;
      LinearLayout bankEdit = ViewBindings.findChildViewById(rootView, id);
      if (bankEdit == null) {
        break missingId;
      }

      id = R.id.changeBank;
      TextView changeBank = ViewBindings.findChildViewById(rootView, id);
      if (changeBank == null) {
        break missingId;
      }

      id = R.id.editBName;
      EditText editBName = ViewBindings.findChildViewById(rootView, id);
      if (editBName == null) {
        break missingId;
      }

      id = R.id.edit_ifsc;
      EditText editIfsc = ViewBindings.findChildViewById(rootView, id);
      if (editIfsc == null) {
        break missingId;
      }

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

      id = R.id.selectedBank;
      TextView selectedBank = ViewBindings.findChildViewById(rootView, id);
      if (selectedBank == null) {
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

      // Reached only when all fourteen lookups found a view. The cast requires the layout's root
      // to be a RelativeLayout and throws ClassCastException if some other root view is passed to
      // bind.
      return new ActivityAddBeneficiaryFormBinding((RelativeLayout) rootView, bAccNo, bReAccNo,
          back, bankEdit, changeBank, editBName, editIfsc, lyrBottom, proceedBtn, progressBar,
          rlToolbar, selectedBank, title, toolbarr);
    }
    // getResourceName turns the numeric id left by the failed lookup into its full
    // package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
