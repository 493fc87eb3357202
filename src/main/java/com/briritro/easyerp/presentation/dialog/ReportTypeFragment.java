/*
 * Builds the report type dialog from a list passed in its arguments and adds AndroidAnnotations
 * view-change handling. In onCreate, initialize reads the list into mReportTypes, creates the
 * adapter and calls loadReportTypes before ReportTypeDialogFragment creates itself, so the dialog
 * already has its data when onCreateDialog runs. The view from onCreateView is held in contentView
 * for findViewById until onDestroyView. newBuilder stores the list under REPORT_TYPES_KEY and sets
 * that bundle as the arguments.
 */
package com.briritro.easyerp.presentation.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.briritro.easyerp.presentation.holders.data.filters.ReportType;
import com.briritro.easyerp.presentation.reports.items.ReportTypeItemFactory;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

import java.util.ArrayList;

/**
 * Fragment to create Report Types Dialog.
 */
public final class ReportTypeFragment extends ReportTypeDialogFragment implements HasViews {

    public static final String REPORT_TYPES_KEY = "reportTypesList";
    private View contentView;
    private final OnViewChangedNotifier onViewChangedNotifier = new OnViewChangedNotifier();

    /**
     * Without arguments or the key, mReportTypes stays null, and loadReportTypes then passes null
     * to the adapter.
     */
    private void readArguments() {
        final Bundle args = getArguments();
        if (args != null) {
            if (args.containsKey(REPORT_TYPES_KEY)) {
                mReportTypes = args.getParcelableArrayList(REPORT_TYPES_KEY);
            }
        }
    }

    private void initialize(Bundle savedInstanceState) {
        // Arguments must be read first: loadReportTypes hands mReportTypes to the adapter created
        // on the next line.
        readArguments();

        mPresenter = ReportTypeItemFactory.create(getActivity());

        loadReportTypes();
    }

    /**
     * I get instance of fragment builder.
     *
     * @return instance of fragment builder.
     */
    public static ReportTypeFragmentBuilder newBuilder() {
        return new ReportTypeFragmentBuilder();
    }

    // Override on-methods

    @Override
    public View findViewById(int id) {
        // Returns null whenever no view is held, that is, before onCreateView and after
        // onDestroyView.
        return contentView == null ? null : contentView.findViewById(id);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Route view-change notifications to this fragment's notifier while it is created
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier);
        initialize(savedInstanceState);
        // The list and adapter are ready before super.onCreate, so the base dialog setup can rely
        // on them.
        super.onCreate(savedInstanceState);
        // Restores the earlier notifier so that registrations made elsewhere later do not reach
        // this fragment.
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView = super.onCreateView(inflater, container, savedInstanceState);
        return contentView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the field releases the destroyed view hierarchy while the fragment may still be
        // kept.
        contentView = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Notifies registered listeners only after the base class has handled the new view.
        onViewChangedNotifier.notifyViewChanged(this);
    }

    public static class ReportTypeFragmentBuilder extends FragmentBuilder {

        public ReportTypeDialogFragment build() {
            final ReportTypeFragment fragment = new ReportTypeFragment();
            // The builder's bundle becomes the arguments that readArguments reads back during
            // onCreate.
            fragment.setArguments(args);
            return fragment;
        }

        public ReportTypeFragmentBuilder setReportTypes(ArrayList<ReportType> reportTypes) {
            // Uses REPORT_TYPES_KEY, the key readArguments looks for.
            args.putParcelableArrayList(REPORT_TYPES_KEY, reportTypes);
            return this;
        }

    }

}
