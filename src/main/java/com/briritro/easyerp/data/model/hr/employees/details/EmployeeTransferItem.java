/*
 * One job history entry filled from JSON. salary is a whole number and date a raw string, and each
 * link is either an id-and-name pair or a manager.
 */
package com.briritro.easyerp.data.model.hr.employees.details;

import com.briritro.easyerp.data.model.hr.common.NamedItem;

/**
 * One entry of an employee's job history: hiring, transfer or salary change.
 */
public class EmployeeTransferItem {

    public String status;
    public String date;
    public String jobType;
    public int salary;
    public NamedItem jobPosition;
    public NamedItem department;
    public NamedItem weeklyScheduler;
    public NamedItem payrollStructureType;
    public NamedItem scheduledPay;
    public EmployeeManager manager;
}
