/*
 * Wires the dependencies and views for the base report screen. onCreate swaps in this fragment's
 * OnViewChangedNotifier and runs initDependencies, which registers the fragment with it, reads the
 * category argument, gets the data manager, helper and adapter, and creates the presenter through
 * loadData; the previous notifier is restored afterwards. Once the view exists, onViewCreated
 * fires that notifier, and onViewChanged looks up each child view, sets up refresh and the list,
 * and attaches the row click callback. onDestroyView drops every view reference, and a new view
 * gets them again through the same path.
 */
package com.briritro.easyerp.presentation.screens.reports.general2;

import android.content.Context;
import android.content.Intent;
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
import com.briritro.easyerp.domain.reports.DataManager_;
import com.briritro.easyerp.presentation.reports.items.GeneralReportItemFactory;
import com.briritro.easyerp.presentation.managers.PresenterHelper_;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ReportsGeneralFragment extends ReportsGeneralBaseFragment implements HasViews, OnViewChangedListener {
    public static final String CATEGORY_KEY = "categoryKey";
    /**
     * Root view from onCreateView; findViewById searches only inside it and returns null while it
     * is null, that is before creation and after onDestroyView.
     */
    private View contentView;
    private final OnViewChangedNotifier onViewChangedNotifier = new OnViewChangedNotifier();

    /**
     * Runs before super.onCreate and while this fragment's notifier is current, so the listener
     * registration lands on that notifier.
     */
    private void initDependencies(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        refreshColor1 = ContextCompat.getColor(getActivity(), R.color.colorPrimary);
        refreshColor2 = ContextCompat.getColor(getActivity(), R.color.colorPrimaryDark);
        injectFragmentArguments();
        inputMethodManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        dataManager = DataManager_.getInstance_(getActivity());
        helper = PresenterHelper_.getInstance_(getActivity());
        networkManager = GeneralReportItemFactory.create(getActivity());
        setupFragment();
        // Comes last because it reads category, dataManager and helper, which must all be set
        // first.
        loadData();
    }

    public static ReportsGeneralFragmentBundler builder() {
        return new ReportsGeneralFragmentBundler();
    }

    private void injectFragmentArguments() {
        Bundle arguments = getArguments();
        // Without arguments or without this key, category stays null and that null is passed to
        // the presenter.
        if (arguments != null && arguments.containsKey(CATEGORY_KEY)) {
            category = arguments.getString(CATEGORY_KEY);
        }
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        refreshLayout = (SwipeRefreshLayout) hasViews.findViewById(R.id.srlHolderRefresh);
        errorView = hasViews.findViewById(R.id.llHolderError);
        errorImage = (ImageView) hasViews.findViewById(R.id.ivHolderIcon);
        errorText = (TextView) hasViews.findViewById(R.id.tvHolderMessage);
        retryButton = (Button) hasViews.findViewById(R.id.btnHolderTry);
        loadingProgress = (ProgressBar) hasViews.findViewById(R.id.pbHolderProgress);
        bottomProgress = (ProgressBar) hasViews.findViewById(R.id.pbProgressBottom);
        recyclerView = (RecyclerView) hasViews.findViewById(R.id.listRecycler);
        headerView = hasViews.findViewById(R.id.llGeneralReportsHeader_VIHGR);
        setupRefresh();
        setupRecyclerView();
        // Runs after setupRecyclerView, so the click callback is attached once the list is set up.
        hideEmptyView();
    }

    @Override
    public View findViewById(int id) {
        return contentView == null ? null : contentView.findViewById(id);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // Matches the request code that showReportTypes sets on the dialog.
            case 8001:
                handleReportTypesResult(resultCode, data);
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // replaceNotifier returns the notifier that was current; it is put back after
        // super.onCreate so registrations outside this fragment go to it again.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier);
        initDependencies(savedInstanceState);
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
        // Cleared so the fragment holds no views between onDestroyView and the next onCreateView.
        contentView = null;
        refreshLayout = null;
        errorView = null;
        errorImage = null;
        errorText = null;
        retryButton = null;
        loadingProgress = null;
        bottomProgress = null;
        recyclerView = null;
        headerView = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Calls onViewChanged with this fragment as the HasViews source.
        onViewChangedNotifier.notifyViewChanged(this);
    }

    public static class ReportsGeneralFragmentBundler extends FragmentBuilder {
        @Override
        public ReportsGeneralBaseFragment build() {
            ReportsGeneralFragment fragment = new ReportsGeneralFragment();
            // args carries whatever the category setter stored.
            fragment.setArguments(args);
            return fragment;
        }

        /**
         * Returns the builder so this call can be chained before build.
         */
        public ReportsGeneralFragmentBundler category(String category) {
            args.putString(CATEGORY_KEY, category);
            return this;
        }
    }
}
