/*
 * Concrete Magento details fragment that reads its channel from the arguments, builds the
 * presenter in onCreate and binds its widgets once the layout exists. onCreate installs its own
 * OnViewChangedNotifier, runs setupScreen so this fragment registers with that notifier, then
 * restores the previous one. onCreateView keeps the root view that findViewById searches, and
 * onViewCreated fires the notifier, which calls onViewChanged to look up the widgets, set up
 * refresh and record the configuration. onDestroyView clears the root and the widget fields, and
 * the nested builder stores a Channel under the key that loadChannelArgument reads.
 */
package com.briritro.easyerp.presentation.screens.integrations.details.magento;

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

/**
 * MagentoDetailsScreen supplies the view contract; this subclass adds the lifecycle wiring and the
 * HasViews lookup that onViewChanged relies on.
 */
public final class MagentoDetailsFragment extends MagentoDetailsScreen implements HasViews, OnViewChangedListener {
  /**
   * Holds the listener registered in setupScreen, and onViewCreated fires it, so onViewChanged
   * runs against this fragment's own view.
   */
  private final OnViewChangedNotifier lifecycleHelper = new OnViewChangedNotifier();

  /**
   * Set in onCreateView and cleared in onDestroyView; findViewById returns null while it is null.
   */
  private View rootView;

  /**
   * The code reads and writes the literal "channel" rather than this constant, so the constant,
   * loadChannelArgument and the builder must change together.
   */
  public static final String ARG_CHANNEL = "channel";

  /**
   * Runs from onCreate, before any view exists. The channel argument and interactor must be
   * set before loadData, because loadData passes both to the new presenter.
   */
  private void setupScreen(Bundle savedInstanceState) {
    // Registration goes to whichever notifier is current, and onCreate has just installed
    // lifecycleHelper, so this ties the fragment to its own notifier.
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    // Needs getActivity to be non-null, which holds while onCreate runs on an attached fragment.
    this.refreshColor1 = ContextCompat.getColor(this.getActivity(), R.color.colorPrimary);
    this.refreshColor2 = ContextCompat.getColor(this.getActivity(), R.color.colorPrimaryDark);
    this.loadChannelArgument();
    // The string is the system input-method service name, and the result is cast to
    // InputMethodManager.
    this.inputMethodManager = (InputMethodManager)getActivity().getSystemService("input_method");
    this.interactor = ContextChannelsPresenter.create(this.getActivity());
    this.setupFragment();
    // Runs inside onCreate, before onCreateView, so the presenter is created while every widget
    // field is still null.
    this.loadData();
  }

  /**
   * Each call returns a new builder.
   */
  public static MagentoDetailsFragment.MagentoDetailsFragmentBuilder builder() {
    return new MagentoDetailsFragment.MagentoDetailsFragmentBuilder();
  }

  private void loadChannelArgument() {
    Bundle arguments = this.getArguments();
    // With no arguments or no "channel" key, channel keeps the value it already had, and loadData
    // then passes that value to the presenter.
    if(arguments != null && arguments.containsKey("channel")) {
      this.channel = (Channel)arguments.getParcelable("channel");
    }

  }

  // Binds the views once the layout has been inflated
  @Override
  public void onViewChanged(HasViews hasViews) {
    // Lookups go through findViewById below and so search rootView; a missing id yields null,
    // which the cast accepts, while a widget of another type throws ClassCastException.
    this.refreshLayout = (SwipeRefreshLayout)hasViews.findViewById(R.id.srlHolderRefresh);
    this.errorView = hasViews.findViewById(R.id.llHolderError);
    this.errorImage = (ImageView)hasViews.findViewById(R.id.ivHolderIcon);
    this.errorText = (TextView)hasViews.findViewById(R.id.tvHolderMessage);
    this.retryButton = (Button)hasViews.findViewById(R.id.btnHolderTry);
    this.loadingProgress = (ProgressBar)hasViews.findViewById(R.id.pbHolderProgress);
    this.bottomProgress = (ProgressBar)hasViews.findViewById(R.id.pbProgressBottom);
    this.channelName = (TextView)hasViews.findViewById(R.id.tvChannel_VICH);
    this.channelStatus = (TextView)hasViews.findViewById(R.id.tvChannelStatus_VICH);
    this.ordersCount = (TextView)hasViews.findViewById(R.id.tvOrdersValue_VICH);
    this.conflictedProducts = (TextView)hasViews.findViewById(R.id.tvConflictedProductsValue_VICH);
    this.listingCount = (TextView)hasViews.findViewById(R.id.tvListingValue_VICH);
    this.unlinkedOrders = (TextView)hasViews.findViewById(R.id.tvUnlinkedOrdersValue_VICH);
    this.bankAccountContainer = hasViews.findViewById(R.id.tilContainerBankAccount_VICWS);
    this.warehouseInput = (EditText)hasViews.findViewById(R.id.etWarehouse_VICWS);
    this.locationInput = (EditText)hasViews.findViewById(R.id.etLocation_VICWS);
    this.priceListInput = (EditText)hasViews.findViewById(R.id.etPriceList_VICWS);
    this.bankAccountInput = (EditText)hasViews.findViewById(R.id.etBankAccount_VICWS);
    // These four ids are the Magento-specific fields that the screen's setters write into.
    this.channelNameField = (EditText)hasViews.findViewById(R.id.etChannelName_FCMD);
    this.baseUrlField = (EditText)hasViews.findViewById(R.id.etBaseUrl_FCMD);
    this.userNameField = (EditText)hasViews.findViewById(R.id.etUserName_FCMD);
    this.apiPasswordField = (EditText)hasViews.findViewById(R.id.etApiPassword_FCMD);
    // Runs only after every field above has been bound.
    this.setupRefresh();
    this.applyConfiguration();
  }

  @Override
  public View findViewById(int id) {
    View view;
    // Before onCreateView or after onDestroyView there is no tree to search, so null is returned
    // instead of throwing.
    if(this.rootView == null) {
      view = null;
    } else {
      view = this.rootView.findViewById(id);
    }

    return view;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // replaceNotifier returns the notifier it displaces; keeping it lets the last line restore it,
    // so listeners registered after this onCreate do not land on this fragment's notifier.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.lifecycleHelper);
    this.setupScreen(savedInstanceState);
    // setupScreen, including loadData, runs before the superclass onCreate.
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // The superclass inflates the content, and the result is kept so findViewById can search it.
    this.rootView = super.onCreateView(inflater, container, savedInstanceState);
    return this.rootView;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Dropping every view reference after super.onDestroyView stops the fragment holding the
    // destroyed tree; a later onCreateView and onViewCreated bind fresh widgets.
    this.rootView = null;
    this.refreshLayout = null;
    this.errorView = null;
    this.errorImage = null;
    this.errorText = null;
    this.retryButton = null;
    this.loadingProgress = null;
    this.bottomProgress = null;
    this.channelName = null;
    this.channelStatus = null;
    this.ordersCount = null;
    this.conflictedProducts = null;
    this.listingCount = null;
    this.unlinkedOrders = null;
    this.bankAccountContainer = null;
    this.warehouseInput = null;
    this.locationInput = null;
    this.priceListInput = null;
    this.bankAccountInput = null;
    this.channelNameField = null;
    this.baseUrlField = null;
    this.userNameField = null;
    this.apiPasswordField = null;
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Fires the listeners registered on lifecycleHelper, including this fragment, so onViewChanged
    // binds widgets after rootView has been set.
    this.lifecycleHelper.notifyViewChanged(this);
  }

  /**
   * Fluent builder: setChannel stores the channel in the inherited args, and build returns a
   * MagentoDetailsFragment that carries them.
   */
  public static class MagentoDetailsFragmentBuilder extends FragmentBuilder {

    public MagentoDetailsScreen newFragment() {
      MagentoDetailsFragment fragment = new MagentoDetailsFragment();
      // The builder's args become the fragment's arguments, which loadChannelArgument reads back
      // during onCreate.
      fragment.setArguments(this.args);
      return fragment;
    }

    public MagentoDetailsFragment.MagentoDetailsFragmentBuilder setChannel(Channel channel) {
      // Same key that loadChannelArgument checks; a channel stored under any other key would be
      // ignored there.
      this.args.putParcelable("channel", channel);
      return this;
    }

    @Override
    public MagentoDetailsScreen build() {
      return this.newFragment();
    }
  }
}
