/*
 * Sets up the dashboard chart detail screen. onCreate reads the dashboard item and module id from
 * the arguments, prepares the settings holder and colors, and creates the presenter, while
 * registering this fragment as a view-change listener. After the superclass creates the layout,
 * onViewCreated triggers onViewChanged, which looks up each holder and chart view by id and then
 * initializes them. onDestroyView clears those references, and the nested Builder packs the
 * arguments that initArguments later reads.
 */
package com.briritro.easyerp.presentation.screens.dashboard.chart;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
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

public final class DashboardDetailFragment extends BaseScreenFragment implements HasViews, OnViewChangedListener {

    public static final String DASHBOARD_CONFIGS_ARG = "dashboardConfigsForChart";
    public static final String MODULE_ID_ARG = "moduleId";

    /**
     * This notifier is current only during onCreate, so the registration made in initialize lands
     * on it, and its later notifyViewChanged reaches onViewChanged.
     */
    private final OnViewChangedNotifier viewBinder = new OnViewChangedNotifier();

    /**
     * Arguments are read before initFragment and providePresenter run, so both can use the
     * dashboard item and module id.
     */
    private void initialize(Bundle instanceState) {
        appModule = new AppModule(getActivity());
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        colorPrimary = ContextCompat.getColor(getActivity(), R.color.colorPrimary);
        colorPrimaryDark = ContextCompat.getColor(getActivity(), R.color.colorPrimaryDark);
        initArguments();
        inputMethodManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        initFragment();
        providePresenter();
    }

    /**
     * Runs once the view exists. The lookups go through findViewById below and so search rootView,
     * and the init calls come last because they use the fields just bound.
     */
    @Override
    public void onViewChanged(HasViews hasViews) {
        srlHolderRefresh = (SwipeRefreshLayout) hasViews.findViewById(R.id.srlHolderRefresh);
        llHolderError = hasViews.findViewById(R.id.llHolderError);
        ivHolderIcon = (ImageView) hasViews.findViewById(R.id.ivHolderIcon);
        tvHolderMessage = (TextView) hasViews.findViewById(R.id.tvHolderMessage);
        btnHolderTry = (Button) hasViews.findViewById(R.id.btnHolderTry);
        pbHolderProgress = (ProgressBar) hasViews.findViewById(R.id.pbHolderProgress);
        pbProgressBottom = (ProgressBar) hasViews.findViewById(R.id.pbProgressBottom);
        flContainerChart = (FrameLayout) hasViews.findViewById(R.id.flContainerChart_FDCD);
        tvTitleDashboardDetail = (TextView) hasViews.findViewById(R.id.tvTitleDashboardDetail_FDCD);
        tvPreviewDateFilterDates = (TextView) hasViews.findViewById(R.id.tvPreviewDateFilterDates_FDCD);
        initHolderViews();
        initChartViews();
    }

    private View rootView;

    /**
     * Returns null before onCreateView stores the root and after onDestroyView clears it.
     */
    @Override
    public View findViewById(int id) {
        return rootView == null ? null : rootView.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Keeps the root so that findViewById has a hierarchy to search.
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping every view reference lets the old hierarchy be released while the fragment
        // instance lives on; onViewChanged binds fresh views the next time a view is created.
        rootView = null;
        srlHolderRefresh = null;
        llHolderError = null;
        ivHolderIcon = null;
        tvHolderMessage = null;
        btnHolderTry = null;
        pbHolderProgress = null;
        pbProgressBottom = null;
        flContainerChart = null;
        tvTitleDashboardDetail = null;
        tvPreviewDateFilterDates = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewBinder.notifyViewChanged(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swaps in this fragment's notifier for the duration of initialize and the superclass
        // onCreate, then restores whichever notifier was current before.
        OnViewChangedNotifier existedBinder = OnViewChangedNotifier.replaceNotifier(viewBinder);
        initialize(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(existedBinder);
    }

    private void initArguments() {
        Bundle args = getArguments();
        // Missing arguments or missing keys leave dashboardListItem and moduleId at their prior
        // values.
        if (args != null) {
            if (args.containsKey(DASHBOARD_CONFIGS_ARG)) {
                dashboardListItem = args.getParcelable(DASHBOARD_CONFIGS_ARG);
            }
            if (args.containsKey(MODULE_ID_ARG)) {
                moduleId = args.getInt(MODULE_ID_ARG);
            }
        }
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * Collects both argument keys in a bundle; build attaches it to a new fragment, which reads it
     * back in initArguments.
     */
    public static class Builder extends FragmentBuilder<Builder, BaseScreenFragment> {

        public Builder setModuleId(int moduleId) {
            args.putInt(MODULE_ID_ARG, moduleId);
            return this;
        }

        public Builder setDashboardConfig(DashboardListItem item) {
            args.putParcelable(DASHBOARD_CONFIGS_ARG, item);
            return this;
        }

        @Override
        public BaseScreenFragment build() {
            DashboardDetailFragment fragment = new DashboardDetailFragment();
            fragment.setArguments(args);
            return fragment;
        }
    }
}
