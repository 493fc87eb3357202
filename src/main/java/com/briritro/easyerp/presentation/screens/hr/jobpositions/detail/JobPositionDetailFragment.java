/*
 * Builds the job position detail screen on top of JobPositionDetailBaseFragment and wires its
 * views by hand in the AndroidAnnotations style. During onCreate, init reads the job position id
 * from the arguments, fills the colors and helpers, and then calls initBase and loadData before
 * any view exists. After onCreateView stores the root view, onViewCreated fires the notifier.
 * onViewChanged then looks up each widget through findViewById and calls setupHolder and
 * setupFields. onDestroyView clears every view field, and the Builder stores the id under the same
 * key that readArguments reads.
 */
package com.briritro.easyerp.presentation.screens.hr.jobpositions.detail;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.TextView;

import com.briritro.easyerp.R;
import com.briritro.easyerp.domain.repositories.ErrorHelper;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class JobPositionDetailFragment extends JobPositionDetailBaseFragment implements HasViews, OnViewChangedListener {

    /**
     * Both Builder.setJobPositionId and readArguments use this key, so changing it on only one
     * side loses the id.
     */
    public static final String KEY_JOB_POSITION_ID = "jobPositionID";

    private View contentView;
    private final OnViewChangedNotifier onViewChangedNotifier = new OnViewChangedNotifier();

    private void init(Bundle savedInstanceState) {
        // The static registration attaches to whichever notifier is current, which onCreate has
        // swapped to this fragment's own, so onViewChanged later fires from onViewCreated.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        colorPrimary = ContextCompat.getColor(getActivity(), R.color.colorPrimary);
        colorPrimaryDark = ContextCompat.getColor(getActivity(), R.color.colorPrimaryDark);
        // Runs before initBase and loadData, so the id is already set when they run; with no
        // arguments or no key, the id keeps its prior value.
        readArguments();
        inputMethodManager = (InputMethodManager) getActivity().getSystemService("input_method");
        dataProvider = ErrorHelper.getInstance(getActivity());
        initBase();
        loadData();
    }

    public static Builder builder() {
        return new Builder();
    }

    private void readArguments() {
        Bundle args = getArguments();
        if (args != null) {
            if (args.containsKey(KEY_JOB_POSITION_ID)) this.jobPositionId = args.getString(KEY_JOB_POSITION_ID);
        }
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        srlHolderRefresh = (SwipeRefreshLayout) hasViews.findViewById(R.id.srlHolderRefresh);
        llHolderError = hasViews.findViewById(R.id.llHolderError);
        ivHolderIcon = (ImageView) hasViews.findViewById(R.id.ivHolderIcon);
        tvHolderMessage = (TextView) hasViews.findViewById(R.id.tvHolderMessage);
        btnHolderTry = (Button) hasViews.findViewById(R.id.btnHolderTry);
        pbHolderProgress = (ProgressBar) hasViews.findViewById(R.id.pbHolderProgress);
        pbProgressBottom = (ProgressBar) hasViews.findViewById(R.id.pbProgressBottom);
        titleView = (TextView) hasViews.findViewById(R.id.tvTitle_FJPD);
        jobNameEdit = (EditText) hasViews.findViewById(R.id.etJobName_FJPD);
        expectedRecruitmentEdit = (EditText) hasViews.findViewById(R.id.etExpectedInRecruitment_FJPD);
        departmentEdit = (EditText) hasViews.findViewById(R.id.etDepartment_FJPD);
        stageEdit = (EditText) hasViews.findViewById(R.id.etStage_FJPD);
        requirementsEdit = (EditText) hasViews.findViewById(R.id.etRequirements_FJPD);
        ownerEdit = (EditText) hasViews.findViewById(R.id.etOwner_FJPD);
        everyoneRadio = (RadioButton) hasViews.findViewById(R.id.rbEveryone_FJPD);
        ownerRadio = (RadioButton) hasViews.findViewById(R.id.rbOwner_FJPD);
        ownerUsersRadio = (RadioButton) hasViews.findViewById(R.id.rbOwnerUsers_FJPD);
        // Both setup calls rely on the fields assigned above, so they must stay after the lookups.
        setupHolder();
        setupFields();
    }

    @Override
    public View findViewById(int id) {
        // Returns null before onCreateView and after onDestroyView, so lookups outside that window
        // yield null widgets.
        return contentView == null ? null : contentView.findViewById(id);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swap in this fragment's notifier while initializing, then restore the previous one
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier);
        init(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Kept so that findViewById can search this root; the layout itself comes from the
        // superclass.
        contentView = super.onCreateView(inflater, container, savedInstanceState);
        return contentView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing these drops every reference into the destroyed view tree, and onViewChanged
        // assigns them again when a new view is created.
        contentView = null;
        srlHolderRefresh = null;
        llHolderError = null;
        ivHolderIcon = null;
        tvHolderMessage = null;
        btnHolderTry = null;
        pbHolderProgress = null;
        pbProgressBottom = null;
        titleView = null;
        jobNameEdit = null;
        expectedRecruitmentEdit = null;
        departmentEdit = null;
        stageEdit = null;
        requirementsEdit = null;
        ownerEdit = null;
        everyoneRadio = null;
        ownerRadio = null;
        ownerUsersRadio = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // contentView is set by this point, so the lookups in onViewChanged find real widgets.
        onViewChangedNotifier.notifyViewChanged(this);
    }

    public static class Builder extends FragmentBuilder {

        @Override
        public JobPositionDetailBaseFragment build() {
            JobPositionDetailFragment fragment = new JobPositionDetailFragment();
            // args is the bundle that the builder's setters fill, such as setJobPositionId.
            fragment.setArguments(args);
            return fragment;
        }

        public Builder setJobPositionId(String jobPositionId) {
            args.putString(KEY_JOB_POSITION_ID, jobPositionId);
            return this;
        }
    }
}
