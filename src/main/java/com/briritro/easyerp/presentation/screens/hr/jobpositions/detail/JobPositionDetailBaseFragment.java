/*
 * Shows one job position as a form the user cannot edit, filled in by a presenter through the view
 * contract's setters. The subclass binds the views and fields, then is expected to call initBase,
 * setupHolder and setupFields. setupFields calls the presenter, so setView must have stored it
 * first. loadData builds a new JobPositionDetailPresenterImpl from dataProvider and jobPositionId
 * on every call and keeps no reference to it, so the presenter field changes only through setView.
 */
package com.briritro.easyerp.presentation.screens.hr.jobpositions.detail;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.TextView;

import com.briritro.easyerp.R;
import com.briritro.easyerp.domain.repositories.ErrorHelper;
import com.briritro.easyerp.presentation.base.ui.refresh.RefreshFragment;
import com.briritro.easyerp.presentation.base.ui.refresh.RefreshPresenter;

/**
 * A job position's detail as a read-only form: name, expected recruitment, department, stage,
 * requirements, who may see it, and its owner. JobPositionDetailFragment binds the views.
 */
public class JobPositionDetailBaseFragment extends RefreshFragment implements JobPositionDetailContract.JobPositionDetailView {

    /** Who may see a position: everyone, the owner, or the owner and chosen users. */
    private static final String VISIBLE_TO_EVERYONE = "everyOne";
    private static final String VISIBLE_TO_OWNER = "owner";

    /**
     * The id of the position to show and the source handed to each presenter that loadData
     * creates; both must be set before loadData runs.
     */
    protected String jobPositionId;
    protected ErrorHelper dataProvider;
    /**
     * Copied into the refresh base's colours by initBase, so they must be set before it is called.
     */
    protected int colorPrimary, colorPrimaryDark;

    protected SwipeRefreshLayout srlHolderRefresh;
    protected View llHolderError;
    protected ImageView ivHolderIcon;
    protected TextView tvHolderMessage;
    protected Button btnHolderTry;
    protected ProgressBar pbHolderProgress, pbProgressBottom;
    protected TextView titleView;
    protected EditText jobNameEdit, expectedRecruitmentEdit, departmentEdit, stageEdit, requirementsEdit, ownerEdit;
    protected RadioButton everyoneRadio, ownerRadio, ownerUsersRadio;

    /**
     * Null until setView is called; getPresenter hands this same object to the refresh base.
     */
    private JobPositionDetailContract.JobPositionDetailPresenter presenter;

    protected void initBase() {
        refreshColor1 = colorPrimary;
        refreshColor2 = colorPrimaryDark;
        setupFragment();
    }

    @Override
    public void loadData() {
        new JobPositionDetailPresenterImpl(this, dataProvider, jobPositionId);
    }

    /** The holder's views under the refresh base's names. */
    protected void setupHolder() {
        refreshLayout = srlHolderRefresh;
        errorView = llHolderError;
        errorImage = ivHolderIcon;
        errorText = tvHolderMessage;
        retryButton = btnHolderTry;
        loadingProgress = pbHolderProgress;
        bottomProgress = pbProgressBottom;
        setupRefresh();
    }

    /** The form is read-only; then the detail loads. */
    protected void setupFields() {
        for (EditText field : new EditText[]{jobNameEdit, expectedRecruitmentEdit, departmentEdit, stageEdit, requirementsEdit, ownerEdit}) {
            // A null key listener stops typing while the text stays shown.
            field.setKeyListener(null);
        }
        for (RadioButton radio : new RadioButton[]{everyoneRadio, ownerRadio, ownerUsersRadio}) {
            // Disabled radios still show which one is checked, so setVisibility can mark the
            // choice.
            radio.setEnabled(false);
        }
        presenter.showProgress();
    }

    @Override
    protected int getContentLayout() {
        return R.layout.fragment_job_position_detail;
    }

    @Override
    protected RefreshPresenter getPresenter() {
        return presenter;
    }

    @Override
    public String getScreenName() {
        return "Job position details screen";
    }

    @Override
    public void setView(JobPositionDetailContract.JobPositionDetailPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void setExpectedRecruitment(int expectedRecruitment) {
        // The count is shown as decimal text, e.g. 3 becomes "3".
        expectedRecruitmentEdit.setText(String.valueOf(expectedRecruitment));
    }

    @Override
    public void setJobName(String jobName) {
        // The name serves both as the screen title and as the first field.
        titleView.setText(jobName);
        jobNameEdit.setText(jobName);
    }

    @Override
    public void setDepartment(String departmentName) {
        departmentEdit.setText(departmentName);
    }

    @Override
    public void setStage(String stage) {
        stageEdit.setText(stage);
    }

    @Override
    public void setRequirements(String requirements) {
        requirementsEdit.setText(requirements);
    }

    @Override
    public void setVisibility(String visibility) {
        // Exactly one radio ends up checked: any value other than the two constants, null
        // included, checks ownerUsersRadio; e.g. "group" gives false, false, true.
        everyoneRadio.setChecked(VISIBLE_TO_EVERYONE.equals(visibility));
        ownerRadio.setChecked(VISIBLE_TO_OWNER.equals(visibility));
        ownerUsersRadio.setChecked(!VISIBLE_TO_EVERYONE.equals(visibility) && !VISIBLE_TO_OWNER.equals(visibility));
    }

    @Override
    public void setOwner(String owner) {
        ownerEdit.setText(owner);
    }
}
