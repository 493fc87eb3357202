/*
 * Generic base for the drawer view holders that keeps the root view and the currently bound model.
 * Subclasses look up child views with findView in their constructors and override setItem to copy
 * model fields onto those views.
 */
package com.briritro.easyerp.presentation.custom.views.drawer_menu.holders;

import android.view.View;

public abstract class BaseViewHolder<D> {

    /**
     * Null until setItem is first called.
     */
    protected D item;
    protected final View itemView;

    public BaseViewHolder(View itemView) {
        this.itemView = itemView;
    }

    public View getItemView() {
        return itemView;
    }

    /**
     * Unchecked cast: T is inferred from the assignment target, so a wrong view type surfaces as a
     * ClassCastException at the caller.
     */
    protected <T extends View> T findView(int resId) {
        return (T) itemView.findViewById(resId);
    }

    public void setItem(D i) {
        item = i;
    }

    public D getItem() {
        return item;
    }
}
