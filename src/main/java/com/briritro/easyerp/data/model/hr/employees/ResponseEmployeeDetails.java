/*
 * Target of deserializing one employee or applicant record with Gson. It holds identity, links to
 * the organisation, contacts, salary figures, personal data, the home address, attachments, notes
 * and transfer history. Most links to other records are NamedItem id-and-name pairs, while manager
 * has its own type carrying both a name and a full name.
 */
package com.briritro.easyerp.data.model.hr.employees;

import com.briritro.easyerp.data.model.crm.leads.detail.AttachmentItem;
import com.briritro.easyerp.data.model.hr.common.Address;
import com.briritro.easyerp.data.model.hr.common.EmployeeName;
import com.briritro.easyerp.data.model.hr.common.NamedItem;
import com.briritro.easyerp.data.model.hr.common.WorkPhones;
import com.briritro.easyerp.data.model.hr.common.Workflow;
import com.briritro.easyerp.data.model.hr.employees.details.EmployeeManager;
import com.briritro.easyerp.data.model.hr.employees.details.EmployeeTransferItem;
import com.briritro.easyerp.data.model.hr.employees.details.SimpleNoteItem;
import com.briritro.easyerp.data.model.hr.employees.details.Social;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * The full record of an employee or an applicant.
 */
public class ResponseEmployeeDetails {

    /**
     * Mapped from the server's _id key.
     */
    @SerializedName("_id")
    public String id;
    public String imageSrc;
    /**
     * fullName arrives ready made, while name carries the separate parts that
     * EmployeeName.getFullName can join.
     */
    public String fullName;
    public EmployeeName name;
    public NamedItem department;
    public NamedItem jobPosition;
    public NamedItem weeklyScheduler;
    public NamedItem scheduledPay;
    public Workflow workflow;
    public EmployeeManager manager;
    /**
     * This is the Social type from the HR employees package, not the one from the leads package.
     */
    public Social social;
    public String skype;
    public String personalEmail;
    public String workEmail;
    public WorkPhones workPhones;
    /**
     * Whole numbers. As primitives they stay 0 when the JSON leaves them out.
     */
    public int expectedSalary;
    public int proposedSalary;
    public String dateBirth;
    public String nextAction;
    public String jobType;
    public String source;
    public String contract;
    public String gender;
    public String employmentType;
    public String marital;
    public String nationality;
    public String identNo;
    public String passportNo;
    public String bankAccountNo;
    public String otherId;
    public Address homeAddress;
    public ArrayList<AttachmentItem> attachments;
    public List<SimpleNoteItem> notes;
    public List<EmployeeTransferItem> transfer;
}
