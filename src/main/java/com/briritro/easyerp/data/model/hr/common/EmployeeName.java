/*
 * Holds the two parts of a name and builds the display form from them.
 */
package com.briritro.easyerp.data.model.hr.common;

/**
 * A person's first and last name.
 */
public class EmployeeName {

    public String first;
    public String last;

    /**
     * First and last name joined by a space; a missing part is left out.
     */
    public String getFullName() {
        // Never returns null: when both parts are null or empty it returns an empty string.
        // Example: first null with last "Lee" gives "Lee", with no leading space.
        StringBuilder fullName = new StringBuilder();
        if (first != null && !first.isEmpty()) {
            fullName.append(first);
        }
        if (last != null && !last.isEmpty()) {
            if (fullName.length() > 0) {
                fullName.append(' ');
            }
            fullName.append(last);
        }
        return fullName.toString();
    }
}
