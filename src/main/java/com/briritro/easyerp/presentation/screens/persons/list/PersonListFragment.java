/*
 * Person list fragment that wires views, adapter and data source for the base screen through the
 * AndroidAnnotations view-change notifier. During onCreate it registers itself with its own
 * notifier, creates the adapter and the PersonProvider data source, and starts loading. Once
 * onViewCreated runs, the notifier calls onViewChanged, which binds every view field and then sets
 * up refresh, list, alphabet index and letter listener. onDestroyView drops the root view and all
 * bound views so none are held past the fragment's view.
 */
package com.briritro.easyerp.presentation.screens.persons.list;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import com.briritro.easyerp.R;
import com.briritro.easyerp.domain.repositories.PersonProvider;
import com.briritro.easyerp.presentation.adapters.crm.ContextPersonItemAdapter;

public final class PersonListFragment extends PersonListBaseScreen implements org.androidannotations.api.view.HasViews, org.androidannotations.api.view.OnViewChangedListener {

    public static class PersonListFragmentFactory extends org.androidannotations.api.builder.FragmentBuilder {

        /**
         * Applies the builder's collected arguments to a new fragment; build returns the same
         * result.
         */
        public PersonListBaseScreen createFragment() {
            final PersonListFragment fragment = new PersonListFragment();
            fragment.setArguments(args);
            return fragment;
        }

        @Override
        public Object build() {
            return createFragment();
        }
    }

    public static PersonListFragmentFactory newFactory() {
        return new PersonListFragmentFactory();
    }

    private final org.androidannotations.api.view.OnViewChangedNotifier injector = new org.androidannotations.api.view.OnViewChangedNotifier();
    private View rootView;

    // Called once the views exist: binds them and sets up the list.
    @Override
    public void onViewChanged(final org.androidannotations.api.view.HasViews views) {
        // Lookups go through this fragment's findViewById, so they resolve against rootView.
        refreshLayout = (android.support.v4.widget.SwipeRefreshLayout) views.findViewById(R.id.srlHolderRefresh);
        errorView = views.findViewById(R.id.llHolderError);
        errorImage = (android.widget.ImageView) views.findViewById(R.id.ivHolderIcon);
        errorText = (android.widget.TextView) views.findViewById(R.id.tvHolderMessage);
        retryButton = (android.widget.Button) views.findViewById(R.id.btnHolderTry);
        loadingProgress = (android.widget.ProgressBar) views.findViewById(R.id.pbHolderProgress);
        bottomProgress = (android.widget.ProgressBar) views.findViewById(R.id.pbProgressBottom);
        recyclerView = (android.support.v7.widget.RecyclerView) views.findViewById(R.id.listRecycler);
        alphabetView = (com.briritro.easyerp.presentation.custom.views.alphabet_view.AlphabetView) views.findViewById(R.id.alphabetView);
        // These setup steps run only after every field above is bound, since they work on those
        // views.
        setupRefresh();
        setupRecyclerView();
        setupAlphabetView();
        setupLetterListener();
    }

    @Override
    public View findViewById(int id) {
        // Returns null before onCreateView or after onDestroyView, when no root view is held.
        return rootView == null ? null : rootView.findViewById(id);
    }

    private void setUp(Bundle savedInstanceState) {
        org.androidannotations.api.view.OnViewChangedNotifier.registerOnViewChangedListener((org.androidannotations.api.view.OnViewChangedListener) this);
        // Colours are resolved here from resources while the activity is available.
        refreshColor1 = android.support.v4.content.ContextCompat.getColor(getActivity(), R.color.colorPrimary);
        refreshColor2 = android.support.v4.content.ContextCompat.getColor(getActivity(), R.color.colorPrimaryDark);
        inputMethodManager = (InputMethodManager) getActivity().getSystemService(Activity.INPUT_METHOD_SERVICE);
        // Adapter and data source must exist before loadData, which hands apiHelper to the new
        // presenter.
        dataService = ContextPersonItemAdapter.create(getActivity());
        apiHelper = PersonProvider.create(getActivity());
        setupFragment();
        initAdapter();
        loadData();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swapping in this fragment's notifier makes the registration inside setUp attach to
        // injector; the previous notifier is put back after super.onCreate.
        final org.androidannotations.api.view.OnViewChangedNotifier previous = org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(injector);
        setUp(savedInstanceState);
        super.onCreate(savedInstanceState);
        org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(previous);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Keeps the inflated root so findViewById can answer the notifier's lookups.
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        rootView = null;
        this.refreshLayout = null;
        this.errorView = null;
        this.errorImage = null;
        this.errorText = null;
        this.retryButton = null;
        this.loadingProgress = null;
        this.bottomProgress = null;
        this.recyclerView = null;
        this.alphabetView = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Triggers onViewChanged, binding views now that the view hierarchy exists.
        injector.notifyViewChanged((org.androidannotations.api.view.HasViews) this);
    }
}
