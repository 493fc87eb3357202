/*
 * Pairs a Report with the current UserInfo as recycler item data, so a row can ask whether a
 * report id is among the user's favorites.
 */
package com.briritro.easyerp.presentation.reports;

import com.recycler.adapter.ItemData;
import com.briritro.easyerp.data.model.reports.general.Report;
import com.briritro.easyerp.data.model.user.UserInfo;

public final class ReportItem extends ItemData {
    private Report report;
    private UserInfo user;

    public ReportItem(Report report, UserInfo user) {
        this.report = report;
        this.user = user;
    }

    public Report getReport() {
        return report;
    }

    /**
     * Looks up the id passed in, not the wrapped report's id. The user must be non-null, while a
     * missing favorite record or reports list yields false instead of throwing.
     */
    public boolean isFavorite(String reportId) {
        return user.favorite != null &&
                user.favorite.reports != null &&
                user.favorite.reports.contains(reportId);
    }
}
