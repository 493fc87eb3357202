/*
 * Gson-mapped note whose date, author and text all stay as raw server strings.
 */
package com.briritro.easyerp.data.model.hr.employees.details;

/**
 * A note left on an employee or applicant.
 */
public class SimpleNoteItem {

    public String date;
    public String author;
    public String note;
}
