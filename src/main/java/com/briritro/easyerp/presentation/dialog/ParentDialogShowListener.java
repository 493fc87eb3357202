/*
 * Adapts a BaseFragment to DialogInterface.OnShowListener. The AlertDialog is captured when the
 * listener is created, so on show onDialogShow receives both that typed dialog and the
 * DialogInterface the framework passes in.
 */
package com.briritro.easyerp.presentation.dialog;

import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;

final class ParentDialogShowListener implements DialogInterface.OnShowListener {

    private final BaseFragment parent;
    private final AlertDialog dialog;


    private ParentDialogShowListener(BaseFragment fragment, AlertDialog dialog) {
        this.parent = fragment;
        this.dialog = dialog;
    }

    public static DialogInterface.OnShowListener create(BaseFragment fragment, AlertDialog dialog) {
        return new ParentDialogShowListener(fragment, dialog);
    }

    @Override
    public void onShow(DialogInterface dialoInc) {
        parent.onDialogShow(dialog, dialoInc);
    }

}
