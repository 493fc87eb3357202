/*
 * Loads one employee's details from a repository and pushes every part of them to a View2 screen,
 * section by section. The constructor registers this presenter with the view. reload subscribes to
 * getEmployeeDetails for the stored employeeId. On success onDetailsLoaded caches the response in
 * employeeDetails, clears the loading state and runs showDetails, and failures go to the inherited
 * handleError. loadData redraws the cached response without a request, and hasData reports whether
 * one is cached. downloadAttachment also reads from that cache, and the editMode flag set by
 * toggleEditMode is pushed to the view again whenever the notes are bound.
 */
package com.briritro.easyerp.presentation.screens.employeedetails;

import android.text.TextUtils;

import com.briritro.easyerp.data.model.crm.leads.detail.AttachmentItem;
import com.briritro.easyerp.data.model.hr.employees.ResponseEmployeeDetails;
import com.briritro.easyerp.data.model.hr.employees.details.EmployeeTransferItem;
import com.briritro.easyerp.presentation.base.ui.refresh.BaseRefreshPresenter;
import com.briritro.easyerp.presentation.base.ui.refresh.RefreshView;
import com.briritro.easyerp.presentation.holders.data.crm.AttachmentViewModel;
import com.briritro.easyerp.presentation.holders.data.hr.JobRowModel;
import com.briritro.easyerp.presentation.holders.data.hr.NoteModel;
import com.briritro.easyerp.presentation.utils.DateFormatter;
import com.briritro.easyerp.presentation.utils.ErrorStates;

import java.util.ArrayList;
import java.util.Collections;

public class EmployeeDetailsPresenter extends BaseRefreshPresenter implements EmployeeDetailContract.Presenter {

    /**
     * The screen that receives every display, show and action call; the same object is returned as
     * the RefreshView for the base presenter.
     */
    private EmployeeDetailContract.View2                view;
    private EmployeeDetailContract.Repository           dataSource;

    private String                                      employeeId;
    /**
     * The last successful response, or null until the first load. hasData, loadData and
     * downloadAttachment all read it, and nothing in this class sets it back to null.
     */
    private ResponseEmployeeDetails                  employeeDetails;

    /**
     * Starts false and is not reset by a reload, because bindNotes pushes the current value again
     * each time.
     */
    private boolean                                     editMode;

    public EmployeeDetailsPresenter(EmployeeDetailContract.View2 view,
                                    EmployeeDetailContract.Repository dataSource,
                                    String employeeId) {
        this.view = view;
        this.dataSource = dataSource;
        this.employeeId = employeeId;
        // The view receives this presenter while it is still being constructed, before any request
        // is made.
        view.setView(this);
    }

    @Override
    protected RefreshView getView() {
        return view;
    }

    @Override
    protected boolean hasData() {
        // Becomes true after the first successful load and stays true across later reloads,
        // including failed ones.
        return employeeDetails != null;
    }

    @Override
    protected void loadData() {
        // Rebinds the cached response without a request, so it depends on hasData being true
        // first.
        showDetails(employeeDetails);
    }

    @Override
    public void downloadAttachment(int position) {
        // Builds the server address setting, "download/" and the attachment's shortPath into one path.
        // Details must already be loaded, and position must be a valid index into attachments.
        String path = String.format("%sdownload/%s", com.briritro.easyerp.data.api.Rest.getInstance().getBaseUrl(), employeeDetails.attachments.get(position).shortPath);
        view.startDownloading(path);
    }


    @Override
    public void reload() {
        // The subscription is kept in the inherited subscriptions collection. Results go to
        // onDetailsLoaded and errors to showError.
        subscriptions.add(dataSource.getEmployeeDetails(employeeId).subscribe(this::onDetailsLoaded, this::showError));
    }

    /**
     * The response is cached before binding, so downloadAttachment and loadData see the new data.
     * The loading state is cleared before any field is bound.
     */
    final void onDetailsLoaded(ResponseEmployeeDetails details) {
        employeeDetails = details;
        view.setLoadingState(ErrorStates.LoadState.NONE);

        showDetails(employeeDetails);

    }

    /**
     * Most binders send null for an absent text field, so a reload overwrites values left from an
     * earlier response. The image, the job and salary rows and the attachment list are not cleared
     * this way; for the rows and attachments, only their sections are hidden.
     */
    private void showDetails(ResponseEmployeeDetails details) {
        bindBasicInfo(details);
        bindPersonalInfo(details);

        bindEmploymentInfo(details);
        bindAddress(details);

        bindTransfers(details);

        bindAttachments(details);

        bindNotes(details);
    }

    private void showError(Throwable t) {
        handleError(t);
    }

    private void bindBasicInfo(ResponseEmployeeDetails details) {
        // The image is only set when imageSrc is non-empty, so an earlier image stays in place
        // when a later response has none.
        if (!TextUtils.isEmpty(details.imageSrc)) {
            view.displayImage(details.imageSrc);
        }
        view.displayFullName(details.fullName);

        // Department, job position and both social links follow one rule: a missing parent object
        // or an empty name both become null for the view.
        if (details.department != null && !TextUtils.isEmpty(details.department.name)) {
            view.displayHeaderDepartment(details.department.name);
        } else {
            view.displayHeaderDepartment(null);
        }

        if (details.jobPosition != null && !TextUtils.isEmpty(details.jobPosition.name)) {
            view.displayHeaderJobPosition(details.jobPosition.name);
        } else {
            view.displayHeaderJobPosition(null);
        }

        if (details.social != null && !TextUtils.isEmpty(details.social.linkedIn)) {
            view.displayLinkedInLink(details.social.linkedIn);
        } else {
            view.displayLinkedInLink(null);
        }

        if (details.social != null && !TextUtils.isEmpty(details.social.facebook)) {
            view.displayFacebookLink(details.social.facebook);
        } else {
            view.displayFacebookLink(null);
        }

        // Skype and personal email are passed through here without an emptiness check, unlike
        // displaySkype and displayPersonalEmail below, so an empty string reaches these link
        // setters unchanged.
        view.displaySkypeLink(details.skype);
        view.displayEmailLink(details.personalEmail);
    }

    private void bindPersonalInfo(ResponseEmployeeDetails details) {

        // Each conditional turns a missing object or an empty string into null, so the view only
        // has to test for null.
        view.displayFirstName(details.name != null && !TextUtils.isEmpty(details.name.first) ? details.name.first : null);
        view.displayLastName(details.name != null && !TextUtils.isEmpty(details.name.last) ? details.name.last : null);

        if (!TextUtils.isEmpty(details.dateBirth)) {
            // Only non-empty dates are formatted, as a two-digit day, short month name, a comma
            // and a four-digit year.
            view.displayDateOfBirth(DateFormatter.of(details.dateBirth).withPattern("dd MMM, yyyy").toString());
        } else {
            view.displayDateOfBirth(null);
        }

        // The mobile number is read from workPhones, the same source as the work phone.
        view.displayMobilePhone((details.workPhones != null && !TextUtils.isEmpty(details.workPhones.mobile)) ? details.workPhones.mobile : null);


        view.displayPersonalEmail(!TextUtils.isEmpty(details.personalEmail) ? details.personalEmail : null);
        view.displaySkype(!TextUtils.isEmpty(details.skype) ? details.skype : null);

        view.displayLinkedIn((details.social != null && !TextUtils.isEmpty(details.social.linkedIn)) ? details.social.linkedIn : null);
        view.displayFacebook((details.social != null && !TextUtils.isEmpty(details.social.facebook)) ? details.social.facebook : null);
        view.displayJobPosition((details.jobPosition != null && !TextUtils.isEmpty(details.jobPosition.name)) ? details.jobPosition.name : null);

        view.displayDepartment((details.department != null && !TextUtils.isEmpty(details.department.name)) ? details.department.name : null);


        view.displayManager((details.manager != null && !TextUtils.isEmpty(details.manager.fullName)) ? details.manager.fullName : null);
        view.displayJobType(!TextUtils.isEmpty(details.jobType) ? details.jobType : null);
        view.displaySource(!TextUtils.isEmpty(details.source) ? details.source : null);


        view.displayWorkEmail(!TextUtils.isEmpty(details.workEmail) ? details.workEmail : null);
        view.displayWorkPhone((details.workPhones != null && !TextUtils.isEmpty(details.workPhones.phone)) ? details.workPhones.phone : null);


        // The same mobile number feeds both the call action and the message action, and both get
        // null when there is none.
        if (details.workPhones != null && !TextUtils.isEmpty(details.workPhones.mobile)) {
            view.setMobileCallAction(details.workPhones.mobile);
        } else {
            view.setMobileCallAction(null);
        }

        if (details.workPhones != null && !TextUtils.isEmpty(details.workPhones.mobile)) {
            view.setMobileMessageAction(details.workPhones.mobile);
        } else {
            view.setMobileMessageAction(null);
        }

        // Personal email, work email and source each drive an action with the same
        // non-empty-or-null rule as their display fields.
        if (!TextUtils.isEmpty(details.personalEmail)) {
            view.setPersonalEmailAction(details.personalEmail);
        } else {
            view.setPersonalEmailAction(null);
        }

        if (!TextUtils.isEmpty(details.workEmail)) {
            view.setWorkEmailAction(details.workEmail);
        } else {
            view.setWorkEmailAction(null);
        }

        if (!TextUtils.isEmpty(details.source)) {
            view.setSourceAction(details.source);
        } else {
            view.setSourceAction(null);
        }
    }

    private void bindEmploymentInfo(ResponseEmployeeDetails details) {
        // Set to true by any one non-empty field below. For example, a response with only gender
        // set still shows the section, while one with all eight fields empty hides it.
        boolean informationFilled = false;

        if (!TextUtils.isEmpty(details.gender)) {
            view.displayGender(details.gender);
            informationFilled = true;
        } else {
            view.displayGender(null);
        }

        if (!TextUtils.isEmpty(details.employmentType)) {
            view.displayEmploymentType(details.employmentType);
            informationFilled = true;
        } else {
            view.displayEmploymentType(null);
        }

        if (!TextUtils.isEmpty(details.marital)) {
            view.displayMaritalStatus(details.marital);
            informationFilled = true;
        } else {
            view.displayMaritalStatus(null);
        }

        if (!TextUtils.isEmpty(details.nationality)) {
            view.displayNationality(details.nationality);
            informationFilled = true;
        } else {
            view.displayNationality(null);
        }

        if (!TextUtils.isEmpty(details.identNo)) {
            view.displayIdentificationNumber(details.identNo);
            informationFilled = true;
        } else {
            view.displayIdentificationNumber(null);
        }

        if (!TextUtils.isEmpty(details.passportNo)) {
            view.displayPassportNumber(details.passportNo);
            informationFilled = true;
        } else {
            view.displayPassportNumber(null);
        }

        if (!TextUtils.isEmpty(details.bankAccountNo)) {
            view.displayBankAccount(details.bankAccountNo);
            informationFilled = true;
        } else {
            view.displayBankAccount(null);
        }

        if (!TextUtils.isEmpty(details.otherId)) {
            view.displayOtherId(details.otherId);
            informationFilled = true;
        } else {
            view.displayOtherId(null);
        }

        view.showEmploymentInfo(informationFilled);
    }

    private void bindAddress(ResponseEmployeeDetails details) {
        boolean addressFilled = false;
        // A null homeAddress clears all five fields and leaves addressFilled false, so the section
        // is hidden.
        if (details.homeAddress != null) {
            if (!TextUtils.isEmpty(details.homeAddress.street)) {
                view.displayStreet(details.homeAddress.street);
                addressFilled = true;
            } else {
                view.displayStreet(null);
            }

            if (!TextUtils.isEmpty(details.homeAddress.city)) {
                view.displayCity(details.homeAddress.city);
                addressFilled = true;
            } else {
                view.displayCity(null);
            }

            if (!TextUtils.isEmpty(details.homeAddress.state)) {
                view.displayState(details.homeAddress.state);
                addressFilled = true;
            } else {
                view.displayState(null);
            }

            if (!TextUtils.isEmpty(details.homeAddress.zip)) {
                view.displayZip(details.homeAddress.zip);
                addressFilled = true;
            } else {
                view.displayZip(null);
            }

            if (!TextUtils.isEmpty(details.homeAddress.country)) {
                view.displayCountry(details.homeAddress.country);
                addressFilled = true;
            } else {
                view.displayCountry(null);
            }
        } else {
            view.displayStreet(null);
            view.displayCity(null);
            view.displayState(null);
            view.displayZip(null);
            view.displayCountry(null);
        }

        view.showAddress(addressFilled);
    }

    private void bindTransfers(ResponseEmployeeDetails details) {
        // Each transfer becomes one JobRowModel, and the same list feeds both the job rows and the
        // salary rows. A null or empty list hides both sections without replacing the rows already
        // shown.
        if (details.transfer != null && !details.transfer.isEmpty()) {
            ArrayList<JobRowModel> transferModels = new ArrayList<>();
            for (EmployeeTransferItem transferItem : details.transfer) {
                transferModels.add(new JobRowModel(transferItem));
            }

            view.displayJobRows(transferModels);
            view.displaySalaryRows(transferModels);
            view.showJobSection(true);
            view.showSalarySection(true);
        } else {
            view.showJobSection(false);
            view.showSalarySection(false);
        }
    }

    private void bindAttachments(ResponseEmployeeDetails details) {
        // Stays false for a null or empty list, which hides the section but does not send an empty
        // list to the view.
        boolean attachmentsFilled = false;

        if (details.attachments != null && !details.attachments.isEmpty()) {
            ArrayList<AttachmentViewModel> attachmentModels = new ArrayList<>();
            for (AttachmentItem attachmentItem : details.attachments) {
                attachmentModels.add(new AttachmentViewModel(attachmentItem));
            }
            view.displayAttachments(attachmentModels);
            attachmentsFilled = true;
        }

        view.showAttachments(attachmentsFilled);
    }

    private void bindNotes(ResponseEmployeeDetails details) {
        // Reverses details.notes in place for display, then restores it, so the cached
        // employeeDetails keeps its original order afterwards.
        Collections.reverse(details.notes);
        view.displayNotes(NoteModel.from(details.notes));
        Collections.reverse(details.notes);
        // Sent after the notes are displayed, so the current edit state applies again after each
        // reload.
        view.setEditMode(editMode);
        // Emptiness is checked after the order is restored; reversing does not change the size.
        view.displayNotesEmpty(details.notes.isEmpty());
    }

    @Override
    public void toggleEditMode() {
        // Flips the flag and applies it right away, with no request or rebind.
        editMode = !editMode;
        view.setEditMode(editMode);
    }
}
