/*
 * Support-library fragment that stores the activity it attaches to, cast in onAttach to the
 * subclass's AppCompatActivity type, for subclasses to read through getHostActivity, which returns
 * null before attachment.
 */
package com.briritro.easyerp.presentation.base;

import android.app.Activity;
import android.support.v4.app.Fragment;

public abstract class ActivityBoundFragment<T extends android.support.v7.app.AppCompatActivity> extends Fragment {
    private T host;

    protected T getHostActivity() {
        return host;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            this.host = (T) activity;
        } catch (ClassCastException exception) {
            throw new RuntimeException("This fragment should have Activity instance");
        }
    }

}
