/*
 * Adapts a BaseProfileFragment to DialogInterface.OnShowListener. The AlertDialog given to create
 * is stored, so when the dialog shows, onDialogShow gets both that typed dialog and the
 * DialogInterface supplied by the framework.
 */
package com.briritro.easyerp.presentation.dialog;

import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;

final class ProfileDialogShowListener implements DialogInterface.OnShowListener {

    private final BaseProfileFragment owner;
    private final AlertDialog dialog;


    private ProfileDialogShowListener(BaseProfileFragment owner, AlertDialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    public static DialogInterface.OnShowListener create(BaseProfileFragment owner, AlertDialog dialog) {
        return new ProfileDialogShowListener(owner, dialog);
    }

    @Override
    public void onShow(DialogInterface dialogInc) {
        owner.onDialogShow(dialog, dialogInc);
    }

}
