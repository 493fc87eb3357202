package com.briritro.easyerp.presentation.screens.company.details;

import android.view.View;

/**
 * Passes the clicked view, position and id to onOpportunityClick, where only the position is
 * used.
 */
final class ContactClickListener implements com.recycler.adapter.a_2 {

    private final CompanyDetailsFragment fragment;

    private ContactClickListener(CompanyDetailsFragment fragment) {
        this.fragment = fragment;
    }

    public static com.recycler.adapter.a_2 create(CompanyDetailsFragment fragment) {
        return new ContactClickListener(fragment);
    }

    @Override
    public void a(View v, int position, int resId) {
        fragment.onOpportunityClick(v, position, resId);
    }
}
