/*
 * Binds the activity_account layout's twenty-four child views, plus its root, to public final
 * fields. inflate builds the view tree from the layout and passes its root to bind, and bind can
 * also be called directly on a root inflated elsewhere. bind looks up each child by id in a fixed
 * order and, only if every lookup succeeds, passes them all to the private constructor. The first
 * failed lookup ends the search and becomes a NullPointerException naming that id. CircleImageView
 * and CardView views are found the same way as the platform widgets.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrirel.io.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivityAccountBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RelativeLayout aboutAppLl;

    @NonNull
    public final TextView appVersion;

    @NonNull
    public final ImageView back;

    @NonNull
    public final LinearLayout bankDetail;

    @NonNull
    public final RelativeLayout commissionSlabLl;

    @NonNull
    public final CircleImageView imageUser;

    @NonNull
    public final LinearLayout logout;

    @NonNull
    public final LinearLayout myProfile;

    /**
     * mySubscription, orders and walletCard are androidx CardView instances, so that library must
     * be present for this class to load.
     */
    @NonNull
    public final CardView mySubscription;

    @NonNull
    public final CardView orders;

    @NonNull
    public final RelativeLayout paymentLl;

    @NonNull
    public final RelativeLayout rateUsLl;

    @NonNull
    public final TextView report;

    @NonNull
    public final RelativeLayout reportLl;

    @NonNull
    public final RelativeLayout rlToolbar;

    @NonNull
    public final RelativeLayout settlementLl;

    @NonNull
    public final RelativeLayout shareLl;

    @NonNull
    public final RelativeLayout supportLl;

    @NonNull
    public final TextView title;

    @NonNull
    public final LinearLayout toolbarr;

    @NonNull
    public final TextView tvUserName;

    @NonNull
    public final LinearLayout userLl;

    @NonNull
    public final TextView userUniqueId;

    @NonNull
    public final CardView walletCard;

    /**
     * Private, so instances come only from bind. Parameters must follow field order. Runs of
     * same-typed parameters, such as the RelativeLayouts from rateUsLl to supportLl, mean a
     * misordered argument still compiles and silently binds the wrong view.
     */
    private ActivityAccountBinding(@NonNull RelativeLayout rootView,
            @NonNull RelativeLayout aboutAppLl, @NonNull TextView appVersion, @NonNull ImageView back,
            @NonNull LinearLayout bankDetail, @NonNull RelativeLayout commissionSlabLl,
            @NonNull CircleImageView imageUser, @NonNull LinearLayout logout,
            @NonNull LinearLayout myProfile, @NonNull CardView mySubscription,
            @NonNull CardView orders, @NonNull RelativeLayout paymentLl,
            @NonNull RelativeLayout rateUsLl, @NonNull TextView report,
            @NonNull RelativeLayout reportLl, @NonNull RelativeLayout rlToolbar,
            @NonNull RelativeLayout settlementLl, @NonNull RelativeLayout shareLl,
            @NonNull RelativeLayout supportLl, @NonNull TextView title,
            @NonNull LinearLayout toolbarr, @NonNull TextView tvUserName,
            @NonNull LinearLayout userLl, @NonNull TextView userUniqueId,
            @NonNull CardView walletCard) {
        this.rootView = rootView;
        this.aboutAppLl = aboutAppLl;
        this.appVersion = appVersion;
        this.back = back;
        this.bankDetail = bankDetail;
        this.commissionSlabLl = commissionSlabLl;
        this.imageUser = imageUser;
        this.logout = logout;
        this.myProfile = myProfile;
        this.mySubscription = mySubscription;
        this.orders = orders;
        this.paymentLl = paymentLl;
        this.rateUsLl = rateUsLl;
        this.report = report;
        this.reportLl = reportLl;
        this.rlToolbar = rlToolbar;
        this.settlementLl = settlementLl;
        this.shareLl = shareLl;
        this.supportLl = supportLl;
        this.title = title;
        this.toolbarr = toolbarr;
        this.tvUserName = tvUserName;
        this.userLl = userLl;
        this.userUniqueId = userUniqueId;
        this.walletCard = walletCard;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        // Returns the root given to bind. When reached through inflate, that is the newly inflated
        // layout root, not the parent.
        return rootView;
    }

    @NonNull
    public static ActivityAccountBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attaching, so the caller decides where the root goes,
        // for example by passing getRoot to setContentView.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAccountBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is passed only so the root gets layout params built against it. false keeps the
        // inflater from attaching, because attaching is handled just below.
        View root = inflater.inflate(R.layout.activity_account, parent, false);
        if (attachToParent) {
            // Runs only when attachToParent is true. A null parent here throws
            // NullPointerException before any binding happens.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAccountBinding bind(@NonNull View rootView) {
        // Any missing view breaks out with its id, which is reported in the exception below.
        int id;
        // The block always ends in either the return or a break, so the throw after it is reached
        // only when a lookup has returned null. id is declared outside the block so its last value
        // survives the break.
        missingId: {
            id = R.id.aboutApp_ll;
            RelativeLayout aboutAppLl = ViewBindings.findChildViewById(rootView, id);
            if (aboutAppLl == null) {
                break missingId;
            }

            id = R.id.appVersion;
            TextView appVersion = ViewBindings.findChildViewById(rootView, id);
            if (appVersion == null) {
                break missingId;
            }

            id = R.id.back;
            ImageView back = ViewBindings.findChildViewById(rootView, id);
            if (back == null) {
                break missingId;
            }

            id = R.id.bank_detail;
            LinearLayout bankDetail = ViewBindings.findChildViewById(rootView, id);
            if (bankDetail == null) {
                break missingId;
            }

            id = R.id.commission_slab_ll;
            RelativeLayout commissionSlabLl = ViewBindings.findChildViewById(rootView, id);
            if (commissionSlabLl == null) {
                break missingId;
            }

            id = R.id.image_user;
            // findChildViewById has a generic return type, so this assignment casts. If the
            // image_user view is some other class, it throws ClassCastException here instead of
            // reaching the missing-view path.
            CircleImageView imageUser = ViewBindings.findChildViewById(rootView, id);
            if (imageUser == null) {
                break missingId;
            }

            id = R.id.logout;
            LinearLayout logout = ViewBindings.findChildViewById(rootView, id);
            if (logout == null) {
                break missingId;
            }

            id = R.id.my_profile;
            LinearLayout myProfile = ViewBindings.findChildViewById(rootView, id);
            if (myProfile == null) {
                break missingId;
            }

            id = R.id.mySubscription;
            CardView mySubscription = ViewBindings.findChildViewById(rootView, id);
            if (mySubscription == null) {
                break missingId;
            }

            id = R.id.orders;
            CardView orders = ViewBindings.findChildViewById(rootView, id);
            if (orders == null) {
                break missingId;
            }

            id = R.id.payment_ll;
            RelativeLayout paymentLl = ViewBindings.findChildViewById(rootView, id);
            if (paymentLl == null) {
                break missingId;
            }

            id = R.id.rateUs_ll;
            RelativeLayout rateUsLl = ViewBindings.findChildViewById(rootView, id);
            if (rateUsLl == null) {
                break missingId;
            }

            id = R.id.report;
            TextView report = ViewBindings.findChildViewById(rootView, id);
            if (report == null) {
                break missingId;
            }

            id = R.id.report_ll;
            RelativeLayout reportLl = ViewBindings.findChildViewById(rootView, id);
            if (reportLl == null) {
                break missingId;
            }

            id = R.id.rl_toolbar;
            RelativeLayout rlToolbar = ViewBindings.findChildViewById(rootView, id);
            if (rlToolbar == null) {
                break missingId;
            }

            id = R.id.settlement_ll;
            RelativeLayout settlementLl = ViewBindings.findChildViewById(rootView, id);
            if (settlementLl == null) {
                break missingId;
            }

            id = R.id.share_ll;
            RelativeLayout shareLl = ViewBindings.findChildViewById(rootView, id);
            if (shareLl == null) {
                break missingId;
            }

            id = R.id.support_ll;
            RelativeLayout supportLl = ViewBindings.findChildViewById(rootView, id);
            if (supportLl == null) {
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

            // Example: if the layout lacks tvUserName, the twenty lookups before it succeed, id is
            // left at R.id.tvUserName, and user_ll, user_unique_id and wallet_card are never
            // checked.
            id = R.id.tvUserName;
            TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
            if (tvUserName == null) {
                break missingId;
            }

            id = R.id.user_ll;
            LinearLayout userLl = ViewBindings.findChildViewById(rootView, id);
            if (userLl == null) {
                break missingId;
            }

            id = R.id.user_unique_id;
            TextView userUniqueId = ViewBindings.findChildViewById(rootView, id);
            if (userUniqueId == null) {
                break missingId;
            }

            id = R.id.wallet_card;
            CardView walletCard = ViewBindings.findChildViewById(rootView, id);
            if (walletCard == null) {
                break missingId;
            }

            // The root cast throws ClassCastException if the layout's top view is not a
            // RelativeLayout. This check comes only after all twenty-four children have been
            // found.
            return new ActivityAccountBinding((RelativeLayout) rootView, aboutAppLl, appVersion,
                    back, bankDetail, commissionSlabLl, imageUser, logout, myProfile, mySubscription,
                    orders, paymentLl, rateUsLl, report, reportLl, rlToolbar, settlementLl, shareLl,
                    supportLl, title, toolbarr, tvUserName, userLl, userUniqueId, walletCard);
        }
        // id still holds the lookup that broke out, so the message names that view's resource,
        // e.g. "Missing required view with ID: com.torrirel.io:id/wallet_card".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
