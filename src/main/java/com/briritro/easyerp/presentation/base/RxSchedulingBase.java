/*
 * Base for classes that subscribe an Observable on a new thread and deliver its results on the
 * Android main thread.
 */
package com.briritro.easyerp.presentation.base;

import rx.schedulers.Schedulers;

public abstract class RxSchedulingBase {

    public <T> rx.Observable<T> applySchedulers(final rx.Observable<T> observable) {
        return observable
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread());
    }
}
