/*
 * Maps a status string to a colour resource id by lower-casing it in the US locale and switching
 * on the result, so "In Progress", "IN PROGRESS" and "inprogress" share one colour.
 */
package com.briritro.easyerp.presentation.utils;

import com.briritro.easyerp.R;

/**
 * The colour resource of a workflow status (New, In Progress, Done, Cancelled, ...), of a tag
 * colour and of a day type; unknown values get the primary colour.
 */
public final class StatusColorProvider {

    private StatusColorProvider() {
    }

    public static int getColor(String status) {
        // A null status gets the same primary colour as an unknown one.
        if (status == null) {
            return R.color.colorPrimary;
        }
        // The fixed locale keeps lower-casing the same on every device. Examples: "Partially Paid"
        // and "Pending" both land on color_status_in_progress, and "Refund" lands on color_sick.
        switch (status.toLowerCase(java.util.Locale.US)) {
            case "new":
                return R.color.color_status_new;
            case "in progress":
            case "inprogress":
            case "pending":
                return R.color.color_status_in_progress;
            case "done":
            case "paid":
            case "won":
            case "payment":
                return R.color.color_chips_green;
            case "v":
                return R.color.color_vacation;
            case "partially paid":
                return R.color.color_status_in_progress;
            case "refund":
            case "s":
                return R.color.color_sick;
            case "unpaid / not approved":
                return R.color.color_not_employee;
            case "cancelled":
            case "canceled":
            case "lost":
            case "unpaid":
                return R.color.color_chips_red;
            case "p":
                return R.color.color_personal;
            case "e":
                return R.color.color_education;
            default:
                return R.color.colorPrimary;
        }
    }
}
