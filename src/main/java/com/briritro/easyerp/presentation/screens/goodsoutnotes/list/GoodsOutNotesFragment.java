/*
 * Concrete goods-out-notes list fragment that supplies the base fragment's dependencies and binds
 * its views. In onCreate it swaps in its own OnViewChangedNotifier, so the listener registration
 * inside initialize lands there, then runs initialize before the base onCreate and restores the
 * previous notifier. initialize sets colors and services, obtains the data manager and adapter,
 * and calls loadData, so the presenter exists before any view does. After the view is created,
 * onViewCreated fires notifyViewChanged, which calls onViewChanged to look up and configure views;
 * onDestroyView drops those references again.
 */
package com.briritro.easyerp.presentation.screens.goodsoutnotes.list;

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
import com.briritro.easyerp.inventory.CachedGoodsOutNotesPresenter;
import com.briritro.easyerp.presentation.inventory.GoodsOutNoteListItemCreator;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class GoodsOutNotesFragment extends GoodsOutNotesBaseFragment implements HasViews, OnViewChangedListener {

  private View rootView;
  private final OnViewChangedNotifier mvpDelegate = new OnViewChangedNotifier();

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // replaceNotifier returns the notifier that was current, which is kept so it can be put back
    // once initialize is done.
    OnViewChangedNotifier previousInjector = OnViewChangedNotifier.replaceNotifier(mvpDelegate);
    initialize(savedInstanceState);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousInjector);
  }

  private void initialize(Bundle savedInstanceState) {
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    this.refreshColor1 = ContextCompat.getColor(getActivity(), R.color.colorPrimary);
    this.refreshColor2 = ContextCompat.getColor(getActivity(), R.color.colorPrimaryDark);
    this.inputMethodManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
    // data manager
    this.dataManager = CachedGoodsOutNotesPresenter.getInstance(getActivity());
    // Both are assigned before loadData, which hands dataManager to the new presenter; settings is
    // also what getAdapter and getSelectableAdapter return.
    this.settings = GoodsOutNoteListItemCreator.create(getActivity());
    setupFragment();
    initAdapter();
    loadData();
  }

  public static GoodsOutNotesFragmentBuilder newBuilder() {
    return new GoodsOutNotesFragmentBuilder();
  }

  @Override
  public void onViewChanged(HasViews finder) {
    // Each lookup goes through findViewById below and so needs rootView from onCreateView;
    // setupRefresh and setupRecyclerView run only after all views are bound.
    refreshLayout = (SwipeRefreshLayout) finder.findViewById(R.id. srlHolderRefresh);
    errorView = finder.findViewById(R.id. llHolderError);
    errorImage = (ImageView) finder.findViewById(R.id. ivHolderIcon);
    errorText = (TextView) finder.findViewById(R.id. tvHolderMessage);
    retryButton = (Button) finder.findViewById(R.id. btnHolderTry);
    loadingProgress = (ProgressBar) finder.findViewById(R.id. pbHolderProgress);
    bottomProgress = (ProgressBar) finder.findViewById(R.id. pbProgressBottom);
    recyclerView = (RecyclerView) finder.findViewById(R.id.listRecycler);
    setupRefresh();
    setupRecyclerView();
    applyConfiguration();
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    rootView = super.onCreateView(inflater, container, savedInstanceState);
    return rootView;
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    mvpDelegate.notifyViewChanged(this);
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Clearing rootView makes findViewById return null until the next onCreateView; the other
    // fields are cleared so no destroyed view stays referenced.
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
  public View findViewById(int id) {
    return rootView == null ? null : rootView.findViewById(id);
  }

  public static class GoodsOutNotesFragmentBuilder extends FragmentBuilder<GoodsOutNotesFragmentBuilder, GoodsOutNotesBaseFragment> {

    public GoodsOutNotesBaseFragment build() {
      // The builder adds no keys of its own; build hands args to the new fragment and returns it
      // under the base type.
      GoodsOutNotesFragment fragment = new GoodsOutNotesFragment();
      fragment.setArguments(args);
      return fragment;
    }
  }
}
