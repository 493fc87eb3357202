/*
 * Declares the three roles of the job position detail screen: a presenter with no members beyond
 * refresh behaviour, a view that the presenter fills one field at a time, and a back-handling
 * source that fetches a detail by id as an Observable.
 */
package com.briritro.easyerp.presentation.screens.hr.jobpositions.detail;

import com.briritro.easyerp.data.model.hr.job_positions.detail.JobPositionDetail;
import com.briritro.easyerp.presentation.base.BackHandler;
import com.briritro.easyerp.presentation.base.PresenterContract;
import com.briritro.easyerp.presentation.base.ui.refresh.RefreshPresenter;
import com.briritro.easyerp.presentation.base.ui.refresh.RefreshView;

import rx.Observable;

public interface JobPositionDetailContract {

    interface JobPositionDetailPresenter extends RefreshPresenter {

    }

    interface JobPositionDetailView extends RefreshView, PresenterContract<JobPositionDetailPresenter> {

        /**
         * The presenter passes this count straight from the loaded detail, and the string setters
         * receive values it has already resolved, such as the department name.
         */
        void setExpectedRecruitment(int expectedRecruitment);

        void setJobName (String jobName);

        void setDepartment (String departmentName);

        void setStage (String stage);

        void setRequirements (String requirements);

        void setVisibility (String visibility);

        void setOwner (String owner);
    }

    interface JobPositionDetailSource extends BackHandler {
        Observable<JobPositionDetail> getDetail(String jobPositionId);
    }
}
