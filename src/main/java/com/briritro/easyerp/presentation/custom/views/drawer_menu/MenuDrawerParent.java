/*
 * A frame layout that applies one of three menu states to itself and to its MenuDrawer child:
 * visibility, layout width from dimension resources, and the drawer's slide offset. setStateMenu
 * only stores the state, which takes effect when refreshState runs, so callers must call them in
 * that order.
 */
package com.briritro.easyerp.presentation.custom.views.drawer_menu;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.briritro.easyerp.R;

/**
 * Holds the {@link MenuDrawer} and slides it between its states: OPEN shows the full menu, CLOSE
 * the mini strip of icons, HIDE nothing. setStateMenu picks the state; refreshState applies it.
 */
public abstract class MenuDrawerParent extends FrameLayout {

    /**
     * Starts as CLOSE, so a fresh parent is treated as the mini strip until told otherwise.
     */
    private MenuState stateMenu = MenuState.CLOSE;

    public MenuDrawerParent(Context context) {
        super(context);
    }

    public MenuDrawerParent(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MenuDrawerParent(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setStateMenu(MenuState stateMenu) {
        this.stateMenu = stateMenu;
    }

    /**
     * Reads the stored state, which can be ahead of what is shown until refreshState runs.
     */
    public boolean isOpen() {
        return stateMenu == MenuState.OPEN;
    }

    /**
     * Applies the current state: width, visibility and the drawer's slide offset (1 when open,
     * 0 otherwise). The change is applied at once, animate or not.
     */
    public void refreshState(boolean animate) {
        setVisibility(stateMenu == MenuState.HIDE ? View.GONE : View.VISIBLE);
        ViewGroup.LayoutParams params = getLayoutParams();
        // Null before the view has layout params, for example before it is added to a parent; the
        // width is then left alone, while visibility and offset are still applied.
        if (params != null) {
            // HIDE also gets the mini width, but the view is gone in that state anyway.
            params.width = getResources().getDimensionPixelSize(stateMenu == MenuState.OPEN
                    ? R.dimen.drawer_width_open : R.dimen.drawer_width_mini);
            setLayoutParams(params);
        }
        MenuDrawer drawer = getMenuDrawer();
        if (drawer != null) {
            drawer.setSlideOffset(stateMenu == MenuState.OPEN ? 1f : 0f);
        }
    }

    /**
     * Checks only direct children; the first MenuDrawer found wins, and null means there is none.
     */
    public MenuDrawer getMenuDrawer() {
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) instanceof MenuDrawer) {
                return (MenuDrawer) getChildAt(i);
            }
        }
        return null;
    }
}
