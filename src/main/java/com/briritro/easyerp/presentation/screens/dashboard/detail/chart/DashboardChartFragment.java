/*
 * Binds the chart detail screen to its layout through AndroidAnnotations view injection. onCreate
 * makes this fragment's own notifier current while setUpComponents builds the AppModule, registers
 * for view events, reads the chart item and module id arguments, creates the presenter and starts
 * loading; then it restores the previous notifier. onCreateView keeps the root view, and
 * onViewCreated fires the notifier, so onViewChanged looks up the holder views plus the chart
 * container, title and date filter text. onDestroyView nulls every view reference, and the nested
 * builder writes the chart item and module id into the arguments bundle.
 */
package com.briritro.easyerp.presentation.screens.dashboard.detail.chart;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.briritro.easyerp.R;
import com.briritro.easyerp.data.model.crm.dashboard.DashboardListItem;
import com.briritro.easyerp.presentation.utils.AppModule;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class DashboardChartFragment extends DashboardChartScreen implements HasViews, OnViewChangedListener {
    /**
     * Key for the Parcelable DashboardListItem written by withChartItem and read back in
     * readArguments.
     */
    public static final String DASHBOARD_CONFIGS_KEY = "dashboardConfigsForChart";
    /**
     * Same key string as the list fragment's MODULE_ID.
     */
    public static final String MODULE_ID = "moduleId";

    private void setUpComponents(Bundle savedInstanceState) {
        // Created first, so it is already in place when initPresenter runs.
        appModule = new AppModule(getActivity());
        // Lands on onViewChangedNotifier, which onCreate makes current around this call.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        refreshColor1 = ContextCompat.getColor(getActivity(), R.color.colorPrimary);
        refreshColor2 = ContextCompat.getColor(getActivity(), R.color.colorPrimaryDark);
        readArguments();
        inputMethodManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        initPresenter();
        loadData();
    }


    public static DashboardChartFragmentBuilder builder() {
        return new DashboardChartFragmentBuilder();
    }

    private void readArguments() {
        final Bundle arguments = getArguments();

        if (arguments != null) {
            if (arguments.containsKey(DASHBOARD_CONFIGS_KEY)) {
                // A missing key leaves chartItem as it was.
                chartItem = arguments.getParcelable(DASHBOARD_CONFIGS_KEY);
            }

            if (arguments.containsKey(MODULE_ID)) {
                moduleId = arguments.getInt(MODULE_ID);
            }
        }
    }


    @Override
    public void onViewChanged(HasViews finder) {
        refreshLayout = (SwipeRefreshLayout) finder.findViewById(R.id.srlHolderRefresh);
        errorView = finder.findViewById(R.id.llHolderError);
        errorImage = (ImageView) finder.findViewById(R.id.ivHolderIcon);
        errorText = (TextView) finder.findViewById(R.id.tvHolderMessage);
        retryButton = (Button) finder.findViewById(R.id.btnHolderTry);
        loadingProgress = (ProgressBar) finder.findViewById(R.id.pbHolderProgress);
        bottomProgress = (ProgressBar) finder.findViewById(R.id.pbProgressBottom);
        chartContainer = (FrameLayout) finder.findViewById(R.id.flContainerChart_FDCD);
        titleText = (TextView) finder.findViewById(R.id.tvTitleDashboardDetail_FDCD);
        dateFilterText = (TextView) finder.findViewById(R.id.tvPreviewDateFilterDates_FDCD);
        // Unlike the list fragment, there is no recycler setup; only refresh is wired and the
        // empty view hidden.
        setupRefresh();
        hideEmptyView();
    }

    /**
     * We save link on root and check not null
     */
    private View rootView;

    private final OnViewChangedNotifier onViewChangedNotifier = new OnViewChangedNotifier();

    @Override
    public View findViewById(int id) {
        // Returns null while no view exists, before onCreateView or after onDestroyView.
        return rootView == null ? null : rootView.findViewById(id);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The notifier that was current is saved and restored after setup, so only this fragment's
        // notifier holds the registration.
        OnViewChangedNotifier injector = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier);
        setUpComponents(savedInstanceState);
        // setUpComponents runs ahead of super.onCreate, so the presenter and loading start before
        // the base class's own onCreate.
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(injector);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        rootView = null;
        refreshLayout = null;
        errorView = null;
        errorImage = null;
        errorText = null;
        retryButton = null;
        loadingProgress = null;
        bottomProgress = null;
        chartContainer = null;
        titleText = null;
        dateFilterText = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fires onViewChanged once rootView is set, so every lookup resolves against the inflated
        // layout.
        onViewChangedNotifier.notifyViewChanged(this);
    }

    public static class DashboardChartFragmentBuilder extends FragmentBuilder<DashboardChartFragmentBuilder, DashboardChartScreen> {

        public DashboardChartScreen build() {
            final DashboardChartFragment fragment = new DashboardChartFragment();
            // The arguments set here are what readArguments reads in onCreate.
            fragment.setArguments(args);
            return fragment;
        }

        public DashboardChartFragmentBuilder withModuleId(int moduleId) {
            args.putInt(MODULE_ID, moduleId);
            return this;
        }

        public DashboardChartFragmentBuilder withChartItem(DashboardListItem model) {
            // Stored under DASHBOARD_CONFIGS_KEY as a Parcelable.
            args.putParcelable(DASHBOARD_CONFIGS_KEY, model);
            return this;
        }

        public Object b() {
            // Returns build(), typed as Object.
            return build();
        }

    }

}
