/*
 * Routes dismiss button clicks on chart dialogs to the screen's static onDismissClick, using one
 * shared instance because the listener keeps no state.
 */
package com.briritro.easyerp.presentation.screens.dashboard.detail.chart;

import android.content.DialogInterface;

final class DismissDialogListener implements DialogInterface.OnClickListener {
    private static final DialogInterface.OnClickListener INSTANCE = new DismissDialogListener();

    private DismissDialogListener() {
    }

    public static DialogInterface.OnClickListener getInstance() {
        return INSTANCE;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        DashboardChartScreen.onDismissClick(dialog, which);
    }
}
