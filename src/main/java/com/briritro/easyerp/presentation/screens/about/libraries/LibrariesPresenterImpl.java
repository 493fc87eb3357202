/*
 * Presenter that converts the provider's library records into list items and hands them to the
 * view when showProgress is called; openLibrary just forwards a URL to the view.
 */
package com.briritro.easyerp.presentation.screens.about.libraries;

import com.briritro.easyerp.data.model.LibraryInfo;
import com.briritro.easyerp.presentation.holders.data.about.LibraryItem;

import java.util.ArrayList;

public class LibrariesPresenterImpl implements LibrariesContract.LibrariesPresenter {

    private LibrariesContract.LibrariesView view;

    private LibrariesContract.LibrariesProvider provider;

    public LibrariesPresenterImpl(LibrariesContract.LibrariesView view,
                                  LibrariesContract.LibrariesProvider provider) {
        this.view = view;
        this.provider = provider;
        // Called after both fields are set, so the view receives a presenter that is ready to use.
        view.setPresenter(this);
    }

    private ArrayList<LibraryItem> toItems(ArrayList<LibraryInfo> libraries) {
        ArrayList<LibraryItem> result = new ArrayList<>();
        // Keeps the provider's order, one item per record; an empty list gives an empty result.
        for (LibraryInfo info : libraries) {
            result.add(new LibraryItem(info));
        }
        return result;
    }

    @Override
    public void openLibrary(String uri) {
        view.openUrl(uri);
    }


    @Override
    public void showProgress() {
        view.showLibraries(toItems(provider.getLibraries()));
    }

    @Override
    public void hideProgress() {

    }

}
