/*
 * Makes the concrete birthdays screen, wiring the base's fields through the AndroidAnnotations
 * view notifier. onCreate installs this fragment's notifier and runs initialize, which registers
 * the fragment as listener, reads the refresh colors, the input method service, the adapter and
 * the repository, then calls setupFragment and loadData. It then restores the previous notifier.
 * After onViewCreated the notifier calls onViewChanged, which looks each view up under the root
 * view and then runs setupRefresh, setupRecyclerView and hideEmptyView in that order.
 * onDestroyView drops the root and view references, and FragmentFactory builds instances that
 * carry the builder's arguments.
 */
package com.briritro.easyerp.presentation.screens.hr.birthdays;

import android.content.Context;
import android.os.Bundle;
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
import com.briritro.easyerp.presentation.adapters.hr.EmployeeBirthdayCreator;

public final class BirthdaysFragment extends BirthdaysBaseFragment implements org.androidannotations.api.view.HasViews, org.androidannotations.api.view.OnViewChangedListener {
    /**
     * Collects the listeners registered while it is the current notifier; initialize adds this
     * fragment to it.
     */
    private final org.androidannotations.api.view.OnViewChangedNotifier viewBinder = new org.androidannotations.api.view.OnViewChangedNotifier();

    /**
     * Holds the root from the base onCreateView; findViewById returns null while it is null, which
     * is before onCreateView and after onDestroyView.
     */
    private View rootView;

    @Override
    public void onViewChanged(org.androidannotations.api.view.HasViews finder) {
        refreshLayout = (SwipeRefreshLayout) finder.findViewById(R.id.srlHolderRefresh);
        errorLayout = finder.findViewById(R.id.llHolderError);
        errorIcon = (ImageView) finder.findViewById(R.id.ivHolderIcon);
        errorMessage = (TextView) finder.findViewById(R.id.tvHolderMessage);
        errorRetryButton = (Button) finder.findViewById(R.id.btnHolderTry);
        progressBar = (ProgressBar) finder.findViewById(R.id.pbHolderProgress);
        bottomProgressBar = (ProgressBar) finder.findViewById(R.id.pbProgressBottom);
        recyclerView = (RecyclerView) finder.findViewById(R.id.listRecycler);
        // Must follow the lookups, because setupRefresh copies the error views and progress bars
        // into the base's fields; run earlier, it would copy nulls.
        setupRefresh();
        setupRecyclerView();
        hideEmptyView();
    }

    @Override
    public View findViewById(int id) {
        return rootView == null ? null : rootView.findViewById(id);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Keeps the notifier that was current before, so it can be restored after super.onCreate
        // and the registration in initialize goes to viewBinder.
        org.androidannotations.api.view.OnViewChangedNotifier previousInjector = org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(viewBinder);
        // Runs before super.onCreate, so the adapter and repository are set and loadData has
        // already run when the base's onCreate starts.
        initialize(savedInstanceState);
        super.onCreate(savedInstanceState);
        org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(previousInjector);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        // After the base has torn its view down, the references are cleared, and a new view gets
        // fresh lookups in onViewChanged.
        super.onDestroyView();
        rootView = null;
        refreshLayout = null;
        errorLayout = null;
        errorIcon = null;
        errorMessage = null;
        errorRetryButton = null;
        progressBar = null;
        bottomProgressBar = null;
        recyclerView = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Calls onViewChanged on the registered listeners with this fragment as the finder, so the
        // lookups go through rootView, which onCreateView has already set.
        viewBinder.notifyViewChanged((org.androidannotations.api.view.HasViews) this);
    }

    private void initialize(Bundle savedInstanceState) {
        org.androidannotations.api.view.OnViewChangedNotifier.registerOnViewChangedListener((org.androidannotations.api.view.OnViewChangedListener) this);
        // Needs an attached activity, because getActivity supplies the colors, the system service,
        // the adapter and the repository.
        refreshColor1 = android.support.v4.content.ContextCompat.getColor(getActivity(), R.color.colorPrimary);
        refreshColor2 = android.support.v4.content.ContextCompat.getColor(getActivity(), R.color.colorPrimaryDark);

        inputMethodManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        viewComponent = EmployeeBirthdayCreator.getInstance(getActivity());
        // Has to come before loadData, which passes dataManager to the new presenter.
        dataManager = EmployeeRepositoryProvider.getInstance(getActivity());

        setupFragment();
        loadData();
    }

    public static FragmentFactory factory() {
        return new FragmentFactory();
    }

    public static class FragmentFactory extends org.androidannotations.api.builder.FragmentBuilder {
        /**
         * Declares the base type but builds a BirthdaysFragment holding the builder's args.
         */
        public BirthdaysBaseFragment createFragment() {
            BirthdaysFragment fragment = new BirthdaysFragment();
            fragment.setArguments(args);
            return fragment;
        }

        @Override
        public Object build() {
            // Returns what createFragment returns.
            return createFragment();
        }
    }
}
