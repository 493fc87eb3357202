/*
 * Generated binding for HomeActivity. HomeActivityBuilder puts the user in the intent, init
 * creates the session cache and preferences and reads the extra, and setContentView finds the
 * views and calls afterViews. In onCreate this activity's notifier is swapped in around init and
 * super.onCreate and restored afterwards, so the listener registers here. setContentView comes
 * last so afterViews finds sessionManager, preferences and userInfo already set.
 */
package com.briritro.easyerp.presentation.screens.home;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.briritro.easyerp.R;
import com.briritro.easyerp.data.model.user.UserInfo;
import com.briritro.easyerp.presentation.custom.views.drawer_menu.MenuDrawer;
import com.briritro.easyerp.presentation.custom.views.drawer_menu.MenuDrawerParent;
import com.briritro.easyerp.presentation.utils.AppCacheHelper;
import com.briritro.easyerp.presentation.utils.PreferencesFactory;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class HomeActivity_ extends HomeActivity implements HasViews, OnViewChangedListener {

    /**
     * Key shared by HomeActivityBuilder.setUserInfo and injectExtras.
     */
    public static final String USER_INFO_EXTRA = "userInfo";
    private final OnViewChangedNotifier onViewChangedNotifier = new OnViewChangedNotifier();

    public static HomeActivityBuilder intentBuilder(Context context) {
        return new HomeActivityBuilder(context);
    }

    private void init(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Both are created before the layout is set, because afterViews passes them to HomeScreen.
        sessionManager = AppCacheHelper.create(this);
        preferences = PreferencesFactory.create(this);
        injectExtras();
    }

    private void injectExtras() {
        Bundle extras = getIntent().getExtras();
        // Without the key, userInfo keeps its value, so on first start it stays null and
        // afterViews loads the user from the server.
        if (extras != null && extras.containsKey(USER_INFO_EXTRA)) {
            userInfo = extras.getParcelable(USER_INFO_EXTRA);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier);
        init(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        setContentView(R.layout.activity_home);
    }

    @Override
    public View findViewById(int id) {
        return super.findViewById(id);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        onViewChangedNotifier.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        onViewChangedNotifier.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        onViewChangedNotifier.notifyViewChanged(this);
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // A new intent's user replaces userInfo, or leaves the old one when the key is absent;
        // nothing here shows it again.
        injectExtras();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        toolbar = (Toolbar) hasViews.findViewById(R.id.toolbar);
        tvUser = (TextView) hasViews.findViewById(R.id.tvUser_AH);
        menuContainer = (MenuDrawerParent) hasViews.findViewById(R.id.mdcMenu_AH);
        menuDrawer = (MenuDrawer) hasViews.findViewById(R.id.mdMenu_AH);
        mainContainer = hasViews.findViewById(R.id.flContainerMain_AH);
        secondaryContainer = hasViews.findViewById(R.id.flContainerSecondary_AH);
        // afterViews runs after every view field here is set, and again on each later
        // setContentView.
        afterViews();
    }

    public static class HomeActivityBuilder extends ActivityIntentBuilder<HomeActivityBuilder> {

        public HomeActivityBuilder(Context context) {
            super(context, HomeActivity_.class);
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // From an activity the result comes back to it; from any other context the activity
            // starts plainly and requestCode is not used.
            if (context instanceof Activity) {
                ActivityCompat.startActivityForResult((Activity) context, intent, requestCode, lastOptions);
            } else {
                context.startActivity(intent, lastOptions);
            }
            return new PostActivityStarter(context);
        }

        public HomeActivityBuilder setUserInfo(UserInfo userInfo) {
            // The UserInfo goes in as a Parcelable, matching getParcelable in injectExtras.
            return super.extra(USER_INFO_EXTRA, userInfo);
        }
    }
}
