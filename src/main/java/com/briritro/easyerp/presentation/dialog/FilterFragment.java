/*
 * Concrete filter dialog that reads its filter list and name from the fragment arguments and sets
 * the inherited fields before FilterDialogFragment builds the dialog. onCreate runs initialize
 * ahead of super.onCreate while its own OnViewChangedNotifier is active, so presenter, filters,
 * filterName and inputMethodManager are ready before onCreateDialog uses them. Callers build it
 * through newInstance(), chaining withFilters and withFilterName to fill the argument Bundle under
 * FILTER_LIST_KEY and FILTER_NAME_KEY. The view hooks keep rootView for findViewById and notify
 * the injector once the views exist.
 */
package com.briritro.easyerp.presentation.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import com.briritro.easyerp.presentation.adapters.crm.ContextFilterableItemAdapter;
import com.briritro.easyerp.presentation.holders.data.filters.ReportType;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

import java.util.ArrayList;

public final class FilterFragment extends FilterDialogFragment implements HasViews
{

    /**
     * The Builder writes these keys and readArguments reads them, so both sides must use the same
     * constants.
     */
    public static final String FILTER_LIST_KEY = "filterList";
    public static final String FILTER_NAME_KEY = "filterName";

    private final OnViewChangedNotifier injector = new OnViewChangedNotifier();
    private View rootView;
    /**
     * Order matters: the arguments are read first so that setupList has filters, and the adapter
     * is created before setupList hands it the list.
     */
    private void initialize(Bundle bundle)
    {

        readArguments();

        inputMethodManager = (InputMethodManager) getActivity()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        presenter = ContextFilterableItemAdapter.create(getActivity());

        setupList();
    }

    public static Builder newInstance()
    {

        return new Builder();
    }

    private void readArguments()
    {

        Bundle arguments = getArguments();

        // When arguments or a key are missing, the field is left as it was, which is null on a new
        // instance.
        if (arguments != null)
        {
            if (arguments.containsKey(FILTER_LIST_KEY))
            {
                filters = arguments.getParcelableArrayList(FILTER_LIST_KEY);
            }
            if (arguments.containsKey(FILTER_NAME_KEY))
            {
                filterName = arguments.getString(FILTER_NAME_KEY);
            }
        }
    }

    @Override
    public View findViewById(int id)
    {

        return rootView == null ? null : rootView.findViewById(id);
    }

    @Override
    public void onCreate(Bundle bundle)
    {
        // The previously active notifier is kept and restored after super.onCreate, so that
        // registrations made during initialize and the parent's onCreate go to injector.
        final OnViewChangedNotifier old = OnViewChangedNotifier.replaceNotifier(injector);
        initialize(bundle);
        super.onCreate(bundle);
        OnViewChangedNotifier.replaceNotifier(old);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle)
    {

        rootView = super.onCreateView(inflater, container, bundle);

        return rootView;
    }

    @Override
    public void onDestroyView()
    {

        super.onDestroyView();
        rootView = null;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle)
    {

        super.onViewCreated(view, bundle);
        // Runs the listeners collected in injector now that the view hierarchy exists.
        injector.notifyViewChanged(this);
    }

    public static class Builder extends FragmentBuilder<Builder, FilterDialogFragment>
    {

        @Override
        public FilterDialogFragment build()
        {

            FilterFragment fragment = new FilterFragment();

            // Attaches the Bundle built by withFilters and withFilterName, and readArguments later
            // reads it in onCreate.
            fragment.setArguments(args);

            return fragment;
        }

        public Builder withFilterName(String filterName)
        {

            args.putString(FilterFragment.FILTER_NAME_KEY, filterName);

            return this;
        }

        public Builder withFilters(ArrayList<ReportType> filters)
        {

            // Stores the list in args under FILTER_LIST_KEY, where readArguments reads it back
            // with getParcelableArrayList.
            args.putParcelableArrayList(FilterFragment.FILTER_LIST_KEY, filters);

            return this;
        }
    }
}
