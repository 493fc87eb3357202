/*
 * Singleton ArgsFactory with no per-instance state, whose create builds a CompanyDetailsFragment
 * from the given Bundle through buildComponent; the fragment's getComponentProvider returns this
 * one instance.
 */
package com.briritro.easyerp.presentation.screens.company.details;

import android.os.Bundle;

import com.briritro.easyerp.presentation.base.BaseFragment;
import com.briritro.easyerp.presentation.listeners.ArgsFactory;

final class DetailsComponentProvider implements ArgsFactory {
    private static final DetailsComponentProvider instance = new DetailsComponentProvider();

    private DetailsComponentProvider() {}

    public static ArgsFactory getInstance() {
        return instance;
    }

    @Override
    public BaseFragment create(Bundle args) {
        return CompanyDetailsFragment.buildComponent(args);
    }
}
