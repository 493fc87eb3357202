/*
 * Concrete application that builds the module and cache helper, then calls
 * BaseApplication.onCreate. It keeps its own static instance, separate from BaseApplication's.
 */
package com.briritro.easyerp.presentation;

import com.briritro.easyerp.presentation.utils.AppCacheHelper;
import com.briritro.easyerp.presentation.utils.AppModule;

public final class EasyErpApplication_ extends BaseApplication {

    private static BaseApplication instance;

    public static void setInstance(BaseApplication application) {
        instance = application;
    }

    public static BaseApplication currentInstance() {
        return instance;
    }

    private void initComponents() {
        this.appModule = new AppModule(this);
        this.appComponent = AppCacheHelper.create(this);
    }

    @Override
    public void onCreate() {
        instance = this;

        // Must come before super.onCreate(), because the base hands appComponent to Rest.
        initComponents();

        super.onCreate();
    }

}
