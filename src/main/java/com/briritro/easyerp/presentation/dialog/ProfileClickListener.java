/*
 * Adapts a BaseProfileFragment to View.OnClickListener: each click is forwarded, with the clicked
 * view, to its onProfileClick method.
 */
package com.briritro.easyerp.presentation.dialog;

import android.view.View;

final class ProfileClickListener implements View.OnClickListener {

    private final BaseProfileFragment owner;

    private ProfileClickListener(BaseProfileFragment owner) {
        this.owner = owner;
    }

    public static View.OnClickListener create(BaseProfileFragment owner) {
        return new ProfileClickListener(owner);
    }

    @Override
    public void onClick(View view) {
        owner.onProfileClick(view);
    }
}
