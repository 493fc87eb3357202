/*
 * Implements the About presenter with showProgress and hideProgress doing nothing, so it can fill
 * that role with no effect.
 */
package com.briritro.easyerp.presentation.screens.about;

import com.briritro.easyerp.presentation.screens.about.AboutUsContract.AboutUsPresenter;

public class EmptyAboutUsPresenter implements AboutUsPresenter {
    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }
}
