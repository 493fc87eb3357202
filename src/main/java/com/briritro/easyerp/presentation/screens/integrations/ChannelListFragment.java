/*
 * Concrete channel list. It is created through ChannelListFragmentBuilder, which stores the
 * channel type and item label in the fragment arguments. During onCreate, before super.onCreate,
 * it installs its own OnViewChangedNotifier and registers itself on it. It then reads the
 * arguments, creates the adapter component and data manager, calls loadData, and puts the previous
 * notifier back. After the view is created, onViewCreated fires that notifier, so onViewChanged
 * looks up the widgets in rootView and sets up refresh and the recycler. onDestroyView drops every
 * view reference again.
 */
package com.briritro.easyerp.presentation.screens.integrations;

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
import com.briritro.easyerp.data.model.integrations.ChannelType;
import com.briritro.easyerp.integrations.ContextChannelsPresenter;
import com.briritro.easyerp.presentation.channel.ChannelListItemCreator;

public final class ChannelListFragment extends BaseChannelFragment implements org.androidannotations.api.view.HasViews, org.androidannotations.api.view.OnViewChangedListener {

    /**
     * Argument keys shared by readArguments and the builder setters, so a change must be made in
     * both places.
     */
    public static final String ARG_CHANNEL_TYPE = "channelType";
    public static final String ARG_ITEM_LABEL = "itemLabel";

    private View rootView;
    /**
     * Installed as the current notifier only for the length of onCreate, so this fragment's
     * registration lands here. notifyViewChanged on it later reaches onViewChanged.
     */
    private final org.androidannotations.api.view.OnViewChangedNotifier stateSaver = new org.androidannotations.api.view.OnViewChangedNotifier();

    private void initComponents(Bundle savedInstanceState) {
        // Registration goes to whichever notifier is current. This only works inside the swap done
        // by onCreate.
        org.androidannotations.api.view.OnViewChangedNotifier.registerOnViewChangedListener((org.androidannotations.api.view.OnViewChangedListener) this);

        refreshColor1 = ContextCompat.getColor(getActivity(), R.color.colorPrimary);
        refreshColor2 = ContextCompat.getColor(getActivity(), R.color.colorPrimaryDark);

        // Must run before loadData, because the presenter receives channelType when it is
        // constructed.
        readArguments();

        inputMethodManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        component = ChannelListItemCreator.create(getActivity());
        dataManager = ContextChannelsPresenter.create(getActivity());

        setupFragment();
        // Runs before super.onCreate and before any view exists. The presenter only keeps a
        // reference to this screen at this point.
        loadData();
    }

    public static ChannelListFragmentBuilder builder() {
        return new ChannelListFragmentBuilder();
    }

    private void readArguments() {
        final Bundle args = getArguments();
        // If the bundle or a key is missing, the field stays as it was (null on a new fragment),
        // and the presenter then gets a null channel type.
        if (args != null) {
            if(args.containsKey(ARG_CHANNEL_TYPE))
                channelType = (ChannelType) args.getSerializable(ARG_CHANNEL_TYPE);
            if(args.containsKey(ARG_ITEM_LABEL))
                itemLabel = args.getString(ARG_ITEM_LABEL);
        }
    }

    // Binds the views once the fragment's layout is available
    @Override
    public void onViewChanged(org.androidannotations.api.view.HasViews finder) {
        refreshLayout = (SwipeRefreshLayout) finder.findViewById(R.id.srlHolderRefresh);
        errorView = finder.findViewById(R.id.llHolderError);
        errorImage = (ImageView) finder.findViewById(R.id.ivHolderIcon);
        errorText = (TextView) finder.findViewById(R.id.tvHolderMessage);
        retryButton = (Button) finder.findViewById(R.id.btnHolderTry);
        loadingProgress = (ProgressBar) finder.findViewById(R.id.pbHolderProgress);
        bottomProgress = (ProgressBar) finder.findViewById(R.id.pbProgressBottom);
        recyclerView = (RecyclerView) finder.findViewById(R.id.listRecycler);

        setupRefresh();
        setupRecyclerView();
        hideEmptyView();

    }

    @Override
    public View findViewById(int id) {
        // Returns null before onCreateView and after onDestroyView, so a lookup outside the view's
        // lifetime yields null views.
        return rootView == null ? null : rootView.findViewById(id);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // replaceNotifier returns the notifier it displaced. It is restored below so registrations
        // made by others are not sent to stateSaver.
        org.androidannotations.api.view.OnViewChangedNotifier previousInjector = org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(stateSaver);
        initComponents(savedInstanceState);
        super.onCreate(savedInstanceState);
        org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(previousInjector);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Kept so that findViewById, and through it onViewChanged, can search the inflated layout.
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared after super.onDestroyView so the fragment holds no destroyed widgets while it
        // stays alive, for example on the back stack.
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

        // Runs after super.onViewCreated and triggers onViewChanged with this fragment as the view
        // finder.
        stateSaver.notifyViewChanged((org.androidannotations.api.view.HasViews) this);
    }

    public static class ChannelListFragmentBuilder extends org.androidannotations.api.builder.FragmentBuilder {

        /**
         * Returns the same fragment as build, typed as Object.
         */
        public Object b() {
            return build();
        }

        public BaseChannelFragment build() {
            ChannelListFragment fragment = new ChannelListFragment();
            // args is the bundle filled by the setters below, inherited from FragmentBuilder.
            fragment.setArguments(args);
            return fragment;
        }

        public ChannelListFragmentBuilder setChannelType(ChannelType channelType) {
            args.putSerializable(ARG_CHANNEL_TYPE, channelType);
            return this;
        }

        public ChannelListFragmentBuilder setItemLabel(String itemLabel) {
            args.putString(ARG_ITEM_LABEL, itemLabel);
            return this;
        }
    }

}
