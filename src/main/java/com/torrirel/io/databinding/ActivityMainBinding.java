/*
 * Holds typed references to the views of the activity_main layout, each found once by id, so
 * callers can reach them without searching the tree again. A caller either inflates the layout
 * with one of the two inflate overloads, both of which pass the new tree to bind, or hands an
 * already inflated tree straight to bind. bind looks up the ids in a fixed order and stops at the
 * first one it cannot find, throwing with that id's resource name. Only when every lookup succeeds
 * does it build an instance through the private constructor, whose fields are final and set once.
 * The root view must be a DrawerLayout, because bind casts it.
 */
package com.torrirel.io.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrirel.io.R;
import com.google.android.material.card.MaterialCardView;
import com.smarteist.autoimageslider.SliderView;

public final class ActivityMainBinding implements ViewBinding {
  /**
   * The root of the bound tree, returned by getRoot; bind passes the same cast root for
   * drawerLayout too, so both fields hold one object.
   */
  @NonNull
  private final DrawerLayout rootView;

  /**
   * Field names follow the layout ids in camel case, e.g. R.id.card_add_money_online becomes
   * cardAddMoneyOnline and R.id.ll_Reports becomes llReports; bind is what links each field to its
   * id, so renaming a field alone leaves the lookup unchanged.
   */
  @NonNull
  public final LinearLayout aadhaarBal;

  @NonNull
  public final TextView aepsBal;

  @NonNull
  public final RelativeLayout bottomnav;

  @NonNull
  public final LinearLayout cardAddMoneyOnline;

  @NonNull
  public final LinearLayout cardAepsAadharPay;

  @NonNull
  public final LinearLayout cardAepsBalInquiry;

  @NonNull
  public final LinearLayout cardAepsMiniStatement;

  @NonNull
  public final LinearLayout cardAepsWithdrawal;

  @NonNull
  public final LinearLayout cardAirTicketing;

  @NonNull
  public final LinearLayout cardBusBooking;

  @NonNull
  public final LinearLayout cardCreditCard;

  @NonNull
  public final LinearLayout cardDmt;

  @NonNull
  public final LinearLayout cardDth;

  @NonNull
  public final LinearLayout cardElectricity;

  @NonNull
  public final LinearLayout cardFundReq;

  @NonNull
  public final LinearLayout cardHotelBooking;

  @NonNull
  public final LinearLayout cardInsurance;

  @NonNull
  public final LinearLayout cardIrtFiling;

  @NonNull
  public final LinearLayout cardLic;

  @NonNull
  public final LinearLayout cardLoanRePayment;

  @NonNull
  public final LinearLayout cardMAtm;

  @NonNull
  public final LinearLayout cardMobile;

  @NonNull
  public final LinearLayout cardPan;

  @NonNull
  public final LinearLayout cardPostMobile;

  @NonNull
  public final LinearLayout cardSettlement;

  @NonNull
  public final LinearLayout cardTrainTicketing;

  @NonNull
  public final CardView cardViewSlider;

  @NonNull
  public final RelativeLayout container;

  /**
   * Not found by id like the other fields: bind fills it with the root view itself, so it is
   * always the same object as rootView.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final SliderView imageSlider;

  @NonNull
  public final ImageView imageUser;

  @NonNull
  public final LinearLayout liAccount;

  @NonNull
  public final RelativeLayout liWallet;

  @NonNull
  public final LinearLayout llCommission;

  @NonNull
  public final LinearLayout llHome;

  @NonNull
  public final LinearLayout llPayment;

  @NonNull
  public final LinearLayout llReports;

  @NonNull
  public final LinearLayout location;

  @NonNull
  public final MaterialCardView menu;

  /**
   * Looked up under R.id.notifi222caton, an id separate from R.id.notificaton at the field below;
   * the two ImageViews are bound independently.
   */
  @NonNull
  public final ImageView notifi222caton;

  @NonNull
  public final RelativeLayout notificationLayout;

  @NonNull
  public final ImageView notificaton;

  @NonNull
  public final RelativeLayout relative;

  @NonNull
  public final RelativeLayout rlToolbar;

  /**
   * Its declared type must match the class the layout really creates under R.id.swip_layout; the
   * generic lookup casts at assignment, so a mismatch fails with ClassCastException inside bind,
   * and the same holds for every field.
   */
  @NonNull
  public final SwipeRefreshLayout swipLayout;

  @NonNull
  public final LinearLayout topAepsBal;

  @NonNull
  public final TextView txtUserId;

  @NonNull
  public final TextView txtUsername;

  @NonNull
  public final LinearLayout view;

  @NonNull
  public final TextView walletBal;

  /**
   * Private, so instances come only from bind, after every view has been found; parameters follow
   * the field order, and many share the type LinearLayout, so two swapped arguments would still
   * compile and bind the wrong views.
   */
  private ActivityMainBinding(@NonNull DrawerLayout rootView, @NonNull LinearLayout aadhaarBal,
      @NonNull TextView aepsBal, @NonNull RelativeLayout bottomnav,
      @NonNull LinearLayout cardAddMoneyOnline, @NonNull LinearLayout cardAepsAadharPay,
      @NonNull LinearLayout cardAepsBalInquiry, @NonNull LinearLayout cardAepsMiniStatement,
      @NonNull LinearLayout cardAepsWithdrawal, @NonNull LinearLayout cardAirTicketing,
      @NonNull LinearLayout cardBusBooking, @NonNull LinearLayout cardCreditCard,
      @NonNull LinearLayout cardDmt, @NonNull LinearLayout cardDth,
      @NonNull LinearLayout cardElectricity, @NonNull LinearLayout cardFundReq,
      @NonNull LinearLayout cardHotelBooking, @NonNull LinearLayout cardInsurance,
      @NonNull LinearLayout cardIrtFiling, @NonNull LinearLayout cardLic,
      @NonNull LinearLayout cardLoanRePayment, @NonNull LinearLayout cardMAtm,
      @NonNull LinearLayout cardMobile, @NonNull LinearLayout cardPan,
      @NonNull LinearLayout cardPostMobile, @NonNull LinearLayout cardSettlement,
      @NonNull LinearLayout cardTrainTicketing, @NonNull CardView cardViewSlider,
      @NonNull RelativeLayout container, @NonNull DrawerLayout drawerLayout,
      @NonNull SliderView imageSlider, @NonNull ImageView imageUser, @NonNull LinearLayout liAccount,
      @NonNull RelativeLayout liWallet, @NonNull LinearLayout llCommission,
      @NonNull LinearLayout llHome, @NonNull LinearLayout llPayment, @NonNull LinearLayout llReports,
      @NonNull LinearLayout location, @NonNull MaterialCardView menu,
      @NonNull ImageView notifi222caton, @NonNull RelativeLayout notificationLayout,
      @NonNull ImageView notificaton, @NonNull RelativeLayout relative,
      @NonNull RelativeLayout rlToolbar, @NonNull SwipeRefreshLayout swipLayout,
      @NonNull LinearLayout topAepsBal, @NonNull TextView txtUserId, @NonNull TextView txtUsername,
      @NonNull LinearLayout view, @NonNull TextView walletBal) {
    // No null checks here: bind has already rejected any missing view before calling, which is
    // what makes the @NonNull annotations on the fields hold.
    this.rootView = rootView;
    this.aadhaarBal = aadhaarBal;
    this.aepsBal = aepsBal;
    this.bottomnav = bottomnav;
    this.cardAddMoneyOnline = cardAddMoneyOnline;
    this.cardAepsAadharPay = cardAepsAadharPay;
    this.cardAepsBalInquiry = cardAepsBalInquiry;
    this.cardAepsMiniStatement = cardAepsMiniStatement;
    this.cardAepsWithdrawal = cardAepsWithdrawal;
    this.cardAirTicketing = cardAirTicketing;
    this.cardBusBooking = cardBusBooking;
    this.cardCreditCard = cardCreditCard;
    this.cardDmt = cardDmt;
    this.cardDth = cardDth;
    this.cardElectricity = cardElectricity;
    this.cardFundReq = cardFundReq;
    this.cardHotelBooking = cardHotelBooking;
    this.cardInsurance = cardInsurance;
    this.cardIrtFiling = cardIrtFiling;
    this.cardLic = cardLic;
    this.cardLoanRePayment = cardLoanRePayment;
    this.cardMAtm = cardMAtm;
    this.cardMobile = cardMobile;
    this.cardPan = cardPan;
    this.cardPostMobile = cardPostMobile;
    this.cardSettlement = cardSettlement;
    this.cardTrainTicketing = cardTrainTicketing;
    this.cardViewSlider = cardViewSlider;
    this.container = container;
    this.drawerLayout = drawerLayout;
    this.imageSlider = imageSlider;
    this.imageUser = imageUser;
    this.liAccount = liAccount;
    this.liWallet = liWallet;
    this.llCommission = llCommission;
    this.llHome = llHome;
    this.llPayment = llPayment;
    this.llReports = llReports;
    this.location = location;
    this.menu = menu;
    this.notifi222caton = notifi222caton;
    this.notificationLayout = notificationLayout;
    this.notificaton = notificaton;
    this.relative = relative;
    this.rlToolbar = rlToolbar;
    this.swipLayout = swipLayout;
    this.topAepsBal = topAepsBal;
    this.txtUserId = txtUserId;
    this.txtUsername = txtUsername;
    this.view = view;
    this.walletBal = walletBal;
  }

  /**
   * Narrows the View return type of ViewBinding to DrawerLayout, so callers get the drawer API
   * without a cast; when built by inflate this is the outermost view of activity_main.
   */
  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, layout parameters on the layout's root element are not resolved against any
   * container, and nothing is attached.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent decides only whether the new root is added to parent; parent is used as well to
   * generate layout parameters during inflation.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching is wanted, because with true
    // LayoutInflater returns the parent rather than the layout's own root, and bind needs that
    // root to cast to DrawerLayout and search under.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    // With attachToParent true and parent null, the addView call throws NullPointerException, so a
    // non-null parent is required whenever attaching.
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is already attached at this point when requested, so bind may fail after the view
    // has been added to parent.
    return bind(root);
  }

  /**
   * Takes the root of an inflated activity_main tree; passing any other view either hits a missing
   * id and throws, or fails the DrawerLayout cast once all earlier lookups succeed.
   */
  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Set before each lookup and left unchanged on failure, so after the block exits early it
    // still holds the id that was not found.
    int id;
    // A labeled block: every failed lookup breaks out to the error path after it, and the return
    // inside the block is the only way to finish normally.
    missingId: {
      id = R.id.aadhaarBal;
      // findChildViewById returns null when nothing under rootView carries the id; each null is
      // turned into a break rather than stored, so no field can end up null.
      LinearLayout aadhaarBal = ViewBindings.findChildViewById(rootView, id);
      if (aadhaarBal == null) {
        break missingId;
      }

      id = R.id.aepsBal;
      TextView aepsBal = ViewBindings.findChildViewById(rootView, id);
      if (aepsBal == null) {
        break missingId;
      }

      id = R.id.bottomnav;
      RelativeLayout bottomnav = ViewBindings.findChildViewById(rootView, id);
      if (bottomnav == null) {
        break missingId;
      }

      id = R.id.card_add_money_online;
      LinearLayout cardAddMoneyOnline = ViewBindings.findChildViewById(rootView, id);
      if (cardAddMoneyOnline == null) {
        break missingId;
      }

      id = R.id.card_aeps_aadhar_pay;
      LinearLayout cardAepsAadharPay = ViewBindings.findChildViewById(rootView, id);
      if (cardAepsAadharPay == null) {
        break missingId;
      }

      id = R.id.card_aeps_bal_inquiry;
      LinearLayout cardAepsBalInquiry = ViewBindings.findChildViewById(rootView, id);
      if (cardAepsBalInquiry == null) {
        break missingId;
      }

      id = R.id.card_aeps_mini_statement;
      LinearLayout cardAepsMiniStatement = ViewBindings.findChildViewById(rootView, id);
      if (cardAepsMiniStatement == null) {
        break missingId;
      }

      id = R.id.card_aeps_withdrawal;
      LinearLayout cardAepsWithdrawal = ViewBindings.findChildViewById(rootView, id);
      if (cardAepsWithdrawal == null) {
        break missingId;
      }

      id = R.id.card_air_ticketing;
      LinearLayout cardAirTicketing = ViewBindings.findChildViewById(rootView, id);
      if (cardAirTicketing == null) {
        break missingId;
      }

      id = R.id.card_bus_booking;
      LinearLayout cardBusBooking = ViewBindings.findChildViewById(rootView, id);
      if (cardBusBooking == null) {
        break missingId;
      }

      id = R.id.card_credit_card;
      LinearLayout cardCreditCard = ViewBindings.findChildViewById(rootView, id);
      if (cardCreditCard == null) {
        break missingId;
      }

      // The ids mix styles, cardDmt here against card_dth below; each lookup must name the id
      // exactly as declared in the layout, or it finds nothing and bind throws.
      id = R.id.cardDmt;
      LinearLayout cardDmt = ViewBindings.findChildViewById(rootView, id);
      if (cardDmt == null) {
        break missingId;
      }

      id = R.id.card_dth;
      LinearLayout cardDth = ViewBindings.findChildViewById(rootView, id);
      if (cardDth == null) {
        break missingId;
      }

      id = R.id.card_electricity;
      LinearLayout cardElectricity = ViewBindings.findChildViewById(rootView, id);
      if (cardElectricity == null) {
        break missingId;
      }

      id = R.id.card_fund_req;
      LinearLayout cardFundReq = ViewBindings.findChildViewById(rootView, id);
      if (cardFundReq == null) {
        break missingId;
      }

      id = R.id.card_hotel_booking;
      LinearLayout cardHotelBooking = ViewBindings.findChildViewById(rootView, id);
      if (cardHotelBooking == null) {
        break missingId;
      }

      id = R.id.card_insurance;
      LinearLayout cardInsurance = ViewBindings.findChildViewById(rootView, id);
      if (cardInsurance == null) {
        break missingId;
      }

      id = R.id.card_irt_filing;
      LinearLayout cardIrtFiling = ViewBindings.findChildViewById(rootView, id);
      if (cardIrtFiling == null) {
        break missingId;
      }

      id = R.id.card_lic;
      LinearLayout cardLic = ViewBindings.findChildViewById(rootView, id);
      if (cardLic == null) {
        break missingId;
      }

      id = R.id.card_loan_re_payment;
      LinearLayout cardLoanRePayment = ViewBindings.findChildViewById(rootView, id);
      if (cardLoanRePayment == null) {
        break missingId;
      }

      id = R.id.card_mAtm;
      LinearLayout cardMAtm = ViewBindings.findChildViewById(rootView, id);
      if (cardMAtm == null) {
        break missingId;
      }

      id = R.id.card_mobile;
      LinearLayout cardMobile = ViewBindings.findChildViewById(rootView, id);
      if (cardMobile == null) {
        break missingId;
      }

      id = R.id.cardPan;
      LinearLayout cardPan = ViewBindings.findChildViewById(rootView, id);
      if (cardPan == null) {
        break missingId;
      }

      id = R.id.card_post_mobile;
      LinearLayout cardPostMobile = ViewBindings.findChildViewById(rootView, id);
      if (cardPostMobile == null) {
        break missingId;
      }

      id = R.id.card_settlement;
      LinearLayout cardSettlement = ViewBindings.findChildViewById(rootView, id);
      if (cardSettlement == null) {
        break missingId;
      }

      id = R.id.card_train_ticketing;
      LinearLayout cardTrainTicketing = ViewBindings.findChildViewById(rootView, id);
      if (cardTrainTicketing == null) {
        break missingId;
      }

      id = R.id.cardViewSlider;
      CardView cardViewSlider = ViewBindings.findChildViewById(rootView, id);
      if (cardViewSlider == null) {
        break missingId;
      }

      id = R.id.container;
      RelativeLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // The root is reused for drawerLayout with a direct cast and no null check; a root of
      // another type throws ClassCastException here, after the first twenty-six lookups have
      // passed.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      // Lookups resume after the root cast; a SliderView missing under R.id.imageSlider stops bind
      // here even though the drawer cast has already passed.
      id = R.id.imageSlider;
      SliderView imageSlider = ViewBindings.findChildViewById(rootView, id);
      if (imageSlider == null) {
        break missingId;
      }

      id = R.id.image_user;
      ImageView imageUser = ViewBindings.findChildViewById(rootView, id);
      if (imageUser == null) {
        break missingId;
      }

      id = R.id.li_account;
      LinearLayout liAccount = ViewBindings.findChildViewById(rootView, id);
      if (liAccount == null) {
        break missingId;
      }

      id = R.id.li_wallet;
      RelativeLayout liWallet = ViewBindings.findChildViewById(rootView, id);
      if (liWallet == null) {
        break missingId;
      }

      id = R.id.ll_commission;
      LinearLayout llCommission = ViewBindings.findChildViewById(rootView, id);
      if (llCommission == null) {
        break missingId;
      }

      id = R.id.ll_home;
      LinearLayout llHome = ViewBindings.findChildViewById(rootView, id);
      if (llHome == null) {
        break missingId;
      }

      id = R.id.ll_payment;
      LinearLayout llPayment = ViewBindings.findChildViewById(rootView, id);
      if (llPayment == null) {
        break missingId;
      }

      id = R.id.ll_Reports;
      LinearLayout llReports = ViewBindings.findChildViewById(rootView, id);
      if (llReports == null) {
        break missingId;
      }

      id = R.id.location;
      LinearLayout location = ViewBindings.findChildViewById(rootView, id);
      if (location == null) {
        break missingId;
      }

      // The type must be MaterialCardView to match the field; the same id holding a plain CardView
      // would fail the cast at this assignment.
      id = R.id.menu;
      MaterialCardView menu = ViewBindings.findChildViewById(rootView, id);
      if (menu == null) {
        break missingId;
      }

      id = R.id.notifi222caton;
      ImageView notifi222caton = ViewBindings.findChildViewById(rootView, id);
      if (notifi222caton == null) {
        break missingId;
      }

      id = R.id.notification_layout;
      RelativeLayout notificationLayout = ViewBindings.findChildViewById(rootView, id);
      if (notificationLayout == null) {
        break missingId;
      }

      id = R.id.notificaton;
      ImageView notificaton = ViewBindings.findChildViewById(rootView, id);
      if (notificaton == null) {
        break missingId;
      }

      id = R.id.relative;
      RelativeLayout relative = ViewBindings.findChildViewById(rootView, id);
      if (relative == null) {
        break missingId;
      }

      id = R.id.rl_toolbar;
      RelativeLayout rlToolbar = ViewBindings.findChildViewById(rootView, id);
      if (rlToolbar == null) {
        break missingId;
      }

      // Searched under rootView like the others, so the swipe layout may sit at any depth inside
      // the drawer, not only as a direct child.
      id = R.id.swip_layout;
      SwipeRefreshLayout swipLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipLayout == null) {
        break missingId;
      }

      id = R.id.top_aepsBal;
      LinearLayout topAepsBal = ViewBindings.findChildViewById(rootView, id);
      if (topAepsBal == null) {
        break missingId;
      }

      id = R.id.txtUserId;
      TextView txtUserId = ViewBindings.findChildViewById(rootView, id);
      if (txtUserId == null) {
        break missingId;
      }

      id = R.id.txtUsername;
      TextView txtUsername = ViewBindings.findChildViewById(rootView, id);
      if (txtUsername == null) {
        break missingId;
      }

      id = R.id.view;
      LinearLayout view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The last lookup; reaching the return below means all fifty ids were found under the root.
      id = R.id.walletBal;
      TextView walletBal = ViewBindings.findChildViewById(rootView, id);
      if (walletBal == null) {
        break missingId;
      }

      // Arguments must keep the constructor's parameter order; the root is cast again here, the
      // same object already held in drawerLayout.
      return new ActivityMainBinding((DrawerLayout) rootView, aadhaarBal, aepsBal, bottomnav,
          cardAddMoneyOnline, cardAepsAadharPay, cardAepsBalInquiry, cardAepsMiniStatement,
          cardAepsWithdrawal, cardAirTicketing, cardBusBooking, cardCreditCard, cardDmt, cardDth,
          cardElectricity, cardFundReq, cardHotelBooking, cardInsurance, cardIrtFiling, cardLic,
          cardLoanRePayment, cardMAtm, cardMobile, cardPan, cardPostMobile, cardSettlement,
          cardTrainTicketing, cardViewSlider, container, drawerLayout, imageSlider, imageUser,
          liAccount, liWallet, llCommission, llHome, llPayment, llReports, location, menu,
          notifi222caton, notificationLayout, notificaton, relative, rlToolbar, swipLayout,
          topAepsBal, txtUserId, txtUsername, view, walletBal);
    }
    // Reached only by a break; getResourceName turns the stored id into the form
    // package:type/entry, e.g. a missing aepsBal gives a name ending in :id/aepsBal.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports only the first missing id in lookup order: a layout lacking both card_dth and
    // walletBal names card_dth, and walletBal appears only once card_dth is present.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
