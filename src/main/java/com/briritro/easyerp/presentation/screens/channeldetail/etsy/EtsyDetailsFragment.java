/*
 * Concrete Etsy detail fragment that ties the base class into the fragment lifecycle through
 * AndroidAnnotations view helpers. onCreate reads the channel argument, builds the interactor and
 * starts loadData. onCreateView keeps the root view, and onViewCreated then fires onViewChanged,
 * which looks up every widget on that root and prepares the refresh layout and analytics.
 * onDestroyView drops all those widget references, and Builder creates instances with the channel
 * stored as a parcelable argument.
 */
package com.briritro.easyerp.presentation.screens.channeldetail.etsy;

import android.os.Bundle;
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

public final class EtsyDetailsFragment extends BaseEtsyDetailsFragment implements org.androidannotations.api.view.HasViews, org.androidannotations.api.view.OnViewChangedListener
 {
	public static final String ARG_CHANNEL = "channel";

	private View rootView;
	/**
	 * Notifier owned by this instance, so the listener registered in initialize is tied to this
	 * fragment's own view callbacks.
	 */
	private final org.androidannotations.api.view.OnViewChangedNotifier lifecycleHelper = new org.androidannotations.api.view.OnViewChangedNotifier();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Registration in initialize goes to whichever notifier is current, so lifecycleHelper is
		// installed first and the previous one is restored after super.onCreate.
		org.androidannotations.api.view.OnViewChangedNotifier previous = org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(lifecycleHelper);
		initialize(savedInstanceState);
		super.onCreate(savedInstanceState);
		org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(previous);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Kept so findViewById can resolve widgets when onViewChanged runs.
		rootView = super.onCreateView(inflater, container, savedInstanceState);
		return rootView;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Clearing every widget lets the old view tree be released while the fragment instance
		// lives on; these fields stay null until the next onViewChanged, so view setters must not
		// run in between.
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
		shopNameInput = null;
		keyStringInput = null;
		sharedSecretInput = null;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// Fires onViewChanged only once the view exists and rootView is set, so every lookup finds
		// its widget.
		lifecycleHelper.notifyViewChanged((org.androidannotations.api.view.HasViews) this);
	}

	private void initialize(Bundle savedInstanceState) {
		org.androidannotations.api.view.OnViewChangedNotifier.registerOnViewChangedListener((org.androidannotations.api.view.OnViewChangedListener) this);
		refreshColor1 = android.support.v4.content.ContextCompat.getColor(getActivity(), R.color.colorPrimary);
		refreshColor2 = android.support.v4.content.ContextCompat.getColor(getActivity(), R.color.colorPrimaryDark);
		loadChannelArgument();          //Init Channel
		// input_method is the system service name for InputMethodManager.
		inputMethodManager = (InputMethodManager) getActivity().getSystemService("input_method");
		interactor = ContextChannelsPresenter.create(getActivity());
		setupFragment();
		// Runs last because it passes this view, the interactor and the channel to a new
		// presenter, so both must already be set.
		loadData();
	}

	public static Builder newBuilder() {
		return new Builder();
	}

	public static class Builder extends org.androidannotations.api.builder.FragmentBuilder {
		public Builder withChannel(Channel channel) {
			// Stored under ARG_CHANNEL, the key loadChannelArgument reads back in onCreate.
			args.putParcelable(ARG_CHANNEL, channel);
			return this;
		}

		public BaseEtsyDetailsFragment build() {
			BaseEtsyDetailsFragment mFragment = new EtsyDetailsFragment();
			mFragment.setArguments(args);
			return mFragment;
		}

		/**
		 * Same instance as build, returned as Object.
		 */
		public Object b() {
			return build();
		}
	}

	private void loadChannelArgument() {
		final Bundle _arguments = getArguments();
		// With no arguments or no ARG_CHANNEL key, channel stays null and loadData passes null on
		// to the presenter.
		if (_arguments != null) {
            if (_arguments.containsKey(EtsyDetailsFragment.ARG_CHANNEL)) {
                channel = _arguments.getParcelable(EtsyDetailsFragment.ARG_CHANNEL);
            }
        }
	}

	@Override
	public void onViewChanged(org.androidannotations.api.view.HasViews finder) {
		refreshLayout = (SwipeRefreshLayout) finder.findViewById(R.id.srlHolderRefresh);
		errorView = finder.findViewById(R.id.llHolderError);
		errorImage = (ImageView) finder.findViewById(R.id.ivHolderIcon);
		errorText = (TextView) finder.findViewById(R.id.tvHolderMessage);
		retryButton = (Button) finder.findViewById(R.id.btnHolderTry);
		loadingProgress = (ProgressBar) finder.findViewById(R.id.pbHolderProgress);
		bottomProgress = (ProgressBar) finder.findViewById(R.id.pbProgressBottom);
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
		channelNameInput = (EditText) finder.findViewById(R.id.etChannelName_FCED);
		shopNameInput = (EditText) finder.findViewById(R.id.etShopName_FCED);
		keyStringInput = (EditText) finder.findViewById(R.id.etKeyString_FCED);
		sharedSecretInput = (EditText) finder.findViewById(R.id.etSharedSecret_FCED);
		// Runs after all lookups, so the refresh setup and configuration tracking see bound views.
		setupRefresh();
		applyConfiguration();
	}

	@Override
	public View findViewById(int id) {
		// Yields null before onCreateView or after onDestroyView, so lookups made then leave the
		// fields null.
		return rootView == null ? null : rootView.findViewById(id);
	}
}
