/*
 * Hosts the attendance details screen as a fragment and connects the androidannotations
 * view-change mechanism to the base fragment's fields. During onCreate it reads the employee id
 * and name from the arguments, gets the service and, through loadData, creates the presenter
 * before any view exists. Once the view is created, the notifier calls onViewChanged, which looks
 * up every widget, sets up refresh and initialises the calendar. onDestroyView drops all widget
 * references so the next view creation binds fresh ones. Instances come from the nested builder,
 * which stores the arguments in a bundle.
 */
package com.briritro.easyerp.presentation.screens.hr.attendance.details;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.briritro.easyerp.R;
import com.briritro.easyerp.domain.services.ServiceProvider;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class AttendanceDetailsFragment extends BaseAttendanceDetailsFragment implements HasViews, OnViewChangedListener {


    /**
     * Bundle keys shared by the builder's setters and by readArguments.
     */
    public static final String ARG_ID = "id";
    public static final String ARG_FULL_NAME = "fullName";

    /**
     * Private notifier that collects this fragment's listener; it receives registrations only
     * while it is installed as the global notifier in onCreate.
     */
    private final OnViewChangedNotifier lifecycleHelper = new OnViewChangedNotifier();
    private View mRootView;

    public static AttendanceDetailsFragmentBuilder newBuilder(){
        return new AttendanceDetailsFragmentBuilder();
    }

    /**
     * Runs from onViewCreated. The field lookups come first so that initViews can build the
     * calendar over yearsList.
     */
    @Override
    public void onViewChanged(HasViews viewFinder) {
        refreshLayout = (SwipeRefreshLayout) viewFinder.findViewById(R.id.srlHolderRefresh);
        errorView = viewFinder.findViewById(R.id.llHolderError);
        errorImage = (ImageView) viewFinder.findViewById(R.id.ivHolderIcon);
        errorText = (TextView) viewFinder.findViewById(R.id.tvHolderMessage);
        retryButton = (Button) viewFinder.findViewById(R.id.btnHolderTry);
        loadingProgress = (ProgressBar) viewFinder.findViewById(R.id.pbHolderProgress);
        bottomProgress = (ProgressBar) viewFinder.findViewById(R.id.pbProgressBottom);

        yearsList = (RecyclerView) viewFinder.findViewById(R.id.rvYear_FAD);
        yearText = (TextView) viewFinder.findViewById(R.id.tvYear_FAD);
        employeeNameText = (TextView) viewFinder.findViewById(R.id.tvEmployeeName_FAD);
        workingCountText = (TextView) viewFinder.findViewById(R.id.tvCountWorking_FAD);
        vacationCountText = (TextView) viewFinder.findViewById(R.id.tvCountVacation_FAD);
        personalCountText = (TextView) viewFinder.findViewById(R.id.tvCountPersonal_FAD);
        sickCountText = (TextView) viewFinder.findViewById(R.id.tvCountSick_FAD);
        educationCountText = (TextView) viewFinder.findViewById(R.id.tvCountEducation_FAD);
        leaveCountText = (TextView) viewFinder.findViewById(R.id.tvCountLeave_FAD);

        setupRefresh();
        initViews();
    }

    @Override
    public View findViewById(int id) {
        // Returns null before onCreateView has stored the root and after onDestroyView has cleared
        // it, so lookups outside the view lifecycle give null.
        return mRootView == null ? null : mRootView.findViewById(id);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The global notifier is swapped for this fragment's own during init so that the listener
        // registration lands here. It is then restored so that other components keep registering
        // with whatever was installed before.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(lifecycleHelper);

        init(savedInstanceState);

        super.onCreate(savedInstanceState);

        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The root is kept so that findViewById can search it when the notifier fires.
        mRootView = super.onCreateView(inflater, container, savedInstanceState);
        return mRootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Clearing these stops the fragment from holding the widgets of a destroyed view while it
        // lives on, for example in the back stack; onViewChanged binds them again for the next
        // view.
        mRootView = null;
        refreshLayout = null;
        errorView = null;
        errorImage = null;
        errorText = null;
        retryButton = null;
        loadingProgress = null;
        bottomProgress = null;
        yearsList = null;
        yearText = null;
        employeeNameText = null;
        workingCountText = null;
        vacationCountText = null;
        personalCountText = null;
        sickCountText = null;
        educationCountText = null;
        leaveCountText = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Triggers onViewChanged through the notifier that init registered with.
        lifecycleHelper.notifyViewChanged((HasViews) this);
    }

    private void init(Bundle savedInstanceState) {
        // Must run while lifecycleHelper is the installed notifier, that is, from onCreate.
        OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);

        refreshColor1 = ContextCompat.getColor(getActivity(), R.color.colorPrimary);
        refreshColor2 = ContextCompat.getColor(getActivity(), R.color.colorPrimaryDark);

        // Arguments are read before loadData because the presenter receives employeeId and
        // employeeFullName when it is constructed.
        readArguments();

        inputMethodManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);

        attendanceService = ServiceProvider.getInstance(getActivity());
        setupFragment();
        // loadData constructs the presenter, which calls setPresenter, so getPresenter is non-null
        // by the time views are bound.
        loadData();
    }

    private void readArguments() {
        Bundle args = getArguments();

        // A missing bundle or key leaves the field null, and that null is passed on to the
        // presenter.
        if (args != null) {
            if (args.containsKey(ARG_ID)) {
                employeeId = args.getString(ARG_ID);
            }
            if(args.containsKey(ARG_FULL_NAME)){
                employeeFullName = args.getString(ARG_FULL_NAME);
            }
        }
    }

    /**
     * Each setter writes into the builder's args bundle, and build hands that bundle to a new
     * fragment, so the keys match readArguments.
     */
    public static class AttendanceDetailsFragmentBuilder extends FragmentBuilder<AttendanceDetailsFragmentBuilder, BaseAttendanceDetailsFragment> {

        public AttendanceDetailsFragmentBuilder setEmployeeId(String id){
            this.args.putString(ARG_ID, id);
            return this;
        }

        public AttendanceDetailsFragmentBuilder setFullName(String fullName){
            this.args.putString(ARG_FULL_NAME, fullName);
            return this;
        }

        @Override
        public BaseAttendanceDetailsFragment build() {
            AttendanceDetailsFragment fragment = new AttendanceDetailsFragment();
            fragment.setArguments(args);
            return fragment;
        }
    }
}
