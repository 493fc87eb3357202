/*
 * Shows a filter dialog that lists report types in a RecyclerView, lets the user tick them, and
 * reports the choice to the target fragment through onActivityResult. mReportTypes and mPresenter
 * must be set, and loadReportTypes called, before onCreateDialog runs, because the dialog uses
 * mPresenter as its adapter. Checkbox clicks reach toggleReportType through
 * ReportTypeCheckListener and set the checked flag of the matching entry in mReportTypes in place.
 * Apply sends that list back with RESULT_OK, and Remove all sends RESULT_CANCELED with no data.
 */
package com.briritro.easyerp.presentation.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.app.DialogFragment;
import android.app.Fragment;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;

import com.briritro.easyerp.R;
import com.briritro.easyerp.presentation.base.PresenterContract;
import com.briritro.easyerp.presentation.holders.data.filters.ReportType;
import com.briritro.easyerp.presentation.utils.Analytics;
import com.briritro.easyerp.presentation.reports.items.ReportTypeItem;

import java.util.ArrayList;

public class ReportTypeDialogFragment extends DialogFragment implements DialogInterface.OnClickListener {

    /**
     * Working list whose checked flags are edited in place and sent back on Apply;
     * ReportTypeFragment fills it from its arguments.
     */
    protected ArrayList<ReportType> mReportTypes;

    /**
     * Adapter for the dialog's list; toggleReportType also uses it to map a holder position back
     * to its item.
     */
    protected ReportTypeItem mPresenter;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final Context context = getActivity();
        // Inflated without a parent because the view is handed to AlertDialog.setView, which
        // attaches it; the lint warning is suppressed for that reason.
        @SuppressLint("InflateParams")
        final View view = LayoutInflater.from(context).inflate(R.layout.dialog_report_type, null);

        {
            final RecyclerView rvList = (RecyclerView) view.findViewById(R.id.rvList_DRT);
            rvList.setLayoutManager(new LinearLayoutManager(context));
            // mPresenter must already be built here, or the list is shown with a null adapter.
            rvList.setAdapter(mPresenter);
        }

        return new AlertDialog.Builder(context, R.style.DefaultTheme_FilterDialogStyle)
                .setTitle(R.string.choose_report_type)
                .setView(view)
                .setPositiveButton(R.string.dialog_btn_apply, this)
                .setNegativeButton(R.string.dialog_btn_cancel, this)
                .setNeutralButton(R.string.dialog_btn_remove_all, this)
                .create();
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        final Fragment targetFragment = getTargetFragment();

        // This fragment handles all three buttons. BUTTON_NEGATIVE has no case, so Cancel closes
        // the dialog without notifying the target.
        switch (which) {
            // Remove all is reported as RESULT_CANCELED with null data, so the target has to tell
            // it apart from Apply by the result code alone.
            case DialogInterface.BUTTON_NEUTRAL:
                if (targetFragment != null)
                    targetFragment.onActivityResult(getTargetRequestCode(), Activity.RESULT_CANCELED, null);
                break;

            // Analytics is only tracked when the target implements PresenterContract; either way
            // the result is still delivered.
            case DialogInterface.BUTTON_POSITIVE:
                if (targetFragment != null) {
                    if (targetFragment instanceof PresenterContract)
                        Analytics.trackEvent(((PresenterContract) targetFragment), Analytics.AnalyticsEvent.SET_FILTER, getString(R.string.report_type));
                    else
                        Log.d("myLogs", "Filters parent view must implement BaseView interface");

                    final Intent intent = new Intent();
                    // The target must read the list under keyReportTypesList, which is not the
                    // REPORT_TYPES_KEY used for the fragment's arguments.
                    intent.putParcelableArrayListExtra("keyReportTypesList", mReportTypes);
                    targetFragment.onActivityResult(getTargetRequestCode(), Activity.RESULT_OK, intent);
                }
                break;
        }
    }

    /**
     * Only clicks on the cbItem checkbox change state, and other views are ignored. The item at
     * holderPosition is found in mReportTypes by equality; for example, if it sits at index 2,
     * entry 2's checked flag takes the box's current state.
     */
    final void toggleReportType(View view, int holderPosition, int whichItem) {
        switch (view.getId()) {
            case R.id.cbItem:
                int index = mReportTypes.indexOf(mPresenter.getItem(holderPosition));
                mReportTypes.get(index).checked = ((CheckBox) view).isChecked();
                break;
        }
    }

    public void loadReportTypes() {
        // The adapter gets the same list object, so checkbox edits and the list returned on Apply
        // stay in step.
        mPresenter.setItems(mReportTypes);
        mPresenter.setOnItemClickListener(ReportTypeCheckListener.create(this));
    }
}
