/*
 * Concrete payment list fragment that connects the base class to AndroidAnnotations views.
 * onCreate installs its own notifier while init reads the module id, creates the item adapter,
 * sets up the fragment, initialises the adapter and calls loadData; it then restores the previous
 * notifier. onViewCreated later triggers onViewChanged, which binds the refresh, error, progress
 * and recycler views and then sets up refresh and the recycler. Builder passes the module id in
 * through the argument bundle.
 */
package com.briritro.easyerp.presentation.screens.payments.list;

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
import com.briritro.easyerp.presentation.adapters.crm.ContextPaymentItemAdapter;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class PaymentListFragment extends BasePaymentListFragment implements HasViews, OnViewChangedListener {

    /**
     * Bundle key written by Builder.setModuleId and read by readArguments.
     */
    public static final String MODULE_ID_ARG = "moduleId";

    private View rootView;
    private final OnViewChangedNotifier viewBinder = new OnViewChangedNotifier();

    private void init( final Bundle savedInstanceState ) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        this.refreshColor1 = ContextCompat.getColor(getActivity(), R.color.colorPrimary);
        this.refreshColor2 = ContextCompat.getColor(getActivity(), R.color.colorPrimaryDark);
        readArguments();
        this.inputMethodManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);

        // The adapter must exist before initAdapter and loadData, because getSelectableAdapter and
        // getAdapter return this field.
        menuController = ContextPaymentItemAdapter.create(getActivity());

        setupFragment();
        initAdapter();
        // Runs inside onCreate, before any view is bound, so the presenter already exists when
        // onViewChanged sets up the recycler view.
        loadData();
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    private void readArguments() {
        final Bundle args = getArguments();
        // Without arguments or the key, moduleId stays 0 and that module's data manager is used.
        if (args != null) {
            if (args.containsKey(MODULE_ID_ARG)) {
                this.moduleId = args.getInt(MODULE_ID_ARG);
            }
        }
    }

    @Override
    public void onViewChanged( final HasViews viewFinder ) {
        this.refreshLayout = (SwipeRefreshLayout) viewFinder.findViewById(R.id.srlHolderRefresh);
        this.errorView = viewFinder.findViewById(R.id.llHolderError);
        this.errorImage = (ImageView) viewFinder.findViewById(R.id.ivHolderIcon);
        this.errorText = (TextView) viewFinder.findViewById(R.id.tvHolderMessage);
        this.retryButton = (Button) viewFinder.findViewById(R.id.btnHolderTry);
        this.loadingProgress = (ProgressBar) viewFinder.findViewById(R.id.pbHolderProgress);
        this.bottomProgress = (ProgressBar) viewFinder.findViewById(R.id.pbProgressBottom);
        this.recyclerView = (RecyclerView) viewFinder.findViewById(R.id.listRecycler);

        setupRefresh();
        // Refresh and recycler setup run only once all views are bound, and applyConfiguration
        // follows them.
        setupRecyclerView();

        applyConfiguration();
    }

    @Override
    public View findViewById( final int id ) {
        return rootView == null ? null : rootView.findViewById(id);
    }

    @Override
    public void onCreate( final Bundle savedInstanceState ) {
        // viewBinder is the global notifier only while init runs, so the registration made in init
        // attaches to this fragment; the previous notifier is put back afterwards.
        final OnViewChangedNotifier backup = OnViewChangedNotifier.replaceNotifier(viewBinder);
        init(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(backup);
    }

    @Override
    public View onCreateView( final LayoutInflater inflater, final ViewGroup container,
                              final Bundle savedInstanceState ) {
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the root and view references lets the destroyed view hierarchy be released; the
        // adapter and presenter fields are left in place.
        rootView = null;

        this.refreshLayout = null;
        this.errorView = null;
        this.errorImage = null;
        this.errorText = null;
        this.retryButton = null;
        this.loadingProgress = null;
        this.bottomProgress = null;
        this.recyclerView = null;
    }

    @Override
    public void onViewCreated( final View view, final Bundle savedInstanceState ) {
        super.onViewCreated(view, savedInstanceState);
        // Fires onViewChanged now that rootView is set, so the view lookups can succeed.
        viewBinder.notifyViewChanged(this);
    }

    /**
     * Builds the fragment typed as its base class, with the module id in its argument bundle.
     */
    public static class Builder extends FragmentBuilder<Builder, BasePaymentListFragment> {

        @Override
        public BasePaymentListFragment build() {
            final PaymentListFragment fragment = new PaymentListFragment();
            fragment.setArguments(args);
            return fragment;
        }

        public Builder setModuleId( final int moduleId ) {
            args.putInt(MODULE_ID_ARG, moduleId);
            return this;
        }
    }
}
