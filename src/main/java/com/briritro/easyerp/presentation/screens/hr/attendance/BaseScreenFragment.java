/*
 * Connects the attendance list to the shared selectable-list and refresh framework. A subclass
 * injects the repository, the adapter and the holder views. initHolderViews and initList copy
 * those into the fields that the base refresh and list code use, then run that code's setup.
 * loadData constructs EmployeeListPresenter, and its constructor calls back into setView. That
 * stores the presenter, which every presenter getter then returns. The presenter calls
 * openEmployeeDetails to move to the detail screen.
 */
package com.briritro.easyerp.presentation.screens.hr.attendance;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.recycler.adapter.d_2;
import com.briritro.easyerp.domain.hr.EmployeeRepository;
import com.briritro.easyerp.presentation.adapters.hr.AttendanceItem;
import com.briritro.easyerp.presentation.base.BaseFragment;
import com.briritro.easyerp.presentation.list.PagedListView;
import com.briritro.easyerp.presentation.lists.base.SelectableAdapter;
import com.briritro.easyerp.presentation.lists.base.SelectableListFragment;
import com.briritro.easyerp.presentation.lists.base.SelectablePresenterView;
import com.briritro.easyerp.presentation.base.ui.refresh.RefreshPresenter;
import com.briritro.easyerp.presentation.utils.Analytics;
import com.briritro.easyerp.presentation.screens.hr.attendance.details.AttendanceDetailsFragment;

public class BaseScreenFragment extends SelectableListFragment implements EmployeeDetailContract.View2 {

    protected EmployeeRepository repository;
    protected AttendanceItem attendanceItem;
    /**
     * Null until loadData creates a presenter, so the presenter getters return null before that.
     */
    private EmployeeDetailContract.Presenter presenter;

    protected SwipeRefreshLayout srlHolderRefresh;
    protected View llHolderError;
    protected ImageView ivHolderIcon;
    protected TextView tvHolderMessage;
    protected Button btnHolderTry;
    protected ProgressBar pbHolderProgress, pbProgressBottom;
    protected RecyclerView listRecycler;

    @Override
    public void setView(EmployeeDetailContract.Presenter presenter) {
        // Called from the EmployeeListPresenter constructor, which is the only place the presenter
        // is stored.
        this.presenter = presenter;
    }

    @Override
    public void openEmployeeDetails(String employeeId, String employeeName) {
        // With an id, this opens the attendance detail screen for that employee, passing the
        // display name built by the presenter.
        if (employeeId != null) {
            getNavigationHost().openScreen(AttendanceDetailsFragment.newBuilder()
                    .setEmployeeId(employeeId)
                    .setFullName(employeeName)
                    .build());
        } else {
            getNavigationHost().openScreen((BaseFragment) null);
        }
    }


    @Override
    protected RefreshPresenter getPresenter() {
        // getPresenter, getListPresenter and getSelectablePresenter all resolve to the same stored
        // presenter.
        return getSelectablePresenter();
    }

    @Override
    public void loadData() {
        // The new presenter is not kept here; its constructor registers itself through setView.
        new EmployeeListPresenter(this, repository);
    }


    @Override
    public String getScreenName() {
        return "Attendance list screen";
    }

    /** The holder's views under the refresh base's names; then refresh is set up. */
    protected void initHolderViews() {
        refreshLayout = srlHolderRefresh;
        errorView = llHolderError;
        errorImage = ivHolderIcon;
        errorText = tvHolderMessage;
        retryButton = btnHolderTry;
        loadingProgress = pbHolderProgress;
        bottomProgress = pbProgressBottom;
        // setupRefresh runs only after all refresh fields above are assigned from the holder
        // views.
        setupRefresh();
    }

    protected void initList() {
        recyclerView = listRecycler;
        // The recycler field must be set before setupRecyclerView uses it.
        setupRecyclerView();
    }

    protected void setupAnalytics() {
        // Passes this screen and the current resource configuration to the analytics helper.
        Analytics.trackConfiguration(this, this.getResources().getConfiguration());
    }


    @Override
    protected SelectablePresenterView getSelectablePresenter() {
        return presenter;
    }

    @Override
    protected PagedListView getListPresenter() {
        return getSelectablePresenter();
    }

    @Override
    protected d_2 getAdapter() {
        // The adapter is the injected attendanceItem, returned through getSelectableAdapter.
        return getSelectableAdapter();
    }

    @Override
    protected SelectableAdapter getSelectableAdapter() {
        return attendanceItem;
    }

}
