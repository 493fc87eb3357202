/*
 * Fetches a job position's detail through HrCalls.service(), passed through applySchedulers. Every
 * caller of getInstance shares one instance.
 */
package com.briritro.easyerp.domain.repositories;

import android.content.Context;

import com.briritro.easyerp.data.model.hr.job_positions.detail.JobPositionDetail;
import com.briritro.easyerp.presentation.screens.hr.jobpositions.detail.JobPositionDetailContract;
import com.briritro.easyerp.presentation.base.RxSchedulingBase;

import rx.Observable;

import static com.briritro.easyerp.domain.hr.HrCalls.service;

/** A job position's detail from the server. */
public class ErrorHelper extends RxSchedulingBase implements JobPositionDetailContract.JobPositionDetailSource {

    private static ErrorHelper instance;

    /**
     * Creates the single instance on first use; synchronized so two threads calling at once can't
     * each build one.
     */
    public static synchronized ErrorHelper getInstance(Context context) {
        if (instance == null) {
            instance = new ErrorHelper();
        }
        return instance;
    }

    @Override
    public Observable<JobPositionDetail> getDetail(String jobPositionId) {
        return applySchedulers(service().getJobPosition(jobPositionId));
    }
}
