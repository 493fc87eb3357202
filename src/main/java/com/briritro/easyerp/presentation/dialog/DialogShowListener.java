/*
 * Forwards an AlertDialog's show event to EmployeeDetailContract.onDialogShow, passing both the
 * AlertDialog captured at creation and the DialogInterface that the framework hands to onShow.
 * Because the constructor is private, instances come from create().
 */
package com.briritro.easyerp.presentation.dialog;

import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;

final class DialogShowListener implements DialogInterface.OnShowListener
{

    private final EmployeeDetailContract fragment;
    private final AlertDialog dialog;

    private DialogShowListener(EmployeeDetailContract fragment, AlertDialog dialog)
    {

        this.fragment = fragment;
        this.dialog = dialog;
    }

    public static DialogInterface.OnShowListener create(EmployeeDetailContract fragment, AlertDialog dialog)
    {

        return new DialogShowListener(fragment, dialog);
    }

    @Override
    public void onShow(DialogInterface dialogInterface)
    {

        fragment.onDialogShow(dialog, dialogInterface);
    }
}
