/*
 * Loads one employee's details through the repository and pushes each part of the response into
 * the view. reload subscribes with DetailsLoadAction and DetailsErrorAction, which call back into
 * onDetailsLoaded and showError. A successful response is stored and its notes are reversed, then
 * showDetails sends main, work, personal, address, attachment and note data to the view in that
 * order. Empty strings are mostly turned into null before they reach the view, and the personal
 * info, address and attachment sections are hidden when they have nothing to show. The stored
 * response also backs hasData, loadData and openAttachment, while notesSorted keeps the chosen
 * notes order across loads.
 */
package com.briritro.easyerp.presentation.screens.employee.detail;

import android.text.TextUtils;

import com.briritro.easyerp.data.model.crm.leads.detail.AttachmentItem;
import com.briritro.easyerp.data.model.hr.employees.ResponseEmployeeDetails;
import com.briritro.easyerp.presentation.base.ui.refresh.BaseRefreshPresenter;
import com.briritro.easyerp.presentation.base.ui.refresh.RefreshView;
import com.briritro.easyerp.presentation.utils.ErrorStates;
import com.briritro.easyerp.presentation.holders.data.crm.AttachmentViewModel;
import com.briritro.easyerp.presentation.holders.data.hr.NoteModel;
import com.briritro.easyerp.presentation.utils.DateFormatter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Locale;

/**
 * Loads an employee's details and passes them to the view.
 */

public class EmployeePresenter extends BaseRefreshPresenter implements EmployeeDetailContract.Presenter {
    
    private EmployeeDetailContract.View2 view;
    private EmployeeDetailContract.Repository repository;
    private String employeeId;
    /**
     * Null until the first successful load; hasData, loadData and openAttachment read it, and a
     * failed reload leaves the previous response in place.
     */
    private ResponseEmployeeDetails employeeDetails;
    /**
     * Starts false and no load resets it, so a chosen order survives reloads and is reapplied each
     * time notes are shown.
     */
    private boolean notesSorted;
    
    /**
     * Hands itself to the view through setPresenter, so the view must be able to accept it when
     * the presenter is built.
     */
    public EmployeePresenter(final EmployeeDetailContract.View2 view, final EmployeeDetailContract.Repository repository, final String employeeId) {
        this.view = view;
        this.repository = repository;
        this.employeeId = employeeId;
        view.setPresenter(this);
    }

    /**
     * Sections are sent in a fixed order, and each helper reads only the response it is given, so
     * stored data can be rendered again without a new request.
     */
    private void showDetails(final ResponseEmployeeDetails employeeDetails) {
        showMainInfo(employeeDetails);
        showWorkInfo(employeeDetails);
        showPersonalInfo(employeeDetails);
        showAddress(employeeDetails);
        showAttachments(employeeDetails);
        showNotes(employeeDetails);
    }

    /**
     * The avatar is updated only for a non-empty source; otherwise no call is made and the view
     * keeps whatever it showed before. Department, job position and social links fall back to null
     * when their object is missing or the name is empty.
     */
    private void showMainInfo(final ResponseEmployeeDetails details) {
        if (!TextUtils.isEmpty(details.imageSrc)){
            view.showAvatar(details.imageSrc);
        }
        view.showFullName(details.fullName);
        if (details.department != null && !TextUtils.isEmpty(details.department.name)){
            view.showDepartment(details.department.name);
        } else {
            view.showDepartment(null);
        }
        if (details.jobPosition != null && !TextUtils.isEmpty(details.jobPosition.name)){
            view.showJobPosition(details.jobPosition.name);
        } else {
            view.showJobPosition(null);
        }
        if (details.social != null && !TextUtils.isEmpty(details.social.linkedIn)){
            view.showLinkedIn(details.social.linkedIn);
        } else {
            // The cast types the null as a String for this call.
            view.showLinkedIn((String)null);
        }
        if (details.social != null && !TextUtils.isEmpty(details.social.facebook)){
            view.showFacebook(details.social.facebook);
        } else {
            view.showFacebook((String)null);
        }
        // Skype and personal email go through unchanged, so an empty string reaches the view here,
        // unlike the field versions set in showWorkInfo.
        view.showSkype(details.skype);
        view.showPersonalEmail(details.personalEmail);
    }

    /**
     * Package-private entry used by DetailsErrorAction; it leaves the stored response untouched,
     * so hasData stays true after an earlier success.
     */
    void showError(Throwable throwable) {
        handleError(throwable);
    }

    private void showWorkInfo(final ResponseEmployeeDetails details) {
        view.showFirstName(details.name != null && !TextUtils.isEmpty(details.name.first) ? details.name.first : null);
        view.showLastName(details.name != null && !TextUtils.isEmpty(details.name.last) ? details.name.last : null);
        // Locale.US fixes the digits whatever the device locale is; a salary of 5000 becomes "$
        // 5000".
        view.showExpectedSalary(String.format(Locale.US, "$ %d", details.expectedSalary));
        view.showProposedSalary(String.format(Locale.US, "$ %d", details.proposedSalary));
        // Dates are formatted only when present; an empty or null string clears the field instead
        // of being parsed.
        if (!TextUtils.isEmpty(details.dateBirth)) {
            view.showDateOfBirth(DateFormatter.of(details.dateBirth).withPattern("dd MMM, yyyy").toString());
        } else {
            view.showDateOfBirth(null);
        }
        if (!TextUtils.isEmpty(details.nextAction)) {
            view.showNextActionDay(DateFormatter.of(details.nextAction).withPattern("dd MMM, yyyy").toString());
        } else {
            view.showNextActionDay(null);
        }
        view.showWorkPhone(details.workPhones != null && !TextUtils.isEmpty(details.workPhones.mobile) ? details.workPhones.mobile : null);
        view.showPersonalEmailField(!TextUtils.isEmpty(details.personalEmail) ? details.personalEmail : null);
        view.showSkypeField(!TextUtils.isEmpty(details.skype) ? details.skype : null);
        view.showLinkedInField(details.social != null && !TextUtils.isEmpty(details.social.linkedIn) ? details.social.linkedIn : null);
        view.showFacebookField(details.social != null && !TextUtils.isEmpty(details.social.facebook) ? details.social.facebook : null);
        view.showJobPositionField(details.jobPosition != null && !TextUtils.isEmpty(details.jobPosition.name) ? details.jobPosition.name : null);
        view.showDepartmentField(details.department != null && !TextUtils.isEmpty(details.department.name) ? details.department.name : null);
        view.showManager(details.manager != null && !TextUtils.isEmpty(details.manager.fullName) ? details.manager.fullName : null);
        view.showJobType(!TextUtils.isEmpty(details.jobType) ? details.jobType : null);
        view.showSource(!TextUtils.isEmpty(details.source) ? details.source : null);
        view.showWorkEmail(!TextUtils.isEmpty(details.workEmail) ? details.workEmail : null);
        view.showWorkPhoneField(details.workPhones != null && !TextUtils.isEmpty(details.workPhones.phone) ? details.workPhones.phone : null);
        if (details.workPhones != null && !TextUtils.isEmpty(details.workPhones.mobile)) {
            view.showPersonalMobile(details.workPhones.mobile);
        } else {
            view.showPersonalMobile(null);
        }
        if (details.workPhones != null && !TextUtils.isEmpty(details.workPhones.mobile)) {
            view.showWorkMobile(details.workPhones.mobile);
        } else {
            view.showWorkMobile(null);
        }
        if (!TextUtils.isEmpty(details.personalEmail)) {
            view.showPersonalEmailInput(details.personalEmail);
        } else {
            view.showPersonalEmailInput(null);
        }
        if (!TextUtils.isEmpty(details.workEmail)) {
            view.showWorkEmailInput(details.workEmail);
        } else {
            view.showWorkEmailInput(null);
        }
        if (!TextUtils.isEmpty(details.source)) {
            view.showSourceInput(details.source);
        } else {
            view.showSourceInput(null);
        }
        view.showWeeklySchedule(details.weeklyScheduler != null && !TextUtils.isEmpty(details.weeklyScheduler.name) ? details.weeklyScheduler.name : null);
        view.showContract(!TextUtils.isEmpty(details.contract) ? details.contract : null);
        view.showScheduledPay(details.scheduledPay != null && !TextUtils.isEmpty(details.scheduledPay.name)  ? details.scheduledPay.name : null);
        view.showStage(details.workflow != null && !TextUtils.isEmpty(details.workflow.name)  ? details.workflow.name : null);

    }

    /**
     * Each of the eight fields is either set or cleared, and shouldShow turns true as soon as one
     * has text. With only gender set to "male", gender is shown, the other seven are cleared and
     * the section is visible.
     */
    private void showPersonalInfo(final ResponseEmployeeDetails details) {
        boolean shouldShow = false;
        if (!TextUtils.isEmpty(details.gender)) {
            view.showGender(details.gender);
            shouldShow = true;
        } else {
            view.showGender(null);
        }
        if (!TextUtils.isEmpty(details.employmentType)) {
            view.showEmploymentType(details.employmentType);
            shouldShow = true;
        } else {
            view.showEmploymentType(null);
        }
        if (!TextUtils.isEmpty(details.marital)) {
            view.showMaritalStatus(details.marital);
            shouldShow = true;
        } else {
            view.showMaritalStatus(null);
        }
        if (!TextUtils.isEmpty(details.nationality)) {
            view.showNationality(details.nationality);
            shouldShow = true;
        } else {
            view.showNationality(null);
        }
        if (!TextUtils.isEmpty(details.identNo)) {
            view.showIdentificationNumber(details.identNo);
            shouldShow = true;
        } else {
            view.showIdentificationNumber(null);
        }
        if (!TextUtils.isEmpty(details.passportNo)) {
            view.showPassportNumber(details.passportNo);
            shouldShow = true;
        } else {
            view.showPassportNumber(null);
        }
        if (!TextUtils.isEmpty(details.bankAccountNo)) {
            view.showBankAccountNumber(details.bankAccountNo);
            shouldShow = true;
        } else {
            view.showBankAccountNumber(null);
        }
        if (!TextUtils.isEmpty(details.otherId)) {
            view.showOtherId(details.otherId);
            shouldShow = true;
        } else {
            view.showOtherId(null);
        }
        view.showPersonalInfoVisible(shouldShow);
    }

    /**
     * A missing homeAddress clears all five fields and hides the section; otherwise the section
     * shows if at least one of street, city, state, zip or country has text.
     */
    private void showAddress(final ResponseEmployeeDetails details) {
        boolean shouldShow = false;
        if (details.homeAddress != null){
            if (!TextUtils.isEmpty(details.homeAddress.street)) {
                view.showStreet(details.homeAddress.street);
                shouldShow = true;
            } else {
                view.showStreet(null);
            }
            if (!TextUtils.isEmpty(details.homeAddress.city)) {
                view.showCity(details.homeAddress.city);
                shouldShow = true;
            } else {
                view.showCity(null);
            }
            if (!TextUtils.isEmpty(details.homeAddress.state)) {
                view.showState(details.homeAddress.state);
                shouldShow = true;
            } else {
                view.showState(null);
            }
            if (!TextUtils.isEmpty(details.homeAddress.zip)) {
                view.showZipcode(details.homeAddress.zip);
                shouldShow = true;
            } else {
                view.showZipcode(null);
            }
            if (!TextUtils.isEmpty(details.homeAddress.country)) {
                view.showCountry(details.homeAddress.country);
                shouldShow = true;
            } else {
                view.showCountry(null);
            }
        } else {
            view.showStreet(null);
            view.showCity(null);
            view.showState(null);
            view.showZipcode(null);
            view.showCountry(null);
        }
        view.showAddressVisible(shouldShow);
    }

    /**
     * Wraps attachments one to one and in order, so a list position matches the index that
     * openAttachment uses. With null or empty attachments showAttachments is not called, so only
     * the section's visibility changes.
     */
    private void showAttachments(final ResponseEmployeeDetails details) {
        boolean shouldShow = false;
        if (details.attachments != null && !details.attachments.isEmpty()) {
            final ArrayList<AttachmentViewModel> attachments = new ArrayList<>();
            for (final AttachmentItem item : details.attachments) {
                attachments.add(new AttachmentViewModel(item));
            }
            view.showAttachments(attachments);
            shouldShow = true;
        }
        view.showAttachmentsVisible(shouldShow);
    }

    private void showNotes(final ResponseEmployeeDetails details) {
        // details.notes was reversed once in place when the response was loaded.
        view.showNotes(NoteModel.from(details.notes));
        // Applied after the new list is set, so the current order choice takes effect on it.
        view.setNotesSorted(notesSorted);
    }

    /**
     * The response is stored before rendering, so hasData turns true, and the loading state is
     * cleared first. loadData later renders the stored list without reversing it again, since
     * reversal happens only here.
     */
    final void onDetailsLoaded(final ResponseEmployeeDetails response) {
        employeeDetails = response;
        view.setLoadingState(ErrorStates.LoadState.NONE);
        // Reverses the stored notes once, and throws if notes is null.
        Collections.reverse(employeeDetails.notes);
        showDetails(employeeDetails);
    }

    /**
     * Flips the flag and tells the view; the note list itself is not rebuilt or reordered here.
     */
    @Override
    public void toggleNotesOrder() {
        notesSorted = !notesSorted;
        view.setNotesSorted(notesSorted);
    }

    /**
     * position indexes the stored attachments, so details must be loaded and position must be in
     * range. For a shortPath of "x.pdf", the URL is the server address setting followed by
     * "download/x.pdf".
     */
    @Override
    public void openAttachment(int position) {
        final String baseUrl = com.briritro.easyerp.data.api.Rest.getInstance().getBaseUrl();
        final String relativeUrl = String.format("%sdownload/%s", baseUrl, employeeDetails.attachments.get(position).shortPath);
        view.showAttachmentUrl(relativeUrl);
    }

    /**
     * Starts a new request on each call and adds it to the inherited subscriptions; success goes
     * to onDetailsLoaded and failure to showError. Threading comes from the observable that the
     * repository returns.
     */
    @Override
    public void reload() {
        subscriptions.add(repository.getEmployeeDetails(employeeId)
                .subscribe(DetailsLoadAction.create(this), DetailsErrorAction.create(this)));
    }

    /**
     * Exposes the same View2 instance to the refresh base class.
     */
    @Override
    protected RefreshView getView() {
        return view;
    }

    /**
     * True once any response has loaded.
     */
    @Override
    protected boolean hasData() {
        return employeeDetails != null;
    }

    /**
     * Renders the stored response again without a request; it dereferences employeeDetails, so it
     * needs a prior successful load.
     */
    @Override
    protected void loadData() {
        showDetails(employeeDetails);
    }
}
