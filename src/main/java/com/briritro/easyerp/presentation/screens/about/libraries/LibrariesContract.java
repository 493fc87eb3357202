/*
 * Contracts for the libraries screen: the provider supplies raw library records, the presenter
 * opens a chosen library, and the view shows list items, errors and URLs to open.
 */
package com.briritro.easyerp.presentation.screens.about.libraries;

import com.briritro.easyerp.data.model.LibraryInfo;
import com.briritro.easyerp.presentation.base.ProgressView;
import com.briritro.easyerp.presentation.base.PresenterContract;
import com.briritro.easyerp.presentation.holders.data.about.LibraryItem;

import java.util.ArrayList;

public interface LibrariesContract {

    /**
     * showProgress and hideProgress come from ProgressView; the implementation uses showProgress
     * to load and show the list.
     */
    interface LibrariesPresenter extends ProgressView {

        void openLibrary(String url);

    }

    interface LibrariesView extends PresenterContract<LibrariesPresenter> {

        void showLibraries(ArrayList<LibraryItem> libraries);

        void showError(String message);

        void openUrl(String url);

    }

    interface LibrariesProvider {

        ArrayList<LibraryInfo> getLibraries();

    }

}
