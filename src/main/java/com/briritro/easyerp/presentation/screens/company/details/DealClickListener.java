/*
 * Forwards each a call from contactsAdapter, where setupViews installs it, to
 * CompanyDetailsFragment.onContactClick, which hands only the position to
 * presenter.onContactClicked.
 */
package com.briritro.easyerp.presentation.screens.company.details;

import android.view.View;

final class DealClickListener implements com.recycler.adapter.a_2 {

    private final CompanyDetailsFragment fragment;

    private DealClickListener(CompanyDetailsFragment fragment) {
        this.fragment = fragment;
    }

    public static com.recycler.adapter.a_2 create(CompanyDetailsFragment fragment) {
        return new DealClickListener(fragment);
    }

    @Override
    public void a(View v, int position, int resId) {
        fragment.onContactClick(v, position, resId);
    }
}
