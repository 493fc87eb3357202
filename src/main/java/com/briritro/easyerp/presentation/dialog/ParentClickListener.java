/*
 * Adapts a BaseFragment to View.OnClickListener: create wraps the fragment, and each click is
 * passed, with the clicked view, to its onParentClick method.
 */
package com.briritro.easyerp.presentation.dialog;

import android.view.View;

final class ParentClickListener implements View.OnClickListener {

    private final BaseFragment parent;

    private ParentClickListener(BaseFragment fragment) {
        this.parent = fragment;
    }

    public static View.OnClickListener create(BaseFragment fragment) {
        return new ParentClickListener(fragment);
    }

    @Override
    public void onClick(View buttonView) {
        parent.onParentClick(buttonView);
    }
}
