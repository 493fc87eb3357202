/*
 * Stores one employee's leave marks for one month, along with the employee and department, and
 * passes them between screens as a Parcel. MonthEmployee, EmployeeName and NamedItem are not
 * Parcelable, so writeToParcel flattens them field by field behind presence flags. The protected
 * constructor rebuilds them in the same order.
 */
package com.briritro.easyerp.data.model.hr.attendance_detail;

import android.os.Parcel;
import android.os.Parcelable;

import com.briritro.easyerp.data.model.hr.common.EmployeeName;
import com.briritro.easyerp.data.model.hr.common.NamedItem;

import java.util.ArrayList;

/**
 * One employee's month: one entry per day, null for a day without leave, else the leave type
 * (V vacation, P personal, S sick, E education).
 */
public class MonthDetail implements Parcelable {

    public int year;
    /** 1-12. */
    public int month;
    /**
     * May hold null entries; writeStringList and createStringArrayList keep both those entries and
     * the list length.
     */
    public ArrayList<String> vacArray;
    public MonthEmployee employee;
    public NamedItem department;

    /** The employee a month belongs to. */
    public static class MonthEmployee {
        public String _id;
        public EmployeeName name;
        public String employeeBase64Image;
    }

    public MonthDetail() {
    }

    protected MonthDetail(Parcel in) {
        year = in.readInt();
        month = in.readInt();
        vacArray = in.createStringArrayList();
        // A flag of 1 means the employee's four strings follow. A 0 means nothing was written for
        // the employee, and it stays null.
        if (in.readInt() == 1) {
            employee = new MonthEmployee();
            employee._id = in.readString();
            // A name object is always created here. An employee whose name was null therefore
            // comes back with an EmployeeName whose two parts are null, and its getFullName gives
            // an empty string.
            employee.name = new EmployeeName();
            employee.name.first = in.readString();
            employee.name.last = in.readString();
            employee.employeeBase64Image = in.readString();
        }
        // The same flag scheme applies to the department: a 1 means id and name follow.
        if (in.readInt() == 1) {
            department = new NamedItem();
            department.id = in.readString();
            department.name = in.readString();
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(year);
        dest.writeInt(month);
        dest.writeStringList(vacArray);
        // The flag must be written before the fields so the reader knows whether to consume them;
        // leaving it out would misalign every later read.
        dest.writeInt(employee != null ? 1 : 0);
        if (employee != null) {
            dest.writeString(employee._id);
            // When the name is missing, two null strings are written, so an employee always takes
            // exactly four string slots.
            dest.writeString(employee.name != null ? employee.name.first : null);
            dest.writeString(employee.name != null ? employee.name.last : null);
            dest.writeString(employee.employeeBase64Image);
        }
        dest.writeInt(department != null ? 1 : 0);
        if (department != null) {
            dest.writeString(department.id);
            dest.writeString(department.name);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<MonthDetail> CREATOR = new Creator<MonthDetail>() {
        @Override
        public MonthDetail createFromParcel(Parcel in) {
            return new MonthDetail(in);
        }

        @Override
        public MonthDetail[] newArray(int size) {
            return new MonthDetail[size];
        }
    };
}
