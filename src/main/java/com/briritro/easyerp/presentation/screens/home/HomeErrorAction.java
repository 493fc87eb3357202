package com.briritro.easyerp.presentation.screens.home;

import rx.functions.Action1;

/**
 * Forwards errors to HomeScreen.onLoadError. A value that is not a Throwable throws
 * ClassCastException at the cast.
 */
final class HomeErrorAction implements Action1 {
    private final HomeScreen homeScreen;

    private HomeErrorAction(HomeScreen homeScreen) {
        this.homeScreen = homeScreen;
    }

    public static Action1 create(HomeScreen homeScreen) {
        return new HomeErrorAction(homeScreen);
    }

    @Override
    public void call(Object o) {
        HomeScreen.onLoadError(homeScreen, (Throwable) o);
    }
}
