/*
 * Sets the contract between an applicant's detail screen, its presenter and the data source. The
 * presenter fetches details by application id through Repository.getEmployeeDetails, as an rx
 * Observable. It then pushes each value to View2 one field at a time. View2's refresh and
 * presenter wiring come from RefreshView and PresenterContract. In the other direction, the view
 * sends the notes-order toggle and attachment taps to Presenter.
 */
package com.briritro.easyerp.presentation.screens.employee.detail;

import com.briritro.easyerp.data.model.hr.employees.ResponseEmployeeDetails;
import com.briritro.easyerp.presentation.base.PresenterContract;
import com.briritro.easyerp.presentation.base.ui.refresh.RefreshPresenter;
import com.briritro.easyerp.presentation.base.ui.refresh.RefreshView;
import com.briritro.easyerp.presentation.holders.data.crm.AttachmentViewModel;
import com.briritro.easyerp.presentation.holders.data.hr.NoteModel;

import java.util.ArrayList;

import rx.Observable;

/**
 * An applicant's details: the view shows each field (null when missing), the presenter loads
 * them and answers the notes order and attachment taps, the repository fetches them.
 */
public interface EmployeeDetailContract {

    /**
     * BaseScreenFragment implements this: the plain show methods fill a field, and the ones named
     * after a link, email, phone or source also set tap actions.
     */
    interface View2 extends RefreshView, PresenterContract<Presenter> {

        void showAvatar(String value);

        void showFullName(String value);

        void showDepartment(String value);

        void showJobPosition(String value);

        /**
         * The header icon methods (LinkedIn, Facebook, Skype, personal email) show or hide an
         * icon; the matching "Field" methods fill the text field.
         */
        void showLinkedIn(String value);

        void showFacebook(String value);

        void showSkype(String value);

        void showPersonalEmail(String value);

        void showFirstName(String value);

        void showLastName(String value);

        void showExpectedSalary(String value);

        void showProposedSalary(String value);

        void showDateOfBirth(String value);

        void showNextActionDay(String value);

        void showWorkPhone(String value);

        void showPersonalEmailField(String value);

        void showSkypeField(String value);

        void showLinkedInField(String value);

        void showFacebookField(String value);

        void showJobPositionField(String value);

        void showDepartmentField(String value);

        void showManager(String value);

        void showJobType(String value);

        void showSource(String value);

        void showWorkEmail(String value);

        void showWorkPhoneField(String value);

        /**
         * The mobile numbers add actions to the mobile field: a tap dials the personal mobile, and
         * a long tap writes an SMS to the work mobile.
         */
        void showPersonalMobile(String value);

        void showWorkMobile(String value);

        void showPersonalEmailInput(String value);

        void showWorkEmailInput(String value);

        /**
         * Unlike showSource, which only fills the text, this makes the source open as a URL.
         */
        void showSourceInput(String value);

        void showWeeklySchedule(String value);

        void showContract(String value);

        void showScheduledPay(String value);

        void showStage(String value);

        void showGender(String value);

        void showEmploymentType(String value);

        void showMaritalStatus(String value);

        void showNationality(String value);

        void showIdentificationNumber(String value);

        void showPassportNumber(String value);

        void showBankAccountNumber(String value);

        void showOtherId(String value);

        void showStreet(String value);

        void showCity(String value);

        void showState(String value);

        void showZipcode(String value);

        void showCountry(String value);

        /**
         * Opens the given URL; the presenter calls it after openAttachment.
         */
        void showAttachmentUrl(String value);

        /**
         * Each visibility flag shows its section and hides the section's empty-state text, or the
         * other way round.
         */
        void showPersonalInfoVisible(boolean visible);

        void showAddressVisible(boolean visible);

        void showAttachmentsVisible(boolean visible);

        void showAttachments(ArrayList<AttachmentViewModel> attachments);

        /**
         * An empty list is shown as a single empty-notes row.
         */
        void showNotes(ArrayList<NoteModel> notes);

        /**
         * True reverses the history list and turns the order arrow.
         */
        void setNotesSorted(boolean sorted);
    }

    interface Presenter extends RefreshPresenter {

        /**
         * Called from the history button's tap; the presenter answers through setNotesSorted.
         */
        void toggleNotesOrder();

        /**
         * The position is the tapped attachment's index in the list last passed to
         * showAttachments.
         */
        void openAttachment(int position);
    }

    interface Repository {

        /**
         * Fetches one applicant's details by application id as an rx Observable.
         */
        Observable<ResponseEmployeeDetails> getEmployeeDetails(String applicationId);
    }
}
