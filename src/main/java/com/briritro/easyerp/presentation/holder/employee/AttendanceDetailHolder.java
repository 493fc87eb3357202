/*
 * Shows one employee's monthly attendance summary in a list row: avatar, name, department and six
 * day counts. The constructor keeps the views in fields, and a(MonthDetailItem) writes a fresh set
 * of values into them from the item. The counts come from walking detail.vacArray one entry per
 * calendar day, starting on the first of the month. Each letter code is tallied by type, and any
 * weekday entry counts as leave. The working-day figure is the month's weekday total minus that
 * leave.
 */
package com.briritro.easyerp.presentation.holder.employee;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.recycler.adapter.a_2;
import com.recycler.adapter.c_2;
import com.briritro.easyerp.R;
import com.briritro.easyerp.data.model.hr.attendance_detail.MonthDetail;
import com.briritro.easyerp.presentation.custom.images.ImageOptions;
import com.briritro.easyerp.presentation.holders.data.hr.MonthDetailItem;
import com.briritro.easyerp.presentation.utils.BitmapLoader;
import com.briritro.easyerp.presentation.utils.DateFormatter;

import java.util.Calendar;

public final class AttendanceDetailHolder extends c_2<MonthDetailItem> {

    private ImageView avatarView;
    private TextView nameView;
    private TextView positionView;

    private TextView workingCountView;
    private TextView onLeaveCountView;
    private TextView vacationCountView;
    private TextView personalCountView;
    private TextView sickCountView;
    private TextView educationCountView;

    public AttendanceDetailHolder(View itemView, a_2 l, int showActionsMask) {
        super(itemView, l, showActionsMask);

        avatarView = (ImageView) a(R.id.ivEmployeeImage_VLIVP);
        nameView = (TextView) a(R.id.tvEmployeeName_VLIVP);
        positionView = (TextView) a(R.id.tvEmployeePosition_VLIVP);

        workingCountView = (TextView) a(R.id.tvWorkingCount_VLIVP);
        onLeaveCountView = (TextView) a(R.id.tvOnLeaveCount_VLIVP);
        vacationCountView = (TextView) a(R.id.tvVacationCount_VLIVP);
        personalCountView = (TextView) a(R.id.tvPersonalCount_VLIVP);
        sickCountView = (TextView) a(R.id.tvSickCount_VLIVP);
        educationCountView = (TextView) a(R.id.tvEducationCount_VLIVP);
    }

    /**
     * Receives the decoded avatar. A null bitmap is ignored, so the placeholder set in a stays
     * visible.
     */
    private void setAvatarBitmap(Bitmap avatarBitmap) {
        if (avatarBitmap != null) {
            avatarView.setImageBitmap(avatarBitmap);
        }
    }

    @Override
    public void a(MonthDetailItem item) {
        MonthDetail detail = item.getMonthDetail();

        // Image from BASE_64
        avatarView.setImageResource(R.drawable.ic_avatar_placeholder_with_padding);
        // The placeholder is set before loading, so the row shows it unless a non-null bitmap
        // later reaches setAvatarBitmap. Without this, the image from an earlier bind could
        // remain.
        BitmapLoader
                .loadBitmapUsing(detail.employee.employeeBase64Image, new ImageOptions())
                .subscribe(this::setAvatarBitmap);

        // Employee information
        nameView.setText(detail.employee.name.getFullName());
        // The position view is filled with the department name, not a job title.
        positionView.setText(detail.department.name);

        // The calendar serves only to tell which vacArray entries fall on a weekend. It is
        // advanced by one day per entry in the loop below.
        Calendar calendar = Calendar.getInstance();
        // 2. Calculate single day count
        // Month provided by API starts with 1
        calendar.set(detail.year, detail.month - 1, 1);

        // Every count starts at zero on each bind, so values never carry over from an earlier
        // item.
        int workingCount = 0;
        int onLeaveCount = 0;
        int vacationCount = 0;
        int personalCount = 0;
        int sickCount = 0;
        int educationCount = 0;

        // 1. Calculate items usage
        for (String s : detail.vacArray) {
            // Null or empty entries mean no leave that day. They add to no count but still advance
            // the calendar below.
            if (!TextUtils.isEmpty(s)) {
                // Codes other than V, P, S and E add to none of the four type counts but still
                // count as leave on a weekday. For example, weekday entries V, S and X give
                // vacation 1, sick 1 and onLeave 3.
                switch (s) {
                    case "V":
                        ++vacationCount;
                        break;
                    case "P":
                        ++personalCount;
                        break;
                    case "S":
                        ++sickCount;
                        break;
                    case "E":
                        ++educationCount;
                        break;
                }

                // Only weekday entries reduce working days. An S on a Saturday raises sickCount
                // but leaves onLeaveCount unchanged.
                if (calendar.get(Calendar.DAY_OF_WEEK) != Calendar.SATURDAY && calendar.get(Calendar.DAY_OF_WEEK) != Calendar.SUNDAY) {
                    ++onLeaveCount;
                }
            }
            // Each entry stands for the next day of the month
            calendar.add(Calendar.DAY_OF_MONTH, 1);
        }

        // Working days are the month's weekdays minus weekday leave. A month of 22 weekdays with 3
        // weekday leave entries gives 19. The month is passed zero-based, as in set above.
        workingCount = DateFormatter.getWeekdaysInMonth(detail.year, detail.month - 1) - onLeaveCount;

        // Each count is converted to text before it is set, so setText receives a string.
        workingCountView.setText(String.valueOf(workingCount));
        onLeaveCountView.setText(String.valueOf(onLeaveCount));
        vacationCountView.setText(String.valueOf(vacationCount));
        personalCountView.setText(String.valueOf(personalCount));
        sickCountView.setText(String.valueOf(sickCount));
        educationCountView.setText(String.valueOf(educationCount));
    }
}
