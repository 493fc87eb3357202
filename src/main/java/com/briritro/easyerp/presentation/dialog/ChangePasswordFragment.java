/*
 * Builds the password-change screen as a subclass of EmployeeDetailContract and fills its
 * error-message fields from string resources before the parent's onCreate runs. It follows the
 * AndroidAnnotations HasViews pattern. onCreate makes its own OnViewChangedNotifier active around
 * super.onCreate, onCreateView keeps the root view for findViewById, and onViewCreated tells the
 * notifier that the views exist. Instances come from newInstance(), whose Builder hands its
 * collected arguments to the new fragment.
 */
package com.briritro.easyerp.presentation.dialog;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.briritro.easyerp.R;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ChangePasswordFragment extends EmployeeDetailContract implements HasViews
{

    /**
     * Collects listeners that must run once views exist; it is the active notifier only during
     * onCreate and is fired in onViewCreated.
     */
    private final OnViewChangedNotifier injector = new OnViewChangedNotifier();

    private View rootView;
    /**
     * Reads the six error strings through the activity's Resources, so the fragment must already
     * be attached; onCreate calls this before super.onCreate so the fields are set when the
     * parent's creation code runs.
     */
    private void loadErrorMessages(Bundle bundle)
    {

        Resources resources = getActivity().getResources();

        oldPasswordRequired = resources.getString(R.string.err_password_old_required);
        newPasswordRequired = resources.getString(R.string.err_password_new_required);
        confirmPasswordRequired = resources.getString(R.string.err_password_confirm_required);
        confirmPasswordEqual = resources.getString(R.string.err_password_confirm_equal);
        wrongPasswordSymbols = resources.getString(R.string.err_password_wrong_symbols);
        shortPassword = resources.getString(R.string.err_password_short);
    }

    public static Builder newInstance()
    {

        return new ChangePasswordFragment.Builder();
    }

    @Override
    public View findViewById(int id)
    {

        // Returns null instead of throwing before onCreateView or after onDestroyView, because
        // rootView is only set between those two calls.
        return rootView == null ? null : rootView.findViewById(id);
    }

    @Override
    public void onCreate(Bundle bundle)
    {
        // replaceNotifier returns the previously active notifier, which is put back below so that
        // registrations made during this creation go to injector only.
        final OnViewChangedNotifier old = OnViewChangedNotifier.replaceNotifier(injector);
        loadErrorMessages(bundle);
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
        // Fires the listeners registered with injector during onCreate, now that the view tree
        // exists.
        injector.notifyViewChanged(this);
    }

    public static class Builder extends FragmentBuilder<Builder, EmployeeDetailContract>
    {

        @Override
        public EmployeeDetailContract build()
        {

            ChangePasswordFragment fragment = new ChangePasswordFragment();

            // args is the Bundle filled through the inherited FragmentBuilder methods, and
            // attaching it here is what makes it readable through getArguments().
            fragment.setArguments(args);

            return fragment;
        }
    }
}
