/*
 * Holds typed references to the fifteen views of the activity_login layout under a LinearLayout
 * root. inflate builds the tree and passes it to bind, which looks up every view by id in
 * declaration order. bind stops at the first absent view with a NullPointerException naming it,
 * and otherwise builds the binding through the private constructor. The fields are final and set
 * once, so the object reflects the tree as it was when bound.
 */
package com.torrirel.io.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrirel.io.R;

/**
 * Obtained only through the static factories; a returned object has every field non-null.
 */
public final class ActivityLoginBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView cancelBtn;

    @NonNull
    public final TextView errorMsg;

    @NonNull
    public final ImageView eyePassword;

    @NonNull
    public final TextView forgotPassword;

    @NonNull
    public final Button login;

    @NonNull
    public final TextView loginviaotp;

    @NonNull
    public final ImageView logo;

    @NonNull
    public final TextView privacyPolicy;

    @NonNull
    public final LinearLayout register;

    @NonNull
    public final TextView registerbutton;

    @NonNull
    public final TextView termsCon;

    @NonNull
    public final EditText userPassEdit;

    @NonNull
    public final EditText usernameEdit;

    @NonNull
    public final TextView welcomdesc;

    @NonNull
    public final TextView welcomtoneon;

    /**
     * Parameters follow field declaration order, and bind passes them in that order; adding a view
     * means extending the field list, this constructor and the call in bind together.
     */
    private ActivityLoginBinding(@NonNull LinearLayout rootView, @NonNull ImageView cancelBtn, @NonNull TextView errorMsg,
            @NonNull ImageView eyePassword, @NonNull TextView forgotPassword, @NonNull Button login,
            @NonNull TextView loginviaotp, @NonNull ImageView logo, @NonNull TextView privacyPolicy,
            @NonNull LinearLayout register, @NonNull TextView registerbutton, @NonNull TextView termsCon,
            @NonNull EditText userPassEdit, @NonNull EditText usernameEdit, @NonNull TextView welcomdesc,
            @NonNull TextView welcomtoneon) {
        this.rootView = rootView;
        this.cancelBtn = cancelBtn;
        this.errorMsg = errorMsg;
        this.eyePassword = eyePassword;
        this.forgotPassword = forgotPassword;
        this.login = login;
        this.loginviaotp = loginviaotp;
        this.logo = logo;
        this.privacyPolicy = privacyPolicy;
        this.register = register;
        this.registerbutton = registerbutton;
        this.termsCon = termsCon;
        this.userPassEdit = userPassEdit;
        this.usernameEdit = usernameEdit;
        this.welcomdesc = welcomdesc;
        this.welcomtoneon = welcomtoneon;
    }

    /**
     * Returns, unchanged, the LinearLayout that bind received.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Same as inflate(inflater, null, false): no parent is used for layout parameters and nothing
     * is attached.
     */
    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Setting attachToParent with a null parent fails when adding the view; because the view is
     * added before bind runs, it stays attached if binding then throws.
     */
    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is fixed to false, so the inflater returns the layout's root and not the
        // parent.
        View root = inflater.inflate(R.layout.activity_login, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityLoginBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id kept for the error below.
        int id;
        // Order only decides which view is named: with cancel_btn and welcomtoneon both missing,
        // the error names cancel_btn because it is checked first.
        missingId: {
            // Ids such as cancel_btn, error_msg and username_edit map to the fields cancelBtn,
            // errorMsg and usernameEdit.
            id = R.id.cancel_btn;
            ImageView cancelBtn = ViewBindings.findChildViewById(rootView, id);
            if (cancelBtn == null) {
                break missingId;
            }

            id = R.id.error_msg;
            TextView errorMsg = ViewBindings.findChildViewById(rootView, id);
            if (errorMsg == null) {
                break missingId;
            }

            id = R.id.eyePassword;
            ImageView eyePassword = ViewBindings.findChildViewById(rootView, id);
            if (eyePassword == null) {
                break missingId;
            }

            id = R.id.forgotPassword;
            TextView forgotPassword = ViewBindings.findChildViewById(rootView, id);
            if (forgotPassword == null) {
                break missingId;
            }

            id = R.id.login;
            Button login = ViewBindings.findChildViewById(rootView, id);
            if (login == null) {
                break missingId;
            }

            id = R.id.loginviaotp;
            TextView loginviaotp = ViewBindings.findChildViewById(rootView, id);
            if (loginviaotp == null) {
                break missingId;
            }

            id = R.id.logo;
            ImageView logo = ViewBindings.findChildViewById(rootView, id);
            if (logo == null) {
                break missingId;
            }

            id = R.id.privacyPolicy;
            TextView privacyPolicy = ViewBindings.findChildViewById(rootView, id);
            if (privacyPolicy == null) {
                break missingId;
            }

            id = R.id.register;
            LinearLayout register = ViewBindings.findChildViewById(rootView, id);
            if (register == null) {
                break missingId;
            }

            id = R.id.registerbutton;
            TextView registerbutton = ViewBindings.findChildViewById(rootView, id);
            if (registerbutton == null) {
                break missingId;
            }

            id = R.id.termsCon;
            TextView termsCon = ViewBindings.findChildViewById(rootView, id);
            if (termsCon == null) {
                break missingId;
            }

            id = R.id.userPassEdit;
            EditText userPassEdit = ViewBindings.findChildViewById(rootView, id);
            if (userPassEdit == null) {
                break missingId;
            }

            id = R.id.username_edit;
            EditText usernameEdit = ViewBindings.findChildViewById(rootView, id);
            if (usernameEdit == null) {
                break missingId;
            }

            id = R.id.welcomdesc;
            TextView welcomdesc = ViewBindings.findChildViewById(rootView, id);
            if (welcomdesc == null) {
                break missingId;
            }

            id = R.id.welcomtoneon;
            TextView welcomtoneon = ViewBindings.findChildViewById(rootView, id);
            if (welcomtoneon == null) {
                break missingId;
            }

            // The cast assumes the layout root is a LinearLayout; any other root type throws a
            // ClassCastException here, after all lookups succeed.
            return new ActivityLoginBinding((LinearLayout) rootView, cancelBtn, errorMsg, eyePassword, forgotPassword,
                    login, loginviaotp, logo, privacyPolicy, register, registerbutton, termsCon, userPassEdit,
                    usernameEdit, welcomdesc, welcomtoneon);
        }
        // Converts the failing id into its package-qualified resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
