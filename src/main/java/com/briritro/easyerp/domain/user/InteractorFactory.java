/*
 * Builds the account interactor over Rest's UserService; the implementation stays private behind
 * the Interactor interface.
 */
package com.briritro.easyerp.domain.user;

import android.content.Context;

import com.briritro.easyerp.data.api.Rest;
import com.briritro.easyerp.data.services.UserService;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Offers a static factory only; the private constructor blocks instances, and each create call
 * wraps the service in a new interactor.
 */
public final class InteractorFactory {

    private InteractorFactory() {
    }

    public static Interactor create(Context context) {
        return new UserInteractor(Rest.getInstance().getUserService());
    }

    private static final class UserInteractor implements Interactor {
        private final UserService userService;

        UserInteractor(UserService userService) {
            this.userService = userService;
        }

        /** Ends the session on the server; answers on the main thread. */
        @Override
        public Observable<?> getLogoutObservable() {
            // The request runs on the io scheduler, so the main thread never waits on the network.
            return userService.logout()
                              .subscribeOn(Schedulers.io())
                              .observeOn(AndroidSchedulers.mainThread());
        }
    }
}
