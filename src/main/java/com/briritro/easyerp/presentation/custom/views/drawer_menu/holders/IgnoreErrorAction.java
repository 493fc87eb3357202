/*
 * Shared stateless Rx error action that hands each Throwable to UserViewHolder.ignoreError, which
 * does nothing, so avatar load failures are dropped.
 */
package com.briritro.easyerp.presentation.custom.views.drawer_menu.holders;

import rx.functions.Action1;

final class IgnoreErrorAction implements Action1 {

    private static final IgnoreErrorAction INSTANCE = new IgnoreErrorAction();

    public static Action1 create() {
        return INSTANCE;
    }

    private IgnoreErrorAction() {
    }

    @Override
    public void call(Object o) {
        UserViewHolder.ignoreError((Throwable) o);
    }
}
