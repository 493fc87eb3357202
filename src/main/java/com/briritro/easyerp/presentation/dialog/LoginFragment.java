/*
 * Fills BaseFragment's login fields from resources and arguments, and wires AndroidAnnotations
 * view-change notification into the fragment lifecycle. onCreate first swaps in this fragment's
 * notifier. It then runs initialize, which loads the two error messages and the optional username,
 * lets BaseFragment create itself, and restores the previous notifier. The view from onCreateView
 * is kept in contentView for findViewById until onDestroyView, and onViewCreated fires the
 * notifier once that view exists. Instances come from newBuilder, whose setUsername stores the
 * username in the arguments bundle.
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

public final class LoginFragment extends BaseFragment implements HasViews {

    public static final String USERNAME_KEY = "username";
    private View contentView;
    private final OnViewChangedNotifier onViewChangedNotifier = new OnViewChangedNotifier();

    /**
     * Leaves username unchanged when there are no arguments or no username key. A key stored with
     * a null value sets username to null.
     */
    private void readArguments() {
        final Bundle args = getArguments();
        if (args != null) {
            if (args.containsKey(USERNAME_KEY)) {
                username = args.getString(USERNAME_KEY);
            }
        }
    }

    private void initialize(Bundle savedInstanceState) {
        // Needs an attached fragment for getActivity to return an activity, which holds when this
        // runs from onCreate.
        final Resources resources = getActivity().getResources();
        loginOrEmailError = resources.getString(R.string.err_login_or_email_required);
        passwordError = resources.getString(R.string.err_password_short);
        readArguments();
    }

    public static LoginFragmentBuilder newBuilder() {
        return new LoginFragmentBuilder();
    }

    // Override on-methods

    @Override
    public View findViewById(int id) {
        // Returns null before onCreateView and after onDestroyView, so callers must handle a
        // missing view.
        return contentView == null ? null : contentView.findViewById(id);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Route view-change notifications to this fragment's notifier while it is created
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier);
        // The fields are set before super.onCreate, so BaseFragment's own creation already sees
        // the username and error strings.
        initialize(savedInstanceState);
        super.onCreate(savedInstanceState);
        // Puts back the notifier that was current before, so listeners registered later are not
        // added to this fragment's notifier.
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
        // Dropping the reference lets the destroyed view hierarchy be collected while the fragment
        // object itself lives on.
        contentView = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after BaseFragment has handled the view, so listeners registered during onCreate
        // are called with the view in place.
        onViewChangedNotifier.notifyViewChanged(this);
    }

    public static class LoginFragmentBuilder extends FragmentBuilder {

        public BaseFragment build() {
            final LoginFragment fragment = new LoginFragment();
            // The builder's bundle becomes the fragment's arguments, which readArguments reads
            // back in onCreate.
            fragment.setArguments(args);
            return fragment;
        }

        public LoginFragmentBuilder setUsername(String username) {
            // Stored under USERNAME_KEY, the same key that readArguments checks.
            args.putString(USERNAME_KEY, username);
            return this;
        }

    }

}
