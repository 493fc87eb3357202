package com.briritro.easyerp.presentation.screens.home;

import rx.functions.Action1;

/**
 * Passes refresh errors to HomeScreen.onRefreshError. A non-Throwable value throws
 * ClassCastException at the cast.
 */
final class HomeRefreshErrorAction implements Action1 {
    private final HomeScreen homeScreen;

    private HomeRefreshErrorAction(HomeScreen homeScreen) {
        this.homeScreen = homeScreen;
    }

    public static Action1 create(HomeScreen homeScreen) {
        return new HomeRefreshErrorAction(homeScreen);
    }

    @Override
    public void call(Object o) {
        HomeScreen.onRefreshError(homeScreen, (Throwable) o);
    }
}
