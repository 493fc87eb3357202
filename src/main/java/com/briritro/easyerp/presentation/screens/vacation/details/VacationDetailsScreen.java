/*
 * Wires the month vacation list fragment into the Android lifecycle through AndroidAnnotations
 * view notification. onCreate runs init first, which reads the colors and the year and month
 * arguments, gets the model and adapter, and creates the presenter. Once the view exists,
 * onViewCreated notifies onViewChanged, which binds each widget and sets up the list.
 * onDestroyView drops every view reference while the fragment and presenter stay alive. A nested
 * builder packs year and month into the arguments that init later reads.
 */
package com.briritro.easyerp.presentation.screens.vacation.details;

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
import com.briritro.easyerp.domain.hr.HelperProvider;
import com.briritro.easyerp.presentation.adapters.hr.VacationPersonCreator;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class VacationDetailsScreen extends VacationDetailsFragment implements HasViews, OnViewChangedListener {

    public static final String ARG_MONTH = "month";
    public static final String ARG_YEAR = "year";
    private View contentView;
    private final OnViewChangedNotifier onViewChangedNotifier = new OnViewChangedNotifier();

    // Injects resources, arguments and beans before the fragment is created
    private void init(Bundle savedInstanceState) {
        // Registers with whichever notifier is current; onCreate swaps in this fragment's own
        // notifier first, so the listener lands there.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        colorPrimary = ContextCompat.getColor(getActivity(), R.color.colorPrimary);
        colorPrimaryDark = ContextCompat.getColor(getActivity(), R.color.colorPrimaryDark);
        injectFragmentArguments();
        inputMethodManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        // This is the model later handed to the presenter, so it must be set before loadData.
        progressHelper = HelperProvider.getInstance(getActivity());
        adapter = VacationPersonCreator.getInstance(getActivity());
        afterInject();
        // Needs progressHelper and adapter set above. It builds the presenter and the click
        // listener before any view exists, and setupRecycler later relies on both.
        loadData();
    }

    public static VacationDetailsScreenBuilder newBuilder() {
        return new VacationDetailsScreenBuilder();
    }

    private void injectFragmentArguments() {
        Bundle arguments = getArguments();
        // Absent arguments leave year and month at 0; the presenter then shows the first month's
        // name.
        if (arguments != null) {
            if (arguments.containsKey(ARG_YEAR)) {
                year = arguments.getInt(ARG_YEAR);
            }
            if (arguments.containsKey(ARG_MONTH)) {
                month = arguments.getInt(ARG_MONTH);
            }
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
        titleView = (TextView) hasViews.findViewById(R.id.tvTitleMonth_FVD);
        vacationsList = (RecyclerView) hasViews.findViewById(R.id.rvVacationDetailsList_FVD);
        // Every widget must be bound before initViews and setupRecycler touch them.
        initViews();
        setupRecycler();
    }

    @Override
    public View findViewById(int id) {
        // Null before onCreateView and after onDestroyView, so lookups outside the view's lifetime
        // find nothing.
        return contentView == null ? null : contentView.findViewById(id);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The swap makes init's listener registration target this fragment's notifier; the
        // previous notifier is put back after super.onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier);
        init(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView = super.onCreateView(inflater, container, savedInstanceState);
        return contentView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the references keeps a destroyed view unreachable from a fragment that may
        // outlive it; the next view rebinds all of them.
        contentView = null;
        srlHolderRefresh = null;
        llHolderError = null;
        ivHolderIcon = null;
        tvHolderMessage = null;
        btnHolderTry = null;
        pbHolderProgress = null;
        pbProgressBottom = null;
        titleView = null;
        vacationsList = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Triggers onViewChanged now that the layout is inflated.
        onViewChangedNotifier.notifyViewChanged(this);
    }

    public static class VacationDetailsScreenBuilder extends FragmentBuilder {

        @Override
        public VacationDetailsFragment build() {
            VacationDetailsScreen screen = new VacationDetailsScreen();
            // args holds what year and month put in, and injectFragmentArguments reads it back.
            screen.setArguments(args);
            return screen;
        }

        public VacationDetailsScreenBuilder year(int year){
            args.putInt(ARG_YEAR, year);
            return this;
        }

        public VacationDetailsScreenBuilder month(int month){
            args.putInt(ARG_MONTH, month);
            return this;
        }
    }

}
