/*
 * Runs a change-password form in an AlertDialog: the save button is wired once the dialog shows, a
 * click validates all three fields, and a valid form is sent to the user service on an IO thread.
 * The answer comes back on the main thread and either closes the dialog with a toast or re-enables
 * save and shows the server's message. The subscription is kept so that onDestroy can cancel a
 * pending request.
 */
package com.briritro.easyerp.presentation.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.design.widget.TextInputLayout;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.Toast;

import com.briritro.easyerp.R;
import com.briritro.easyerp.data.api.Rest;
import com.briritro.easyerp.presentation.utils.ErrorHelper;

import java.util.HashMap;
import java.util.Map;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The change-password dialog: old, new and confirmed password. Save checks the fields (the error
 * texts are set by the subclass) and asks the server, which checks the old password; a refusal
 * shows on the old password's field.
 */
public abstract class EmployeeDetailContract extends DialogFragment {

    /**
     * New passwords shorter than six characters are refused locally.
     */
    private static final int MIN_LENGTH = 6;

    protected String oldPasswordRequired;
    protected String newPasswordRequired;
    protected String confirmPasswordRequired;
    protected String confirmPasswordEqual;
    protected String wrongPasswordSymbols;
    protected String shortPassword;

    private View dialogView;
    private AlertDialog dialog;
    private Subscription subscription;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        dialogView = getActivity().getLayoutInflater().inflate(R.layout.dialog_change_password, null, false);
        dialog = new AlertDialog.Builder(getActivity())
                .setTitle(R.string.change_password_title)
                .setView(dialogView)
                .setPositiveButton(R.string.change_password_save, null)
                .setNegativeButton(R.string.dialog_btn_cancel, null)
                .create();
        dialog.setOnShowListener(DialogShowListener.create(this, dialog));
        return dialog;
    }

    /** Save is wired here, so a refused form keeps the dialog open. */
    void onDialogShow(AlertDialog dialog, DialogInterface dialogInterface) {
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(ClickListener.create(this));
    }

    void onButtonClick(View view) {
        TextInputLayout oldLayout = (TextInputLayout) dialogView.findViewById(R.id.tilOldPassword_DCP);
        TextInputLayout newLayout = (TextInputLayout) dialogView.findViewById(R.id.tilNewPassword_DCP);
        TextInputLayout confirmLayout = (TextInputLayout) dialogView.findViewById(R.id.tilConfirmPassword_DCP);
        String oldPassword = oldLayout.getEditText().getText().toString();
        String newPassword = newLayout.getEditText().getText().toString();
        String confirmPassword = confirmLayout.getEditText().getText().toString();

        // Every field's error is set or cleared on each click, so all problems show at once and
        // fixed fields lose their message.
        oldLayout.setError(oldPassword.isEmpty() ? oldPasswordRequired : null);
        String newError = null;
        // Checks run in order and the first failure wins: "" gives newPasswordRequired, "ab cdef"
        // gives wrongPasswordSymbols because the regex needs the whole text to be non-whitespace,
        // and "abc" gives shortPassword.
        if (newPassword.isEmpty()) {
            newError = newPasswordRequired;
        } else if (!newPassword.matches("\\S+")) {
            newError = wrongPasswordSymbols;
        } else if (newPassword.length() < MIN_LENGTH) {
            newError = shortPassword;
        }
        newLayout.setError(newError);
        String confirmError = null;
        // The confirmation is compared with the raw new password even when that one failed its own
        // checks.
        if (confirmPassword.isEmpty()) {
            confirmError = confirmPasswordRequired;
        } else if (!confirmPassword.equals(newPassword)) {
            confirmError = confirmPasswordEqual;
        }
        confirmLayout.setError(confirmError);
        if (oldPassword.isEmpty() || newError != null || confirmError != null) {
            return;
        }

        // Only the old and new passwords are sent, under the keys oldPass and pass; the
        // confirmation stays local.
        Map<String, String> passwords = new HashMap<>();
        passwords.put("oldPass", oldPassword);
        passwords.put("pass", newPassword);
        // Disabled until the answer arrives, so the same request cannot be sent twice.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setEnabled(false);
        subscription = Rest.getInstance().getUserService().changePassword(passwords)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(answer -> {
                    Toast.makeText(getActivity(), R.string.change_password_done, Toast.LENGTH_SHORT).show();
                    dismiss();
                }, throwable -> {
                    // Re-enabled so the user can correct the form and try again.
                    dialog.getButton(AlertDialog.BUTTON_POSITIVE).setEnabled(true);
                    oldLayout.setError(ErrorHelper.getErrorMessage(throwable));
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling keeps the callbacks, which use the activity and the dialog, from running
        // after the fragment is destroyed.
        if (subscription != null) {
            subscription.unsubscribe();
        }
    }
}
