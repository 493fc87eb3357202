/*
 * Three lists filled from the JSON keys weekly, nextweek and monthly, each holding
 * EmployeeWithBirthday entries.
 */
package com.briritro.easyerp.data.model.hr.birthdays;

import java.util.ArrayList;

/**
 * Employees whose birthday falls this week, next week and later this month, each in date order.
 */
public class BirthdaysResponse {

    public ArrayList<EmployeeWithBirthday> weekly;
    public ArrayList<EmployeeWithBirthday> nextweek;
    public ArrayList<EmployeeWithBirthday> monthly;
}
