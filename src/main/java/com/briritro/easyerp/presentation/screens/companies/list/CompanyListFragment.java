/*
 * Concrete company list fragment that uses the AndroidAnnotations view API to bind layout views,
 * fill in resources and services, and start loading. During onCreate it swaps in its own
 * OnViewChangedNotifier, runs initialize, then puts the previous notifier back. initialize
 * registers the fragment as a listener and creates the adapter, the repository and, through
 * loadData, the presenter. Once the view exists, notifying the injector calls onViewChanged, which
 * looks up the views and sets up refresh, the list and the alphabet bar. onDestroyView drops every
 * view reference, so the lookups run again for the next view.
 */
package com.briritro.easyerp.presentation.screens.companies.list;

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
import com.briritro.easyerp.domain.crm.DataManagerProvider;
import com.briritro.easyerp.presentation.adapters.crm.ContactCreator;
import com.briritro.easyerp.presentation.custom.views.alphabet_view.AlphabetView;

public final class CompanyListFragment extends CompanyListBaseFragment
        implements org.androidannotations.api.view.HasViews, org.androidannotations.api.view.OnViewChangedListener
{

    public static Builder builder()
    {
        return new Builder();
    }

    /**
     * Each fragment has its own notifier, so the listener registration in initialize reaches this
     * instance only.
     */
    private final org.androidannotations.api.view.OnViewChangedNotifier injector = new org.androidannotations.api.view.OnViewChangedNotifier();
    private View rootView;

    @Override
    public void onViewChanged(org.androidannotations.api.view.HasViews viewFinder)
    {
        // Each lookup goes through findViewById below, against rootView; an id missing from the
        // layout leaves its field null.
        refreshLayout = (SwipeRefreshLayout) viewFinder.findViewById(R.id.srlHolderRefresh);
        errorView = viewFinder.findViewById(R.id.llHolderError);
        errorImage = (ImageView) viewFinder.findViewById(R.id.ivHolderIcon);
        errorText = (TextView) viewFinder.findViewById(R.id.tvHolderMessage);
        retryButton = (Button) viewFinder.findViewById(R.id.btnHolderTry);
        loadingProgress = (ProgressBar) viewFinder.findViewById(R.id.pbHolderProgress);
        bottomProgress = (ProgressBar) viewFinder.findViewById(R.id.pbProgressBottom);
        recyclerView = (RecyclerView) viewFinder.findViewById(R.id.listRecycler);
        alphabetView = (AlphabetView) viewFinder.findViewById(R.id.alphabetView);

        // These calls follow the lookups, so the view fields are already assigned when they run.
        setupRefresh();
        setupRecyclerView();
        setupAlphabetView();

        applyConfiguration();
    }

    @Override
    public View findViewById(int id)
    {
        // Returns null before onCreateView and after onDestroyView, while rootView is unset.
        return rootView == null ? null : rootView.findViewById(id);
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        // The notifier that was active before is kept so it can be restored once initialization
        // and super.onCreate have finished.
        org.androidannotations.api.view.OnViewChangedNotifier previousInjector = org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(injector);
        // initialize runs before super.onCreate, so the adapter, the repository and the presenter
        // already exist when the parent's onCreate runs.
        initialize(savedInstanceState);
        super.onCreate(savedInstanceState);
        org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(previousInjector);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // The parent's inflated view is stored so findViewById can search it.
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        return rootView;
    }

    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
        rootView = null;
        refreshLayout = null;
        errorView = null;
        errorImage = null;
        errorText = null;
        retryButton = null;
        loadingProgress = null;
        bottomProgress = null;
        recyclerView = null;
        alphabetView = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        // Fires onViewChanged through the notifier that the listener was registered with in
        // initialize.
        injector.notifyViewChanged((org.androidannotations.api.view.HasViews) this);
    }

    private void initialize(Bundle savedInstanceState)
    {
        org.androidannotations.api.view.OnViewChangedNotifier.registerOnViewChangedListener((org.androidannotations.api.view.OnViewChangedListener) this);

        // Uses getActivity, which relies on the fragment being attached by the time onCreate runs.
        refreshColor1 = android.support.v4.content.ContextCompat.getColor(getActivity(), R.color.colorPrimary);
        refreshColor2 = android.support.v4.content.ContextCompat.getColor(getActivity(), R.color.colorPrimaryDark);

        inputMethodManager = (InputMethodManager) getActivity()
                .getSystemService(Context.INPUT_METHOD_SERVICE);

        // Both must be set before loadData, which hands the repository to a new presenter.
        appComponent = ContactCreator.getInstance(getActivity());
        repository = DataManagerProvider.getInstance(getActivity());

        // Order matters: the fragment and adapter are set up before loadData creates the
        // presenter.
        setupFragment();
        initAdapter();
        loadData();
    }

    public static class Builder extends org.androidannotations.api.builder.FragmentBuilder
    {
        /**
         * Creates a new CompanyListFragment carrying the arguments collected by the builder; b
         * returns the same result.
         */
        public CompanyListBaseFragment build()
        {
            CompanyListFragment fragment = new CompanyListFragment();
            fragment.setArguments(args);
            return fragment;
        }

        public Object b()
        {
            return build();
        }
    }
}
