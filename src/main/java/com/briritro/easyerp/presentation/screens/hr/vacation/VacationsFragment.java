/*
 * Creates the concrete vacations list fragment, which builds its adapter and helpers and binds
 * views by hand for VacationsBaseFragment. During onCreate, init sets the colors, the input method
 * manager, the VacationCreator adapter and the HelperProvider data provider, then runs initBase,
 * initList and loadData before any view exists. Once onCreateView has stored the root view,
 * onViewCreated notifies listeners. onViewChanged then looks up each widget and sets up the
 * holder, alphabet and list in that order. onDestroyView clears the root and every widget field,
 * and the Builder adds no arguments of its own.
 */
package com.briritro.easyerp.presentation.screens.hr.vacation;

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
import com.briritro.easyerp.domain.repositories.HelperProvider;
import com.briritro.easyerp.presentation.adapters.hr.VacationCreator;
import com.briritro.easyerp.presentation.custom.views.alphabet_view.AlphabetView;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class VacationsFragment extends VacationsBaseFragment implements HasViews, OnViewChangedListener {

    private View contentView;
    private final OnViewChangedNotifier onViewChangedNotifier = new OnViewChangedNotifier();

    private void init(Bundle savedInstanceState) {
        // Registers with whichever notifier is current; onCreate has swapped in this fragment's
        // own, so onViewChanged is later fired by onViewCreated.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        colorPrimary = ContextCompat.getColor(getActivity(), R.color.colorPrimary);
        colorPrimaryDark = ContextCompat.getColor(getActivity(), R.color.colorPrimaryDark);
        inputMethodManager = (InputMethodManager) getActivity().getSystemService("input_method");
        adapter = VacationCreator.getInstance(getActivity());
        // loadData passes dataProvider to the new presenter, so it must be assigned above that
        // call, as the adapter is above initList.
        dataProvider = HelperProvider.getInstance(getActivity());
        initBase();
        initList();
        loadData();
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        srlHolderRefresh = (SwipeRefreshLayout) hasViews.findViewById(R.id.srlHolderRefresh);
        llHolderError = hasViews.findViewById(R.id.llHolderError);
        ivHolderIcon = (ImageView) hasViews.findViewById(R.id.ivHolderIcon);
        tvHolderMessage = (TextView) hasViews.findViewById(R.id.tvHolderMessage);
        btnHolderTry = (Button) hasViews.findViewById(R.id.btnHolderTry);
        pbHolderProgress = (ProgressBar) hasViews.findViewById(R.id.pbHolderProgress);
        pbProgressBottom = (ProgressBar) hasViews.findViewById(R.id.pbProgressBottom);
        listRecycler = (RecyclerView) hasViews.findViewById(R.id.listRecycler);
        alphabetView = (AlphabetView) hasViews.findViewById(R.id.alphabetView);
        // setupAlphabet reads alphabetView and setupList reads listRecycler, both assigned just
        // above; the holder is set up first.
        setupHolder();
        setupAlphabet();
        setupList();
    }

    @Override
    public View findViewById(int id) {
        // Returns null when no view exists, that is, before onCreateView or after onDestroyView.
        return contentView == null ? null : contentView.findViewById(id);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swap in this fragment's notifier while initializing, then restore the previous one
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier);
        init(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Stored so that findViewById, and through it the onViewChanged lookups, can search this
        // root.
        contentView = super.onCreateView(inflater, container, savedInstanceState);
        return contentView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping these references releases the old view tree, and onViewChanged assigns them
        // again for a new view.
        contentView = null;
        srlHolderRefresh = null;
        llHolderError = null;
        ivHolderIcon = null;
        tvHolderMessage = null;
        btnHolderTry = null;
        pbHolderProgress = null;
        pbProgressBottom = null;
        listRecycler = null;
        alphabetView = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // contentView is set by this point, so the lookups in onViewChanged find real widgets.
        onViewChangedNotifier.notifyViewChanged(this);
    }

    public static class Builder extends FragmentBuilder {

        @Override
        public VacationsBaseFragment build() {
            VacationsFragment fragment = new VacationsFragment();
            // This Builder has no setters, so args carries nothing it adds itself.
            fragment.setArguments(args);
            return fragment;
        }
    }
}
