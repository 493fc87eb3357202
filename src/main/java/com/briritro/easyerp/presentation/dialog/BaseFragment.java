/*
 * Runs a login form inside an AlertDialog and hands valid input to a LoginPresenter, which answers
 * through the LoginView methods: showProgress and hideProgress toggle the login button, showError
 * marks the password field, and navigateToHome closes the dialog. Subclasses set username and the
 * two error texts.
 */
package com.briritro.easyerp.presentation.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.design.widget.TextInputLayout;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.view.View;

import com.briritro.easyerp.R;
import com.briritro.easyerp.data.api.Rest;
import com.briritro.easyerp.data.model.user.UserInfo;
import com.briritro.easyerp.domain.session.SessionManager;
import com.briritro.easyerp.presentation.screens.login.LoginContract;
import com.briritro.easyerp.presentation.screens.login.LoginPresenterImpl;

/**
 * The log-in dialog: login (or email) and password, the login filled in with the username the
 * subclass read from its arguments. Log in checks the fields (the error texts are set by the
 * subclass) and opens a new session; the dialog closes once the user is loaded, and a refusal shows
 * on the password's field.
 */
public abstract class BaseFragment extends DialogFragment implements LoginContract.LoginView {

    /**
     * Passwords shorter than six characters are refused before any request, so a five-character
     * one shows passwordError.
     */
    private static final int MIN_LENGTH = 6;

    protected String username;
    protected String loginOrEmailError;
    protected String passwordError;

    private View dialogView;
    private AlertDialog dialog;
    private LoginContract.LoginPresenter presenter;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Built here rather than in a constructor because the session manager takes the activity;
        // onDestroy releases it.
        presenter = new LoginPresenterImpl(this, SessionManager.getInstance(getActivity()), Rest.getInstance().getUserService());
        dialogView = getActivity().getLayoutInflater().inflate(R.layout.dialog_login, null, false);
        // Passing null as the positive listener still creates the button; its real handler is set
        // in onDialogShow.
        dialog = new AlertDialog.Builder(getActivity())
                .setTitle(R.string.login)
                .setView(dialogView)
                .setPositiveButton(R.string.login, null)
                .setNegativeButton(R.string.dialog_btn_cancel, null)
                .create();
        dialog.setOnShowListener(ParentDialogShowListener.create(this, dialog));
        return dialog;
    }

    /** Log in is wired here, so a refused form keeps the dialog open. */
    void onDialogShow(AlertDialog dialog, DialogInterface dialogInterface) {
        if (username != null) {
            field(R.id.tilLogin_DL).getEditText().setText(username);
        }
        // Setting the handler on the button itself replaces the dialog's own handler, which would
        // otherwise dismiss the dialog on every click.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(ParentClickListener.create(this));
    }

    void onParentClick(View view) {
        TextInputLayout loginLayout = field(R.id.tilLogin_DL);
        TextInputLayout passwordLayout = field(R.id.tilPassword_DL);
        // The login is trimmed but the password is not, so spaces count toward the password's
        // length.
        String login = loginLayout.getEditText().getText().toString().trim();
        String password = passwordLayout.getEditText().getText().toString();
        // Both errors are set on every click, so a field that is now valid loses its old message.
        loginLayout.setError(login.isEmpty() ? loginOrEmailError : null);
        passwordLayout.setError(password.length() < MIN_LENGTH ? passwordError : null);
        if (!login.isEmpty() && password.length() >= MIN_LENGTH) {
            presenter.login(login, password);
        }
    }

    private TextInputLayout field(int id) {
        return (TextInputLayout) dialogView.findViewById(id);
    }

    @Override
    public void showProgress() {
        // Disabled while a request runs, so a second tap cannot start another login.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setEnabled(false);
    }

    @Override
    public void hideProgress() {
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setEnabled(true);
    }

    @Override
    public void showError(String message) {
        // Server refusals land on the password field, whatever part of the credentials was wrong.
        field(R.id.tilPassword_DL).setError(message);
    }

    @Override
    public void navigateToHome(UserInfo userInfo) {
        dismiss();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Null when onCreateDialog never ran, for example if the fragment is destroyed before its
        // dialog is built.
        if (presenter != null) {
            presenter.unsubscribe();
        }
    }
}
