/*
 * Builds a concrete invoice list fragment from its arguments and binds its views through the
 * AndroidAnnotations notifier. During onCreate, this fragment's own notifier is made current so
 * that init registers the fragment as its listener. init reads moduleId, creates the adapter and
 * calls loadData, which creates the presenter. Once the view exists, onViewCreated notifies the
 * listener, and onViewChanged looks up the shared holder views before setting up refresh, the
 * recycler and configuration tracking. onDestroyView drops every view reference it set.
 */
package com.briritro.easyerp.presentation.screens.invoicelist;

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
import com.briritro.easyerp.presentation.adapters.crm.InvoiceCreator;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class InvoiceListFragment
        extends InvoiceListBaseFragment implements HasViews, OnViewChangedListener {

    /**
     * Argument key read by readArguments and written by Builder.setModuleId.
     */
    public static final String MODULE_ID = "moduleId";

    /**
     * Per-fragment notifier, made current only around init in onCreate.
     */
    private final OnViewChangedNotifier injector = new OnViewChangedNotifier();
    private View rootView;

    private void init(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);

        // The refresh indicator colours come from the colorPrimary and colorPrimaryDark resources.
        this.refreshColor1 = ContextCompat.getColor(getActivity(), R.color.colorPrimary);
        this.refreshColor2 = ContextCompat.getColor(getActivity(), R.color.colorPrimaryDark);

        // Must run before loadData, which picks the repository by moduleId.
        readArguments();

        this.inputMethodManager = (InputMethodManager) getActivity()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        // The invoice adapter, later returned both as the adapter and as the selectable adapter.
        this.navigator = InvoiceCreator.getInstance(getActivity());

        setupFragment();
        initAdapter();
        // loadData creates the presenter, whose constructor sets it on this fragment, so the
        // presenter exists before any view callback.
        loadData();
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    private void readArguments() {
        Bundle args = getArguments();
        // Without the argument, moduleId keeps its current value, which is zero for a new
        // fragment.
        if (args != null && args.containsKey(MODULE_ID)) {
            this.moduleId = args.getInt(MODULE_ID);
        }
    }

    @Override
    public void onViewChanged(HasViews finder) {
        this.refreshLayout = (SwipeRefreshLayout) finder.findViewById(R.id.srlHolderRefresh);
        this.errorView = finder.findViewById(R.id.llHolderError);
        this.errorImage = (ImageView) finder.findViewById(R.id.ivHolderIcon);
        this.errorText = (TextView) finder.findViewById(R.id.tvHolderMessage);
        this.retryButton = (Button) finder.findViewById(R.id.btnHolderTry);
        this.loadingProgress = (ProgressBar) finder.findViewById(R.id.pbHolderProgress);
        this.bottomProgress = (ProgressBar) finder.findViewById(R.id.pbProgressBottom);
        this.recyclerView = (RecyclerView) finder.findViewById(R.id.listRecycler);

        setupRefresh();
        setupRecyclerView();
        applyConfiguration();
    }

    @Override
    public View findViewById(int id) {
        // Returns null before onCreateView and after onDestroyView, when rootView is not set.
        return rootView == null ? null : rootView.findViewById(id);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The previous notifier is restored after super.onCreate, so the registration made in init
        // goes only to this fragment's notifier.
        OnViewChangedNotifier previousInjector = OnViewChangedNotifier.replaceNotifier(injector);
        init(savedInstanceState);

        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousInjector);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        return rootView;
    }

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
        // Triggers onViewChanged for this fragment now that rootView can resolve ids.
        injector.notifyViewChanged(this);
    }

    public static class Builder extends FragmentBuilder {

        public InvoiceListBaseFragment create() {
            InvoiceListFragment fragment = new InvoiceListFragment();
            // args is the bundle the setters fill; for example, setModuleId(3) followed by create
            // yields a fragment whose readArguments sets moduleId to 3.
            fragment.setArguments(args);
            return fragment;
        }

        public Builder setModuleId(int moduleId) {
            args.putInt(MODULE_ID, moduleId);
            return this;
        }

        @Override
        public Object build() {
            // build delegates to create, so both return the same kind of fragment.
            return create();
        }
    }

}
