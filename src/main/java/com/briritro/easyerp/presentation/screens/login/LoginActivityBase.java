/*
 * Runs the login screen: one tab logs in with a login and a password, and the other signs up
 * across two forms before the request goes out. Each button checks its fields, puts an error on
 * every bad one and calls the login presenter only when all of them pass. The presenter answers
 * through showProgress, hideProgress, showError and navigateToHome. afterInject must run before
 * afterViews and before any click, because the handlers and onDestroy use the presenter it builds.
 */
package com.briritro.easyerp.presentation.screens.login;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.support.design.widget.TextInputLayout;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.briritro.easyerp.R;
import com.briritro.easyerp.data.api.Rest;
import com.briritro.easyerp.data.model.user.UserInfo;
import com.briritro.easyerp.domain.session.SessionManager;
import com.briritro.easyerp.domain.validation.EmailValidator;
import com.briritro.easyerp.domain.validation.PhoneValidator;
import com.briritro.easyerp.domain.validation.SiteValidator;
import com.briritro.easyerp.presentation.presenters.SignUpPresenter;
import com.briritro.easyerp.presentation.screens.home.HomeActivity_;
import com.briritro.easyerp.presentation.utils.AppCacheHelper;
import com.briritro.easyerp.presentation.utils.Analytics;

import signin.SocialSignIn;

/**
 * Log in and sign up on two tabs. Sign-up takes two steps: name, email and password on the tab,
 * then phone, company and website on the second form (flInputSignUp). LoginActivity_ binds every
 * field here.
 */
public class LoginActivityBase extends AppCompatActivity implements LoginContract.LoginView, SocialSignIn.Callback {

    /**
     * Which tab is shown; afterViews restores it and showTab keeps it current.
     */
    protected boolean loginActivated = true;

    /**
     * Texts set on the fields when a check fails; setting null in their place clears the error.
     */
    protected String loginRequiredError;
    protected String passwordRequiredError;
    protected String firstNameRequiredError;
    protected String lastNameRequiredError;
    protected String phoneRequiredError;
    protected String companyNameRequiredError;
    protected String siteRequiredError;
    protected String invalidPhoneError;
    protected String invalidSiteError;
    protected String emailRequiredError;
    protected String passwordWrongSymbolsError;
    protected String passwordWeakError;
    protected String emailWrongError;
    protected String passwordShortError;
    protected String termsAndConditionsPrivacyPolicy;

    protected EmailValidator emailValidator;
    protected PhoneValidator phoneValidator;
    protected SiteValidator siteValidator;
    protected AppCacheHelper appCacheHelper;
    /**
     * Holds the step-one account between the two sign-up forms.
     */
    protected SignUpPresenter signUpPresenter;

    protected View llAppLogo;
    protected View flInput;
    protected View flInputSignUp;
    protected TextView tvTabLogIn;
    protected TextView tvTabSignUp;
    protected View llContainerLogIn;
    protected View llContainerSignUp;
    protected FrameLayout flContainerChangedContent;
    protected TextInputLayout tilLogin;
    protected TextInputLayout tilPassword;
    protected TextInputLayout tilPhone;
    protected TextInputLayout tilCompanyName;
    protected TextInputLayout tilWeb;
    protected TextInputLayout tilFirstName;
    protected TextInputLayout tilLastName;
    protected TextInputLayout tilEmail;
    protected TextInputLayout tilPasswordSignUp;
    protected EditText etLogin;
    protected EditText etPassword;
    protected EditText etFirstName;
    protected EditText etLastName;
    protected EditText etEmail;
    protected EditText etPasswordSignUp;
    protected EditText etFirstNameSignUp;
    protected EditText etLastNameSignUp;
    protected EditText etPhoneSignUp;
    protected EditText etCompanyName;
    protected EditText etWeb;
    protected Button btnLogin;
    protected Button btnSignUp;
    protected Button btnContinue;
    protected TextView tvOrViaSocial;
    protected TextView tvForgotPassword;
    protected TextView tvTermsAndCondition;
    protected View tvBtnFacebook;
    protected View tvBtnLinkedIn;
    protected View tvBtnGooglePlus;

    private LoginContract.LoginPresenter presenter;
    /**
     * Null whenever no dialog is open.
     */
    private ProgressDialog progressDialog;

    protected void afterInject() {
        // Built from the session manager and the user service; onDestroy unsubscribes it.
        presenter = new LoginPresenterImpl(this, SessionManager.getInstance(this), Rest.getInstance().getUserService());
    }

    protected void afterViews() {
        tvTermsAndCondition.setText(termsAndConditionsPrivacyPolicy);
        // Each button is wired to its handler; the social buttons pass their network name along to
        // SocialSignIn.
        btnLogin.setOnClickListener(view -> onLoginClicked());
        btnSignUp.setOnClickListener(view -> onSignUpClicked());
        btnContinue.setOnClickListener(view -> onContinueClicked());
        tvForgotPassword.setOnClickListener(view -> onForgotPasswordClicked());
        tvBtnFacebook.setOnClickListener(view -> onSocialClicked("Facebook"));
        tvBtnLinkedIn.setOnClickListener(view -> onSocialClicked("LinkedIn"));
        tvBtnGooglePlus.setOnClickListener(view -> onSocialClicked("Google+"));
        showTab(loginActivated);
    }

    protected void onTabClicked(View tab) {
        // Any view other than the login tab opens sign-up.
        showTab(tab == tvTabLogIn);
    }

    private void showTab(boolean login) {
        loginActivated = login;
        tvTabLogIn.setSelected(login);
        tvTabSignUp.setSelected(!login);
        llContainerLogIn.setVisibility(login ? View.VISIBLE : View.GONE);
        llContainerSignUp.setVisibility(login ? View.GONE : View.VISIBLE);
        // Switching tabs always drops back from the second sign-up form to the first.
        flInput.setVisibility(View.VISIBLE);
        flInputSignUp.setVisibility(View.GONE);
    }

    private void onLoginClicked() {
        Analytics.trackEvent(this, Analytics.AnalyticsEvent.CLICK_BUTTON, "Login");
        String login = text(etLogin);
        String password = text(etPassword);
        // Both errors are set before the check, so every empty field is marked at once; input of
        // only spaces counts as empty after trimming.
        tilLogin.setError(login.isEmpty() ? loginRequiredError : null);
        tilPassword.setError(password.isEmpty() ? passwordRequiredError : null);
        if (!login.isEmpty() && !password.isEmpty()) {
            presenter.login(login, password);
        }
    }

    /** The first sign-up step: with name, email and password valid, the second form opens. */
    private void onSignUpClicked() {
        Analytics.trackEvent(this, Analytics.AnalyticsEvent.CLICK_BUTTON, "Sign Up");
        String firstName = text(etFirstName);
        String lastName = text(etLastName);
        String email = text(etEmail);
        String password = text(etPasswordSignUp);
        // Name errors go on the EditText itself, so the check below tests the strings rather than
        // getError.
        etFirstName.setError(firstName.isEmpty() ? firstNameRequiredError : null);
        etLastName.setError(lastName.isEmpty() ? lastNameRequiredError : null);
        // Empty gives the required text, otherwise a failed validator gives the wrong-email text.
        tilEmail.setError(email.isEmpty() ? emailRequiredError
                : !emailValidator.isValid(email) ? emailWrongError : null);
        tilPasswordSignUp.setError(passwordError(password));
        if (!firstName.isEmpty() && !lastName.isEmpty() && tilEmail.getError() == null
                && tilPasswordSignUp.getError() == null) {
            signUpPresenter.setAccount(firstName, lastName, email, password);
            // Step two starts with the names from step one, which the user may change; the
            // step-two names are the ones sent.
            etFirstNameSignUp.setText(firstName);
            etLastNameSignUp.setText(lastName);
            flInput.setVisibility(View.GONE);
            flInputSignUp.setVisibility(View.VISIBLE);
        }
    }

    /** The second sign-up step: the account goes to the server, which opens its session. */
    private void onContinueClicked() {
        Analytics.trackEvent(this, Analytics.AnalyticsEvent.CLICK_BUTTON, "Continue");
        String firstName = text(etFirstNameSignUp);
        String lastName = text(etLastNameSignUp);
        String phone = text(etPhoneSignUp);
        String company = text(etCompanyName);
        String site = text(etWeb);
        tilFirstName.setError(firstName.isEmpty() ? firstNameRequiredError : null);
        tilLastName.setError(lastName.isEmpty() ? lastNameRequiredError : null);
        // Phone and site follow the email pattern: the required text when empty, the invalid text
        // when the validator rejects the value.
        tilPhone.setError(phone.isEmpty() ? phoneRequiredError
                : !phoneValidator.isValid(phone) ? invalidPhoneError : null);
        tilCompanyName.setError(company.isEmpty() ? companyNameRequiredError : null);
        tilWeb.setError(site.isEmpty() ? siteRequiredError
                : !siteValidator.isValid(site) ? invalidSiteError : null);
        // All five errors were just set, so this holds only when every field passed.
        if (tilFirstName.getError() == null && tilLastName.getError() == null && tilPhone.getError() == null
                && tilCompanyName.getError() == null && tilWeb.getError() == null) {
            // The object built by the sign-up presenter from the second form goes to the login
            // presenter.
            presenter.signUp(signUpPresenter.signUp(firstName, lastName, phone, company, site));
        }
    }

    /** Required; printable characters without spaces; at least 6 long; letters and digits. */
    private String passwordError(String password) {
        // The first failing rule wins: "ab 1" fails on the space (outside printable ASCII 0x21 to
        // 0x7E) before its length is checked, "abc12" is too short, "abcdefg" has no digit and is
        // weak, and "abc123" passes.
        if (password.isEmpty()) {
            return passwordRequiredError;
        } else if (!password.matches("[\\x21-\\x7E]+")) {
            return passwordWrongSymbolsError;
        } else if (password.length() < 6) {
            return passwordShortError;
        } else if (!password.matches(".*[A-Za-z].*") || !password.matches(".*[0-9].*")) {
            return passwordWeakError;
        }
        return null;
    }

    /** The password is reset on the server's own site. */
    private void onForgotPasswordClicked() {
        Analytics.trackEvent(this, Analytics.AnalyticsEvent.CLICK_URL, "Forgot password");
        // Opens the REST base URL in whatever app handles it.
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(Rest.getInstance().getBaseUrl())));
    }

    private void onSocialClicked(String network) {
        Analytics.trackEvent(this, Analytics.AnalyticsEvent.CLICK_SOCIAL_BUTTON, network);
        // This activity is the callback, so a failure comes back through onFailed as a toast.
        SocialSignIn.signIn(this, network, this);
    }

    @Override
    public void onFailed(String network, String message) {
        // The network name is not shown; only the message reaches the toast.
        showError(message);
    }

    @Override
    public void showProgress() {
        progressDialog = new ProgressDialog(this, R.style.DefaultTheme_NoTitleDialogWithAnimation);
        // Not cancellable, so only hideProgress closes it.
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    @Override
    public void hideProgress() {
        // The null check lets this run when nothing is open, as it may from onDestroy.
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    @Override
    public void showError(String message) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
    }

    @Override
    public void navigateToHome(UserInfo userInfo) {
        // The flags clear the task, so Back from home does not return to login.
        HomeActivity_.intentBuilder(this).setUserInfo(userInfo).flags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP).start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes any dialog still open, then ends the presenter's subscriptions.
        hideProgress();
        presenter.unsubscribe();
    }

    private static String text(EditText editText) {
        // Null or empty text gives "", otherwise the text is trimmed, so "  ab " gives "ab".
        return TextUtils.isEmpty(editText.getText()) ? "" : editText.getText().toString().trim();
    }
}
