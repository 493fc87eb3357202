/*
 * Adapts the recycler library's a_2 click callback to the libraries fragment, passing each a(view,
 * position, id) call unchanged to its onItemClick.
 */
package com.briritro.easyerp.presentation.screens.about.libraries;

import android.view.View;

import com.recycler.adapter.a_2;

final class LibraryClickListener implements a_2{

    private final LibrariesBaseFragment fragment;

    /**
     * Instances come only from create.
     */
    private LibraryClickListener(LibrariesBaseFragment fragment) {
        this.fragment = fragment;
    }

    public static a_2 create(LibrariesBaseFragment fragment){
        return new LibraryClickListener(fragment);
    }

    @Override
    public void a(View view, int position, int id) {
        fragment.onItemClick(view, position, id);
    }
}
