/*
 * Concrete fragment for a channel's detail screen, built on WooDetailsFragment, that reads the
 * channel from its arguments and binds every view the base classes use. The builder stores the
 * channel under ARG_CHANNEL; initialize reads it back, creates the interactor and calls loadData,
 * which builds the presenter from that channel. In onCreate a private OnViewChangedNotifier is
 * swapped in so the listener registers there, and once the view exists onViewCreated triggers
 * onViewChanged to bind views. onDestroyView clears all of them.
 */
package com.briritro.easyerp.presentation.screens.integrations.details;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.briritro.easyerp.R;
import com.briritro.easyerp.data.model.integrations.Channel;
import com.briritro.easyerp.integrations.ContextChannelsPresenter;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ChannelDetailsFragment extends WooDetailsFragment implements HasViews, OnViewChangedListener {

  /**
   * Key shared by ChannelDetailsFragmentBuilder.setChannel, which writes it, and
   * readChannelArgument, which reads it.
   */
  public static final String ARG_CHANNEL = "channel";

  private View rootView;
  private final OnViewChangedNotifier mvpDelegate = new OnViewChangedNotifier();

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // The previous notifier is kept and restored at the end, so the registration made inside
    // initialize goes to mvpDelegate only.
    OnViewChangedNotifier previousInjector = OnViewChangedNotifier.replaceNotifier(mvpDelegate);
    // initialize runs before super.onCreate. So channel, interactor and inputMethodManager
    // are set, and loadData has run, before the base class sees onCreate and before any view
    // exists.
    initialize(savedInstanceState);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousInjector);
  }

  private void initialize(Bundle savedInstanceState) {
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    this.refreshColor1 = ContextCompat.getColor(getActivity(), R.color.colorPrimary);
    this.refreshColor2 = ContextCompat.getColor(getActivity(), R.color.colorPrimaryDark);
    // Read before loadData below, which passes channel to the presenter; interactor is likewise
    // created before that call.
    this.readChannelArgument();
    this.inputMethodManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
    this.interactor = ContextChannelsPresenter.create(getActivity());
    setupFragment();
    loadData();
  }

  public static ChannelDetailsFragmentBuilder newBuilder() {
    return new ChannelDetailsFragmentBuilder();
  }

  private void readChannelArgument() {
    Bundle args = getArguments();
    // With no arguments or no channel key, channel keeps whatever value it already had and nothing
    // is thrown.
    if (args != null) {
      if (args.containsKey(ARG_CHANNEL)) {
        this.channel = (Channel) args.getParcelable(ARG_CHANNEL);
      }
    }
  }

  @Override
  public void onViewChanged(HasViews finder) {
    // Lookups go through findViewById, which returns null until onCreateView has set rootView.
    refreshLayout = (SwipeRefreshLayout) finder.findViewById(R.id. srlHolderRefresh);
    errorView = finder.findViewById(R.id. llHolderError);
    errorImage = (ImageView) finder.findViewById(R.id. ivHolderIcon);
    errorText = (TextView) finder.findViewById(R.id. tvHolderMessage);
    retryButton = (Button) finder.findViewById(R.id. btnHolderTry);
    loadingProgress = (ProgressBar) finder.findViewById(R.id. pbHolderProgress);
    bottomProgress = (ProgressBar) finder.findViewById(R.id. pbProgressBottom);
    // The _VICH, _VICWS and _FCWD views come from the channel layout; the WooDetailsFragment
    // setters call setText on the _FCWD inputs, so they need these bindings in place.
    channelName = (TextView) finder.findViewById(R.id.tvChannel_VICH);
    channelStatus = (TextView) finder.findViewById(R.id.tvChannelStatus_VICH);
    ordersCount = (TextView) finder.findViewById(R.id.tvOrdersValue_VICH);
    conflictedProducts = (TextView) finder.findViewById(R.id.tvConflictedProductsValue_VICH);
    listingCount = (TextView) finder.findViewById(R.id.tvListingValue_VICH);
    unlinkedOrders = (TextView) finder.findViewById(R.id.tvUnlinkedOrdersValue_VICH);
    bankAccountContainer = finder.findViewById(R.id.tilContainerBankAccount_VICWS);
    warehouseInput = (EditText) finder.findViewById(R.id.etWarehouse_VICWS);
    locationInput = (EditText) finder.findViewById(R.id.etLocation_VICWS);
    priceListInput = (EditText) finder.findViewById(R.id.etPriceList_VICWS);
    bankAccountInput = (EditText) finder.findViewById(R.id.etBankAccount_VICWS);
    channelNameInput = (EditText) finder.findViewById(R.id. etChannelName_FCWD);
    baseUrlInput = (EditText) finder.findViewById(R.id. etBaseUrl_FCWD);
    consumerKeyInput = (EditText) finder.findViewById(R.id. etConsumerKey_FCWD);
    consumerSecretInput = (EditText) finder.findViewById(R.id. etConsumerSecret_FCWD);
    versionInput = (EditText) finder.findViewById(R.id. etVersion_FCWD);
    // setupRefresh runs only after refreshLayout is bound, and applyConfiguration then records the
    // current configuration with Analytics.
    setupRefresh();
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
    // From here on the WooDetailsFragment setters would dereference null fields, so they must only
    // be called while the view is bound.
    rootView = null;
    refreshLayout = null;
    errorView = null;
    errorImage = null;
    errorText = null;
    retryButton = null;
    loadingProgress = null;
    bottomProgress = null;
    channelName = null;
    channelStatus = null;
    ordersCount = null;
    conflictedProducts = null;
    listingCount = null;
    unlinkedOrders = null;
    bankAccountContainer = null;
    warehouseInput = null;
    locationInput = null;
    priceListInput = null;
    bankAccountInput = null;
    channelNameInput = null;
    baseUrlInput = null;
    consumerKeyInput = null;
    consumerSecretInput = null;
    versionInput = null;
  }

  @Override
  public View findViewById(int id) {
    // Returns null before onCreateView and after onDestroyView, since rootView is null at those
    // times.
    return rootView == null ? null : rootView.findViewById(id);
  }

  public static class ChannelDetailsFragmentBuilder extends FragmentBuilder<ChannelDetailsFragmentBuilder, WooDetailsFragment> {

    /**
     * Returned as WooDetailsFragment so callers see the base type; args holds whatever setChannel
     * put into it.
     */
    public WooDetailsFragment build() {
      ChannelDetailsFragment fragment = new ChannelDetailsFragment();

      fragment.setArguments(args);

      return fragment;
    }

    public ChannelDetailsFragmentBuilder setChannel(Channel channelParam) {
      // Call setChannel before build so that the channel key is present in args when the fragment
      // receives them.
      args.putParcelable(ARG_CHANNEL, channelParam);
      return this;
    }
  }
}
