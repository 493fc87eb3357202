package com.briritro.easyerp.presentation.screens.reports.general;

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
import com.briritro.easyerp.domain.reports.GeneralReportRepositoryFactory;
import com.briritro.easyerp.presentation.reports.items.GeneralCategoryItemFactory;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Sets up the general category list fragment and binds its views. onCreate runs initialize under
 * this fragment's own notifier. initialize reads the refresh colours, gets the input method
 * manager and creates the adapter and repository. It then calls setupFragment and loadData, which
 * builds the presenter before any view exists. onCreateView stores the root view that findViewById
 * searches. onViewCreated then fires onViewChanged, which binds the holder views and sets up
 * refresh, the recycler view and the adapter. onDestroyView drops all of these references again.
 */
public final class GeneralCategoryListFragment_
    extends GeneralCategoryListFragment
    implements HasViews, OnViewChangedListener
{

    private View rootView;
    private final OnViewChangedNotifier viewHelper = new OnViewChangedNotifier();

    private void initialize(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        refreshColor1 = ContextCompat.getColor(getActivity(), R.color.colorPrimary);
        refreshColor2 = ContextCompat.getColor(getActivity(), R.color.colorPrimaryDark);
        // "input_method" is the standard input-method service name, so the cast to
        // InputMethodManager matches the service returned.
        inputMethodManager = ((InputMethodManager) getActivity().getSystemService("input_method"));
        adapter = GeneralCategoryItemFactory.create(getActivity());
        repository = GeneralReportRepositoryFactory.create(getActivity());
        setupFragment();
        loadData();
    }

    public static GeneralCategoryListFragment_.FragmentBuilder builder() {
        return new FragmentBuilder();
    }

    /**
     * The views are bound first because setupRefresh, setupRecyclerView and setupAdapter use these
     * fields.
     */
    @Override
    public void onViewChanged(HasViews provider) {
        refreshLayout = ((SwipeRefreshLayout) provider.findViewById(R.id.srlHolderRefresh));
        errorView = ((View) provider.findViewById(R.id.llHolderError));
        errorImage = ((ImageView) provider.findViewById(R.id.ivHolderIcon));
        errorText = ((TextView) provider.findViewById(R.id.tvHolderMessage));
        retryButton = ((Button) provider.findViewById(R.id.btnHolderTry));
        loadingProgress = ((ProgressBar) provider.findViewById(R.id.pbHolderProgress));
        bottomProgress = ((ProgressBar) provider.findViewById(R.id.pbProgressBottom));
        recyclerView = ((RecyclerView) provider.findViewById(R.id.listRecycler));
        setupRefresh();
        setupRecyclerView();
        setupAdapter();
    }

    /**
     * Returns null before onCreateView and after onDestroyView, while rootView is unset.
     */
    @Override
    public View findViewById(int id) {
        return (rootView == null)?null:rootView.findViewById(id);
    }

    /**
     * The notifier swap keeps the registration made in initialize on viewHelper. Restoring the
     * previous notifier afterwards leaves other components unaffected.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier previousContext_ = OnViewChangedNotifier.replaceNotifier(viewHelper);
        initialize(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousContext_);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        return rootView;
    }

    /**
     * The view references are nulled so none of the destroyed views are kept. The next
     * onViewCreated binds them again through onViewChanged.
     */
    @Override
    public void onDestroyView() {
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
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewHelper.notifyViewChanged(this);
    }

    public static class FragmentBuilder
        extends org.androidannotations.api.builder.FragmentBuilder
    {

        /**
         * Always returns the subclass, so the view binding above takes effect, and passes on the
         * arguments collected in args.
         */
        @Override
        public GeneralCategoryListFragment build() {
            GeneralCategoryListFragment_ fragment_ = new GeneralCategoryListFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
