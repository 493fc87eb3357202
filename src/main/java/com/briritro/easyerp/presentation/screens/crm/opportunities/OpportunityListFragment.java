/*
 * Concrete opportunity list fragment wired in the AndroidAnnotations style. onCreate sets up state
 * and the presenter, onCreateView keeps the root view, and onViewCreated triggers the lookup of
 * every child view by id. That lookup goes through findViewById, which reads rootView, so it only
 * works between onCreateView and onDestroyView. A static builder creates instances that carry
 * fragment arguments.
 */
package com.briritro.easyerp.presentation.screens.crm.opportunities;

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
import com.briritro.easyerp.domain.crm.OpportunityRepository_;
import com.briritro.easyerp.presentation.adapters.crm.OpportunityCreator;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class OpportunityListFragment extends BaseOpportunityListFragment implements HasViews, OnViewChangedListener {

    private View rootView;
    /**
     * Per-instance notifier; onCreate makes it the current one so that the registration in
     * initialize attaches this fragment to it.
     */
    private final OnViewChangedNotifier onViewChangedNotifier = new OnViewChangedNotifier();

    private void initialize(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
        refreshColor1 = ContextCompat.getColor(this.getActivity(), R.color.colorPrimary);
        refreshColor2 = ContextCompat.getColor(this.getActivity(), R.color.colorPrimaryDark);
        inputMethodManager = (InputMethodManager) this.getActivity().getSystemService("input_method");
        // The repository and adapter must be set before loadData, because the presenter captures
        // the repository when it is built and the adapter getters return the adapter field.
        repository = OpportunityRepository_.getInstance_(this.getActivity());
        adapter = OpportunityCreator.getInstance(this.getActivity());
        this.setupFragment();
        this.initAdapter();
        // Creates the presenter, which assigns itself through setPresenter before super.onCreate
        // runs.
        this.loadData();
    }

    public static OpportunityListFragmentBuilder builder() {
        return new OpportunityListFragmentBuilder();
    }

    public static class OpportunityListFragmentBuilder extends FragmentBuilder {

        @Override
        public Object build() {
            return buildFragment();
        }


        public BaseOpportunityListFragment buildFragment() {
            OpportunityListFragment opportunityListFragment = new OpportunityListFragment();
            // args comes from FragmentBuilder, so arguments put on the builder travel with the new
            // fragment.
            opportunityListFragment.setArguments(args);
            return opportunityListFragment;
        }

    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        this.refreshLayout = (SwipeRefreshLayout) hasViews.findViewById(R.id.srlHolderRefresh);
        this.errorView = hasViews.findViewById(R.id.llHolderError);
        this.errorImage = (ImageView) hasViews.findViewById(R.id.ivHolderIcon);
        this.errorText = (TextView) hasViews.findViewById(R.id.tvHolderMessage);
        this.retryButton = (Button) hasViews.findViewById(R.id.btnHolderTry);
        this.loadingProgress = (ProgressBar) hasViews.findViewById(R.id.pbHolderProgress);
        this.bottomProgress = (ProgressBar) hasViews.findViewById(R.id.pbProgressBottom);
        this.recyclerView = (RecyclerView) hasViews.findViewById(R.id.listRecycler);
        this.setupRefresh();
        this.setupRecyclerView();
        this.updateConfiguration();
    }

    @Override
    public View findViewById(int id) {
        // Returns null before onCreateView and after onDestroyView, when rootView is unset.
        return rootView == null ? null : rootView.findViewById(id);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The previous notifier is saved and then restored after super.onCreate, so the swap only
        // affects registrations made during this call.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier);
        initialize(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the view references after the base teardown keeps the fragment from holding the
        // old view tree; they are bound again on the next onViewCreated.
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
        // Runs onViewChanged through the notifier, binding the views now that rootView is set.
        onViewChangedNotifier.notifyViewChanged((HasViews) this);
    }

}
