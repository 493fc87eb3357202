package com.briritro.easyerp;

import android.os.Bundle;
import android.widget.FrameLayout;

import com.briritro.easyerp.presentation.base.BaseActivity;

import org.robolectric.Robolectric;

/** Test support: a host with one container, as the home screen's pane, for a screen opened in it. */
public class PaneHost extends BaseActivity {

    /** A started host; log in first where the screen loads from the stand-in. */
    public static PaneHost create() {
        return Robolectric.buildActivity(PaneHost.class).setup().get();
    }

    /** The text the TextView with the id shows. */
    public String text(int id) {
        return StandIn.text(getWindow().getDecorView(), id);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout container = new FrameLayout(this);
        container.setId(R.id.flContent);
        setContentView(container);
    }

    @Override
    protected void setNavigationVisible(boolean visible) {
    }

    @Override
    protected void initViews() {
    }

    @Override
    protected int getSecondaryContainerId() {
        return R.id.flContent;
    }

    @Override
    protected int getMainContainerId() {
        return R.id.flContent;
    }
}
