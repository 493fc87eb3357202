/*
 * Contract of the employee details screen in three parts. Repository fetches the details for an id
 * as an rx Observable. Presenter, a RefreshPresenter, drives loading and user actions. View2 shows
 * the result field by field. View2 also extends PresenterContract, through which it receives its
 * Presenter. The view's calls take only strings, booleans and row models, never the
 * ResponseEmployeeDetails itself, and taps go back to the presenter as list positions.
 */
package com.briritro.easyerp.presentation.screens.employeedetails;

import com.briritro.easyerp.data.model.hr.employees.ResponseEmployeeDetails;
import com.briritro.easyerp.presentation.base.PresenterContract;
import com.briritro.easyerp.presentation.base.ui.refresh.RefreshPresenter;
import com.briritro.easyerp.presentation.base.ui.refresh.RefreshView;
import com.briritro.easyerp.presentation.holders.data.crm.AttachmentViewModel;
import com.briritro.easyerp.presentation.holders.data.hr.JobRowModel;
import com.briritro.easyerp.presentation.holders.data.hr.NoteModel;

import java.util.ArrayList;

import rx.Observable;

/**
 * Contract of the employee details screen: each display call takes the value to show, or null to
 * clear the field.
 */
public interface EmployeeDetailContract {

    /**
     * Besides the display calls, the set...Action calls bind taps to a value, the show... calls
     * show or hide whole sections, and startDownloading receives the URL of a chosen attachment.
     */
    interface View2 extends RefreshView, PresenterContract<Presenter> {
        void displayImage(String imageSrc);
        void displayFullName(String fullName);
        void displayHeaderDepartment(String department);
        void displayHeaderJobPosition(String jobPosition);
        void displayLinkedInLink(String link);
        void displayFacebookLink(String link);
        void displaySkypeLink(String skype);
        void displayEmailLink(String email);
        void displayFirstName(String firstName);
        void displayLastName(String lastName);
        void displayDateOfBirth(String date);
        void displayMobilePhone(String phone);
        void displayPersonalEmail(String email);
        void displaySkype(String skype);
        void displayLinkedIn(String linkedIn);
        void displayFacebook(String facebook);
        void displayJobPosition(String jobPosition);
        void displayDepartment(String department);
        void displayManager(String manager);
        void displayJobType(String jobType);
        void displaySource(String source);
        void displayWorkEmail(String email);
        void displayWorkPhone(String phone);
        /**
         * In EmployeeDetailsFragment a null value here removes the tap action rather than binding
         * one.
         */
        void setMobileCallAction(String phone);
        void setMobileMessageAction(String phone);
        void setPersonalEmailAction(String email);
        void setWorkEmailAction(String email);
        void setSourceAction(String source);
        void displayGender(String gender);
        void displayEmploymentType(String employmentType);
        void displayMaritalStatus(String maritalStatus);
        void displayNationality(String nationality);
        void displayIdentificationNumber(String number);
        void displayPassportNumber(String number);
        void displayBankAccount(String account);
        void displayOtherId(String otherId);
        void showEmploymentInfo(boolean visible);
        void displayStreet(String street);
        void displayCity(String city);
        void displayState(String state);
        void displayZip(String zip);
        void displayCountry(String country);
        void showAddress(boolean visible);
        void displayJobRows(ArrayList<JobRowModel> rows);
        void displaySalaryRows(ArrayList<JobRowModel> rows);
        void showJobSection(boolean visible);
        void showSalarySection(boolean visible);
        void displayAttachments(ArrayList<AttachmentViewModel> attachments);
        void showAttachments(boolean visible);
        void displayNotes(ArrayList<NoteModel> notes);
        void setEditMode(boolean editMode);
        void displayNotesEmpty(boolean empty);
        /**
         * EmployeeDetailsFragment hands the URL to IntentHelper.openUrl.
         */
        void startDownloading(String url);
    }

    interface Presenter extends RefreshPresenter {
        /**
         * position is the index in the list last passed to displayAttachments, as reported by the
         * attachments adapter.
         */
        void downloadAttachment(int position);
        void toggleEditMode();
    }

    interface Repository {
        /**
         * In EmployeeDetailsFragment the id comes from the fragment's arguments and is null when
         * none were set.
         */
        Observable<ResponseEmployeeDetails> getEmployeeDetails(String id);
    }
}
