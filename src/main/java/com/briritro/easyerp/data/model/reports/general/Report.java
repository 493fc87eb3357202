/*
 * Gson maps one entry of the reports list, with editor and period nested as static classes.
 */
package com.briritro.easyerp.data.model.reports.general;

import com.google.gson.annotations.SerializedName;

/**
 * A report of a category, as the reports list shows it.
 */
public class Report {

    @SerializedName("_id")
    public String id;
    public String name;
    public String description;
    public String reportType;
    /**
     * A primitive, so it reads as false when absent.
     */
    public boolean publicAccess;
    public EditedBy editedBy;
    public DateRange dateRange;

    /**
     * Edit date as a string together with the editing user.
     */
    public static class EditedBy {
        public String date;
        public User user;
    }

    /**
     * Only the login of the user is mapped.
     */
    public static class User {
        public String login;
    }

    /** Server dates of the period the report covers. */
    public static class DateRange {
        public String from;
        public String to;
    }
}
