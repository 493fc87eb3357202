/*
 * Fills the fields inherited from LoginActivityBase and launches the login screen. onCreate
 * installs this activity's own notifier and loads the error strings, validators, cache helper and
 * presenter. It then reads the loginActivated extra and calls afterInject, all before
 * super.onCreate runs. Each setContentView overload fires that notifier, which calls onViewChanged
 * to look up the views by id, attach the tab click listeners and run afterViews.
 * LoginActivityBuilder builds the launch Intent and starts it from a support fragment, a framework
 * fragment, an activity or a plain context.
 */
package com.briritro.easyerp.presentation.screens.login;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.design.widget.TextInputLayout;
import android.support.v4.app.ActivityCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;
import com.briritro.easyerp.R;
import com.briritro.easyerp.domain.validation.EmailValidator;
import com.briritro.easyerp.domain.validation.PhoneValidator;
import com.briritro.easyerp.domain.validation.SiteValidator;
import com.briritro.easyerp.presentation.utils.AppCacheHelper;
import com.briritro.easyerp.presentation.presenters.SignUpPresenter;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class LoginActivity_ extends LoginActivityBase
        implements HasViews, OnViewChangedListener {

    /**
     * Holds the same string as the literal key used by readExtras and by
     * LoginActivityBuilder.loginActivated, so a value the builder writes is found when the
     * activity reads it.
     */
    public static final String EXTRA_LOGIN_ACTIVATED = "loginActivated";
    /**
     * Holds this activity as its listener once initFromBundle registers it, and is fired after
     * every setContentView overload so the view fields are bound again for each new layout.
     */
    private final OnViewChangedNotifier injector = new OnViewChangedNotifier();

    /**
     * The builder keeps the fragment, so startForResult calls startActivityForResult on it and the
     * result comes back to that fragment.
     */
    public static LoginActivityBuilder create(Fragment fragment) {
        return new LoginActivityBuilder(fragment);
    }

    public static LoginActivityBuilder create(Context context) {
        return new LoginActivityBuilder(context);
    }

    public static LoginActivityBuilder create(android.support.v4.app.Fragment supportFragment) {
        return new LoginActivityBuilder(supportFragment);
    }

    private void initFromBundle(Bundle bundle) {
        Resources resources = this.getResources();
        // The static call registers with whichever notifier is installed at that moment, so it
        // must run while onCreate has swapped in injector. Otherwise onViewChanged would never be
        // called for this activity.
        OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);

        Resources res = resources;

        loginRequiredError = res.getString(R.string.err_login_required);
        passwordRequiredError = res.getString(R.string.err_password_required);
        firstNameRequiredError = res.getString(R.string.err_f_name_required);
        lastNameRequiredError = res.getString(R.string.err_l_name_required);
        phoneRequiredError = res.getString(R.string.err_phone_required);
        companyNameRequiredError = res.getString(R.string.err_company_name_required);
        siteRequiredError = res.getString(R.string.err_site_required);
        invalidPhoneError = res.getString(R.string.err_invalid_phone);
        invalidSiteError = res.getString(R.string.err_invalid_site);
        emailRequiredError = res.getString(R.string.err_email_required);
        passwordWrongSymbolsError = res.getString(R.string.err_password_wrong_symbols);
        passwordWeakError = res.getString(R.string.err_password_weak);
        emailWrongError = res.getString(R.string.err_email_wrong);
        passwordShortError = res.getString(R.string.err_password_short);
        termsAndConditionsPrivacyPolicy = res.getString(R.string.terms_and_conditions_privacy_policy);
        // The validators, cache helper and presenter are all obtained with this activity as their
        // context, before any view exists.
        emailValidator = EmailValidator.getInstance(this);
        phoneValidator = PhoneValidator.getInstance(this);
        siteValidator = SiteValidator.getInstance(this);
        appCacheHelper = AppCacheHelper.create(this);
        signUpPresenter = SignUpPresenter.getInstance(this);

        // readExtras must come before afterInject so that afterInject sees loginActivated as set
        // by the launching Intent.
        readExtras();
        afterInject();
    }

    private void readExtras() {
        android.os.Bundle bundle = getIntent().getExtras();
        // With no extras, or no loginActivated key, the field keeps whatever value it already had
        // instead of being reset to false.
        if (bundle != null) {
            if (bundle.containsKey("loginActivated")) {
                loginActivated = bundle.getBoolean("loginActivated");
            }
        }
    }

    @Override
    public void onViewChanged(HasViews finder) {
        // findViewById returns null for an id missing from the current layout, so any of these
        // fields can be null. A view of another type under one of these ids throws
        // ClassCastException at its cast.
        llAppLogo = finder.findViewById(R.id.llAppLogo_AL);
        flInput = finder.findViewById(R.id.flInput_VIFL);
        flInputSignUp = finder.findViewById(R.id.flInput_VIFSD);
        tvTabLogIn = (TextView) finder.findViewById(R.id.tvTabLogIn_VIFL);
        tvTabSignUp = (TextView) finder.findViewById(R.id.tvTabSignUp_VIFL);
        llContainerLogIn = finder.findViewById(R.id.llContainerLogIn_VIFL);
        llContainerSignUp = finder.findViewById(R.id.llContainerSignUp_VIFL);
        flContainerChangedContent = (FrameLayout) finder.findViewById(R.id.flContainerChangedContent_VIFL);
        tilLogin = (TextInputLayout) finder.findViewById(R.id.tilLogin_VIFL);
        tilPassword = (TextInputLayout) finder.findViewById(R.id.tilPassword_VIFL);
        tilPhone = (TextInputLayout) finder.findViewById(R.id.tilPhone_VIFSD);
        tilCompanyName = (TextInputLayout) finder.findViewById(R.id.tilCompanyName_VIFSD);
        tilWeb = (TextInputLayout) finder.findViewById(R.id.tilWeb_VIFSD);
        tilFirstName = (TextInputLayout) finder.findViewById(R.id.tilFirstName_VIFSD);
        tilLastName = (TextInputLayout) finder.findViewById(R.id.tilLastName_VIFSD);
        tilEmail = (TextInputLayout) finder.findViewById(R.id.tilEmail_VIFL);
        tilPasswordSignUp = (TextInputLayout) finder.findViewById(R.id.tilPasswordSignUp_VIFL);
        etLogin = (EditText) finder.findViewById(R.id.etLogin_VIFL);
        etPassword = (EditText) finder.findViewById(R.id.etPassword_VIFL);
        etFirstName = (EditText) finder.findViewById(R.id.etFirstName_VIFL);
        etLastName = (EditText) finder.findViewById(R.id.etLastName_VIFL);
        etEmail = (EditText) finder.findViewById(R.id.etEmail_VIFL);
        etPasswordSignUp = (EditText) finder.findViewById(R.id.etPasswordSignUp_VIFL);
        etFirstNameSignUp = (EditText) finder.findViewById(R.id.etFirstName_VIFSD);
        etLastNameSignUp = (EditText) finder.findViewById(R.id.etLastName_VIFSD);
        etPhoneSignUp = (EditText) finder.findViewById(R.id.etPhone_VIFSD);
        etCompanyName = (EditText) finder.findViewById(R.id.etCompanyName_VIFSD);
        etWeb = (EditText) finder.findViewById(R.id.etWeb_VIFSD);
        btnLogin = (Button) finder.findViewById(R.id.btnLogin_VIFL);
        btnSignUp = (Button) finder.findViewById(R.id.btnSignUp_VIFL);
        btnContinue = (Button) finder.findViewById(R.id.btnContinue_VIFSD);
        tvOrViaSocial = (TextView) finder.findViewById(R.id.tvOrViaSocial_VIFL);
        tvForgotPassword = (TextView) finder.findViewById(R.id.tvForgotPassword_VIFL);
        tvTermsAndCondition = (TextView) finder.findViewById(R.id.tvTermsAndCondition_VIFL);
        tvBtnFacebook = finder.findViewById(R.id.tvBtnFacebook_VIFL);
        tvBtnLinkedIn = finder.findViewById(R.id.tvBtnLinkedIn_VIFL);
        tvBtnGooglePlus = finder.findViewById(R.id.tvBtnGooglePlus_VIFL);
        // Listeners are attached only when the tab exists in the layout. Both tabs route to the
        // same onTabClicked, which receives the clicked view to tell them apart.
        if (tvTabLogIn != null)
            tvTabLogIn.setOnClickListener(new android.view.View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    LoginActivity_.this.onTabClicked(view);
                }

            });
        if (tvTabSignUp != null)
            tvTabSignUp.setOnClickListener(new android.view.View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    LoginActivity_.this.onTabClicked(view);
                }

            });
        // Runs after every rebinding, so each setContentView call runs afterViews again.
        afterViews();
    }

    @Override
    public void onCreate(Bundle bundle) {
        // this activity's notifier is active only while the injection runs
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(injector);
        // Runs before super.onCreate so every injected field and extra is ready before the base
        // class's onCreate code runs.
        initFromBundle(bundle);
        super.onCreate(bundle);
        // Restores the previous notifier so that views and listeners registered later, outside
        // this activity, are not attached to injector.
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Called after the notifier is restored; the override still fires injector directly, which
        // binds the views of activity_login.
        setContentView(R.layout.activity_login);
    }

    @Override
    public View findViewById(int id) {
        return super.findViewById(id);
    }

    @Override
    public void setContentView(int i) {
        super.setContentView(i);
        // Fires only after super has inflated or attached the view, so the lookups in
        // onViewChanged can find the new layout's views.
        injector.notifyViewChanged((HasViews) this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        injector.notifyViewChanged((HasViews) this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams layoutparams) {
        super.setContentView(view, layoutparams);
        injector.notifyViewChanged((HasViews) this);
    }

    @Override
    public void setIntent(Intent intent) {
        super.setIntent(intent);
        // A replacement Intent updates loginActivated, but afterInject and afterViews are not run
        // again here.
        readExtras();
    }

    public static class LoginActivityBuilder extends ActivityIntentBuilder<LoginActivityBuilder> {

        /**
         * At most one of these two fields is set, by the matching constructor; both stay null for
         * the Context constructor.
         */
        private Fragment fragment;
        private android.support.v4.app.Fragment supportFragment;

        public LoginActivityBuilder(Fragment fragment) {
            // The fragment's activity becomes the Intent's context, so the fragment must be
            // attached; a null fragment throws NullPointerException here.
            super(fragment.getActivity(), LoginActivity_.class);
            this.fragment = fragment;
        }

        public LoginActivityBuilder(Context context) {
            super(context, LoginActivity_.class);
        }

        public LoginActivityBuilder(android.support.v4.app.Fragment supportFragment) {
            super(supportFragment.getActivity(), LoginActivity_.class);
            this.supportFragment = supportFragment;
        }

        /**
         * Writes the boolean under the loginActivated key, which readExtras reads back when the
         * activity is created.
         */
        public LoginActivityBuilder loginActivated(boolean flag) {
            return super.extra("loginActivated", flag);
        }

        @Override
        public PostActivityStarter startForResult(int i) {
            // The order of checks picks the launcher: support fragment first, then framework
            // fragment, then an Activity context. For a support fragment, lastOptions is not
            // passed on.
            if (supportFragment != null)
                supportFragment.startActivityForResult(intent, i);
            else if (fragment != null)
                fragment.startActivityForResult(intent, i, lastOptions);
            else if (context instanceof Activity) {
                ActivityCompat.startActivityForResult((Activity) context, intent, i, lastOptions);
            } else {
                // A context that is not an Activity cannot receive a result, so the request code i
                // is dropped and the Intent is started without one.
                context.startActivity(intent, lastOptions);
            }
            // The returned starter wraps the builder's context, so callers can chain follow-up
            // calls after the launch.
            return new PostActivityStarter(context);
        }


    }

}
