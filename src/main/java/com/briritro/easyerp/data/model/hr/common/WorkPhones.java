/*
 * Holds an employee's mobile, phone and fax numbers as strings.
 */
package com.briritro.easyerp.data.model.hr.common;

/**
 * The work phone numbers of an employee or applicant.
 */
public class WorkPhones {

    public String mobile;
    public String phone;
    public String fax;

    /**
     * The first of mobile, phone and fax that is set, or null when none is.
     */
    public String getNotNullPhone() {
        // Empty strings count as unset: with mobile "" and phone "123", the result is "123".
        if (mobile != null && !mobile.isEmpty()) {
            return mobile;
        }
        if (phone != null && !phone.isEmpty()) {
            return phone;
        }
        return fax != null && !fax.isEmpty() ? fax : null;
    }
}
