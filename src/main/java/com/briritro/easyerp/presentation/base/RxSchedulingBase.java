package com.briritro.easyerp.presentation.base;

import rx.schedulers.Schedulers;

public abstract class RxSchedulingBase {

    /**
     * Schedulers.newThread() gives each use its own new thread rather than a shared pool.
     */
    public <T> rx.c_2<T> applySchedulers(final rx.c_2<T> observable) {
        return observable
                .a(rx.a.b.a_2.a())
                .b(Schedulers.newThread());
    }
}
