/*
 * Concrete job-positions fragment with view binding and a Factory builder. onCreate swaps in this
 * fragment's own notifier around initialize and super.onCreate, then restores the previous one.
 * initialize reads colours and the input method service, assigns the repository and adapter, then
 * calls setupFragment and loadData, so the presenter exists before any view does. After
 * onViewCreated the notifier calls onViewChanged, which looks up the widgets and sets up refresh
 * and the list. onDestroyView drops those widget references again.
 */
package com.briritro.easyerp.presentation.screens.jobpositions;

import android.app.Activity;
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
import com.briritro.easyerp.domain.hr.JobPositionsRepositoryCreator;
import com.briritro.easyerp.presentation.adapters.hr.JobPositionCreator;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class JobPositionsFragment extends JobPositionsBaseFragment implements HasViews, OnViewChangedListener {

    private final OnViewChangedNotifier lifecycleHelper = new OnViewChangedNotifier();

    public static Factory factory() {
        return new Factory();
    }

    public static class Factory extends FragmentBuilder {

        public JobPositionsBaseFragment newFragment() {
            JobPositionsFragment fragment = new JobPositionsFragment();
            // args is the argument bundle collected by the FragmentBuilder base class.
            fragment.setArguments(args);
            return fragment;
        }

        @Override
        public Object build() {
            return newFragment();
        }
    }

    @Override
    public void onViewChanged(HasViews view) {
        // Each lookup goes through findViewById below, so it needs rootView, which is set in
        // onCreateView.
        refreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.srlHolderRefresh);
        errorView = view.findViewById(R.id.llHolderError);
        errorImage = (ImageView) view.findViewById(R.id.ivHolderIcon);
        errorText = (TextView) view.findViewById(R.id.tvHolderMessage);
        retryButton = (Button) view.findViewById(R.id.btnHolderTry);
        loadingProgress = (ProgressBar) view.findViewById(R.id.pbHolderProgress);
        bottomProgress = (ProgressBar) view.findViewById(R.id.pbProgressBottom);
        recyclerView = (RecyclerView) view.findViewById(R.id.listRecycler);

        setupRefresh();
        setupRecyclerView();

        // Called last, after refresh and the list are set up.
        hideEmptyView();

    }

    private View rootView;

    @Override
    public View findViewById(int id) {
        // Returns null before onCreateView has run and after onDestroyView.
        return rootView == null ? null : rootView.findViewById(id);
    }

    private void initialize(Bundle savedState) {
        // Registers with whichever notifier is current, which during onCreate is this fragment's
        // lifecycleHelper.
        OnViewChangedNotifier.registerOnViewChangedListener(this);

        refreshColor1 = ContextCompat.getColor(getActivity(), R.color.colorPrimary);
        refreshColor2 = ContextCompat.getColor(getActivity(), R.color.colorPrimaryDark);
        inputMethodManager = (InputMethodManager) getActivity().getSystemService(Activity.INPUT_METHOD_SERVICE);
        // The repository and adapter must be assigned before loadData, because the presenter is
        // created there with component.
        component = JobPositionsRepositoryCreator.getInstance(getActivity());
        adapter = JobPositionCreator.getInstance(getActivity());

        setupFragment();

        loadData();
    }

    @Override
    public void onCreate(Bundle savedState) {
        // replaceNotifier returns the notifier it replaced, and that notifier is put back once
        // creation finishes.
        OnViewChangedNotifier outerLifecycleHelper = OnViewChangedNotifier.replaceNotifier(lifecycleHelper);
        initialize(savedState);
        super.onCreate(savedState);
        OnViewChangedNotifier.replaceNotifier(outerLifecycleHelper);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The inflated root is kept so findViewById can search inside it.
        return rootView = super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the root and every bound widget means later lookups return null until a new
        // view is created.
        rootView = null;
        refreshLayout = null;
        errorView = null;
        errorImage = null;
        errorText = null;
        retryButton = null;
        loadingProgress = null;
        bottomProgress = null;
        recyclerView = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after super.onViewCreated, so the listeners registered in initialize receive this
        // fragment and bind its widgets.
        lifecycleHelper.notifyViewChanged(this);
    }
}
