/*
 * Selectable job position row keyed by the position's id, wrapping one JobPosition fixed at
 * construction and passed unchanged to the binder.
 */
package com.briritro.easyerp.presentation.holders.data.hr;

import com.briritro.easyerp.data.model.hr.job_positions.JobPosition;
import com.briritro.easyerp.presentation.lists.base.SelectableItem;

/** A row of the job positions list: one position. */
public class JobPositionModel extends SelectableItem {

    private final JobPosition jobPosition;

    public JobPositionModel(JobPosition jobPosition) {
        this.jobPosition = jobPosition;
    }

    public JobPosition getJobPosition() {
        return jobPosition;
    }

    @Override
    public String getItemId() {
        return jobPosition.id;
    }
}
