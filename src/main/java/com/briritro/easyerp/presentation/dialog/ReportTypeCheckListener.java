/*
 * Adapts ReportTypeDialogFragment to the adapter's item listener type. Each a(view,
 * holderPosition, whichItem) call is forwarded unchanged to toggleReportType, and loadReportTypes
 * installs this listener on the adapter.
 */
package com.briritro.easyerp.presentation.dialog;

import android.view.View;

final class ReportTypeCheckListener implements com.recycler.adapter.a_2 {

    private final ReportTypeDialogFragment owner;

    private ReportTypeCheckListener(ReportTypeDialogFragment owner) {
        this.owner = owner;
    }

    public static com.recycler.adapter.a_2 create(ReportTypeDialogFragment owner) {
        return new ReportTypeCheckListener(owner);
    }

    @Override
    public void a(View view, int holderPosition, int whichItem) {
        owner.toggleReportType(view, holderPosition, whichItem);
    }
}
