/*
 * Shared stateless Rx error action that passes each Throwable to UserAvatarViewHolder.logError,
 * whose body is empty, so the error goes no further.
 */
package com.briritro.easyerp.presentation.custom.views.drawer_menu.holders;

import rx.functions.Action1;

final class LogErrorAction implements Action1 {

    private static final LogErrorAction INSTANCE = new LogErrorAction();

    public static Action1 create() {
        return INSTANCE;
    }

    private LogErrorAction() {
    }

    @Override
    public void call(Object o) {
        UserAvatarViewHolder.logError((Throwable) o);
    }
}
