/*
 * onCreate builds the list adapters, reads the employee id and creates EmployeeDetailsPresenter
 * with the employee repository; the presenter field is set only through setView. onViewCreated
 * binds RefreshFragment's refresh and error views, attaches the four lists and asks the presenter
 * to show progress, so the presenter must be in place by then. Every display call writes into
 * root, which exists only between onViewCreated and onDestroyView. Values that can be opened get
 * tap actions through IntentHelper: links open as URLs, emails start a message, and the mobile
 * phone dials on tap and texts on long tap.
 */
package com.briritro.easyerp.presentation.screens.hr.employees.details;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.briritro.easyerp.R;
import com.briritro.easyerp.domain.hr.EmployeeRepositoryProvider;
import com.briritro.easyerp.presentation.adapters.crm.AttachmentItemAdapter;
import com.briritro.easyerp.presentation.adapters.hr.EmploymentDetailsCreator;
import com.briritro.easyerp.presentation.adapters.hr.EmploymentDetailsItem;
import com.briritro.easyerp.presentation.adapters.hr.JobPositionRowCreator;
import com.briritro.easyerp.presentation.adapters.hr.JobPositionRowItem;
import com.briritro.easyerp.presentation.adapters.hr.NoteListAdapter;
import com.briritro.easyerp.presentation.adapters.hr.NoteListCreator;
import com.briritro.easyerp.presentation.base.ui.refresh.RefreshFragment;
import com.briritro.easyerp.presentation.base.ui.refresh.RefreshPresenter;
import com.briritro.easyerp.presentation.holders.data.crm.AttachmentViewModel;
import com.briritro.easyerp.presentation.holders.data.hr.JobRowModel;
import com.briritro.easyerp.presentation.holders.data.hr.NoteModel;
import com.briritro.easyerp.presentation.screens.employeedetails.EmployeeDetailContract;
import com.briritro.easyerp.presentation.screens.employeedetails.EmployeeDetailsPresenter;
import com.briritro.easyerp.presentation.utils.IntentHelper;

import org.androidannotations.api.builder.FragmentBuilder;

import java.util.ArrayList;

/**
 * An employee's details: header, personal and work fields, address, job and salary history,
 * attachments and notes. Create it through builder() so the employee id is set.
 */
public class EmployeeDetailsFragment extends RefreshFragment implements EmployeeDetailContract.View2 {

    /**
     * Argument key written by Builder.employeeId and read in onCreate.
     */
    public static final String EMPLOYEE_ID_ARG = "employeeId";

    /**
     * Set by setView; onViewCreated uses it for progress and for attachment taps.
     */
    private EmployeeDetailContract.Presenter presenter;
    /**
     * Null when the fragment was made without arguments or without the id; it is passed on to the
     * presenter as is.
     */
    private String employeeId;
    /**
     * The inflated layout, kept for the display helpers and cleared in onDestroyView.
     */
    private View root;
    private JobPositionRowItem jobRows;
    private EmploymentDetailsItem salaryRows;
    /**
     * Created with the fragment itself; the other adapters need the activity and are made in
     * onCreate.
     */
    private final AttachmentItemAdapter attachments = new AttachmentItemAdapter();
    private NoteListAdapter notes;

    public static Builder builder() {
        return new Builder();
    }

    /** Puts the employee id in the arguments of a new EmployeeDetailsFragment. */
    public static class Builder extends FragmentBuilder<Builder, EmployeeDetailsFragment> {

        public Builder employeeId(String employeeId) {
            // Written into the builder's args, which build hands to the new fragment.
            args.putString(EMPLOYEE_ID_ARG, employeeId);
            return this;
        }

        @Override
        public EmployeeDetailsFragment build() {
            EmployeeDetailsFragment fragment = new EmployeeDetailsFragment();
            // Arguments are used because a recreated fragment gets them back, while values set
            // through a constructor would be lost.
            fragment.setArguments(args);
            return fragment;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        jobRows = JobPositionRowCreator.getInstance(getActivity());
        salaryRows = EmploymentDetailsCreator.getInstance(getActivity());
        notes = NoteListCreator.getInstance(getActivity());
        // These colours and the input method service are inherited fields, set before
        // setupFragment runs.
        refreshColor1 = ContextCompat.getColor(getActivity(), R.color.colorPrimary);
        refreshColor2 = ContextCompat.getColor(getActivity(), R.color.colorPrimaryDark);
        inputMethodManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        employeeId = getArguments() != null ? getArguments().getString(EMPLOYEE_ID_ARG) : null;
        setupFragment();
        // loadData creates the presenter once per onCreate, so a recreated fragment gets a new
        // one.
        loadData();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        root = view;
        // The refresh, error, retry and progress holders are inherited fields; all of them are
        // bound before setupRefresh runs.
        refreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.srlHolderRefresh);
        errorView = view.findViewById(R.id.llHolderError);
        errorImage = (ImageView) view.findViewById(R.id.ivHolderIcon);
        errorText = (TextView) view.findViewById(R.id.tvHolderMessage);
        retryButton = (Button) view.findViewById(R.id.btnHolderTry);
        loadingProgress = (ProgressBar) view.findViewById(R.id.pbHolderProgress);
        bottomProgress = (ProgressBar) view.findViewById(R.id.pbProgressBottom);
        setupRefresh();
        list(R.id.rvJobRows_FED, jobRows);
        list(R.id.rvSalaryRows_FED, salaryRows);
        list(R.id.rvAttachments_FED, attachments);
        list(R.id.rvNotes_FED, notes);
        // Only the tapped row's position goes to the presenter; a URL comes back later through
        // startDownloading.
        attachments.a((v, position, item) -> presenter.downloadAttachment(position));
        presenter.showProgress();
    }

    private void list(int id, RecyclerView.Adapter adapter) {
        RecyclerView list = (RecyclerView) root.findViewById(id);
        // Each list gets its own vertical LinearLayoutManager, since a layout manager can serve
        // only one RecyclerView.
        list.setLayoutManager(new LinearLayoutManager(getActivity()));
        list.setAdapter(adapter);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping root lets the old view tree be freed; display calls need a new one from
        // onViewCreated.
        root = null;
    }

    /**
     * A null value shows an empty field.
     */
    private void text(int id, String value) {
        ((TextView) root.findViewById(id)).setText(value);
    }

    private void visible(int id, boolean visible) {
        // GONE also frees the space, so hidden sections leave no gaps.
        root.findViewById(id).setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /** A tap on the view opens its value; none without one. */
    private void open(int id, String value, View.OnClickListener listener) {
        // Null and empty both remove the listener; for example, "" leaves the view without a tap
        // action.
        root.findViewById(id).setOnClickListener(value == null || value.isEmpty() ? null : listener);
    }

    @Override
    protected int getContentLayout() {
        return R.layout.fragment_employee_details;
    }

    @Override
    protected RefreshPresenter getPresenter() {
        return presenter;
    }

    @Override
    public String getScreenName() {
        return "Employee details screen";
    }

    @Override
    public void setView(EmployeeDetailContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void loadData() {
        // The new presenter is not stored here; the presenter field is filled only by setView.
        new EmployeeDetailsPresenter(this, EmployeeRepositoryProvider.getInstance(getActivity()), employeeId);
    }

    @Override public void displayImage(String imageSrc) { }
    @Override public void displayFullName(String fullName) { text(R.id.tvFullName_FED, fullName); }
    @Override public void displayHeaderDepartment(String department) { text(R.id.tvHeaderDepartment_FED, department); }
    @Override public void displayHeaderJobPosition(String jobPosition) { text(R.id.tvHeaderJobPosition_FED, jobPosition); }
    /**
     * The icon shows for any non-null link, but an empty one gets no tap action from open.
     */
    @Override public void displayLinkedInLink(String link) { visible(R.id.ivLinkedIn_FED, link != null); open(R.id.ivLinkedIn_FED, link, v -> IntentHelper.openUrl(getActivity(), link)); }
    @Override public void displayFacebookLink(String link) { visible(R.id.ivFacebook_FED, link != null); open(R.id.ivFacebook_FED, link, v -> IntentHelper.openUrl(getActivity(), link)); }
    /**
     * The Skype and email icons also hide when the value is empty; the Skype name is opened as a
     * skype: URI.
     */
    @Override public void displaySkypeLink(String skype) { visible(R.id.ivSkype_FED, skype != null && !skype.isEmpty()); open(R.id.ivSkype_FED, skype, v -> IntentHelper.openUrl(getActivity(), "skype:" + skype)); }
    /**
     * The tap starts a new message to the address, with the third argument left null.
     */
    @Override public void displayEmailLink(String email) { visible(R.id.ivEmail_FED, email != null && !email.isEmpty()); open(R.id.ivEmail_FED, email, v -> IntentHelper.sendEmail(getActivity(), email, null)); }
    @Override public void displayFirstName(String firstName) { text(R.id.tvFirstName_FED, firstName); }
    @Override public void displayLastName(String lastName) { text(R.id.tvLastName_FED, lastName); }
    @Override public void displayDateOfBirth(String date) { text(R.id.tvDateOfBirth_FED, date); }
    @Override public void displayMobilePhone(String phone) { text(R.id.tvMobilePhone_FED, phone); }
    @Override public void displayPersonalEmail(String email) { text(R.id.tvPersonalEmail_FED, email); }
    /**
     * The Skype text gets the same tap action as the header icon.
     */
    @Override public void displaySkype(String skype) { text(R.id.tvSkype_FED, skype); open(R.id.tvSkype_FED, skype, v -> IntentHelper.openUrl(getActivity(), "skype:" + skype)); }
    @Override public void displayLinkedIn(String linkedIn) { text(R.id.tvLinkedIn_FED, linkedIn); open(R.id.tvLinkedIn_FED, linkedIn, v -> IntentHelper.openUrl(getActivity(), linkedIn)); }
    @Override public void displayFacebook(String facebook) { text(R.id.tvFacebook_FED, facebook); open(R.id.tvFacebook_FED, facebook, v -> IntentHelper.openUrl(getActivity(), facebook)); }
    @Override public void displayJobPosition(String jobPosition) { text(R.id.tvJobPosition_FED, jobPosition); }
    @Override public void displayDepartment(String department) { text(R.id.tvDepartment_FED, department); }
    @Override public void displayManager(String manager) { text(R.id.tvManager_FED, manager); }
    @Override public void displayJobType(String jobType) { text(R.id.tvJobType_FED, jobType); }
    @Override public void displaySource(String source) { text(R.id.tvSource_FED, source); }
    @Override public void displayWorkEmail(String email) { text(R.id.tvWorkEmail_FED, email); }
    @Override public void displayWorkPhone(String phone) { text(R.id.tvWorkPhone_FED, phone); }

    @Override
    public void setMobileCallAction(String phone) {
        // Unlike open, only null removes the action here; an empty number still gets the tap.
        root.findViewById(R.id.tvMobilePhone_FED).setOnClickListener(phone == null ? null : v -> IntentHelper.dial(getActivity(), phone));
    }

    @Override
    public void setMobileMessageAction(String phone) {
        // A long tap on the mobile writes a message to it.
        root.findViewById(R.id.tvMobilePhone_FED).setOnLongClickListener(phone == null ? null : v -> {
            IntentHelper.openUrl(getActivity(), "sms:" + phone);
            // Returning true consumes the long tap, so the tap action does not also fire.
            return true;
        });
    }

    @Override
    public void setPersonalEmailAction(String email) {
        // As with the mobile, only null removes the action.
        root.findViewById(R.id.tvPersonalEmail_FED).setOnClickListener(email == null ? null : v -> IntentHelper.sendEmail(getActivity(), email, null));
    }

    @Override
    public void setWorkEmailAction(String email) {
        root.findViewById(R.id.tvWorkEmail_FED).setOnClickListener(email == null ? null : v -> IntentHelper.sendEmail(getActivity(), email, null));
    }

    @Override
    public void setSourceAction(String source) {
        // Source goes through open, so an empty source also gets no tap.
        open(R.id.tvSource_FED, source, v -> IntentHelper.openUrl(getActivity(), source));
    }

    @Override public void displayGender(String gender) { text(R.id.tvGender_FED, gender); }
    @Override public void displayEmploymentType(String employmentType) { text(R.id.tvEmploymentType_FED, employmentType); }
    @Override public void displayMaritalStatus(String maritalStatus) { text(R.id.tvMaritalStatus_FED, maritalStatus); }
    @Override public void displayNationality(String nationality) { text(R.id.tvNationality_FED, nationality); }
    @Override public void displayIdentificationNumber(String number) { text(R.id.tvIdentificationNumber_FED, number); }
    @Override public void displayPassportNumber(String number) { text(R.id.tvPassportNumber_FED, number); }
    @Override public void displayBankAccount(String account) { text(R.id.tvBankAccount_FED, account); }
    @Override public void displayOtherId(String otherId) { text(R.id.tvOtherId_FED, otherId); }
    /**
     * Hides the whole employment block, not just its fields.
     */
    @Override public void showEmploymentInfo(boolean visible) { visible(R.id.llEmploymentInfo_FED, visible); }
    @Override public void displayStreet(String street) { text(R.id.tvStreet_FED, street); }
    @Override public void displayCity(String city) { text(R.id.tvCity_FED, city); }
    @Override public void displayState(String state) { text(R.id.tvState_FED, state); }
    @Override public void displayZip(String zip) { text(R.id.tvZip_FED, zip); }
    @Override public void displayCountry(String country) { text(R.id.tvCountry_FED, country); }
    @Override public void showAddress(boolean visible) { visible(R.id.llAddress_FED, visible); }
    @Override public void displayJobRows(ArrayList<JobRowModel> rows) { jobRows.a(rows); }
    @Override public void displaySalaryRows(ArrayList<JobRowModel> rows) { salaryRows.a(rows); }
    @Override public void showJobSection(boolean visible) { visible(R.id.llJob_FED, visible); }
    @Override public void showSalarySection(boolean visible) { visible(R.id.llSalary_FED, visible); }
    @Override public void displayAttachments(ArrayList<AttachmentViewModel> items) { attachments.a(items); }
    @Override public void showAttachments(boolean visible) { visible(R.id.llAttachments_FED, visible); }
    @Override public void displayNotes(ArrayList<NoteModel> items) { notes.a(items); }
    @Override public void setEditMode(boolean editMode) { }
    /**
     * The empty notice is a separate view from the notes list.
     */
    @Override public void displayNotesEmpty(boolean empty) { visible(R.id.tvNotesEmpty_FED, empty); }

    @Override
    public void startDownloading(String url) {
        // The URL goes to IntentHelper.openUrl; the fragment itself downloads nothing.
        IntentHelper.openUrl(getActivity(), url);
    }
}
