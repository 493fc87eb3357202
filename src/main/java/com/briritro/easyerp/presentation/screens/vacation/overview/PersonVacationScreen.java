/*
 * Hosts the per-person vacation overview for one month detail and ties it to the Android
 * lifecycle. The month detail arrives as a parcelable fragment argument and is read in init, along
 * with the colors and the adapter. loadData then creates the presenter for that detail. When
 * onViewCreated fires, onViewChanged binds the title, the position, six count fields, the calendar
 * month view and the list, then sets up the list. The builder is what the factory in
 * VacationOverviewFragment uses to rebuild this screen from a bundle, as the details list does
 * when a person is opened.
 */
package com.briritro.easyerp.presentation.screens.vacation.overview;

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
import com.briritro.easyerp.data.model.hr.attendance_detail.MonthDetail;
import com.briritro.easyerp.presentation.adapters.hr.VacationTypeCreator;
import com.briritro.easyerp.presentation.custom.views.calendar.MonthView;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class PersonVacationScreen extends VacationOverviewFragment implements HasViews, OnViewChangedListener {

    /**
     * The builder and the argument reading share this key, so any bundle meant for this screen
     * must use it.
     */
    public static final String ARG_MONTH_DETAIL = "monthDetail";
    private View contentView;
    private final OnViewChangedNotifier onViewChangedNotifier = new OnViewChangedNotifier();

    // Injects resources, arguments and beans before the fragment is created
    private void init(Bundle savedInstanceState) {
        // The listener joins the notifier that onCreate installs just before init, not a global
        // one.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        colorPrimary = ContextCompat.getColor(getActivity(), R.color.colorPrimary);
        colorPrimaryDark = ContextCompat.getColor(getActivity(), R.color.colorPrimaryDark);
        // Must precede loadData below, which hands monthDetail to the presenter; without the
        // argument monthDetail stays null.
        injectFragmentArguments();
        inputMethodManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        adapter = VacationTypeCreator.getInstance(getActivity());
        afterInject();
        // Builds the presenter before any view exists; setupList later asks it to show progress.
        loadData();
    }

    public static PersonVacationScreenBuilder newBuilder() {
        return new PersonVacationScreenBuilder();
    }

    private void injectFragmentArguments() {
        Bundle arguments = getArguments();
        if (arguments != null && arguments.containsKey(ARG_MONTH_DETAIL)) {
            monthDetail = arguments.getParcelable(ARG_MONTH_DETAIL);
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
        titleView = (TextView) hasViews.findViewById(R.id.tvTitle_FVO);
        positionView = (TextView) hasViews.findViewById(R.id.tvPosition_FVO);
        workingCountView = (TextView) hasViews.findViewById(R.id.tvCountWorking_FVO);
        vacationCountView = (TextView) hasViews.findViewById(R.id.tvCountVacation_FVO);
        personalCountView = (TextView) hasViews.findViewById(R.id.tvCountPersonal_FVO);
        sickCountView = (TextView) hasViews.findViewById(R.id.tvCountSick_FVO);
        educationCountView = (TextView) hasViews.findViewById(R.id.tvCountEducation_FVO);
        leaveCountView = (TextView) hasViews.findViewById(R.id.tvCountLeave_FVO);
        monthView = (MonthView) hasViews.findViewById(R.id.month);
        vacationsList = (RecyclerView) hasViews.findViewById(R.id.rvVacationList_FVO);
        // initViews and setupList run only after every field above is bound.
        initViews();
        setupList();
    }

    @Override
    public View findViewById(int id) {
        // Returns null whenever no layout is attached, both before creation and after destruction.
        return contentView == null ? null : contentView.findViewById(id);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Installs this fragment's notifier so init registers there, then restores the previous
        // one once creation finishes.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier);
        init(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Kept so findViewById can search the inflated layout.
        contentView = super.onCreateView(inflater, container, savedInstanceState);
        return contentView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears each reference bound in onViewChanged so a destroyed view isn't retained; the
        // next onViewChanged rebinds them.
        contentView = null;
        srlHolderRefresh = null;
        llHolderError = null;
        ivHolderIcon = null;
        tvHolderMessage = null;
        btnHolderTry = null;
        pbHolderProgress = null;
        pbProgressBottom = null;
        titleView = null;
        positionView = null;
        workingCountView = null;
        vacationCountView = null;
        personalCountView = null;
        sickCountView = null;
        educationCountView = null;
        leaveCountView = null;
        monthView = null;
        vacationsList = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binds the widgets now that the layout exists.
        onViewChangedNotifier.notifyViewChanged(this);
    }

    public static class PersonVacationScreenBuilder extends FragmentBuilder {

        @Override
        public VacationOverviewFragment build() {
            PersonVacationScreen fragment = new PersonVacationScreen();
            // args carries the parcelable month detail added through monthDetail.
            fragment.setArguments(args);

            return fragment;
        }

        public PersonVacationScreenBuilder monthDetail(MonthDetail monthDetail) {
            // Stored under ARG_MONTH_DETAIL so that injectFragmentArguments finds it.
            args.putParcelable(ARG_MONTH_DETAIL, monthDetail);
            return this;
        }
    }

}
