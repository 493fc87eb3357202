/*
 * Forwards a dialog's positive button click to the chart screen, together with the dialog content
 * view the listener was built with, so the screen gets that view along with the click.
 */
package com.briritro.easyerp.presentation.screens.dashboard.detail.chart;

import android.content.DialogInterface;

import com.briritro.easyerp.presentation.custom.views.DialogContentView;

final class ChartDialogPositiveListener implements DialogInterface.OnClickListener {

    private final DashboardChartScreen target;
    private final DialogContentView view;

    private ChartDialogPositiveListener(DashboardChartScreen target, DialogContentView view) {
        this.target = target;
        this.view = view;
    }

    /**
     * Each call gives a new listener holding its own screen and view pair.
     */
    public static DialogInterface.OnClickListener create(DashboardChartScreen target, DialogContentView view) {
        return new ChartDialogPositiveListener(target, view);
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        target.onPositiveClick(view, dialog, which);
    }
}
