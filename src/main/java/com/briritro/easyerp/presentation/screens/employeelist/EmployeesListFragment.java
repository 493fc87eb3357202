/*
 * Concrete employee list fragment that fills in the base class's resources and views and fixes the
 * setup order. In onCreate it installs its own view-change notifier, reads colors, the input
 * method service, the adapter and the repository, runs fragment and adapter setup and calls
 * loadData, which creates the presenter, all before super.onCreate. Once the view exists,
 * onViewCreated makes the notifier call onViewChanged, which looks up each view by id and then
 * runs the refresh, error holder and alphabet setup. onDestroyView drops every view reference it
 * bound, and instances come from the nested builder.
 */
package com.briritro.easyerp.presentation.screens.employeelist;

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
import com.briritro.easyerp.domain.hr.EmployeeRepositoryProvider;
import com.briritro.easyerp.presentation.adapters.hr.EmployeeCreator;
import com.briritro.easyerp.presentation.custom.views.alphabet_view.AlphabetView;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

@SuppressWarnings("ALL")
public final class EmployeesListFragment extends EmployeesListBase implements HasViews, OnViewChangedListener {
  private View rootView;
  private final OnViewChangedNotifier viewBinder = new OnViewChangedNotifier();

  /**
   * The bundle is not read here; registering at this point attaches this fragment to the notifier
   * that onCreate has just installed.
   */
  private void setupFromBundle(Bundle bundle) {
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    primaryColor = ContextCompat.getColor(getActivity(), R.color.colorPrimary);
    primaryColorDark = ContextCompat.getColor(getActivity(), R.color.colorPrimaryDark);
    inputMethodManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
    viewHelper = EmployeeCreator.getInstance(getActivity());
    dataManager = EmployeeRepositoryProvider.getInstance(getActivity());
    setupFragment();
    initAdapter();
    // Runs after dataManager is assigned, because it passes dataManager to the new presenter.
    loadData();
  }

  public static EmployeesListFragmentCreator getCreator() {
    return new EmployeesListFragmentCreator();
  }

  @Override
  public void onViewChanged(HasViews hasViews) {
    // Each lookup goes through findViewById below, which yields null when no root view is held.
    refreshLayout = (SwipeRefreshLayout) hasViews.findViewById(R.id.srlHolderRefresh);
    errorLayout = hasViews.findViewById(R.id.llHolderError);
    errorIcon = (ImageView) hasViews.findViewById(R.id.ivHolderIcon);
    errorMessage = (TextView) hasViews.findViewById(R.id.tvHolderMessage);
    errorButton = (Button) hasViews.findViewById(R.id.btnHolderTry);
    progressBar = (ProgressBar) hasViews.findViewById(R.id.pbHolderProgress);
    bottomProgressBar = (ProgressBar) hasViews.findViewById(R.id.pbProgressBottom);
    recyclerView = (RecyclerView) hasViews.findViewById(R.id.listRecycler);
    alphabetView = (AlphabetView) hasViews.findViewById(R.id.alphabetView);
    // Setup runs only after every lookup, since setupErrorHolder copies the looked-up views and
    // setupAlphabetListener uses alphabetView.
    setupRefreshLayout();
    setupErrorHolder();
    setupAlphabetView();
    setupAlphabetListener();
  }

  @Override
  public View findViewById(int id) {
    return rootView == null ? null : rootView.findViewById(id);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // The previous notifier is put back after super.onCreate, so the registration made in
    // setupFromBundle goes to viewBinder.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewBinder);
    setupFromBundle(savedInstanceState);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // Kept so findViewById can resolve the ids used in onViewChanged.
    rootView = super.onCreateView(inflater, container, savedInstanceState);
    return rootView;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    rootView = null;

    // Clears each view bound in onViewChanged so none outlives the destroyed layout; they are
    // bound again on the next onViewCreated.
    refreshLayout = null;
    errorLayout = null;
    errorIcon = null;
    errorMessage = null;
    errorButton = null;
    progressBar = null;
    bottomProgressBar = null;
    recyclerView = null;
    alphabetView = null;
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Makes viewBinder call onViewChanged on its registered listeners, this fragment among them.
    viewBinder.notifyViewChanged(this);
  }

  @SuppressWarnings("ALL")
  public static class EmployeesListFragmentCreator extends FragmentBuilder {
    public EmployeesListFragmentCreator() {
    }

    /**
     * Returns the fragment typed as EmployeesListBase, carrying the arguments collected by the
     * builder.
     */
    public EmployeesListBase build() {
      EmployeesListFragment replicaFragment = new EmployeesListFragment();
      replicaFragment.setArguments(this.args);
      return replicaFragment;
    }

  }
}
