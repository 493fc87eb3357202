/*
 * Shows a full employee row: avatar, name, department, position and contact lines for email, Skype
 * and phone. Each bind resets the avatar to a placeholder and starts an asynchronous load guarded
 * by a per-bind token. It then fills the text and hides contact lines that have no value. The
 * loaded bitmap returns through EmployeeAvatarCallback into showAvatar, but only if the holder has
 * not been rebound in the meantime.
 */
package com.briritro.easyerp.presentation.holder.employee;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.recycler.adapter.a_2;
import com.briritro.easyerp.R;
import com.briritro.easyerp.data.model.hr.employees.item.EmployeeItem;
import com.briritro.easyerp.presentation.lists.base.SelectableViewHolder;
import com.briritro.easyerp.presentation.custom.images.ImageOptions;
import com.briritro.easyerp.presentation.holders.data.hr.AttendanceModel;
import com.briritro.easyerp.presentation.utils.BitmapLoader;

public final class EmployeeViewHolder extends SelectableViewHolder<AttendanceModel> {

    private ImageView avatar;
    private TextView name;
    private TextView email;
    private TextView skype;
    private TextView phone;
    private TextView department;
    private TextView position;
    /**
     * Marker of the latest bind, compared by reference inside the load filter.
     */
    private Object imageLoadToken;

    public EmployeeViewHolder(View itemView, a_2 itemClickListener, int lastClickedAdapterPosition) {
        super(itemView, itemClickListener, lastClickedAdapterPosition);
        avatar = (ImageView) a(R.id.ivEmployeeImage_VLIE);
        name = (TextView) a(R.id.tvEmployeeName_VLIE);
        email = (TextView) a(R.id.tvEmployeeEmail_VLIE);
        skype = (TextView) a(R.id.tvEmployeeSkype_VLIE);
        phone = (TextView) a(R.id.tvEmployeePhone_VLIE);
        department = (TextView) a(R.id.tvEmployeeDepartment_VLIE);
        position = (TextView) a(R.id.tvEmployeePosition_VLIE);
    }

    /**
     * Null bitmaps are ignored, keeping the placeholder.
     */
    void showAvatar(Bitmap avatar) {
        if (avatar != null) {
            this.avatar.setImageBitmap(avatar);
        }
    }

    @Override
    public void a(AttendanceModel value) {
        super.a(value);
        // Set before loading, so a recycled row never keeps the previous avatar.
        avatar.setImageResource(R.drawable.ic_avatar_placeholder_with_padding);

        final EmployeeItem employeeItem = value.getEmployee();
        final String avatarUrl = value.getAvatar();
        final Object token = new Object();
        imageLoadToken = token;
        BitmapLoader.loadBitmapUsing(avatarUrl, new ImageOptions())
                .filter(bitmap -> token == imageLoadToken)
                .subscribe(EmployeeAvatarCallback.create(this));

        // Null or empty values clear the text, since the view may still hold a previous item's
        // content.
        if (employeeItem.name != null) {
            name.setText(employeeItem.name.getFullName());
        } else {
            name.setText(null);
        }
        if (employeeItem.department != null && !TextUtils.isEmpty(employeeItem.department.name)) {
            department.setText(employeeItem.department.name);
        } else {
            department.setText(null);
        }
        if (employeeItem.jobPosition != null && !TextUtils.isEmpty(employeeItem.jobPosition.name)) {
            position.setText(employeeItem.jobPosition.name);
        } else {
            position.setText(null);
        }

        // isEmpty is called directly on workEmail and skype, so these two must be non-null; an
        // empty string hides the line with GONE.
        email.setVisibility(employeeItem.workEmail.isEmpty() ? View.GONE : View.VISIBLE);
        // Uses the same test as the position text above, so a hidden position line is always one
        // whose text was cleared.
        position.setVisibility(employeeItem.jobPosition != null && !TextUtils.isEmpty(employeeItem.jobPosition.name) ? View.VISIBLE : View.GONE);
        skype.setVisibility(employeeItem.skype.isEmpty() ? View.GONE : View.VISIBLE);
        // The phone line stays visible if any of fax, mobile or phone has text; it is hidden when
        // workPhones is null or all three are empty.
        phone.setVisibility(employeeItem.workPhones == null ||
                (TextUtils.isEmpty(employeeItem.workPhones.fax)
                        && TextUtils.isEmpty(employeeItem.workPhones.mobile)
                        && TextUtils.isEmpty(employeeItem.workPhones.phone))
                ? View.GONE : View.VISIBLE);

        email.setText(employeeItem.workEmail);
        skype.setText(employeeItem.skype);
        // Only one number is shown, picked in the order mobile, phone, fax; e.g. with mobile empty
        // and both phone and fax set, the phone value is shown.
        if (employeeItem.workPhones != null) {
            if (!TextUtils.isEmpty(employeeItem.workPhones.mobile)) {
                phone.setText(employeeItem.workPhones.mobile);
            } else if (!TextUtils.isEmpty(employeeItem.workPhones.phone)) {
                phone.setText(employeeItem.workPhones.phone);
            } else if (!TextUtils.isEmpty(employeeItem.workPhones.fax)) {
                phone.setText(employeeItem.workPhones.fax);
            } else {
                phone.setText(null);
            }
        } else {
            phone.setText(null);
        }
    }

}
