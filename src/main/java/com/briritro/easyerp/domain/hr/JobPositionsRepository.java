/*
 * Loads pages of job positions through the HR service from HrCalls, and wraps each call with
 * applySchedulers. JobPositionsRepositoryCreator keeps the single instance.
 */
package com.briritro.easyerp.domain.hr;

import com.briritro.easyerp.data.model.ResponseGetTotalItems;
import com.briritro.easyerp.data.model.hr.job_positions.JobPosition;
import com.briritro.easyerp.presentation.screens.jobpositions.JobPositionsContract;
import com.briritro.easyerp.presentation.base.RxSchedulingBase;

import rx.Observable;

import static com.briritro.easyerp.domain.hr.HrCalls.service;

/** Pages of job positions from the server. */
public class JobPositionsRepository extends RxSchedulingBase implements JobPositionsContract.JobPositionsDataSource {

    /** Positions per page. */
    public static final int PAGE_SIZE = 20;

    @Override
    public Observable<ResponseGetTotalItems<JobPosition>> getPositions(int page) {
        // The page number passes through as given, and the count is always PAGE_SIZE, so page 2
        // asks for the positions after the first 20.
        return applySchedulers(service().getJobPositions(page, PAGE_SIZE));
    }
}
