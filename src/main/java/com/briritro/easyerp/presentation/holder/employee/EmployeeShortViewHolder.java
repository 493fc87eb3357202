/*
 * Shows a compact employee row with avatar, name, department and a badge marking people who are
 * not employees. The badge's rounded background colour is set once in the constructor, because it
 * never changes, and each bind only toggles its visibility. Avatars load asynchronously and reach
 * showAvatar through EmployeeShortAvatarCallback. A per-bind token guards each load.
 */
package com.briritro.easyerp.presentation.holder.employee;

import android.graphics.Bitmap;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.recycler.adapter.a_2;
import com.briritro.easyerp.R;
import com.briritro.easyerp.data.model.hr.employees.item.EmployeeItem;
import com.briritro.easyerp.presentation.lists.base.SelectableViewHolder;
import com.briritro.easyerp.presentation.custom.RoundedBackgroundDrawable;
import com.briritro.easyerp.presentation.custom.images.ImageOptions;
import com.briritro.easyerp.presentation.holders.data.hr.AttendanceModel;
import com.briritro.easyerp.presentation.utils.BitmapLoader;

public final class EmployeeShortViewHolder extends SelectableViewHolder<AttendanceModel> {

    private TextView employeeBadge;
    private ImageView avatar;
    private TextView name;
    private TextView department;
    private Object imageLoadToken;

    public EmployeeShortViewHolder(View itemView, a_2 itemClickListener, int lastClickedAdapterPosition) {
        super(itemView, itemClickListener, lastClickedAdapterPosition);
        employeeBadge = (TextView) a(R.id.tvIsEmployee_VLIA);
        avatar = (ImageView) a(R.id.ivEmployeeImage_VLIA);
        name = (TextView) a(R.id.tvEmployeeName_VLIA);
        department = (TextView) a(R.id.tvEmployeeDepartment_VLIA);
        employeeBadge.setBackgroundDrawable(new RoundedBackgroundDrawable(ContextCompat.getColor(itemView.getContext(), R.color.color_not_employee)));
    }

    /**
     * Null bitmaps are ignored, so the placeholder set during binding remains.
     */
    void showAvatar(Bitmap avatar) {
        if (avatar != null) {
            this.avatar.setImageBitmap(avatar);
        }
    }

    @Override
    public void a(AttendanceModel value) {
        super.a(value);
        // Placeholder first, so a recycled row does not keep another person's picture.
        avatar.setImageResource(R.drawable.ic_avatar_placeholder_with_padding);

        final String avatarUrl = value.getAvatar();
        // A new identity on every bind; the filter compares by reference, so a bitmap for an
        // earlier bind is dropped once the holder is rebound.
        final Object token = new Object();
        imageLoadToken = token;
        BitmapLoader.loadBitmapUsing(avatarUrl, new ImageOptions())
                .filter(bitmap -> token == imageLoadToken)
                .subscribe(EmployeeShortAvatarCallback.create(this));

        final EmployeeItem employeeItem = value.getEmployee();
        // The badge is visible only when isEmployee is false.
        employeeBadge.setVisibility(employeeItem.isEmployee ? View.GONE : View.VISIBLE);

        // Null or empty values clear the text, so the previous item's content does not linger when
        // the row is reused.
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
    }
}
