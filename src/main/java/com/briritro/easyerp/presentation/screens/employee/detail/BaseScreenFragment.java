/*
 * Shows an applicant's details as read-only fields, header icons, attachments and a notes history.
 * A subclass binds the views and injects the helpers, then calls afterInject, initBaseViews and
 * initViews. initViews wires the lists and starts the load, and loadData builds an
 * EmployeePresenter that registers through setView. The presenter pushes each value through a show
 * method. The helpers text, visible and open set the text, hide empty sections and icons, and add
 * tap actions that open a URL, dial, start an SMS or send an email. Taps on attachments and on the
 * history button go back to the presenter.
 */
package com.briritro.easyerp.presentation.screens.employee.detail;

import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.briritro.easyerp.R;
import com.briritro.easyerp.domain.session.SessionManager;
import com.briritro.easyerp.presentation.adapters.crm.AttachmentItemAdapter;
import com.briritro.easyerp.presentation.adapters.hr.NoteListAdapter;
import com.briritro.easyerp.presentation.base.ui.refresh.RefreshFragment;
import com.briritro.easyerp.presentation.base.ui.refresh.RefreshPresenter;
import com.briritro.easyerp.presentation.custom.images.ImageOptions;
import com.briritro.easyerp.presentation.helpers.permissions.PermissionsHelper;
import com.briritro.easyerp.presentation.helpers.store.EmployeeStore;
import com.briritro.easyerp.presentation.holders.data.crm.AttachmentViewModel;
import com.briritro.easyerp.presentation.holders.data.hr.NoteModel;
import com.briritro.easyerp.presentation.utils.BitmapLoader;
import com.briritro.easyerp.presentation.utils.IntentHelper;
import com.briritro.easyerp.presentation.utils.ValueFormatter;

import java.util.ArrayList;

/**
 * An applicant's details: header, work and personal fields, address, attachments and the notes
 * history. EmployeeDetailFragment binds the views and injects the arguments and helpers.
 */
public class BaseScreenFragment extends RefreshFragment implements EmployeeDetailContract.View2 {

    /**
     * Passed to each new EmployeePresenter; it must be set before loadData runs.
     */
    protected String applicationId;
    protected int primaryColor, primaryColorDark;
    protected SessionManager sessionManager;
    protected PermissionsHelper permissionsHelper;
    protected EmployeeStore employeeStore;
    protected ValueFormatter formatter;

    protected View errorLayout;
    protected ImageView errorIcon;
    protected TextView errorMessage;
    protected Button tryButton;
    protected ProgressBar progressBar, bottomProgressBar;
    protected NestedScrollView contentScroll;
    protected ImageView avatarImage, facebookIcon, linkedInIcon, skypeIcon, emailIcon, arrowIcon;
    protected TextView applicationName, headerDepartment, headerJobPosition;
    protected EditText firstNameField, lastNameField, expectedSalaryField, proposedSalaryField, dateOfBirthField, personalMobileField, personalEmailField, skypeField, linkedInField, facebookField, workEmailField, workPhoneField, sourceField, nextActionDayField, jobPositionField, departmentField, managerField, jobTypeField, weeklyScheduleField, contractField, scheduledPayField, stageField, genderField, employmentTypeField, maritalStatusField, nationalityField, identificationNumberField, passportNumberField, bankAccountNumberField, otherIdField, streetField, cityField, stateField, zipcodeField, countryField;
    protected FrameLayout historyButton;
    protected RecyclerView attachmentsList, historyList;
    protected LinearLayout personalInfoContainer, addressContainer;
    protected TextView emptyPersonalInfoText, emptyAddressText, emptyAttachmentsText;

    private EmployeeDetailContract.Presenter presenter;
    /**
     * Each adapter is created once with the fragment and reused; each load replaces its items.
     */
    private final AttachmentItemAdapter attachments = new AttachmentItemAdapter();
    private final NoteListAdapter notes = new NoteListAdapter();

    public void initPresenter() {
        new EmployeePresenter(this, employeeStore, applicationId);
    }

    /**
     * The refresh colors are set before setupFragment runs.
     */
    protected void afterInject() {
        refreshColor1 = primaryColor;
        refreshColor2 = primaryColorDark;
        setupFragment();
    }

    /** The holder's views under the refresh base's names; then refresh is set up. */
    protected void initBaseViews() {
        errorView = errorLayout;
        errorImage = errorIcon;
        errorText = errorMessage;
        retryButton = tryButton;
        loadingProgress = progressBar;
        bottomProgress = bottomProgressBar;
        setupRefresh();
    }

    /** Lists and the history toggle; then the details load. */
    protected void initViews() {
        // The list's layout manager must be a LinearLayoutManager: setNotesSorted casts it to one.
        attachmentsList.setLayoutManager(new LinearLayoutManager(getActivity()));
        attachmentsList.setAdapter(attachments);
        attachments.a((v, position, item) -> presenter.openAttachment(position));
        historyList.setLayoutManager(new LinearLayoutManager(getActivity()));
        historyList.setAdapter(notes);
        // The presenter decides the new order and answers through setNotesSorted.
        historyButton.setOnClickListener(v -> presenter.toggleNotesOrder());
        // Needs setView to have run, because the presenter field is read here and in both click
        // listeners above.
        presenter.showProgress();
    }

    private static void text(TextView view, String value) {
        view.setText(value);
    }

    private static void visible(View view, boolean visible) {
        // GONE rather than INVISIBLE, so a hidden section takes no space.
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /** A tap on the view opens its value; none without one. */
    private static void open(View view, String value, View.OnClickListener listener) {
        // TextUtils.isEmpty covers both null and "", so either one removes any earlier listener.
        view.setOnClickListener(TextUtils.isEmpty(value) ? null : listener);
    }

    @Override
    protected int getContentLayout() {
        return R.layout.fragment_application_details;
    }

    @Override
    protected RefreshPresenter getPresenter() {
        return presenter;
    }

    @Override
    public void setView(EmployeeDetailContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void loadData() {
        // Each load builds a new presenter, which replaces the stored one through setView.
        initPresenter();
    }

    @Override
    public String getScreenName() {
        return "Application details screen";
    }

    @Override
    public void showAvatar(String imageSrc) {
        // The image loads asynchronously and is set only when a bitmap arrives; otherwise the
        // current avatar stays.
        BitmapLoader.loadBitmapUsing(imageSrc, new ImageOptions()).subscribe(bitmap -> {
            if (bitmap != null) avatarImage.setImageBitmap(bitmap);
        });
    }

    @Override public void showFirstName(String value) { text(firstNameField, value); }
    @Override public void showLastName(String value) { text(lastNameField, value); }
    @Override public void showExpectedSalary(String value) { text(expectedSalaryField, value); }
    @Override public void showProposedSalary(String value) { text(proposedSalaryField, value); }
    @Override public void showDateOfBirth(String value) { text(dateOfBirthField, value); }
    @Override public void showNextActionDay(String value) { text(nextActionDayField, value); }
    @Override public void showWorkPhone(String value) { text(personalMobileField, value); }
    @Override public void showPersonalEmailField(String value) { text(personalEmailField, value); }
    /**
     * The Skype name is opened as a "skype:" URI, for example "skype:jdoe".
     */
    @Override public void showSkypeField(String value) { text(skypeField, value); open(skypeField, value, v -> IntentHelper.openUrl(getActivity(), "skype:" + value)); }
    @Override public void showLinkedInField(String value) { text(linkedInField, value); open(linkedInField, value, v -> IntentHelper.openUrl(getActivity(), value)); }
    @Override public void showFacebookField(String value) { text(facebookField, value); open(facebookField, value, v -> IntentHelper.openUrl(getActivity(), value)); }
    @Override public void showJobPositionField(String value) { text(jobPositionField, value); }
    @Override public void showDepartmentField(String value) { text(departmentField, value); }
    @Override public void showManager(String value) { text(managerField, value); }
    @Override public void showJobType(String value) { text(jobTypeField, value); }
    @Override public void showSource(String value) { text(sourceField, value); }
    @Override public void showWorkEmail(String value) { text(workEmailField, value); }
    @Override public void showWorkPhoneField(String value) { text(workPhoneField, value); }
    @Override public void showWeeklySchedule(String value) { text(weeklyScheduleField, value); }
    @Override public void showContract(String value) { text(contractField, value); }
    @Override public void showScheduledPay(String value) { text(scheduledPayField, value); }
    @Override public void showStage(String value) { text(stageField, value); }
    @Override public void showGender(String value) { text(genderField, value); }
    @Override public void showEmploymentType(String value) { text(employmentTypeField, value); }
    @Override public void showMaritalStatus(String value) { text(maritalStatusField, value); }
    @Override public void showNationality(String value) { text(nationalityField, value); }
    @Override public void showIdentificationNumber(String value) { text(identificationNumberField, value); }
    @Override public void showPassportNumber(String value) { text(passportNumberField, value); }
    @Override public void showBankAccountNumber(String value) { text(bankAccountNumberField, value); }
    @Override public void showOtherId(String value) { text(otherIdField, value); }
    @Override public void showStreet(String value) { text(streetField, value); }
    @Override public void showCity(String value) { text(cityField, value); }
    @Override public void showState(String value) { text(stateField, value); }
    @Override public void showZipcode(String value) { text(zipcodeField, value); }
    @Override public void showCountry(String value) { text(countryField, value); }
    @Override public void showFullName(String value) { text(applicationName, value); }
    @Override public void showDepartment(String value) { text(headerDepartment, value); }
    @Override public void showJobPosition(String value) { text(headerJobPosition, value); }

    /**
     * The icon is shown for any non-null link, but a tap action is added only for a non-empty one,
     * so "" shows an icon that does nothing on tap.
     */
    @Override public void showLinkedIn(String link) { visible(linkedInIcon, link != null); open(linkedInIcon, link, v -> IntentHelper.openUrl(getActivity(), link)); }
    @Override public void showFacebook(String link) { visible(facebookIcon, link != null); open(facebookIcon, link, v -> IntentHelper.openUrl(getActivity(), link)); }
    @Override public void showSkype(String skype) { visible(skypeIcon, !TextUtils.isEmpty(skype)); open(skypeIcon, skype, v -> IntentHelper.openUrl(getActivity(), "skype:" + skype)); }
    @Override public void showPersonalEmail(String email) { visible(emailIcon, !TextUtils.isEmpty(email)); open(emailIcon, email, v -> IntentHelper.sendEmail(getActivity(), email, null)); }

    @Override
    public void showPersonalMobile(String phone) {
        // A null phone removes the tap action, while an empty string still gets a dial action.
        personalMobileField.setOnClickListener(phone == null ? null : v -> IntentHelper.dial(getActivity(), phone));
    }

    @Override
    public void showWorkMobile(String phone) {
        // A long tap on the mobile writes a message to it.
        personalMobileField.setOnLongClickListener(phone == null ? null : v -> {
            IntentHelper.openUrl(getActivity(), "sms:" + phone);
            // Returning true consumes the long tap, so the field's regular tap does not also run.
            return true;
        });
    }

    @Override
    public void showPersonalEmailInput(String email) {
        personalEmailField.setOnClickListener(email == null ? null : v -> IntentHelper.sendEmail(getActivity(), email, null));
    }

    @Override
    public void showWorkEmailInput(String email) {
        workEmailField.setOnClickListener(email == null ? null : v -> IntentHelper.sendEmail(getActivity(), email, null));
    }

    @Override
    public void showSourceInput(String source) {
        // The source is opened as a URL only when it is non-empty.
        open(sourceField, source, v -> IntentHelper.openUrl(getActivity(), source));
    }

    @Override
    public void showPersonalInfoVisible(boolean shown) {
        // The section and its empty-state text are always opposites: one shows and the other is
        // gone.
        visible(personalInfoContainer, shown);
        visible(emptyPersonalInfoText, !shown);
    }

    @Override
    public void showAddressVisible(boolean shown) {
        visible(addressContainer, shown);
        visible(emptyAddressText, !shown);
    }

    @Override
    public void showAttachmentsVisible(boolean shown) {
        visible(attachmentsList, shown);
        visible(emptyAttachmentsText, !shown);
    }

    @Override
    public void showAttachments(ArrayList<AttachmentViewModel> items) {
        attachments.a(items);
    }

    @Override
    public void showNotes(ArrayList<NoteModel> items) {
        // No notes give NoteListAdapter's empty-notes row.
        if (items.isEmpty()) {
            // This changes the caller's list: the null is added to the list passed in, not to a
            // copy.
            items.add(null);
        }
        notes.a(items);
    }

    /** Sorted shows the notes the other way round, the arrow turned. */
    @Override
    public void setNotesSorted(boolean sorted) {
        ((LinearLayoutManager) historyList.getLayoutManager()).setReverseLayout(sorted);
        // Rotated 180 degrees when sorted, and back to 0 otherwise.
        arrowIcon.setRotation(sorted ? 180 : 0);
    }

    @Override
    public void showAttachmentUrl(String url) {
        // The presenter chooses the URL after openAttachment; this only opens it.
        IntentHelper.openUrl(getActivity(), url);
    }
}
