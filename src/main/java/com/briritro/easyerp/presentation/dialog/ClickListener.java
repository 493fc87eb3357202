/*
 * Adapts View.OnClickListener to an EmployeeDetailContract by forwarding each clicked view to its
 * onButtonClick; because the constructor is private, instances come from create().
 */
package com.briritro.easyerp.presentation.dialog;

import android.view.View;

final class ClickListener implements View.OnClickListener
{

    private final EmployeeDetailContract fragment;

    private ClickListener(EmployeeDetailContract fragment)
    {

        this.fragment = fragment;
    }

    public static View.OnClickListener create(EmployeeDetailContract fragment)
    {

        return new ClickListener(fragment);
    }

    @Override
    public void onClick(View view)
    {

        fragment.onButtonClick(view);
    }
}
