/*
 * Declares the account contract that the details screen uses, narrowed here to the logout call.
 */
package com.briritro.easyerp.domain.user;

import com.briritro.easyerp.presentation.screens.details.DetailsContract;

import rx.Observable;

/**
 * The user's account actions on the server: log out ends the session there.
 */
public interface Interactor extends DetailsContract.DetailsInteractor {

    @Override
    Observable<?> getLogoutObservable();
}
