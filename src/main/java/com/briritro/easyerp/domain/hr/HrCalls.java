package com.briritro.easyerp.domain.hr;

import com.briritro.easyerp.data.api.Rest;
import com.briritro.easyerp.data.services.HrService;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/** The HR service, and its calls run on an io thread with answers on the main thread. */
public final class HrCalls {

    private HrCalls() {
    }

    public static HrService service() {
        return Rest.getInstance().create(HrService.class);
    }

    public static <T> Observable<T> onMain(Observable<T> call) {
        return call.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
