/*
 * Creates the user profile dialog fragment from arguments and adds AndroidAnnotations view-change
 * handling to BaseProfileFragment. The builder puts a UserInfo and a social flag into a bundle and
 * sets it as the fragment's arguments. In onCreate, this fragment's notifier is made current,
 * initialize copies those arguments into the inherited userInfo and social fields, the base class
 * then creates itself, and the previous notifier is restored. The view from onCreateView is kept
 * in contentView for findViewById until onDestroyView, and onViewCreated notifies listeners once
 * the view is in place.
 */
package com.briritro.easyerp.presentation.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.briritro.easyerp.data.model.user.UserInfo;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Fragment of user data in dialog creation.
 *
 * @see BaseProfileFragment
 */
public final class UserInfoFragment extends BaseProfileFragment implements HasViews {

    public static final String USER_INFO_KEY = "userInfo";
    public static final String IS_SOCIAL_KEY = "isSocial";
    private View contentView;
    private final OnViewChangedNotifier onViewChangedNotifier = new OnViewChangedNotifier();

    private void initialize(Bundle savedInstanceState) {
        // Only reading arguments is needed here; the fields it sets must exist before
        // super.onCreate runs.
        readArguments();
    }

    private void readArguments() {
        // Each key is optional and checked separately. For example, a bundle with only
        // IS_SOCIAL_KEY sets social and leaves userInfo at its previous value.
        final Bundle args = getArguments();
        if (args != null) {
            if (args.containsKey(USER_INFO_KEY)) {
                // The cast assumes the value stored under USER_INFO_KEY is a UserInfo, as
                // setUserInfo writes it.
                userInfo = (UserInfo) args.getParcelable(USER_INFO_KEY);
            }
            if (args.containsKey(IS_SOCIAL_KEY)) {
                // Only read when the key is present, so an absent flag does not overwrite social
                // with the default false.
                social = args.getBoolean(IS_SOCIAL_KEY);
            }
        }
    }

    /**
     * I get instance of fragment builder.
     *
     * @return instance of fragment builder.
     */
    public static UserInfoFragmentBuilder newBuilder() {
        return new UserInfoFragmentBuilder();
    }

    // Override on-methods

    @Override
    public View findViewById(int id) {
        // Returns null while no view is held, that is, before onCreateView and after
        // onDestroyView.
        return contentView == null ? null : contentView.findViewById(id);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Route view-change notifications to this fragment's notifier while it is created
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier);
        // Arguments are copied before super.onCreate, so BaseProfileFragment sees userInfo and
        // social during its own creation.
        initialize(savedInstanceState);
        super.onCreate(savedInstanceState);
        // Puts back the notifier that was current before this fragment's onCreate, limiting its
        // use to this creation step.
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Keeps the base class's view so findViewById can search it.
        contentView = super.onCreateView(inflater, container, savedInstanceState);
        return contentView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the reference so the destroyed views can be collected while the fragment object
        // remains.
        contentView = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after the base class has set up the view, so listeners registered during onCreate
        // see it.
        onViewChangedNotifier.notifyViewChanged(this);
    }

    // Nested

    /**
     * Builder for the {@link BaseProfileFragment}.
     */
    public static class UserInfoFragmentBuilder extends FragmentBuilder {

        /**
         * The arguments set here are read back by readArguments when the fragment is created.
         */
        public BaseProfileFragment build() {
            final UserInfoFragment fragment = new UserInfoFragment();
            fragment.setArguments(args);
            return fragment;
        }

        /**
         * I set user info.
         *
         * @param userInfo information about user.
         * @return self.
         */
        public UserInfoFragmentBuilder setUserInfo(UserInfo userInfo) {
            // Stored under USER_INFO_KEY, the key readArguments checks before casting to UserInfo.
            args.putParcelable(USER_INFO_KEY, userInfo);
            return this;
        }

        /**
         * I set flag that the profile is social.
         *
         * @param isSocial is social profile.
         * @return self.
         */
        public UserInfoFragmentBuilder setSocial(boolean isSocial) {
            // Stored under IS_SOCIAL_KEY; if it is never called, the fragment keeps its current
            // social value.
            args.putBoolean(IS_SOCIAL_KEY, isSocial);
            return this;
        }

    }

}
