/*
 * Groups the About screen's interfaces: a holder that receives its presenter, a presenter that
 * only shows and hides progress, and a view that handles back navigation and lists libraries.
 */
package com.briritro.easyerp.presentation.screens.about;

import com.briritro.easyerp.presentation.base.BackHandler;
import com.briritro.easyerp.presentation.base.PresenterContract;
import com.briritro.easyerp.presentation.base.ProgressView;

import java.util.List;

public interface AboutUsContract {

    interface AboutUsPresenterHolder extends PresenterContract<AboutUsPresenter> {
    }

    interface AboutUsPresenter extends ProgressView {
    }

    interface AboutUsView extends BackHandler {
        List<?> getLibraries();
    }
}
