/*
 * Application base class that keeps itself in a static instance and, on start-up, gives the REST
 * client its cookie manager and starts analytics, app initialisation, crash reporting and UXCam.
 * It also offers a way to restart the app at the login screen.
 */
package com.briritro.easyerp.presentation;

import android.app.Application;
import android.content.Intent;

import com.crashlytics.android.Crashlytics;
import com.briritro.easyerp.core.AppInitializer;
import com.briritro.easyerp.data.api.Rest;
import com.briritro.easyerp.presentation.utils.Analytics;
import com.briritro.easyerp.presentation.utils.CacheHelper;
import com.briritro.easyerp.presentation.screens.login.LoginActivity_;
import com.briritro.easyerp.presentation.utils.AppModule;
import com.uxcam.UXCam;

public class BaseApplication extends Application {

    private static BaseApplication instance;

    public static BaseApplication getInstance(){
        return instance;
    }

    public void startLoginActivity() {
        // The flags put the login screen in a fresh task and clear the old one, so Back cannot
        // return to earlier screens.
        LoginActivity_.create(this)
                .flags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK)
                .start();
    }

    protected CacheHelper appComponent;
    protected AppModule appModule;

    @Override
    public void onCreate() {
        super.onCreate();

        instance = this;

        // Reads appComponent, so a subclass must assign it before calling super.onCreate();
        // otherwise the field's default null is passed.
        Rest.getInstance().setCookieManager(this.appComponent);

        Analytics.init(this);

        AppInitializer.init(this);
        io.fabric.sdk.android.Fabric.with(this, new Crashlytics());

        UXCam.startWithKey("UXCAM_APP_KEY");
    }
}
