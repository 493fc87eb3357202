/*
 * Shows one dashboard chart for a period that the user can change. The subclass sets the protected
 * views and arguments, then calls initFragment, providePresenter, initHolderViews and
 * initChartViews in that order: each step reads what the earlier ones set. A chart presenter
 * pushes the title, the period text, the chosen filter and the chart values back through the
 * ChartFilterView methods. A tap on the period goes to ChartFilterPresenterImpl, which sends the
 * user's choice to the same presenter. The chart is drawn by ChartRows, and a chart with no rows
 * falls back to the LIST_EMPTY error state.
 */
package com.briritro.easyerp.presentation.screens.dashboard.chart;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.briritro.easyerp.R;
import com.briritro.easyerp.data.model.crm.dashboard.DashboardListItem;
import com.briritro.easyerp.data.model.crm.dashboard.detail.DashboardChartType;
import com.briritro.easyerp.domain.RepositoryProvider;
import com.briritro.easyerp.domain.crm.DashboardRepository;
import com.briritro.easyerp.presentation.base.ui.refresh.RefreshFragment;
import com.briritro.easyerp.presentation.base.ui.refresh.RefreshPresenter;
import com.briritro.easyerp.presentation.utils.AppModule;
import com.briritro.easyerp.presentation.utils.ErrorStates;

import java.util.Calendar;

/**
 * One dashboard chart for a period: its title, the period (a tap on it changes the period) and
 * the chart's values; a period with no records shows the empty state under the period.
 */
public abstract class BaseScreenFragment extends RefreshFragment implements ChartFilterContract.ChartFilterView {

    /**
     * These are protected so a subclass can bind and inject them, and the init methods below read
     * them, so all of them must be set before those methods run.
     */
    protected AppModule appModule;
    protected int colorPrimary, colorPrimaryDark;
    protected SwipeRefreshLayout srlHolderRefresh;
    protected View llHolderError;
    protected ImageView ivHolderIcon;
    protected TextView tvHolderMessage;
    protected Button btnHolderTry;
    protected ProgressBar pbHolderProgress, pbProgressBottom;
    protected FrameLayout flContainerChart;
    protected TextView tvTitleDashboardDetail, tvPreviewDateFilterDates;
    protected DashboardListItem dashboardListItem;
    protected int moduleId;

    private DashboardRepository repository;
    private ChartFilterContract.ChartFilterPresenter presenter;
    private ChartFilterPresenterImpl dateFilter;
    /**
     * Stays null until the first showChart call; while it is null, the filter dialog opens with no
     * item checked.
     */
    private DateFilterType selectedFilter;

    /**
     * Must run before providePresenter, because the chart presenter is built with this repository.
     */
    protected void initFragment() {
        repository = RepositoryProvider.getDashboardRepository(moduleId);
    }

    protected void providePresenter() {
        new DashboardChartPresenter(this, repository, dashboardListItem, appModule);
        // The filter helper gets the presenter field as it stands at this moment, so it holds a
        // chart presenter only if setPresenter has already run.
        dateFilter = new ChartFilterPresenterImpl(this, presenter);
    }

    /**
     * The holder views are copied into the refresh base's fields first, so they are in place when
     * setupRefresh runs.
     */
    protected void initHolderViews() {
        refreshLayout = srlHolderRefresh;
        errorView = llHolderError;
        errorImage = ivHolderIcon;
        errorText = tvHolderMessage;
        retryButton = btnHolderTry;
        loadingProgress = pbHolderProgress;
        bottomProgress = pbProgressBottom;
        refreshColor1 = colorPrimary;
        refreshColor2 = colorPrimaryDark;
        setupRefresh();
    }

    /**
     * Needs providePresenter to have run first: dateFilter and presenter are read here, and a null
     * presenter fails on setupDateFilter.
     */
    protected void initChartViews() {
        tvPreviewDateFilterDates.setOnClickListener(ChartFilterClickListener.create(dateFilter));
        presenter.setupDateFilter();
        loadData();
    }

    @Override
    public void loadData() {
        // Loading here only asks the presenter to show progress; the presenter then answers
        // through showChartData and the other view callbacks.
        presenter.showProgress();
    }

    @Override
    public void setPresenter(ChartFilterContract.ChartFilterPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public String getScreenName() {
        return String.format("%s chart screen", dashboardListItem.name);
    }

    @Override
    protected int getContentLayout() {
        return R.layout.fragment_dashboard_chart_detail;
    }

    @Override
    protected RefreshPresenter getPresenter() {
        return presenter;
    }

    /** Only the chart gives way to the progress and error views; title and period stay. */
    @Override
    protected View getContentView() {
        return flContainerChart;
    }

    DateFilterType getSelectedFilter() {
        return selectedFilter;
    }

    @Override
    public void showTitle(String title) {
        tvTitleDashboardDetail.setText(title);
    }

    @Override
    public void showDateRange(Calendar start, Calendar end) {
        dateFilter.showDateRange(start, end);
    }

    /** False where the chart's period can't be changed. */
    @Override
    public void setLoading(boolean enabled) {
        // A disabled period text does not react to taps.
        tvPreviewDateFilterDates.setEnabled(enabled);
    }

    @Override
    public void showMessage(String period) {
        tvPreviewDateFilterDates.setText(period);
    }

    @Override
    public void showDatePicker() {
        // Clickable decides whether a tap on the period reaches the filter listener set in
        // initChartViews.
        tvPreviewDateFilterDates.setClickable(true);
    }

    @Override
    public void hideDatePicker() {
        tvPreviewDateFilterDates.setClickable(false);
    }

    @Override
    public void showChartData(Object response, DashboardChartType chartType) {
        // ChartRows clears the container before it draws, so on false the chart area is left empty
        // and the empty state is shown in its place.
        if (!ChartRows.show(flContainerChart, response, chartType)) {
            showError(ErrorStates.ErrorKind.LIST_EMPTY);
        }
    }

    @Override
    public void showChart(DateFilterType filter) {
        // Remembered so that the next filter dialog checks this period.
        selectedFilter = filter;
    }
}
