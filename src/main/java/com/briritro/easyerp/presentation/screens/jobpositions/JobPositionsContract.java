/*
 * Ties together the job-position list view, its selectable presenter and a paged data source. The
 * view receives its presenter through PresenterContract and can open a single position by id.
 */
package com.briritro.easyerp.presentation.screens.jobpositions;

import com.briritro.easyerp.data.model.ResponseGetTotalItems;
import com.briritro.easyerp.data.model.hr.job_positions.JobPosition;
import com.briritro.easyerp.presentation.base.BackHandler;
import com.briritro.easyerp.presentation.base.PresenterContract;
import com.briritro.easyerp.presentation.lists.base.SelectableListView;
import com.briritro.easyerp.presentation.lists.base.SelectablePresenterView;

public interface JobPositionsContract {

    interface JobPositionsPresenter extends SelectablePresenterView {
    }

    interface JobPositionsView extends SelectableListView, PresenterContract<JobPositionsPresenter> {

        void openPosition(String id);

    }

    interface JobPositionsDataSource extends BackHandler {

        /**
         * Emits one page of positions together with the total count. The presenter treats page 1
         * as the start of the list.
         */
        rx.Observable<ResponseGetTotalItems<JobPosition>> getPositions(int page);

    }
}
