/*
 * Loads one job position's detail and pushes it into the view field by field. reload subscribes to
 * the source for the stored id. A result goes through DetailAction to onDetailLoaded, which clears
 * the loading state, caches the detail and binds it, while a failure goes through ErrorAction to
 * handleError. The cached detail makes hasData true, and loadData rebinds it without a new
 * request.
 */
package com.briritro.easyerp.presentation.screens.hr.jobpositions.detail;

import android.text.TextUtils;

import com.briritro.easyerp.data.model.hr.job_positions.detail.JobPositionDetail;
import com.briritro.easyerp.presentation.base.ui.refresh.BaseRefreshPresenter;
import com.briritro.easyerp.presentation.base.ui.refresh.RefreshView;
import com.briritro.easyerp.presentation.utils.ErrorStates;

public final class JobPositionDetailPresenterImpl extends BaseRefreshPresenter implements JobPositionDetailContract.JobPositionDetailPresenter {

    private final String jobPositionId;
    private JobPositionDetailContract.JobPositionDetailView       view;
    private JobPositionDetailContract.JobPositionDetailSource     dataSource;

    private JobPositionDetail jobPositionDetail;

    public JobPositionDetailPresenterImpl(JobPositionDetailContract.JobPositionDetailView view,
                                          JobPositionDetailContract.JobPositionDetailSource dataSource,
                                          String jobPositionId) {
        this.view = view;
        this.dataSource = dataSource;
        this.jobPositionId = jobPositionId;

        // Hands this presenter to the view during construction, so creating the object is enough
        // to connect the two.
        view.setView(this);
    }


    @Override
    protected RefreshView getView() {
        return view;
    }

    @Override
    protected boolean hasData() {
        return jobPositionDetail != null;
    }

    @Override
    protected void loadData() {
        bindDetail(jobPositionDetail);
    }

    @Override
    public void reload() {
        // Each call starts a new request, and its subscription joins the inherited subscriptions
        // collection.
        subscriptions.add(dataSource.getDetail(jobPositionId).subscribe(
                DetailAction.create(this),
                ErrorAction.create(this)
        ));
    }

    private void bindDetail(JobPositionDetail detail) {
        bindFields(detail);
        bindAccess(detail);
    }

    private void bindFields(JobPositionDetail detail) {
        view.setJobName(detail.name);
        view.setExpectedRecruitment(detail.expectedRecruitment);
        // A missing department shows as an empty string instead of leaving the old text.
        view.setDepartment(detail.department != null ? detail.department.name : "");
        view.setStage(detail.workflow.name);
        // Null or empty requirements skip the setter, so the field keeps whatever it showed
        // before.
        if (!TextUtils.isEmpty(detail.requirements)) view.setRequirements(detail.requirements);
    }

    private void bindAccess(JobPositionDetail detail) {
        view.setVisibility(detail.whoCanRW);
        // The owner is set only when an owner exists with a non-empty login; otherwise the field
        // is left untouched.
        if (detail.groups.owner != null && !TextUtils.isEmpty(detail.groups.owner.login)) view.setOwner(detail.groups.owner.login);
    }

    void onDetailLoaded(JobPositionDetail jobPosition) {
        view.setLoadingState(ErrorStates.LoadState.NONE);

        // Cached before binding, so hasData turns true and loadData can rebind the detail later.
        jobPositionDetail = jobPosition;

        bindDetail(jobPosition);
    }

    void onLoadError(Throwable error) {
        handleError(error);
    }

}
