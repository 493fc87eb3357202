/*
 * Supplies the dependencies and layout views that the attendance list screen in BaseScreenFragment
 * needs, using the AndroidAnnotations view-change notifier. onCreate installs this fragment's
 * notifier. Under that notifier, setupFragment registers the listener, injects colours, the input
 * manager, the repository and the adapter, and then calls loadData, which builds the presenter.
 * Once the view exists, onViewCreated fires the notifier, and onViewChanged looks up each view
 * through findViewById against the root saved in onCreateView. It then hands those views to the
 * base class's init methods. onDestroyView drops every view reference, and the next view creation
 * binds them again.
 */
package com.briritro.easyerp.presentation.screens.hr.attendance;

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
import com.briritro.easyerp.domain.hr.EmployeeRepositoryProvider;
import com.briritro.easyerp.presentation.adapters.hr.AttendanceCreator;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

// Injects dependencies and binds the list views into the base fragment
public final class AttendanceListFragment extends BaseScreenFragment
        implements HasViews, OnViewChangedListener {

    /**
     * Root view returned by the parent's onCreateView. It is null before the view is created and
     * after onDestroyView, so findViewById returns null during those times.
     */
    private View contentView;
    /**
     * Listeners registered while this notifier is the current one receive the onViewChanged call
     * that onViewCreated triggers.
     */
    private final OnViewChangedNotifier notifier = new OnViewChangedNotifier();

    private void setupFragment(Bundle savedInstanceState) {
        // The registration is static and goes to whichever notifier is current, so this line must
        // run inside onCreate while this fragment's notifier is installed.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        refreshColor1 = ContextCompat.getColor(getActivity(), R.color.colorPrimary);
        refreshColor2 = ContextCompat.getColor(getActivity(), R.color.colorPrimaryDark);
        inputMethodManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        repository = EmployeeRepositoryProvider.getInstance(getActivity());
        attendanceItem = AttendanceCreator.getInstance(getActivity());
        // The no-argument overload runs after the fields above are set. loadData comes last
        // because it passes the repository to the new presenter.
        setupFragment();
        loadData();
    }

    /**
     * The returned builder creates a new fragment and gives it the builder's argument bundle.
     */
    public static Factory factory() {
        return new Factory();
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
        listRecycler = (RecyclerView) hasViews.findViewById(R.id.listRecycler);
        // Order matters: the lookups above fill the fields, initHolderViews copies them into the
        // refresh fields, and only then do the list setup and analytics run.
        initHolderViews();
        initList();
        setupAnalytics();
    }

    @Override
    public View findViewById(int id) {
        return contentView == null ? null : contentView.findViewById(id);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // replaceNotifier returns the notifier that was current before. It is put back at the end
        // of onCreate, so only this fragment's listener registration goes to this fragment's
        // notifier.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(notifier);
        setupFragment(savedInstanceState);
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
        // All bound views are cleared so the destroyed view tree is no longer referenced;
        // onViewChanged fills them again for the next view.
        contentView = null;
        srlHolderRefresh = null;
        llHolderError = null;
        ivHolderIcon = null;
        tvHolderMessage = null;
        btnHolderTry = null;
        pbHolderProgress = null;
        pbProgressBottom = null;
        listRecycler = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Calling the notifier after super makes onViewChanged run once contentView is set,
        // because onCreateView has already stored it.
        notifier.notifyViewChanged(this);
    }

    public static class Factory extends FragmentBuilder {

        @Override
        public BaseScreenFragment build() {
            AttendanceListFragment fragment = new AttendanceListFragment();
            fragment.setArguments(args);
            return fragment;
        }
    }

}
