/*
 * Concrete applications list fragment wired by the androidannotations notifier. In onCreate,
 * before any view exists, setupFragment reads the theme colors, gets the input method service,
 * creates the repository and adapter, runs initContent and initList, and then calls loadData to
 * build the presenter. Once the view is created, the injector calls onViewChanged. That method
 * looks up the holder views by id, passes them to the base through setupContentViews, sets up the
 * recycler and records the configuration. onDestroyView clears every view reference.
 */
package com.briritro.easyerp.presentation.screens.applications;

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
import com.briritro.easyerp.domain.applications.RepositoryCreator;
import com.briritro.easyerp.presentation.adapters.hr.ApplicationCreator;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ApplicationsFragment
        extends ApplicationsBaseFragment
        implements HasViews,
        OnViewChangedListener {

    private final OnViewChangedNotifier injector = new OnViewChangedNotifier();
    private View rootView;

    private void setupFragment(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);

        // Read before initContent, which copies them into the refresh colors.
        primaryColor = ContextCompat.getColor(getActivity(), R.color.colorPrimary);
        primaryColorDark = ContextCompat.getColor(getActivity(), R.color.colorPrimaryDark);

        inputMethodManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);

        // Must exist before loadData, which passes it to the presenter as its model.
        repository = RepositoryCreator.create(getActivity());
        applicationItem = ApplicationCreator.getInstance(getActivity());
        // The order matters: initContent, then initList, then loadData.
        initContent();
        initList();

        loadData();
    }

    public static ApplicationsFragmentFactory newFactory() {
        return new ApplicationsFragmentFactory();
    }

    @Override
    public void onViewChanged(HasViews finder) {

        refreshLayout = (SwipeRefreshLayout) finder.findViewById(R.id.srlHolderRefresh);

        errorLayout = finder.findViewById(R.id.llHolderError);
        errorIcon = (ImageView) finder.findViewById(R.id.ivHolderIcon);
        errorMessage = (TextView) finder.findViewById(R.id.tvHolderMessage);
        tryButton = (Button) finder.findViewById(R.id.btnHolderTry);

        progressBar = (ProgressBar) finder.findViewById(R.id.pbHolderProgress);
        bottomProgressBar = (ProgressBar) finder.findViewById(R.id.pbProgressBottom);

        recyclerView = (RecyclerView) finder.findViewById(R.id.listRecycler);

        // Must follow the lookups, because it copies these fields under the refresh base's names
        // and then sets up refresh.
        setupContentViews();
        setupListViews();
        applyConfiguration();
    }

    @Override
    public View findViewById(int id) {
        return rootView == null ? null : rootView.findViewById(id);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier old = OnViewChangedNotifier.replaceNotifier(injector);
        setupFragment(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(old);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        // No layout is inflated here, so the view comes only from the superclass.
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        rootView = null;
        // Also clears fields declared in the base classes, so nothing keeps the destroyed
        // hierarchy alive.
        refreshLayout = null;
        errorLayout = null;
        errorIcon = null;
        errorMessage = null;
        tryButton = null;
        progressBar = null;
        bottomProgressBar = null;
        recyclerView = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        injector.notifyViewChanged(this);
    }

    /**
     * Creator class allows creating instances of ApplicationsFragment with defined arguments
     */
    public static class ApplicationsFragmentFactory extends FragmentBuilder {

        @Override
        public ApplicationsBaseFragment build() {
            ApplicationsBaseFragment fragment = new ApplicationsFragment();
            // args is the bundle built up through the FragmentBuilder.
            fragment.setArguments(args);
            return fragment;
        }
    }


}
