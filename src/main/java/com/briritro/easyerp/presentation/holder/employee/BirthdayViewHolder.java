/*
 * Shows an employee birthday row: an optional section header, the avatar, name, department,
 * position and a line with the birth date and age. Each bind resets the avatar to a placeholder,
 * starts an asynchronous bitmap load and fills the text fields. The loaded bitmap comes back
 * through BirthdayAvatarCallback into showAvatar. The imageLoadToken field ties each load to the
 * bind that started it.
 */
package com.briritro.easyerp.presentation.holder.employee;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.recycler.adapter.a_2;
import com.briritro.easyerp.R;
import com.briritro.easyerp.data.model.hr.birthdays.EmployeeWithBirthday;
import com.briritro.easyerp.presentation.lists.base.SelectableViewHolder;
import com.briritro.easyerp.presentation.custom.images.ImageOptions;
import com.briritro.easyerp.presentation.holders.data.hr.EmployeeBirthdayModel;
import com.briritro.easyerp.presentation.utils.BitmapLoader;
import com.briritro.easyerp.presentation.utils.DateFormatter;

public final class BirthdayViewHolder extends SelectableViewHolder<EmployeeBirthdayModel> {

    private final ImageView image;
    private final TextView name;
    private final TextView department;
    private final TextView position;
    private final TextView birthdayDateText;
    /**
     * Marker of the latest bind; a load whose captured token differs from it belongs to an earlier
     * item and is discarded.
     */
    private Object imageLoadToken;

    private final TextView titleHeader;
    private final String birthdayPattern;

    public BirthdayViewHolder(View itemView, a_2 listener, int lastClickedAdapterPosition) {
        super(itemView, listener, lastClickedAdapterPosition);

        image = (ImageView) a(R.id.ivEmployeeImage_VLIEB);
        name = (TextView) a(R.id.tvEmployeeName_VLIEB);
        department = (TextView) a(R.id.tvEmployeeDepartment_VLIEB);
        position = (TextView) a(R.id.tvEmployeePosition_VLIEB);
        birthdayDateText = (TextView) a(R.id.tvEmployeeBirthdayDate_VLIEB);
        titleHeader = (TextView) a(R.id.tvTitleHeader_VLIEBH);

        birthdayPattern = itemView.getResources().getString(R.string.pattern_birthday_date);
    }

    /**
     * A null bitmap is ignored, so the placeholder stays.
     */
    void showAvatar(Bitmap bitmap) {
        if (bitmap != null) {
            image.setImageBitmap(bitmap);
        }
    }

    @Override
    public void a(EmployeeBirthdayModel value) {
        super.a(value);

        final String title = value.getSectionTitle();
        // The header appears only on rows that carry a section title; a null or empty title uses
        // GONE, so the header takes no space.
        titleHeader.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        titleHeader.setText(title);

        // Reset first, so a recycled row never shows the previous employee's avatar while the new
        // one loads, or if it never arrives.
        image.setImageResource(R.drawable.ic_avatar_placeholder_with_padding);
        final String url = value.getAvatar();

        // A fresh Object on every bind, compared by reference, so two binds never share a token,
        // even for the same URL.
        final Object token = new Object();
        imageLoadToken = token;
        BitmapLoader.loadBitmapUsing(url, new ImageOptions())
                .filter(bitmap -> token == imageLoadToken)
                .subscribe(BirthdayAvatarCallback.create(this));

        final EmployeeWithBirthday person = value.getEmployee();

        // Missing values are set to null explicitly, so text from this row's previous item is
        // cleared.
        if (person.name != null) {
            name.setText(person.name.getFullName());
        } else {
            name.setText(null);
        }
        if (person.department != null && !TextUtils.isEmpty(person.department.name)) {
            department.setText(person.department.name);
        } else {
            department.setText(null);
        }
        if (person.jobPosition != null && !TextUtils.isEmpty(person.jobPosition.name)) {
            position.setText(person.jobPosition.name);
        } else {
            position.setText(null);
        }
        String date = new DateFormatter.DateFormatBuilder(person.dateBirth).withPattern("dd, MMM yyyy").toString();
        // The pattern receives the formatted birth date first and the age second.
        birthdayDateText.setText(String.format(birthdayPattern, date, person.age));
    }

}
