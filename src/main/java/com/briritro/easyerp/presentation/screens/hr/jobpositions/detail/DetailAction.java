/*
 * Adapts an untyped RxJava Action1 into the presenter's success callback, so each emitted job
 * position detail is handed to onDetailLoaded.
 */
package com.briritro.easyerp.presentation.screens.hr.jobpositions.detail;

import com.briritro.easyerp.data.model.hr.job_positions.detail.JobPositionDetail;

import rx.functions.Action1;

final class DetailAction implements Action1 {

    private final JobPositionDetailPresenterImpl presenter;

    private DetailAction(JobPositionDetailPresenterImpl presenter) {
        this.presenter = presenter;
    }

    public static Action1 create(JobPositionDetailPresenterImpl presenter){
        return new DetailAction(presenter);
    }

    @Override
    public void call(Object o) {
        // The raw Action1 receives Object, so any value other than a JobPositionDetail throws
        // ClassCastException here.
        JobPositionDetail jobPositionDetail = (JobPositionDetail) o;
        presenter.onDetailLoaded(jobPositionDetail);
    }
}
