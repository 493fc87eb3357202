package com.briritro.easyerp.presentation.screens.home;

import rx.functions.Action1;

/**
 * Forwards each emitted refresh value, uncast, to HomeScreen.onUserRefreshed on the held screen.
 */
final class HomeRefreshNextAction implements Action1 {
    private final HomeScreen homeScreen;

    private HomeRefreshNextAction(HomeScreen homeScreen) {
        this.homeScreen = homeScreen;
    }

    public static Action1 create(HomeScreen homeScreen) {
        return new HomeRefreshNextAction(homeScreen);
    }

    @Override
    public void call(Object o) {
        HomeScreen.onUserRefreshed(homeScreen, o);
    }
}
